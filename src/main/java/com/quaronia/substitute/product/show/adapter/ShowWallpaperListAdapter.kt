/*
 * Fills the same row layout as the filter adapter with wallpapers, loading each item's
 * wallpaper_img with Glide into iv_placeholder, center-cropped and then rounded by 8 dp.
 */
package com.quaronia.substitute.product.show.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransformation
import unnamed.DensityUtil

class ShowWallpaperListAdapter : BaseQuickAdapter<ShowWallpaperItemInfo, BaseViewHolder>(
    R.layout.show_item_make_wallpaper_list
) {

    override fun convert(vh: BaseViewHolder, info: ShowWallpaperItemInfo?) {
        // The non-null assertion throws if the row layout has no iv_placeholder view.
        val ivPlaceholder: ImageView = vh.itemView.findViewById(R.id.iv_placeholder)!!
        // A null item skips loading, so the view keeps whatever image it already holds.
        info?.also { itemNonNull ->
            Glide.with(ivPlaceholder.context)
                .load(itemNonNull.wallpaper_img)
                .transform(
                    CenterCropTransformation(),
                    CornerRadiusTransformation(
                        DensityUtil.dpToPxInt(8, ivPlaceholder.context)
                    )
                )
                .into(ivPlaceholder)
        }
    }
}
