/*
 * Request carrying mutable point and type values; add defaults to false when it is omitted.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class UpdateUserPoint(
    var point: Int,
    var type: Int,
    var add:Boolean=false
) : BaseRequestData()
