package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * @Description: 检测人脸
 */
@Keep
data class TCDetectFaceAttributesChildResponse(
    @SerializedName("ImageWidth") val imageWidth: Int?,
    @SerializedName("ImageHeight") val imageHeight: Int?,
    @SerializedName("FaceDetailInfos") val faceDetailInfos: List<FaceDetailInfo>?,
    @SerializedName("FaceModelVersion") val faceModelVersion: String?,
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Error") val error: TCVisualError?
)
