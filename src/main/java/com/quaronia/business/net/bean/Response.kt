/*
 * Top-level JSON result grouping a label, score and suggestion with ObjectResult,
 * RecognitionResult and LabelResult lists, plus an optional TCVisualError.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * All properties except requestId are nullable, so a key absent from the JSON reads as null. Gson
 * turns List<Any> entries into generic maps, lists, strings or doubles.
 */
@Keep
data class Response(
    @SerializedName("BizType") val bizType: String?,
    @SerializedName("DataId") val dataId: String?,
    @SerializedName("Extra") val extra: String?,
    @SerializedName("FileMD5") val fileMD5: String?,
    @SerializedName("Label") val label: String?,
    @SerializedName("LabelResults") val labelResults: List<LabelResult>?,
    @SerializedName("LibResults") val libResults: List<Any>?,
    @SerializedName("ObjectResults") val objectResults: List<ObjectResult>?,
    @SerializedName("OcrResults") val ocrResults: List<Any>?,
    @SerializedName("RecognitionResults") val recognitionResults: List<RecognitionResult>?,
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Score") val score: Int?,
    @SerializedName("SubLabel") val subLabel: String?,
    @SerializedName("Suggestion") val suggestion: String?,
    @SerializedName("Error") val error: TCVisualError?
)
