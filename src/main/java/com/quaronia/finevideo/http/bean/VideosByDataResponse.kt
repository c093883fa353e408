/*
 * The paging counters and totals start at 0. The date groups, and each group's works, are
 * read-only lists that start empty.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/user/list: the user's works grouped by date, a page at a time.
 */
class VideosByDataResponse {
    var currPage = 0
    var pageSize = 0
    var total = 0
    var videoCount = 0
    var visitCount = 0
    var contentId: String? = null
    var isHasNext = false
    val videoList: List<VideoListBean> = ArrayList()

    class VideoListBean {
        var date: String = ""
        val videos: List<VideosBean> = ArrayList()

        class VideosBean {
            var id: String = ""
            var videoId: String? = null
            var name: String? = null
            var coverUrl: String? = null
            var videoTemplateId: String? = null
            // allLikeUser may be null, unlike the lists above. The two fields below are mutable
            // and default to false and 0.
            var allLikeUser: List<String>? = null
            var showAllUser = false
            var progressState = 0
        }
    }
}
