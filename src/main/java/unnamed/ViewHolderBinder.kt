package unnamed

import com.drake.brv.BindingAdapter

fun interface ViewHolderBinder {
    fun bind(holder: BindingAdapter.BindingViewHolder)
}
