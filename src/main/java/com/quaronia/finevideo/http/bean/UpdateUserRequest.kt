/*
 * Request with mutable profile fields where only gender is required. Each String field defaults to
 * null when the caller omits it.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class UpdateUserRequest(
    var headImg: String?=null,
    var gender: Int,
    var nickname: String? =null,
    var province: String? =null,
    var city: String? =null,
    var county: String? =null,
    var describe: String? =null,
) : BaseRequestData()
