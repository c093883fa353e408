/*
 * Lists the scenes a new-user cash reward can be claimed from, and type is the number the server
 * receives.
 */
package com.quaronia.finevideo.module.newuser.bean

/**
 * 新人现金活动的领取场景，[type] 随领取请求上报
 */
enum class NewUserCashRewardType(val type: Int) {
    NEW_USER(1),
    TEMPLATE_MAKE(2),
    WALLPAPER_FLOAT_BALL(3),
    PINNED_NOTIFICATION(4),
    PUSH_DIALOG(5),
    MSG_PUSH_NOTIFICATION(6),
    HUNDRED_CASH(7),
    RECEIVE_REDPACKET_WITHDRAW(8),
}
