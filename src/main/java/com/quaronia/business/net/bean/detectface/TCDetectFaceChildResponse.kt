/*
 * Inner face detection payload that Gson fills from the Response object.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * Only requestId is declared non-null, so callers must check the face list, image size, model
 * version and Error for null.
 */
@Keep
data class TCDetectFaceChildResponse(
    @SerializedName("FaceInfos") val faceInfos: List<TCDetectFaceInfo>?,
    @SerializedName("FaceModelVersion") val faceModelVersion: String?,
    @SerializedName("ImageHeight") val imageHeight: Int?,
    @SerializedName("ImageWidth") val imageWidth: Int?,
    @SerializedName("RequestId") val requestId: String,
    @SerializedName("Error") val error: TCVisualError?
)
