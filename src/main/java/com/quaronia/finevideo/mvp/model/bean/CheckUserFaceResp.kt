/*
 * Wraps a response's numeric code, message and CheckUserFaceData payload.
 */
package com.quaronia.finevideo.mvp.model.bean

data class CheckUserFaceResp(
    val code: Int,
    val `data`: CheckUserFaceData,
    val message: String
)
