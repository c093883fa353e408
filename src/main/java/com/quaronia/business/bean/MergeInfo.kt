/*
 * Pairs a required Image with an optional TemplateFaceID; default Gson serialization drops a null
 * TemplateFaceID.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MergeInfo(
        @SerializedName("TemplateFaceID") val templateFaceID: String? = null,
        @SerializedName("Image") val image: String)
