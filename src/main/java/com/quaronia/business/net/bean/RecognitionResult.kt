package com.quaronia.business.net.bean

import androidx.annotation.Keep

@Keep
data class RecognitionResult(
    val Label: String,
    val Tags: List<Tag>
)
