package com.quaronia.finevideo.module.newuser.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 新人现金领取请求
 * @param type 领取场景 [NewUserCashRewardType.type]
 */
class NewUserCashRewardRequest(val type: Int) : BaseRequestData()
