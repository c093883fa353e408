package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 视频换脸查询结果
 */
@Keep
data class TCQueryVideoFaceFusionJobResponse(
        @SerializedName("Response") val response: TCQueryVideoFaceFusionJobChildResponse,
)
