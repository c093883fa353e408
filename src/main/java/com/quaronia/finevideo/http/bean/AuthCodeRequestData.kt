/*
 * Verification-code request for a phone number; type is always 1 and cannot be reassigned.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class AuthCodeRequestData(var phone: String? = null) : BaseRequestData() {
    val type = 1// 验证码类型
}
