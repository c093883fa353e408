package com.quaronia.business.net.bean

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 提交视频换脸任务返回结果
 */
@Keep
data class TCSubmitVideoFaceFusionJobResponse (
        @SerializedName("Response") val response: TCSubmitVideoFaceFusionJobChildResponse,
)
