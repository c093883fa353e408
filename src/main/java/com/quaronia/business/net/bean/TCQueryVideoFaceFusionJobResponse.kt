package com.quaronia.business.net.bean

import androidx.annotation.Keep

/**
 * 视频换脸查询结果
 */
@Keep
data class TCQueryVideoFaceFusionJobResponse(
        val Response: TCQueryVideoFaceFusionJobChildResponse,
)
