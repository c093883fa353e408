/*
 * Request carrying a single scale string over BaseRequestData, with no default value.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class RankListRequest(
    val scale: String
) : BaseRequestData()
