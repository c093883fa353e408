package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

/**
 * 开启通知得积分
 */
data class OpenSystemNotifyRewardPoint(
    @Json(name = "openSystemNotifyRewardPoint")
    var openSystemNotifyRewardPoint: Int = 0
)
