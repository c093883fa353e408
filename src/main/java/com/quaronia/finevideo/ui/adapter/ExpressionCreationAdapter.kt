/*
 * Shows local creations as square tiles three to a row, loading the local file when filePath is
 * set and the remote cover otherwise, and forwards cover taps to the child-click listener.
 */
package com.quaronia.finevideo.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class ExpressionCreationAdapter(data: List<LocalCreation>?) : BaseQuickAdapter<LocalCreation, BaseViewHolder>(R.layout.item_expression_creation, data) {
    /**
     * With screenWidth() 1080 and dp(48f) 144, (1080 - 144) / 3 = 312. Both fields are public, so
     * a caller can resize tiles bound afterwards.
     */
    var itemWidth: Int = (ScreenUtils.screenWidth() - ScreenUtils.dp(48f)) / 3
    var itemHeight: Int = itemWidth
    override fun convert(helper: BaseViewHolder, item: LocalCreation) {
        ImageLoaderUtils.loadRoundedImage(
            mContext,
            if (TextUtils.isEmpty(item.filePath)) item.coverUrl else item.filePath, helper.getView(R.id.iv_mine_cover),
            ScreenUtils.dp(5f), 0, placeholderResId = R.color.color_d9d9, errorResId = R.mipmap.img_placeholder
        )
        helper.addOnClickListener(R.id.iv_mine_cover)
        helper.itemView.layoutParams.width = itemWidth
        helper.itemView.layoutParams.height = itemHeight
    }

}
