package com.quaronia.finevideo.module.adfocuseduser.wheel.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdFocusedUserWheelNextRewardConfig(
    val type: Int,
    val configValue: String? = null,
    val imgUrl: String? = null,
    val name: String,
    val position: Int
) : Serializable
