/*
 * Uses the same shape as the works list, with a nullable list of entries. Each entry adds a file
 * path and a download state that starts at 0.
 */
package com.quaronia.finevideo.http.bean

/**
 * The works kept on this device, in the shape of the user's works list.
 */
class VideosResponse {
    var videoList: List<VideoListBean>? = null

    class VideoListBean {
        var videoId: String? = null
        var name: String? = null
        var description: String? = null
        var coverUrl: String? = null
        var filePath: String? = null
        var sharePath: String? = null
        var sharePicUrl: String? = null
        var originalId: String? = null
        var downloadState = 0
    }
}
