/*
 * Lets generic code read the code, the message and the typed data of any answer in the same way.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * The common part of the backend's answers: {code, costTime, message, data}.
 */
interface IHttpResult<T> {
    val data: T
    var code: Int
    var costTime: Int
    var message: String
}
