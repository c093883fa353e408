package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * @Description: 人脸信息
 */
@Keep
data class TCDetectFaceInfo(
    @SerializedName("FaceAttributesInfo") val faceAttributesInfo: FaceAttributesInfo?,
    @SerializedName("FaceQualityInfo") val faceQualityInfo: FaceQualityInfo?,
    @SerializedName("Height") val height: Int,
    @SerializedName("Width") val width: Int,
    @SerializedName("X") val x: Int,
    @SerializedName("Y") val y: Int
)
