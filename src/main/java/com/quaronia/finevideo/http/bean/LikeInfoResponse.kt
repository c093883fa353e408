/*
 * The list of liking users starts as null and stays null if nothing fills it.
 */
package com.quaronia.finevideo.http.bean

/**
 * Answer of api/video/user/likeInfo: the users who liked a work.
 */
class LikeInfoResponse {
    var likeUser: List<String>? = null
}
