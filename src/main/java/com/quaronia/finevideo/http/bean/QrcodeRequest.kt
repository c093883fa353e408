package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 结婚/生日视频二维码生成
 * @property method String (A视频生成方式)
 * @property scene String (分享id)
 * @property width Int (小码尺寸)
 * @property path String (二维码显示地址)
 */
class QrcodeRequest(var method:String = "B", val scene:String, val width:Int = 114, val path:String) : BaseRequestData()
