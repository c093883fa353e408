package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * @Description: 人脸信息
 */
@Keep
data class TCDetectFaceInfo(
    val FaceAttributesInfo: FaceAttributesInfo?,
    val FaceQualityInfo: FaceQualityInfo?,
    val Height: Int,
    val Width: Int,
    val X: Int,
    val Y: Int
)
