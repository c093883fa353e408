package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/vip/price.
 */
class VipDetailResponse
