/*
 * Binds each URL string into the R.id.image view of the given item layout through Glide, using a
 * transparent placeholder and 5 dp rounded corners on all four sides, the same look as the
 * dialog's preview.
 */
package com.quaronia.substitute.product.meili.tab2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import unnamed.DensityUtil
import com.bumptech.glide.request.RequestOptions as PlaceholderRequestOptions
import unnamed.RoundedBitmapTransform as RoundedCornersTransform

class StoreImgListAdapter(layoutResId: Int, dateList: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, dateList) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.image)
        // A new transform and options object is built on every bind; any layout passed in must
        // contain a view with id image, or getView fails.
        Glide.with(holder.itemView.context).load(item).apply(PlaceholderRequestOptions.placeholderOf(R.color.transparent)
                .transform(RoundedCornersTransform(holder.itemView.context, DensityUtil.dp2px(5, holder.itemView.context)).also { it.setCorners(true, true, true, true) })).into(imageView)
    }
}
