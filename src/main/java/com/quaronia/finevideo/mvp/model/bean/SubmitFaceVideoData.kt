package com.quaronia.finevideo.mvp.model.bean

import androidx.annotation.Keep

/**
 * 视频合成任务ID
 */
@Keep
data class SubmitFaceVideoData(
    val jobId: String?, val prepareTime: String
)
