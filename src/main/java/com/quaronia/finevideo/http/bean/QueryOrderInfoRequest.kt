/*
 * Plain request carrying one orderNo over BaseRequestData, so equality is by identity.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class QueryOrderInfoRequest(
    val orderNo: String,
) : BaseRequestData()
