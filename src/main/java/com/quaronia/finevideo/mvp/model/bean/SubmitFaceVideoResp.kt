/*
 * Response from submitting a face video: status code, message, and job data that may be null.
 */
package com.quaronia.finevideo.mvp.model.bean

data class SubmitFaceVideoResp(
    val code: Int, val data: SubmitFaceVideoData?, val message: String
)
