/*
 * Pairs a label with its list of Tag entries, read from the JSON keys "Label" and "Tags".
 */
package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RecognitionResult(
    @SerializedName("Label") val label: String,
    @SerializedName("Tags") val tags: List<Tag>
)
