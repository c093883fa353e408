/*
 * Request with a mutable statAdId, so it can be reassigned after construction.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class StatAdClickRequest(
    var statAdId: String
) : BaseRequestData()
