package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/app/ad/channel_filter.
 */
class AdFilterResponse
