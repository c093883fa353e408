/*
 * Paged result holding a count plus optional video and image lists.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.model.db.UploadVideo

class LocalCreationResponse {
    var count: Int = 0

    /**
     * 视频列表
     */
    var videoList: List<UploadVideo>? = null

    /**
     * 判断是否有下页视频列表
     */
    fun isHasNext(): Boolean{
        // True only for exactly 10 videos; a null list or 9 items gives false.
        return videoList?.size == 10
    }

    /**
     * 图片列表
     */
    var imageList: List<LocalCreation>? = null

}
