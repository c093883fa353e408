/*
 * Binds each ImgInfoResponse to a show_item_image_matting row, loading its preview_img_url into
 * iv_cover through ImageLoader and showing its title in tv_name.
 */
package com.quaronia.substitute.product.show.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import com.quaronia.substitute.product.high.tab1.ImgInfoResponse
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.ImageLoader

class ShowImageMattingListAdapter(data: List<ImgInfoResponse>) :
    BaseQuickAdapter<ImgInfoResponse, BaseViewHolder>(R.layout.show_item_image_matting, data) {

    override fun convert(holder: BaseViewHolder, item: ImgInfoResponse) {
        val context = holder.itemView.context
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        // The 5 dp value is converted to pixels with this row's context so it scales with screen
        // density, and CornerType.ALL selects all four corners for the rounded-corner
        // transformation.
        ImageLoader.loadImage(
            context,
            item.preview_img_url,
            ivCover,
            0,
            DensityUtil.dpToPx(5.0f, context),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        holder.setText(R.id.tv_name, item.title)
    }
}
