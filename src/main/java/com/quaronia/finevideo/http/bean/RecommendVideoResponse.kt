/*
 * Each group pairs an optional heading with its non-null template list. VideoListResponse reuses
 * these groups for its grouped pages.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.VideoItem

/**
 * Answer of api/video/recommend: groups of recommended templates.
 */
class RecommendVideoResponse(val videos: List<VideosBean>) {

    class VideosBean(val videoTemplates: List<VideoItem>) {
        var classifyName: String? = null
    }
}
