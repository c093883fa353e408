/*
 * Lays out local creations two per row as square tiles with a title, loading the local file when
 * filePath is non-empty and otherwise the remote cover.
 */
package com.quaronia.finevideo.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class ImageCreationAdapter(data: List<LocalCreation>?) : BaseQuickAdapter<LocalCreation, BaseViewHolder>(R.layout.item_image_creation, data) {
    /**
     * With screenWidth() 1080 and dp(36f) 108, (1080 - 108) / 2 = 486, used for both width and
     * height.
     */
    var itemWidth: Int = (ScreenUtils.screenWidth() - ScreenUtils.dp(36f)) / 2
    var itemHeight: Int = itemWidth
    override fun convert(helper: BaseViewHolder, item: LocalCreation) {
        helper.setText(R.id.tv_mine_title, item.title)
        ImageLoaderUtils.loadRoundedImage(
            mContext,
            if (TextUtils.isEmpty(item.filePath)) item.coverUrl else item.filePath, helper.getView(R.id.iv_mine_cover),
            ScreenUtils.dp(5f), 0, placeholderResId = R.color.color_d9d9, errorResId = R.mipmap.img_placeholder
        )

        // The delete view is hidden, so its listener registered below gets no taps while it stays
        // GONE.
        helper.setGone(R.id.tv_mine_delete, false)
        helper.addOnClickListener(R.id.tv_mine_delete)
        helper.addOnClickListener(R.id.iv_mine_cover)
        helper.itemView.layoutParams.width = itemWidth
        helper.itemView.layoutParams.height = itemHeight
    }
}
