/*
 * Binds video items into cover cards laid out three to a row, and reports an exposure event the
 * first time each adapter position is bound. The column width and cover size are worked out once,
 * at construction, from the screen width. When a column is wider than the default cover, the init
 * block scales the cover up. convert then applies these sizes to every bound row.
 * reportedPositions records the positions already reported, so each one is reported once until the
 * caller replaces the map.
 */
package com.quaronia.finevideo.ui.adapter

import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.utils.ArithHelper
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class RankHotItemAdapter(
    data: MutableList<VideoItem>
) : BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_rank_home_list_item_2, data) {

    var sourcePage: String? = null
    var coverWidth: Int = ScreenUtils.dp2px(108f)
    var coverHeight: Int = ScreenUtils.dp2px(164f)

    /**
     * Keys are adapter positions as Long. Whether a key is present, not its value, marks a
     * position as reported.
     */
    var reportedPositions = LongSparseArray<Boolean>()

    /**
     * Screen width minus 50dp, split into three columns. For example, a 1080px screen at density 2
     * gives (1080 - 100) / 3 = 326px.
     */
    var itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50f)) / 3

    /** Height of one item: its cover, which sets the row's height. */
    val itemHeight: Int
        get() = coverHeight

    init {
        //三列宽度大于默认封面宽度时，按比例放大封面高度
        if (itemWidth > coverWidth) {
            val scaleX = ArithHelper.div(itemWidth, coverWidth)
            coverWidth = itemWidth
            // Continuing that example, the default cover is 216px wide, so the scale is about 1.51
            // and a 328px cover height grows to about 495px.
            coverHeight = ArithHelper.mul(coverHeight.toDouble(), scaleX).toInt()
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        val coverLayoutParams = holder.getView<ImageView>(R.id.iv_cover).layoutParams
        coverLayoutParams.width = itemWidth
        coverLayoutParams.height = coverHeight
        val layoutParams = holder.getView<View>(R.id.ll_layout).layoutParams
        layoutParams.width = itemWidth
        holder.addOnClickListener(R.id.ll_layout)
        ImageLoaderUtils.loadRoundedImage(
            holder.itemView.context, item.coverUrl,
            holder.getView(R.id.iv_cover),
            ScreenUtils.dp2px(8f), 0, R.drawable.bg_shape_d9d9_8
        )
        holder.setText(com.quaronia.base.R.id.tv_title, item.name)
        // Exposure is keyed by position, not item id. If the list is reordered, a new item landing
        // on an already reported position is not reported.
        if (reportedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // Maps the item type to the reported category: 3 becomes 4, 5 becomes 6, and every
            // other type becomes 1.
            val category = when (item.itemType) {
                3 -> 4
                5 -> 6
                else -> 1
            }
            SensorsEventReporter.reportItemExposure(
                item.id, category, sourcePage, item.name,
                holder.adapterPosition, item.templateLockType, 24
            )
            reportedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }
}
