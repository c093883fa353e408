/*
 * Binds each image entry to the item layout by loading its imgUrl into the cover view, with the
 * rounded-corner transformation applied to all four corners.
 */
package com.quaronia.substitute.product.high.tab2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.ImageLoader

class HighTab2ListAdapter(data: List<ImgInfoResponse>) :
    BaseQuickAdapter<ImgInfoResponse, BaseViewHolder>(R.layout.high_item_tab2, data) {
    override fun convert(holder: BaseViewHolder, item: ImgInfoResponse) {
        val context = holder.itemView.context
        val imageView = holder.getView<ImageView>(R.id.iv_cover)
        // The 5dp value is converted to pixels for the current display density before it is passed
        // to the loader.
        ImageLoader.loadRoundedImage(
            context,
            item.imgUrl,
            imageView,
            0,
            DensityUtil.dp2px(5f, context),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
    }
}
