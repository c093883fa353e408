/*
 * Face-video status response whose data is null when the server omits it.
 */
package com.quaronia.finevideo.mvp.model.bean

data class QueryFaceVideoResp(
    val code: Int,
    val data: QueryFaceVideoData?,
    val message: String
)
