/*
 * Carries a paged response; the constructor fills data, code, costTime and message, while the
 * paging fields stay false, zero or null until assigned.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * description： http 响应 列表结果 基类
 */
open class HttpResultList<T>(
        override val data: T,
        override var code: Int,
        override var costTime: Int,
        override var message: String) : IHttpResult<T>{

    /**
     * 是否有下一页
     */
    var hasNext: Boolean = false
    var currPage: Int = 0
    /**
     * 每页大小
     */
    var pageSize: Int = 0
    var total: Int = 0
    var contentId: String? = null
}
