package com.quaronia.business.net.bean.videofacedriven

import androidx.annotation.Keep

@Keep
data class VideoJobOutput(
    val VideoUrl: String,
    val VideoMD5: String,
    val Width: Int,
    val Height: Int,
    val FPS: Int,
    val DurationInSec: Double,
    val Frame: Int,
)
