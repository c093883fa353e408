package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 视频创作完成通知
 * @param videoTemplateId String
 * @param decreaseTryTimes Int 1-调用接口时减少模板可试用次数 0-不减少
 * @param videoKind Int 作品完成时的状态
 */
class CompletedNotifyRequest(private val videoTemplateId:String?, private val decreaseTryTimes:Int = 0, private val videoKind:Int = 0) : BaseRequestData()
