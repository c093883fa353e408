package com.quaronia.business.net.bean

import androidx.annotation.Keep
import com.quaronia.business.bean.MergeInfo

/**
 * 提交视频换脸任务请求
 */
@Keep
data class TCSubmitVideoFaceFusionRequest (
        val LogoParam: LogoParam? = null,
        val MergeInfos: List<MergeInfo>,
        val ModelId: String,
        val ProjectId: String,
)
