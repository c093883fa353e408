package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * X, Y, Width and Height are Doubles while Rotate is an Int.
 */
@Keep
data class Location(
    val Height: Double,
    val Rotate: Int,
    val Width: Double,
    val X: Double,
    val Y: Double
)
