/*
 * Login request body that inherits the header, timestamp and signature fields. The two-argument
 * constructor sets only type and code, and the other sets the profile fields. Anything a
 * constructor does not set stays null or 0.
 */
package com.quaronia.finevideo.http.header

class LoginRequestData : BaseRequestData {
    private var type: Int = 0
    private var code: String? = null
    private var username: String? = null
    private var openid: String? = null
    private var nickname: String? = null
    private var gender: Int = 0
    private var headImg: String? = null
    private var phone: String? = null

    constructor(type: Int, code: String) {
        this.type = type
        this.code = code
    }

    constructor(
        type: Int,
        username: String,
        nickname: String,
        openid: String,
        gender: Int,
        headImg: String
    ) {
        this.type = type
        this.username = username
        this.openid = openid
        this.nickname = nickname
        this.gender = gender
        this.headImg = headImg
    }
}
