package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 模板点赞
 *@param videoId String 视频id
 *@param like Boolean true：点赞 false：取消点赞
 *@param videoType Int  0:模板视频 1: 结婚视频, 2: 生日视频
 */
class LikeRequest(val videoId: String, val like: Boolean, val videoType: Int) : BaseRequestData()
