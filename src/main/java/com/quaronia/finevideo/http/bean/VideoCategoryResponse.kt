/*
 * The group list starts empty, but its type allows null groups, so each entry needs a check before
 * use. Every group's heading texts are nullable strings, count is text rather than a number, and
 * its template list starts empty.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.VideoItem

/**
 * Answer of the template list by category: the category's heading and its templates.
 */
class VideoCategoryResponse {
    var videos: List<VideosBean?> = ArrayList()
    var isHasNext = false

    class VideosBean {
        var classifyName: String? = null
        var name: String? = null
        var describe: String? = null
        var count: String? = null
        var topicUrl: String? = null
        var topicColor: String? = null
        var videoTemplates: List<VideoItem> = ArrayList()
    }
}
