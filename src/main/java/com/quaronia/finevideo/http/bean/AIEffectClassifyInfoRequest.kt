/*
 * Request for AI-effect category info; only actionType must be supplied, the rest default.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.http.header.BaseRequestData

data class AIEffectClassifyInfoRequest (
    val templateType:Int = 1,
    val type:Int = 21,
    val actionType:Int,
    val classifyId:String = ""
):BaseRequestData()
