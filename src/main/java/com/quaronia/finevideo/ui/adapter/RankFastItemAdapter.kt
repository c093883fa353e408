/*
 * Binds video covers sized so that three fit across the screen width minus 50dp, and reports each
 * adapter position's first bind as an exposure. The size is fixed once in init and applied to
 * every bound cover before its image loads. Each exposure report is tagged with sourceName as
 * template name and rankTypeCode as template id.
 */
package com.quaronia.finevideo.ui.adapter

import android.util.LongSparseArray
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.utils.ArithHelper
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class RankFastItemAdapter(data: MutableList<VideoItem>) :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_rank_home_list_1, data) {
    
    var sourceName: String? = null
    // 上报去重
    var reportedPositions = LongSparseArray<Boolean>()


    /**
     * 默认封面宽度
     */
    var defaultCoverWidth = ScreenUtils.dp2px(108f)

    /**
     * 默认封面高度
     */
    var defaultCoverHeight = ScreenUtils.dp2px(164f)

    /**
     * Width applied to every cover; it is set in init and may be smaller than defaultCoverWidth.
     */
    var coverWidth = 0

    /**
     * 榜单类型编码：16-上升最快榜
     */
    var rankTypeCode = 16

    init {
        // For example, a 1080 px screen at density 3 gives (1080 − 150) / 3 = 310 px, which is
        // below 108dp (324 px). The width then stays 310 px, and the height keeps the default
        // 164dp (492 px).
        coverWidth = (ScreenUtils.screenWidth - ScreenUtils.dp2px(50f)) / 3
        // The default size is rescaled only when the computed width is larger, so that the height
        // keeps the cover's proportions.
        if (coverWidth > defaultCoverWidth) {
            val ratio: Float = ArithHelper.ratio(coverWidth, defaultCoverWidth)
            defaultCoverWidth = coverWidth
            defaultCoverHeight = ArithHelper.scaleByRatio(defaultCoverHeight, ratio).toInt()
        }
    }


    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        // 处理封面大小
        val layoutParams = holder.getView<ImageView>(R.id.iv_cover).layoutParams
        layoutParams.width = coverWidth
        layoutParams.height = defaultCoverHeight
        holder.addOnClickListener(R.id.ll_layout)

        val context = holder.itemView.context
        ImageLoaderUtils.loadRoundedImage(
            context,
            item.coverUrl,
            holder.getView<ImageView>(R.id.iv_cover),
            ScreenUtils.dp2px(8f),
            0,
            R.drawable.bg_shape_d9d9_8
        )
        holder.setText(com.quaronia.base.R.id.tv_title, item.name)
        
        // 曝光上报
        if (reportedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // Item types 3 and 5 are reported as 4 and 6; any other value is reported as 1.
            val itemTypeResolved = when (item.itemType) {
                3 -> 4
                5 -> 6
                else -> 1
            }
            
            // 调用 SensorsEventReporter 上报
            SensorsEventReporter.reportItemExpose(
                itemId = item.id,
                itemType = itemTypeResolved,
                templateName = sourceName,
                templateTitle = item.name,
                templateRow = holder.adapterPosition, // 行
                templateColumn = item.templateLockType, // 列
                templateId = rankTypeCode
            )
            // Marks the position so later binds of it skip the report, for as long as this
            // reportedPositions instance is kept.
            reportedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }
}
