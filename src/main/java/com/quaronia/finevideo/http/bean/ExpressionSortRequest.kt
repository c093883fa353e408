package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Emoji category bar of one type.
 */
class ExpressionSortRequest(val type: String?) : BaseRequestData()
