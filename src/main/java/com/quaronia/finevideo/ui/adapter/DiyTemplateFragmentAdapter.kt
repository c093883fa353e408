/*
 * Shows template covers in a three-column grid of square images and logs an exposure event once
 * per adapter position. loggedPositions is private, so unlike the other DIY adapters no caller can
 * reset it. Reports carry a fixed category label and fixed numeric fields; only the id, name and
 * position come from the item.
 */
package com.quaronia.finevideo.ui.adapter

import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class DiyTemplateFragmentAdapter(data: MutableList<DiyTemplateItem>) :
    BaseQuickAdapter<DiyTemplateItem, BaseViewHolder>(R.layout.item_diy_fragment, data) {

    private var loggedPositions = LongSparseArray<Boolean>()

    /**
     * With screenWidth() 1080 and dp(54f) 162, (1080 - 162) / 3 = 306; the same value sets both
     * sides of the cover.
     */
    private var itemWidth: Int = (ScreenUtils.screenWidth() - ScreenUtils.dp(54f)) / 3

    override fun convert(holder: BaseViewHolder, item: DiyTemplateItem) {
        // Hides the name label, as in DiyListAdapter.
        holder.setGone(R.id.tv_name, false)
        ImageLoaderUtils.loadRoundedImage(
            holder.itemView.context, item.coverUrl,
            holder.getView<View>(R.id.iv_cover) as ImageView, ScreenUtils.dp(5f),
            0,
            placeholderResId = R.color.color_d9d9, errorResId = R.mipmap.img_placeholder
        )
        holder.getView<View>(R.id.iv_cover).layoutParams.width = itemWidth
        holder.getView<View>(R.id.iv_cover).layoutParams.height = itemWidth
        // Logs on every bind, including rebinds of positions already reported.
        Logger.debug("-- position " + holder.adapterPosition)
        // report each position's exposure only once
        if (loggedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            SensorsEventReporter.reportVideoShow(
                item.id,
                5,
                "猜你喜欢",
                item.name,
                holder.adapterPosition + 1,
                1,
                15
            )
            loggedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }

}
