package com.quaronia.finevideo.mvp.model.bean

import androidx.annotation.Keep

/**
 * 查询均速视频处理状态
 */
@Keep
data class QueryFaceVideoData(
    /**
     * 图片地址
     */
    val img: String,
    /**
     * 状态，0处理中，1完成，2失败
     */
    val status: Int,
    /**
     * 视频地址
     */
    val videoUrl: String?
)
