package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 模板获取点赞信息
 */
class LikeInfoRequest(val video: String, val likeShowNum: Int) : BaseRequestData()
