package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 支付请求
 * @property productId Long 产品id
 * @property realationId String 预留字段，可有可无
 * 结婚 category=2 生日1
 * @property category Int 配套视频id
 * @property buySource Int 购买来源 0 无
 * @property payType Int the payment channel the pay screens send
 */
class PayRequest(
    var productId: Long,
    var realationId: String = "",
    var category: Int = 1,
    var productType: Int = 1,//1：单视频 ，2：会员
    var buySource: Int = 0,
    var payType: Int = 0
) : BaseRequestData()
