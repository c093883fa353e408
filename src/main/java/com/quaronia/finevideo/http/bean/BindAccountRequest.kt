/*
 * Account-binding request built through one of two constructors: phone binding with a verification
 * code, or third-party binding with profile fields. Fields that the chosen constructor does not
 * set stay null.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class BindAccountRequest : BaseRequestData {
    var type = 0// 账号类型
    var accountId: String? = null// 手机号码 QQ号 微信号
    var code: String? = null// 验证码
    var nickname: String? = null// qq昵称
    var openid: String? = null// qq TOKEN openid
    var gender: String? = null// qq性别
    var headImg: String? = null// qq头像

    /**
     * 手机号绑定接口
     */
    constructor(type: Int, accountId: String, code: String) {
        // The third-party constructor never sets code, so it stays null there.
        this.type = type
        this.accountId = accountId
        this.code = code
    }

    /**
     * 第三方绑定
     */
    constructor(
        type: Int,
        accountId: String?,
        nickname: String?,
        openid: String?,
        gender: String?,
        headImg: String?
    ) {
        this.type = type
        this.accountId = accountId
        this.nickname = nickname
        this.openid = openid
        this.gender = gender
        this.headImg = headImg
    }
}
