/*
 * Paged request that is also Serializable. Only page and user are required; size defaults to 10,
 * owner to true, showList to false and likeShowNum to 3.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

import java.io.Serializable

class UserVideoRequest(
    val page: Int,
    val user: String,
    var size: Int = 10,
    var owner: Boolean = true,
    var showList: Boolean = false,
    var likeShowNum: Int = 3
) : BaseRequestData(), Serializable
