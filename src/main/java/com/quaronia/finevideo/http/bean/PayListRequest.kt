package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Body of api/apy/queryPayGearNew: whether Alipay can be offered, and the plan type.
 */
class PayListRequest(val supportAlipay: Int, val type: Int) : BaseRequestData()
