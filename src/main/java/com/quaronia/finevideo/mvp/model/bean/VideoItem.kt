/*
 * Holds one entry of a feed list, decoded from JSON by Moshi under the keys named in each
 * annotation. Through MultiItemEntity, a multi-type list adapter reads getItemType to pick the
 * entry's layout, and isAdItemType gives a yes-or-no check on the same field. When a key is absent
 * from the JSON, the constructor default stays, so picWidth and picHeight start at 544 by 960.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

/**
 * Every constructor property, isPlaying included, takes part in the generated equals, hashCode and
 * copy. Each is a var, so changing one after the item sits in a hash-based set or map changes its
 * hash. isPlaying has no Json annotation, so Moshi uses the property name as its key.
 */
data class VideoItem(
    @Json(name = "id") var id: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "coverUrl") var coverUrl: String? = null,
    @Json(name = "tempUseNumStr") var tempUseNumStr: String? = null,
    @Json(name = "coverGifUrl") var coverGifUrl: String? = null,
    @Json(name = "tag") var tag: String? = null,
    @Json(name = "tagColor") var tagColor: String? = null,
    @Json(name = "type") var type: Int = 0,
    @Json(name = "seconds") var seconds: Float = 0f,
    @Json(name = "visitCount") var visitCount: Int = 0,
    @Json(name = "visitCountStr") var visitCountStr: String? = null,
    @Json(name = "produceMode") var produceMode: Int = 0,
    @Json(name = "templateLockType") var templateLockType: Int = 0,
    @Json(name = "videoId") var videoId: String? = null,
    @Json(name = "redEnvelope") var redEnvelope: Int? = 0,
    @Json(name = "latest") var latest: Boolean = false,
    @Json(name = "itemType") private var itemType: Int? = 1,
    @Json(name = "adName") var adName: String? = null,
    @Json(name = "picUrl") var picUrl: String? = null,
    @Json(name = "picUrlList") var picUrlList: List<String>? = null,
    @Json(name = "redirectType") var redirectType: Int = 0,
    @Json(name = "redirectUrl") var redirectUrl: String? = null,
    @Json(name = "redirectTitle") var redirectTitle: String? = null,
    @Json(name = "picWidth") var picWidth: Int = 544,
    @Json(name = "picHeight") var picHeight: Int = 960,
    @Json(name = "templateType") var templateType: Int? = 1,
    @Json(name = "gifWidth") var gifWidth: Int = 0,
    @Json(name = "gifHeight") var gifHeight: Int = 0,
    @Json(name = "adLabel") var adLabel: Int = 0,
    @Json(name = "adStyle") var adStyle: Int = 0,
    @Json(name = "multiUrl") var multiUrl: Boolean = false,
    @Json(name = "adTitle") var adTitle: String? = null,
    @Json(name = "statAdId") var statAdId: String? = null,
    @Json(name = "bgUrlSmall") var bgUrlSmall: String? = null,
    @Json(name = "videoUrl") var videoUrl: String? = null,
    @Json(name = "videoType") var videoType: Int = 0,
    @Json(name = "lockType") var lockType: Int = 0,
    @Json(name = "memberTag") var memberTag: String? = null,
    @Json(name = "configJsonUrl") var configJsonUrl: String? = null,
    @Json(name = "uiJsonUrl") var uiJsonUrl: String? = null,
    @Json(name = "extraJsonUrl") var extraJsonUrl: String? = null,
    @Json(name = "adVisitCountStr") var adVisitCountStr: String? = null,
    @Json(name = "appAdUrlList") var appAdUrlList: List<AppAdUrlList>? = null,
    @Json(name = "materialUrl") var materialUrl: String? = "",
    @Json(name = "ringAdId") var ringAdId: String? = "",

    var isPlaying:Boolean = false
) : MultiItemEntity {
    // A missing item type falls back to 1
    override fun getItemType(): Int = itemType ?: 1
    // This is true only when itemType is exactly 2. A null itemType gives false here while
    // getItemType reports 1 for it, so both agree that a missing type is not an ad. For example, 2
    // gives getItemType 2 and true, and null gives 1 and false.
    val isAdItemType get() = itemType != null && itemType == 2
}
