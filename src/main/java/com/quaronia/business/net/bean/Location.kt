/*
 * Bounding box of a detection, giving its position, size and rotation.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * X, Y, width and height are doubles, while rotate is an integer.
 */
@Keep
data class Location(
    @SerializedName("Height") val height: Double,
    @SerializedName("Rotate") val rotate: Int,
    @SerializedName("Width") val width: Double,
    @SerializedName("X") val x: Double,
    @SerializedName("Y") val y: Double
)
