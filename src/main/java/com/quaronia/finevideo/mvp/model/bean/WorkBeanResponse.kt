/*
 * Mutable row model for the works list. itemType chooses the kind of row, and the other fields
 * hold that row's date text, works or counts.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.quaronia.finevideo.http.bean.VideosByDataResponse

/**
 * One row of the works list: 1 a date header, 2 that date's works, 3 the summary.
 */
class WorkBeanResponse {
    var itemType = 0
    var data: String? = null
    var videos: List<VideosByDataResponse.VideoListBean.VideosBean>? = null
    var videoNum = 0
    var visitCount = 0
}
