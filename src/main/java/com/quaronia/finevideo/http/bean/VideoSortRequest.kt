/*
 * Request body carrying a sort type and a template type, which defaults to 1.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class VideoSortRequest(
    val type: Int,
    val templateType: Int = 1
) : BaseRequestData()
