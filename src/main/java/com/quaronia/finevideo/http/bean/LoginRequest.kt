package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

import java.io.Serializable

/**
 * 登录请求参数
 *
 * @property type Int 登录类型： 1 验证码登录，2 微信 3 一键登录
 * @property code String? type=1,code传验证码
 * @property phone String?  type=1，phone必须传
 * @property headImg String? type=2，必须传
 * @property openid String? type=2，必须传
 * @property unionid String? type=2，必须传
 * @property gender String? type=2，必须传
 * @property nickname String? type=2，必须传
 * @property language String? type=2，必须传
 * @property city String? type=2，必须传
 * @property province String? type=2，必须传
 * @property country String? type=2，必须传
 * @property loginPhoneToken String?  type=3，必须传
 * @constructor
 */
 class LoginRequest(
    var type: Int,
    var code: String? = null,
    var phone: String? = null,
    val headImg: String? = null,
    val openid: String? = null,
    val unionid: String? = null,
    val gender: String? = null,
    val nickname: String? = null,
    val language: String? = null,
    val city: String? = null,
    val province: String? = null,
    val country: String? = null,
    val loginPhoneToken: String? = null
) : BaseRequestData() , Serializable
