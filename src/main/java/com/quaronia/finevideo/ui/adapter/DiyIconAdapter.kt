/*
 * Fills fixed-width icon cells with an ad's picture and name, and sends an icon-show report the
 * first time each adapter position is bound. The width is worked out once when the adapter is
 * built and reapplied on each bind, since recycled views keep whatever width they had.
 */
package com.quaronia.finevideo.ui.adapter

import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class DiyIconAdapter(data: List<AdInfo>) : BaseQuickAdapter<AdInfo, BaseViewHolder>(R.layout.item_diy_icon, data) {

    /**
     * Keys are adapter positions; it is a public var, so a caller can swap in a new array to let
     * positions report again.
     */
    var loggedPositions = LongSparseArray<Boolean>()
    /**
     * Five columns: if screenWidth() is 1080 and dp(76f) is 228, (1080 - 228) / 5 = 170 with
     * integer division.
     */
    private var itemWidth: Int = (ScreenUtils.screenWidth() - ScreenUtils.dp(76f)) / 5
    override fun convert(holder: BaseViewHolder, item: AdInfo) {
        ImageLoaderUtils.loadResPlaceholder(
            holder.itemView.context, item.picUrl,
            holder.getView<View>(R.id.iv_icon) as ImageView,
            R.drawable.bg_shape_6000000_2
        )
        holder.setText(R.id.tv_name, item.adName)
        holder.itemView.layoutParams.width = itemWidth
        // report each position's exposure only once
        if (loggedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // The reported position is one-based.
            SensorsEventReporter.reportIconShow(
                "表情DIY",
                item.adName,
                holder.adapterPosition + 1,
                item.redirectType,
                item.redirectUrl,
                9,
                item.id
            )
            loggedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }
}
