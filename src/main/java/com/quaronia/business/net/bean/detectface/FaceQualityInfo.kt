package com.quaronia.business.net.bean.detectface

import androidx.annotation.Keep

/**
 * Kept for reflection; property names must match the response keys exactly.
 */
@Keep
data class FaceQualityInfo(
    val Brightness: Int, //  图片亮度
    val Completeness: Completeness, //  完整度
    val Score: Int,  //  质量评分
    val Sharpness: Int, // 清晰度
)
