package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * A page of a list.
 */
class ListRequest(val page: Int, val size: Int) : BaseRequestData()
