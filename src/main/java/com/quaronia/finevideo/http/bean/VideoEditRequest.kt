/*
 * Request with one mutable id string over BaseRequestData, required at construction.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

class VideoEditRequest(
    var id: String
) : BaseRequestData()
