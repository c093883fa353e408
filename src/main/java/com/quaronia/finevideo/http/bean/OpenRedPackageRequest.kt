package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 开启红包的接口请求
 * @property type Int  0：作者裂变红包    1：用户裂变红包
 * @property redEnvelopeId String 红包唯一id
 */
class OpenRedPackageRequest(val type:Int, val redEnvelopeId: String) : BaseRequestData()
