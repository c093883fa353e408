package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * Nearly every field is nullable so a partial or error payload still parses; RequestId alone is
 * non-null. Check Error before reading results, and LibResults and OcrResults stay untyped.
 */
@Keep
data class Response(
    val BizType: String?,
    val DataId: String?,
    val Extra: String?,
    val FileMD5: String?,
    val Label: String?,
    val LabelResults: List<LabelResult>?,
    val LibResults: List<Any>?,
    val ObjectResults: List<ObjectResult>?,
    val OcrResults: List<Any>?,
    val RecognitionResults: List<RecognitionResult>?,
    val RequestId: String,
    val Score: Int?,
    val SubLabel: String?,
    val Suggestion: String?,
    val Error: TCVisualError?
)
