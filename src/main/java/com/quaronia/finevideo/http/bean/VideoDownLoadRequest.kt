/*
 * Request carrying a videoId plus two required Boolean flags, usePoint and isWaterMark.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class VideoDownLoadRequest(
    val videoId: String,
    val usePoint: Boolean,
    val isWaterMark: Boolean
) : BaseRequestData()
