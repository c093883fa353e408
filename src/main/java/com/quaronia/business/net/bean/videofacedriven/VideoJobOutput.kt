/*
 * Describes the video produced by a job query: its URL, MD5 hash, pixel width and height, frames
 * per second, length in seconds and frame count.
 */
package com.quaronia.business.net.bean.videofacedriven

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class VideoJobOutput(
    @SerializedName("VideoUrl") val videoUrl: String,
    @SerializedName("VideoMD5") val videoMD5: String,
    @SerializedName("Width") val width: Int,
    @SerializedName("Height") val height: Int,
    @SerializedName("FPS") val fPS: Int,
    @SerializedName("DurationInSec") val durationInSec: Double,
    @SerializedName("Frame") val frame: Int,
)
