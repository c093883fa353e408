package com.quaronia.finevideo.mvp.model.bean

/**
 * description： http 响应结果基类
 */
data class HttpResult<T>(
        override val data: T,
        override var code: Int,
        override var costTime: Int,
        override var message: String) : IHttpResult<T>
