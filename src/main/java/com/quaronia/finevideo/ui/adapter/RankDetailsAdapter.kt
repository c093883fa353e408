/*
 * Binds a vertical ranking list, decorating each row by its 1-based adapter position. The top
 * three rows get medal drawables instead of numbers, and rows of the hot rank type also get a
 * tiered star icon. Each position's first bind sends one exposure report, whose template name and
 * id come from rankType through getRankTitle and getRankTypeId.
 */
package com.quaronia.finevideo.ui.adapter

import android.util.LongSparseArray
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.RankListResponse
import com.quaronia.finevideo.ui.activity.RankDesActivity
import com.quaronia.finevideo.utils.ArithHelper
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.ViewHelper

class RankDetailsAdapter(
    data: List<RankListResponse.RankListBean>,
    val rankType: String?,
    layoutResId: Int
) :
    BaseQuickAdapter<RankListResponse.RankListBean, BaseViewHolder>(layoutResId, data) {
    
    // 上报去重
    var reportedPositions = LongSparseArray<Boolean>()

    override fun convert(holder: BaseViewHolder, item: RankListResponse.RankListBean) {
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

        val tvNumRank = holder.getView<TextView>(R.id.tv_num)
        // Ranks 1 to 3 show only a drawable; the text is blanked so no number appears beside it.
        if (holder.adapterPosition + 1 <= 3) {
            tvNumRank.text = ""
            ViewHelper.setRightDrawable(
                holder.itemView.context,
                getRankIconRes(holder.adapterPosition + 1),
                tvNumRank
            )
        } else {
            // A recycled view may still carry a medal drawable, so it is cleared before the plain
            // number is set.
            tvNumRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            holder.setText(R.id.tv_num, (holder.adapterPosition + 1).toString())
        }

        // The star icon is visible only for the hot rank type.
        holder.setGone(R.id.iv_author, rankType == RankDesActivity.getTypeHot())
        if (rankType == RankDesActivity.getTypeHot()) {
            val iconRes = getStarIconRes(holder.adapterPosition + 1)
            holder.setImageResource(R.id.iv_author, iconRes)
        }
        holder.setText(
            R.id.tv_num_1, ArithHelper.formatNumber(
                (item.visitCount), ArithHelper.NumericFormatTypeEnum.ENGLISH
            )
        )
        holder.setText(R.id.tv_des, item.description)
        
        // 曝光上报
        if (reportedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // Template types 3 and 5 are reported as item types 4 and 6; any other value is
            // reported as 1.
            val itemTypeResolved = when (item.templateType) {
                3 -> 4
                5 -> 6
                else -> 1
            }

            SensorsEventReporter.reportItemExpose(
                itemId = item.id,
                itemType = itemTypeResolved,
                templateName = getRankTitle(),
                templateTitle = item.name,
                templateRow = holder.adapterPosition, // 行
                templateColumn = 0, // 列
                templateId = getRankTypeId()
            )
            reportedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }
    
    fun getRankTypeId(): Int {
        return when(rankType){
            // The hot and month ranks share id 10; an unknown rankType reports 0.
            RankDesActivity.getTypeHot() -> 10 // 抖音榜
            RankDesActivity.getTypeMonth() -> 10 // 全网最热
            RankDesActivity.getTypeHistory() -> 27 // 历史制作榜
            RankDesActivity.getTypeFast() -> 16 // 上升最快榜
            else -> 0
        }
    }

    /**
     * Returns an empty name for an unknown rankType; the result is used as the exposure's template
     * name.
     */
    fun getRankTitle(): String {
        return when (rankType) {
            RankDesActivity.getTypeHot() -> "抖音榜"
            RankDesActivity.getTypeFast() -> "上升最快榜"
            RankDesActivity.getTypeMonth() -> "全网最热"
            RankDesActivity.getTypeHistory() -> "历史制作榜"
            else -> ""
        }
    }

    /**
     * Returns -1 past rank 3; convert only asks for ranks 1 to 3.
     */
    fun getRankIconRes(position: Int) = when (position) {
        1 -> R.drawable.ic_rank_one
        2 -> R.drawable.ic_rank_tow
        3 -> R.drawable.ic_rank_three
        else -> -1
    }

    /**
     * Rank 1, ranks 2–3, ranks 4–7 and rank 8 onward each get their own drawable; for example,
     * rank 5 gets ic_rank_start_4.
     */
    fun getStarIconRes(position: Int) = when {
        position == 1 -> R.drawable.ic_rank_start_5
        position in 2..3 -> R.drawable.ic_rank_start_4_5
        position in 4..7 -> R.drawable.ic_rank_start_4
        else -> R.drawable.ic_rank_start_3_5
    }

}
