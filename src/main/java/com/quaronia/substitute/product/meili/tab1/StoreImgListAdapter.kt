/*
 * Binds each URL to the item's R.id.image view through Glide, with a transparent placeholder and
 * all four corners rounded, the same options EmojiDialog uses for its full image.
 */
package com.quaronia.substitute.product.meili.tab1

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import unnamed.DensityUtil
import com.bumptech.glide.request.RequestOptions as GlideOptions
import unnamed.RoundedBitmapTransform as RoundedTransform

class StoreImgListAdapter(layoutResId: Int, dateList: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dateList) {

    /**
     * The transform and options are rebuilt on every bind, and the adapter displays the list it
     * was given, so its owner mutates that list and notifies.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val iv = holder.getView<ImageView>(R.id.image)
        val context = holder.itemView.context
        iv.let {
            val radius = DensityUtil.dp2px(5, holder.itemView.context)
            val transform = RoundedTransform(context, radius)
            transform.setCorners(true, true, true, true)
            val options = GlideOptions.placeholderOf(R.color.transparent).transform(transform)
            Glide.with(holder.itemView.context).load(item).apply(options).into(it)
        }
    }
}
