/*
 * Request pairing an id string with an Int videoType; both are required.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class VideoDetailRequest(
    val id: String,
    val videoType: Int
) : BaseRequestData()
