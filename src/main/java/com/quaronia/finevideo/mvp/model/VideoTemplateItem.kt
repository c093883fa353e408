/*
 * Serializable summary of one template, built from a VideoItem so that a list of them can travel
 * as an intent extra.
 */
package com.quaronia.finevideo.mvp.model

import com.quaronia.finevideo.mvp.model.bean.VideoItem
import java.io.Serializable

/** One template of a list handed to the detail pages (an intent extra): its id, name, cover and lock type. */
class VideoTemplateItem : Serializable {
    var templateId: String? = null
    var templateName: String? = null
    var coverUrl: String? = null
    var templateLockType: Int = 0
    var itemType: Int = 0

    /**
     * Copies the five fields, taking itemType from getItemType(), so isAdItemType still recognises
     * ad entries after the copy.
     */
    fun exchangeByVideoItem(item: VideoItem) {
        templateId = item.id
        templateName = item.name
        coverUrl = item.coverUrl
        templateLockType = item.templateLockType
        itemType = item.getItemType()
    }

    /** 与VideoItem相同：类型2为广告 */
    fun isAdItemType() = itemType == 2
}
