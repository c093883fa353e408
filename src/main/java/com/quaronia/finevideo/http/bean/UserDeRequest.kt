/*
 * Request naming a user string; owner defaults to true when it is omitted.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class UserDeRequest(
    val user: String,
    val owner: Boolean = true
): BaseRequestData()
