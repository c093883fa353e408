/*
 * Holds one object entry from a parsed JSON response, with its nested Detail items and a
 * whole-number score.
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ObjectResult(
    @SerializedName("Details") val details: List<Detail>,
    @SerializedName("Label") val label: String,
    @SerializedName("Names") val names: List<String>,
    @SerializedName("Scene") val scene: String,
    @SerializedName("Score") val score: Int,
    @SerializedName("SubLabel") val subLabel: String,
    @SerializedName("Suggestion") val suggestion: String
)
