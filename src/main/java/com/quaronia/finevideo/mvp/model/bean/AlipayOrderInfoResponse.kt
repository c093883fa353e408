package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/alipay/buyProduct: the order the Alipay screen opens.
 */
class AlipayOrderInfoResponse
