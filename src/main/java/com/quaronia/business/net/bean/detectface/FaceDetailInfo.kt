/*
 * Pairs a detected face's rectangle with its attribute set, and both stay null when the JSON lacks
 * them.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.FaceRect

@Keep
data class FaceDetailInfo(
    @SerializedName("FaceRect") val faceRect: FaceRect?,
    @SerializedName("FaceDetailAttributesInfo") val faceDetailAttributesInfo: FaceDetailAttributesInfo?
)
