package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 上传视频获取凭证
 * @param fileName 文件名字
 * @param title 视频标题
 * @param templateId String
 */
class GetUploadAuthRequest(val fileName:String,val title:String,val templateId:String): BaseRequestData()
