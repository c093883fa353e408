package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/act/redenvelopexchange/videoFeedPoint.
 */
class VideoFeedPointResponse
