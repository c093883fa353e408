package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Body of api/video/v2/list: one page of a category's videos.
 */
class VideoCategoryRequest(val page: Int, val size: Int, val classify: String) : BaseRequestData()
