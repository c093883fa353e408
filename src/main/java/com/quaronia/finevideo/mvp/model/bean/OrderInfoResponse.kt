package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/pay/buyProduct: the order the WeChat pay screen opens.
 */
class OrderInfoResponse
