/*
 * Data class wrapping a jobId over BaseRequestData; its equality and copy() use jobId only, not
 * inherited fields.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class QueryFaceVideoRequest(
    val jobId: String,
) : BaseRequestData()
