package com.quaronia.finevideo.module.main.main.bean

import androidx.annotation.Keep

/** The JSON in a template-list item's redirectUrl: the main tab and the category it jumps to. */
@Keep
data class TemplateListTabItem(
    val tabId: Int,
    val classifyId: String?
)
