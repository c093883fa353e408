/*
 * Carries the template fields reported with tracking events and builds them from each source the
 * app has: AI effect track info, list and collect items, AI effect classify items and the last VIP
 * order. Each factory fills template with the combined label and replaces nulls with defaults.
 * videoAdLockType sits outside the constructor, so the data-class equals, copy and toString ignore
 * it.
 */
package com.quaronia.finevideo.module.videoeffect

import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.user.vip.bean.VipLastOrderInfo
import com.quaronia.finevideo.mvp.model.bean.CollectListResponse
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import java.io.Serializable

/**
 * 素材信息(神策埋点上报使用)：锁类型、模板类型、二级分类、模板名、"分类-模板名"、模板id
 */
data class VideoEffectTrackInfo(
    var lockType: Int,
    var templateType: String,
    var templateCategory: String,
    var templateName: String,
    var template: String,
    var templateId: String,
) : Serializable {

    /** 看视频广告解锁时的锁状态 */
    var videoAdLockType: String? = null

    companion object {

        /**
         * -1 and empty strings mark a blank record, and fromLastOrderInfo uses the same -1 for a
         * missing lock type.
         */
        fun createEmpty(): VideoEffectTrackInfo = VideoEffectTrackInfo(-1, "", "", "", "", "")

        /**
         * template joins category and name with a hyphen, so category Hot and name Dance give
         * Hot-Dance. No template id is available here.
         */
        fun fromAIEffectTrackInfo(info: AIEffectTrackInfo): VideoEffectTrackInfo = VideoEffectTrackInfo(
            info.lockType,
            info.templateType,
            info.templateCategory,
            info.templateName,
            info.templateCategory + "-" + info.templateName,
            ""
        )

        /**
         * fromAIEffect, fromTrackInfo and from are plain aliases of fromAIEffectTrackInfo.
         */
        fun fromAIEffect(info: AIEffectTrackInfo): VideoEffectTrackInfo = fromAIEffectTrackInfo(info)

        fun fromTrackInfo(info: AIEffectTrackInfo): VideoEffectTrackInfo = fromAIEffectTrackInfo(info)

        fun from(info: AIEffectTrackInfo): VideoEffectTrackInfo = fromAIEffectTrackInfo(info)

        /**
         * 列表中的模板素材；模板类型记为接口的 templateType 值
         */
        fun fromVideoItem(item: VideoItem, categoryName: String, isPhotoSing: Boolean = false): VideoEffectTrackInfo {
            // A null name becomes empty, so a nameless item in category Funny gives Funny-. A null
            // templateType is reported as 1 and a null id as empty.
            val name = item.name.orEmpty()
            return VideoEffectTrackInfo(
                item.templateLockType,
                (item.templateType ?: 1).toString(),
                categoryName,
                name,
                "$categoryName-$name",
                item.id.orEmpty()
            )
        }

        /**
         * 收藏列表中的模板
         */
        fun create(bean: CollectListResponse.CollectBean, categoryName: String, isPhotoSing: Boolean = false): VideoEffectTrackInfo {
            // Collect beans pass templateType and templateId through as given, and only the name
            // defaults to empty.
            val name = bean.name.orEmpty()
            return VideoEffectTrackInfo(
                bean.templateLockType,
                bean.templateType.toString(),
                categoryName,
                name,
                "$categoryName-$name",
                bean.templateId
            )
        }

        /**
         * build, createFromVideoItem and newInstance delegate to fromVideoItem and drop their
         * extra flag, and createFromVideoItem reports pageName as the category.
         */
        fun build(item: VideoItem, categoryName: String, isNewCategory: Boolean = false): VideoEffectTrackInfo =
            fromVideoItem(item, categoryName)

        fun createFromVideoItem(item: VideoItem, pageName: String, isFaceTemplate: Boolean = false): VideoEffectTrackInfo =
            fromVideoItem(item, pageName)

        fun newInstance(item: VideoItem, categoryName: String, isPhotoSing: Boolean = false): VideoEffectTrackInfo =
            fromVideoItem(item, categoryName)

        /**
         * AI 特效分类下的模板
         */
        fun fromItem(item: AIEffectClassifyInfoItem): VideoEffectTrackInfo = VideoEffectTrackInfo(
            item.lockType,
            item.type.toString(),
            "",
            item.name,
            item.name,
            item.id.orEmpty()
        )

        /**
         * An alias of fromItem, which leaves the category empty and uses the bare name as
         * template.
         */
        fun fromClassifyItem(item: AIEffectClassifyInfoItem): VideoEffectTrackInfo = fromItem(item)

        /**
         * A missing lock type becomes -1, and other missing fields become empty strings.
         */
        fun fromLastOrderInfo(info: VipLastOrderInfo): VideoEffectTrackInfo = VideoEffectTrackInfo(
            info.lockType ?: -1,
            info.templateType.orEmpty(),
            info.templateCategory.orEmpty(),
            info.templateName.orEmpty(),
            info.template.orEmpty(),
            info.templateId.orEmpty()
        )
    }
}
