/*
 * Request body for a paged list of templates, built on BaseRequestData. Each constructor sets page
 * and size plus one group of filters: id lists, a template id, classify with showList and
 * optionally faceType, or a template type. Any field a constructor does not set keeps its declared
 * default.
 */
package com.quaronia.finevideo.http.bean

import com.google.gson.annotations.SerializedName
import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * 模板列表请求参数
 */
class VideoListRequest : BaseRequestData {
    /**
     * Page and size default to 1 and 50, and only the classify and templateType constructor leaves
     * them at those values.
     */
    var page = 1

    var size = 50
    /***视频id 随机 洗牌序*/
    var videoIds = listOf<String>()
    /***被屏蔽的视频id 随机 洗牌序*/
    var banVideoIds = listOf<String>()
    /** 洗牌序号**/
    var shuffleStatus = 0
    /* 1 视频 2 图片*/
    var templateType = 1

    /*模板id*/
    var templateId :String? = null

    var classify:String? = null

    var showList = false

    var classifyType = 0

    var firstOpenPerDay = false
    /**
     * Gson writes this property under the key firstDayUser rather than its Kotlin name.
     */
    @SerializedName("firstDayUser")
    var isFirstDayUser = false
    var firstLaunchApp = 0

    //1：男 2：女
    var faceType :Int?= null

    constructor(page: Int, size: Int) {
        this.page = page
        this.size = size
    }

    constructor(
        page: Int,
        size: Int,
        videoIds: List<String>,
        banVideoIds: List<String>,
        shuffleStatus: Int = 0
    ) {
        this.page = page
        this.size = size
        this.videoIds = videoIds
        this.banVideoIds = banVideoIds
        this.shuffleStatus = shuffleStatus
    }

    constructor(page: Int, size: Int, templateId: String,shuffleStatus: Int = 0) {
        this.page = page
        this.size = size
        this.templateId =templateId
        this.shuffleStatus = shuffleStatus
    }

    constructor(page: Int, size: Int, classify: String?, showList: Boolean, shuffleStatus: Int = 0) {
        this.page = page
        this.size = size
        this.classify = classify
        this.showList = showList
        this.shuffleStatus = shuffleStatus
    }

    /**
     * Same as the previous constructor but also sets faceType; without this overload faceType
     * stays null.
     */
    constructor(page: Int, size: Int, classify: String?, showList: Boolean,faceType:Int ,shuffleStatus: Int = 0) {
        this.page = page
        this.size = size
        this.classify = classify
        this.showList = showList
        this.faceType = faceType
        this.shuffleStatus = shuffleStatus
    }

    /**
     * The third argument's type picks the overload: VideoListRequest(1, 20, "abc") sets
     * templateId, while VideoListRequest(1, 20, 2) sets templateType to 2.
     */
    constructor(page: Int, size: Int, templateType: Int, shuffleStatus: Int = 0) {
        this.page = page
        this.size = size
        this.templateType = templateType
        this.shuffleStatus = shuffleStatus
    }

    constructor(classify:String?,templateType: Int) {
        this.classify = classify
        this.templateType = templateType
    }


}
