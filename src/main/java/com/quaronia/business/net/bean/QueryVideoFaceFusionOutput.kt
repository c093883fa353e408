package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Fields are non-null and primitive, so absent keys in the payload are not modeled as null here.
 */
@Keep
data class QueryVideoFaceFusionOutput(
    val DurationInSec: Double,
    val FPS: Int,
    val Frame: Int,
    val Height: Int,
    val VideoMD5: String,
    val VideoUrl: String,
    val Width: Int
)
