/*
 * Holds video output metadata parsed from JSON: duration in seconds, frame rate, frame count,
 * pixel size, MD5 and URL.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class QueryVideoFaceFusionOutput(
    @SerializedName("DurationInSec") val durationInSec: Double,
    @SerializedName("FPS") val fPS: Int,
    @SerializedName("Frame") val frame: Int,
    @SerializedName("Height") val height: Int,
    @SerializedName("VideoMD5") val videoMD5: String,
    @SerializedName("VideoUrl") val videoUrl: String,
    @SerializedName("Width") val width: Int
)
