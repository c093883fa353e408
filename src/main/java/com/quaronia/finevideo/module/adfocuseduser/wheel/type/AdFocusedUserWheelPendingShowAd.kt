/*
 * NONE comes first, so it has ordinal 0 and the three ad kinds follow it.
 */
package com.quaronia.finevideo.module.adfocuseduser.wheel.type

/**
 * 转盘页等待加载完成后展示的广告：无、抽奖视频、双倍视频、礼盒插屏
 */
enum class AdFocusedUserWheelPendingShowAd {
    NONE,
    WHEEL,
    DOUBLE,
    GIFT,
}
