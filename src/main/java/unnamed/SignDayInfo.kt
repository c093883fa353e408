/*
 * A multi-item adapter row: the constructor's type is returned by getItemType, which the adapter
 * uses to choose the layout.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 签到面板中的一天：第 day 天的奖励 money，status 1 已签到 / 0 未签到，totalDays 为已签到天数
 */
class SignDayInfo(
    val day: Int,
    val money: String,
    val status: Int,
    val totalDays: Int,
    private val type: Int
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
