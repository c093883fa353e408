/*
 * Wraps a paged works response: the IHttpResult fields come from the constructor, while content
 * id, paging and count fields are mutable properties defaulting to null, zero or false.
 */
package com.quaronia.finevideo.mvp.model.bean

data class WorksHttpResultList<T>(
    override val data: T,
    override var code: Int,
    override var costTime: Int,
    override var message: String
) : IHttpResult<T> {

    // 内容ID
    var contentId: String? = null

    /* 当前页码 */
    var currPage = 0

    /* 是否有下一页 */
    var hasNext = false

    /* 每页显示数量 */
    var pageSize = 0

    /* 总记录数 */
    var total = 0

    /* 视频数量 */
    var videoCount = 0

    /* 访问数量 */
    var visitCount = 0

}
