/*
 * The types run from 1 to 6 in declared order, so each constant's ordinal is its type minus one.
 */
package com.quaronia.finevideo.module.adfocuseduser.wheel.type

/**
 * 转盘奖品类型，[type] 与接口返回的奖品 type 对应
 */
enum class AdFocusedUserWheelRewardType(val type: Int) {
    GIFT_BOX(1),
    SINGLE_TIME_CARD(2),
    TWICE_TIMES_CARD(3),
    THREE_TIMES_CARD(4),
    WEEK_VIP(5),
    FULL_LIFE_VIP(6),
}
