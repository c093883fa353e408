/*
 * Shows one grid cell per DIY category, with its name and a rounded cover loaded from the item's
 * background URL. Each cover is forced into a square sized for three columns.
 */
package com.quaronia.finevideo.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.DiySortItem
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class DiyFragmentAdapter(data: MutableList<DiySortItem>) :
    BaseQuickAdapter<DiySortItem, BaseViewHolder>(R.layout.item_diy_fragment, data) {

    /**
     * Width of one of three columns after 54dp of total horizontal spacing. For example, 1080 px
     * at 3x density gives (1080 − 162) / 3 = 306 px.
     */
    private val itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(54f)) / 3

    override fun convert(helper: BaseViewHolder, item: DiySortItem) {
        helper.setText(R.id.tv_name, item.name)
        val coverView = helper.getView<ImageView>(R.id.iv_cover)
        // Corners are rounded by 5dp, and the placeholder mipmap is passed for both drawable
        // slots.
        ImageLoaderUtils.loadRoundedWithDrawables(
            helper.itemView.context,
            item.bgUrl,
            coverView,
            ScreenUtils.dp2px(5f),
            0,
            R.mipmap.ic_diy_placeholder,
            R.mipmap.ic_diy_placeholder
        )
        coverView.layoutParams.width = itemSize
        coverView.layoutParams.height = itemSize
    }

}
