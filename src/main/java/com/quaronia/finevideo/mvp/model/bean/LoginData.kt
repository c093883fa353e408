/*
 * Login response payload that wraps the user info under the "userinfo" JSON key.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

data class LoginData(
    @Json(name = "userinfo")
    val userinfo: UserInfo
)
