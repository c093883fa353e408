/*
 * Holds the preview screen's list, selected item and category name, and turns the selected item
 * into tracking data. reportTrack reads both selectedItem and categoryName, so set them before
 * calling it; while no item is selected it does nothing.
 */
package com.quaronia.finevideo.vm

import androidx.lifecycle.ViewModel
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import unnamed.SensorsTracker
import unnamed.isNotNullOrEmpty

/**
 * AI 特效预览页：页面持有整个模板列表与当前位置，每页 fragment 各持有自己的模板
 */
class AIEffectPreviewDetailVM : ViewModel() {

    val tag = "AIEffectPreviewDetail"

    /** 打开页面时给定的模板列表 */
    var classifyList: List<AIEffectClassifyInfoItem>? = null
    var items: List<AIEffectClassifyInfoItem> = arrayListOf()
    var position = 0
    var selectedItem: AIEffectClassifyInfoItem? = null
    var categoryName = ""
    var trackInfo = AIEffectTrackInfo(0, "", "", "")

    /** 发型模板交给编辑页的两个参数：模板 id 与其地址 */
    val templateId2: String get() = selectedItem?.id ?: ""
    val classifyId2: String get() = selectedItem?.classifyUrl ?: ""

    /** 页面是否以给定的模板列表打开（而非内置入口） */
    fun hasSpecifiedItems(): Boolean = !classifyList.isNullOrEmpty()

    /** 以当前模板生成埋点信息，并设为当前埋点模板 */
    fun reportTrack() {
        val item = selectedItem ?: return
        // With categoryName "A" and an item named "B", the label becomes "A-B". An item whose name
        // is null or empty yields just "A".
        val template = if (item.name.isNotNullOrEmpty()) "$categoryName-${item.name}" else categoryName
        trackInfo = AIEffectTrackInfo(item.lockType, template, categoryName, item.name)
        // The converted copy overwrites the tracker's shared currentTrackInfo, replacing whatever
        // template was set there before.
        SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromTrackInfo(trackInfo)
    }
}
