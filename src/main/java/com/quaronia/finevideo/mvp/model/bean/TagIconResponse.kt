/*
 * Parsed bottom-tab list, in which each tab carries its name, a page type and two icon URLs.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The main screen's bottom tabs, as api/app/tab/tablist answers them; tabType tells which page a
 * tab opens.
 */
class TagIconResponse(val tabList: List<TabItemBean>?) {

    class TabItemBean(
        val tabName: String?,
        val tabType: Int,
        val beforeTabIcon: String?,
        val afterTabIcon: String?
    ) : MultiItemEntity {
        /**
         * Every tab reports item type 0, so a multi-type adapter gives all tabs the same layout.
         */
        override fun getItemType(): Int = 0
    }
}
