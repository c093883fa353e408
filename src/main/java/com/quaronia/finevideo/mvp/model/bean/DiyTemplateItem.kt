package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

/**
 * 编辑模板 用模板制作
 */
data class DiyTemplateItem(
    @Json(name = "id")
    var id: String?, // 0904-1
    @Json(name = "name")
    var name: String?, // 0904-1
    @Json(name = "coverUrl")
    var coverUrl: String?,
    @Json(name = "templateType")
    var templateType: Int? = 1, // 1
    @Json(name = "templateLockType")
    var templateLockType: Int? = 1, // 1
    @Json(name = "materialUrl")
    var materialUrl: String?,
    @Json(name = "itemType")
    var itemType: Int? = 1, // 1
    @Json(name = "adName")
    var adName: String? = null, // alfa ad
    @Json(name = "redirectType")
    var redirectType: Int = 0, // 1
    @Json(name = "redirectUrl")
    var redirectUrl: String? = null, // https://www.google.com
    @Json(name = "picUrl")
    var picUrl: String? = null,
    @Json(name = "picUrlList")
    var picUrlList: List<String>? = null,
    @Json(name = "adStyle")
    var adStyle: Int = 0,
    @Json(name = "multiUrl")
    var multiUrl: Boolean = false,
    @Json(name = "appAdUrlList")
    var appAdUrlList: List<AppAdUrlList>? = null,
    @Json(name = "statAdId")
    var statAdId: String? = null
)
