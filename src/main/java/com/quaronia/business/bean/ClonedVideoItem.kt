/*
 * Holds one entry of a video template list, covering both ordinary template items and
 * advertisement items in the same list, with each property mapped to a JSON key through Moshi's
 * @Json names. The list adapter library reads getItemType to pick a row layout: an itemType of 2
 * marks an ad, and null falls back to 1. Equality and hashing are hand-written over every
 * constructor property, including the mutable isPlaying flag. Two instances therefore match only
 * when all fields agree, the current play state included.
 */
package com.quaronia.business.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

@Keep
data class ClonedVideoItem(
        /**
         * “合拍同款”视频id
         */
        @Json(name = "id")
        var id: String?,
        /**
         * “合拍同款”名字
         */
        @Json(name = "name")
        var name: String?,
        /**
         * “合拍同款”封面
         */
        @Json(name = "coverUrl")
        var coverUrl: String?,
        /**
         * 使用人数的字符串
         */
        @Json(name = "tempUseNumStr")
        var tempUseNumStr: String?,

        /**
         * 封面的gif图片
         */
        @Json(name = "coverGifUrl")
        var coverGifUrl: String?,
        /**
         * 图标上的角标
         */
        @Json(name = "tag")
        var tag: String?,
        /**
         * 角标的颜色
         */
        @Json(name = "tagColor")
        var tagColor: String?,
        /**
         * item的类型
         */
        @Json(name = "type")
        var type: Int,
        @Json(name = "seconds")
        var seconds: Float,
        /**
         * 视频使用次数
         */
        @Json(name = "visitCount")
        var visitCount: Int,
        /**
         * 视频使用次数以字符串的形式显示
         */
        @Json(name = "visitCountStr")
        var visitCountStr: String?,

        @Json(name = "produceMode")
        var produceMode: Int,
        @Json(name = "templateLockType")
        var templateLockType: Int,
        @Json(name = "videoId")
        var videoId: String?,
        @Json(name = "redEnvelope")
        var redEnvelope: Int?,
        @Json(name = "latest")
        var latest: Boolean = false,
        /**
         * 列表条目类型，默认1，2为广告条目
         */
        @Json(name = "itemType")
        private var itemType: Int? = 1,
        /**
         * 广告名称
         */
        @Json(name = "adName")
        var adName: String? = null,
        /**
         * 广告的图片
         */
        @Json(name = "picUrl")
        var picUrl: String? = null,
        /**
         * 图片的集合
         */
        @Json(name = "picUrlList")
        var picUrlList:List<String>? = null,
        @Json(name = "redirectType")
        var redirectType: Int = 0,
        /**
         * 如果redirectType是AD_REDIRECT_BROWSER，则直接调用浏览器打开此链接
         */
        @Json(name = "redirectUrl")
        var redirectUrl: String? = null,
        /**
         * 跳转链接的标题
         */
        @Json(name = "redirectTitle")
        var redirectTitle: String? = null,
        @Json(name = "picWidth")
        var picWidth: Int = 544,

        @Json(name = "picHeight")
        var picHeight: Int = 960,
        /**
         * 模板类型，未设置时为1
         */
        @Json(name = "templateType")
        var templateType: Int? = 1,
        /**
         * gif图片的宽度
         */
        @Json(name = "gifWidth")
        var gifWidth: Int = 0,
        /**
         * gif图片的高度
         */
        @Json(name = "gifHeight")
        var gifHeight: Int = 0,
        /**
         * 广告标签
         */
        @Json(name = "adLabel")
        var adLabel: Int = 0,
        /**
         * 广告的style
         */
        @Json(name = "adStyle")
        var adStyle: Int = 0,
        /**
         * 播放的url是否是多个
         */
        @Json(name = "multiUrl")
        var multiUrl: Boolean = false,
        /**
         * 视频广告的标题
         */
        @Json(name = "adTitle")
        var adTitle: String? = null,
        /**
         * 统计用的广告id
         */
        @Json(name = "statAdId")
        var statAdId: String? = null,
        /**
         * 底部板块小图
         */
        @Json(name = "bgUrlSmall")
        var bgUrlSmall: String? = null,
        /**
         * 预览gif的视频url
         */
        @Json(name = "videoUrl")
        var videoUrl: String? = null,
        /**
         * 预览视频的类型
         */
        @Json(name = "videoType")
        var videoType: Int = 0,

        /**
         * 锁的类型
         */
        @Json(name = "lockType")
        var lockType: Int = 0,
        @Json(name = "memberTag")
        var memberTag: String? = null,
        @Json(name = "configJsonUrl")
        var configJsonUrl: String? = null,
        @Json(name = "uiJsonUrl")
        var uiJsonUrl: String? = null,
        @Json(name = "extraJsonUrl")
        var extraJsonUrl: String? = null,

        /**
         * 广告使用的次数的字符串
         */
        @Json(name = "adVisitCountStr")
        var adVisitCountStr: String? = null,

        /**
         * 是否正在播放
         */
        var isPlaying: Boolean = false,
) :MultiItemEntity{



    // Gives the adapter the row type and falls back to 1 when itemType is null. For example,
    // itemType null returns 1, and itemType 2 returns 2, which isAdItemType treats as an ad row.
    override fun getItemType(): Int = itemType?:1

    // Reads the raw field, not getItemType, so null or 1 both give false and only exactly 2 gives
    // true.
    val isAdItemType:Boolean
        get() = itemType == 2

    // Compares every constructor property in declaration order and stops at the first mismatch.
    // hashCode below hashes the same set of fields, so any two instances that are equal here also
    // produce the same hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the other object to be a ClonedVideoItem, so the smart cast lets the following
        // lines read other's properties directly.
        if (other !is ClonedVideoItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (coverUrl != other.coverUrl) return false
        if (tempUseNumStr != other.tempUseNumStr) return false
        if (coverGifUrl != other.coverGifUrl) return false
        if (tag != other.tag) return false
        if (tagColor != other.tagColor) return false
        if (type != other.type) return false
        // Float is compared by value here, while hashCode below uses Float.hashCode for the same
        // field.
        if (seconds != other.seconds) return false
        if (visitCount != other.visitCount) return false
        if (visitCountStr != other.visitCountStr) return false
        if (produceMode != other.produceMode) return false
        if (templateLockType != other.templateLockType) return false
        if (videoId != other.videoId) return false
        if (redEnvelope != other.redEnvelope) return false
        if (latest != other.latest) return false
        // Compares the nullable field itself rather than getItemType(). An item with itemType null
        // and one with itemType 1 both report type 1 to the adapter, yet they are not equal.
        if (itemType != other.itemType) return false
        if (adName != other.adName) return false
        if (picUrl != other.picUrl) return false
        // List equality compares the URLs element by element in order. Two separate lists with the
        // same URLs count as equal, while the same URLs in a different order do not.
        if (picUrlList != other.picUrlList) return false
        if (redirectType != other.redirectType) return false
        if (redirectUrl != other.redirectUrl) return false
        if (redirectTitle != other.redirectTitle) return false
        if (picWidth != other.picWidth) return false
        if (picHeight != other.picHeight) return false
        if (templateType != other.templateType) return false
        if (gifWidth != other.gifWidth) return false
        if (gifHeight != other.gifHeight) return false
        if (adLabel != other.adLabel) return false
        if (adStyle != other.adStyle) return false
        if (multiUrl != other.multiUrl) return false
        if (adTitle != other.adTitle) return false
        if (statAdId != other.statAdId) return false
        if (bgUrlSmall != other.bgUrlSmall) return false
        if (videoUrl != other.videoUrl) return false
        if (videoType != other.videoType) return false
        if (lockType != other.lockType) return false
        if (memberTag != other.memberTag) return false
        if (configJsonUrl != other.configJsonUrl) return false
        if (uiJsonUrl != other.uiJsonUrl) return false
        if (extraJsonUrl != other.extraJsonUrl) return false
        if (adVisitCountStr != other.adVisitCountStr) return false
        // isPlaying is view state, not a key from the server. Switching playback on or off makes
        // an item unequal to a copy taken before the switch.
        if (isPlaying != other.isPlaying) return false

        return true
    }

    // Builds the standard 31-multiplier hash over the same fields that equals checks, in the same
    // order. Int overflow silently wraps around and throws nothing.
    override fun hashCode(): Int {
        // A null id adds 0. So if id and name are both null, result is 31 * 0 + 0 = 0 after the
        // next step.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (tempUseNumStr?.hashCode() ?: 0)
        result = 31 * result + (coverGifUrl?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (tagColor?.hashCode() ?: 0)
        // Int fields are added directly, since an Int is its own hash.
        result = 31 * result + type
        result = 31 * result + seconds.hashCode()
        result = 31 * result + visitCount
        result = 31 * result + (visitCountStr?.hashCode() ?: 0)
        result = 31 * result + produceMode
        result = 31 * result + templateLockType
        result = 31 * result + (videoId?.hashCode() ?: 0)
        // redEnvelope is a nullable Int, so it goes through ?.hashCode() with 0 for null, unlike
        // the plain Int fields around it.
        result = 31 * result + (redEnvelope?.hashCode() ?: 0)
        // A Boolean adds 1 for true and 0 for false. For example, a running result of 10 becomes
        // 310 when latest is false and 311 when it is true.
        result = 31 * result + (if (latest) 1 else 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (adName?.hashCode() ?: 0)
        result = 31 * result + (picUrl?.hashCode() ?: 0)
        // The list's hashCode is built from its elements. It matches the element-by-element
        // comparison in equals, so equal lists hash the same.
        result = 31 * result + (picUrlList?.hashCode() ?: 0)
        result = 31 * result + redirectType
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (redirectTitle?.hashCode() ?: 0)
        result = 31 * result + picWidth
        result = 31 * result + picHeight
        result = 31 * result + (templateType?.hashCode() ?: 0)
        result = 31 * result + gifWidth
        result = 31 * result + gifHeight
        result = 31 * result + adLabel
        result = 31 * result + adStyle
        result = 31 * result + (if (multiUrl) 1 else 0)
        result = 31 * result + (adTitle?.hashCode() ?: 0)
        result = 31 * result + (statAdId?.hashCode() ?: 0)
        result = 31 * result + (bgUrlSmall?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + videoType
        result = 31 * result + lockType
        result = 31 * result + (memberTag?.hashCode() ?: 0)
        result = 31 * result + (configJsonUrl?.hashCode() ?: 0)
        result = 31 * result + (uiJsonUrl?.hashCode() ?: 0)
        result = 31 * result + (extraJsonUrl?.hashCode() ?: 0)
        result = 31 * result + (adVisitCountStr?.hashCode() ?: 0)
        // isPlaying takes part in the hash as well, so flipping it changes the hash of an item
        // that is already stored in a hash-based collection.
        result = 31 * result + (if (isPlaying) 1 else 0)
        return result
    }
}
