package unnamed

import com.drake.brv.BindingAdapter

/**
 * Two callbacks, each given a BindingAdapter view holder: one on bind, one on attach.
 */
interface BindingListener {
    fun onBind(holder: BindingAdapter.BindingViewHolder)

    fun onAttach(holder: BindingAdapter.BindingViewHolder)
}
