/*
 * Generic sign-in response envelope carrying payload, code, message and success flag.
 */
package com.quaronia.finevideo.mvp.model.bean

data class HttpResultSignIn<T>(
    override val data: T,
    override var code: Int,
    override var msg: String,
    override var success: Boolean
) : IHttpResultSignIn<T>
