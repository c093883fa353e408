package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 获取配置信息
 * @param key String
 */
class GetConfigRequest(val key:String) : BaseRequestData()
