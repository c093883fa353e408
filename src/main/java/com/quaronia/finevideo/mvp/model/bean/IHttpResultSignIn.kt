/*
 * Sign-in answers carry msg and success in place of message and costTime.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * The sign-in answer's shape: {code, msg, success, data}.
 */
interface IHttpResultSignIn<T> {
    val data: T
    var code: Int
    var msg: String
    var success: Boolean
}
