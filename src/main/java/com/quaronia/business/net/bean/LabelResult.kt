/*
 * Holds one labeling result: label, scene, score, sub-label, suggestion and details.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Details is List<Any>, so Gson yields generic maps, not Detail objects.
 */
@Keep
data class LabelResult(
    @SerializedName("Details") val details: List<Any>,
    @SerializedName("Label") val label: String,
    @SerializedName("Scene") val scene: String,
    @SerializedName("Score") val score: Int,
    @SerializedName("SubLabel") val subLabel: String,
    @SerializedName("Suggestion") val suggestion: String
)
