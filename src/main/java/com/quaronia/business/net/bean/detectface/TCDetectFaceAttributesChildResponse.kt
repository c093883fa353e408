package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep
import com.quaronia.business.net.bean.TCVisualError

/**
 * @Description: 检测人脸
 */
@Keep
data class TCDetectFaceAttributesChildResponse(
    val ImageWidth: Int?,
    val ImageHeight: Int?,
    val FaceDetailInfos: List<FaceDetailInfo>?,
    val FaceModelVersion: String?,
    val RequestId: String,
    val Error: TCVisualError?
)
