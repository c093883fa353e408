package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 收藏列表查询
 */
class CollectListRequest(val page:Int, val size:Int = 10) : BaseRequestData()
