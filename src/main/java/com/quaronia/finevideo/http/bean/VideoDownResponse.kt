/*
 * The download URL stays null when the answer carries none.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/download: where a work can be downloaded from.
 */
class VideoDownResponse {
    var downloadUrl: String? = null
}
