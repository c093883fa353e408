package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Details is List<Any>, so elements carry no type and need casting before use.
 */
@Keep
data class LabelResult(
    val Details: List<Any>,
    val Label: String,
    val Scene: String,
    val Score: Int,
    val SubLabel: String,
    val Suggestion: String
)
