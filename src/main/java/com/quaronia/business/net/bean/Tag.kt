package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Score is an Int, so a fractional score in the JSON would not map to it.
 */
@Keep
data class Tag(
    val Location: Location,
    val Name: String,
    val Score: Int
)
