/*
 * Pairs a FaceId string with its FaceInfo, read from capitalized JSON keys.
 */
package com.quaronia.business.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FuseFaceTemplateInfoItem(
        @SerializedName("FaceId") val faceId: String,
        @SerializedName("FaceInfo") val faceInfo: FaceInfo)
