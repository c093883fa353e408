/*
 * Request carrying a single id string over BaseRequestData, with no default value.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class VideoDeleteRequest(
    val id: String
) : BaseRequestData()
