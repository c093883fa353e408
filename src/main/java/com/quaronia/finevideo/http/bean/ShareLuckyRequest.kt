package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Reports a lucky-draw share.
 */
class ShareLuckyRequest(val anticsId: String?, val shareTo: String?) : BaseRequestData()
