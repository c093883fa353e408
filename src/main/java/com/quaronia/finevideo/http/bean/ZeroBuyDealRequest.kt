/*
 * Request body that adds an md5sign string and a Long viptimestamp to the base request data.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class ZeroBuyDealRequest(
    val md5sign: String,
    val viptimestamp: Long,

) : BaseRequestData()
