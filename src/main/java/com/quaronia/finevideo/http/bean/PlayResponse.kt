/*
 * Pairs the play credential with the id of the video it was issued for.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of api/alivod/play_auth/get: the Aliyun VOD play auth for a video.
 */
class PlayResponse(val playAuth: String, val videoMeta: VideoMeta) {
    class VideoMeta(val videoId: String)
}
