/*
 * The list is null until it is filled. Each entry gives a template's id, name, description, cover,
 * template type and visit count.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of the rank lists (most popular, fast rising, most shared).
 */
class RankListResponse {
    var list: List<RankListBean>? = null

    class RankListBean {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var coverUrl: String? = null
        var templateType = 0
        var visitCount = 0
    }
}
