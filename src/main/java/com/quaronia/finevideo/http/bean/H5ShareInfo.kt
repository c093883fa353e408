/*
 * Plain holder of share details; unlike the request classes, it extends no BaseRequestData.
 */
package com.quaronia.finevideo.http.bean

class H5ShareInfo(
    val title: String,
    val desc: String,
    val videoType: Int,
    val videoId: String,
    val imgUrL: String,
    val sharePath: String,
    val originId: String
)
