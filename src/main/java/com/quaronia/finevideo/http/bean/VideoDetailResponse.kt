/*
 * A Serializable bean describing one template. Its fields default to empty, null, zero or false,
 * except templateType, which starts at 1, so a template whose type was never set counts as type 1.
 */
package com.quaronia.finevideo.http.bean

import java.io.Serializable

/**
 * Answer of api/video/app/detail and api/app/template/detail: one template.
 */
class VideoDetailResponse : Serializable {
    /**
     * id is the only string here that starts empty instead of null, so it can be compared or used
     * as a key without a null check.
     */
    var id: String = ""
    var videoId: String? = null
    var videoTemplateId: String? = null
    var name: String? = null
    var description: String? = null
    var content: String? = null
    var seconds: Int = 0
    var coverUrl: String? = null
    var coverUrlShort: String? = null
    var coverGifUrl: String? = null
    var materialUrl: String? = null
    /** 素材包的 MD5 */
    var verification: String? = null
    var configJsonUrl: String? = null
    var uiJsonUrl: String? = null
    var extraJsonUrl: String? = null
    var originalId: String? = null
    var sharePicUrl: String? = null
    var sharePath: String? = null
    var replaceVideo: Long = 0L
    var replaceSeconds: Float = 0F
    var captureYCoordinate: Int = 0
    var picNums: Int = 0
    var textNums: Int = 0
    var userNickname: String? = null
    var userAvatarUrl: String? = null
    var videoType: Int = 0
    var templateType: Int = 1
    var lockType: Int = 0
    var templateLockType: Int = 0
    var vipTryTimes: Int = 0
    /** 单个模板价格（分） */
    var androidFee: Int = 0
    var backgroundPicMode: Int = 0
    var isCollect: Boolean = false
}
