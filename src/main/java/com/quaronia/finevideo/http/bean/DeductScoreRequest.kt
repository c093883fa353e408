package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 不去水印时扣减积分
 * @param videoId 视频id
 * @param usePoint 是否使用积分
 * @param isWaterMark 是否去除水印
 */
class DeductScoreRequest(val videoId:String, val usePoint:Boolean, val isWaterMark:Boolean) : BaseRequestData()
