package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 解锁模板
 * @param userTemplateId String
 */
class DeblockTemplateRequest (val userTemplateId:String) : BaseRequestData()
