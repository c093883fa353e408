package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 图片详情获取
 * @param id String
 * @param templateType 0: 模板 1: 结婚, 2: 生日
 */
class ImageDetailRequest(val id:String, val templateType:Int) : BaseRequestData()
