package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/videoFeed/channelList.
 */
class AdChannelListResponse
