package com.quaronia.finevideo.http.bean

import java.io.Serializable

/**
 * Answer of api/video/app/detail and api/app/template/detail: one template.
 */
class VideoDetailResponse : Serializable {
    var id: String = ""
    var videoId: String? = null
    var videoTemplateId: String? = null
    var name: String? = null
    var description: String? = null
    var coverUrl: String? = null
    var coverUrlShort: String? = null
    var coverGifUrl: String? = null
    var materialUrl: String? = null
    var configJsonUrl: String? = null
    var uiJsonUrl: String? = null
    var extraJsonUrl: String? = null
    var originalId: String? = null
    var userNickname: String? = null
    var userAvatarUrl: String? = null
    var videoType: Int = 0
    var templateType: Int = 1
    var lockType: Int = 0
    var templateLockType: Int = 0
    var vipTryTimes: Int = 0
    var backgroundPicMode: Int = 0
    var isCollect: Boolean = false
}
