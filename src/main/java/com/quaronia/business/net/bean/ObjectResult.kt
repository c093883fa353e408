package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class ObjectResult(
    val Details: List<Detail>,
    val Label: String,
    val Names: List<String>,
    val Scene: String,
    val Score: Int,
    val SubLabel: String,
    val Suggestion: String
)
