package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 收藏/取消收藏请求
 * @param templateId 模板id
 * @param actionType 动作（1：增加；2：取消）
 */
class CollectRequest(val templateId: String, val actionType:Int) : BaseRequestData()
