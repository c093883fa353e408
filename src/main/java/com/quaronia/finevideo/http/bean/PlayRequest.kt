package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 访问详情请求
 * @param videoId String
 * @param id String
 * @param videoType 模板类型
 */
class PlayRequest(val videoId:String, val id:String?, val videoType:Int) : BaseRequestData()
