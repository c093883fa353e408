/*
 * Binds each ImgInfoResponse to a grid cell. The cover is loaded from preview_img_url with 5dp
 * corners rounded on all sides, and the title fills the name text.
 */
package com.quaronia.substitute.product.high.tab1

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.ImageLoader

class HighTab1ListAdapter(data: List<ImgInfoResponse>) :
    BaseQuickAdapter<ImgInfoResponse, BaseViewHolder>(
        R.layout.high_item_tab1,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: ImgInfoResponse) {
        val context = holder.itemView.context
        holder.getView<ImageView>(R.id.iv_cover).run {
            ImageLoader.loadImage(
                context, item.preview_img_url,
                this,
                0,
                5f.dp(context),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
        holder.setText(R.id.tv_name, item.title)
    }
}
