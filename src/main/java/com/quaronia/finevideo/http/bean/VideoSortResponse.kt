package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/slidebar: the template category bar.
 */
class VideoSortResponse
