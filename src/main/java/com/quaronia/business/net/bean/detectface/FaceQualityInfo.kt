/*
 * Carries image quality figures for a face, with brightness, sharpness and the overall score as
 * integers and completeness as a nested object.
 */
package com.quaronia.business.net.bean.detectface

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FaceQualityInfo(
    @SerializedName("Brightness") val brightness: Int, //  图片亮度
    @SerializedName("Completeness") val completeness: Completeness, //  完整度
    @SerializedName("Score") val score: Int,  //  质量评分
    @SerializedName("Sharpness") val sharpness: Int, // 清晰度
)
