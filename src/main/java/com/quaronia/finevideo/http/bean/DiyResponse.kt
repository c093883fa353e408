/*
 * Only the nested ListBean is used. It is the single row class of the emoji home list, and
 * getItemType tells a multi-type adapter which kind each row is.
 */
package com.quaronia.finevideo.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quaronia.finevideo.mvp.model.bean.DiySortItem
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem

/**
 * Emoji home rows: 1 title, 2 a category's templates, 3 one liked template.
 */
class DiyResponse {

    class ListBean : MultiItemEntity {
        var currType: Int? = null
        var categoryIcon: String? = null
        var categoryName: String? = null
        var classifyList: MutableList<DiySortItem> = ArrayList()
        var isNoMore = false
        var likePosition = 0
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var diyTemplateItem: DiyTemplateItem
        var templates: List<DiyTemplateItem>? = null

        /**
         * A row whose currType is still null reports type 0, which matches none of the kinds 1 to
         * 3.
         */
        override fun getItemType(): Int = currType ?: 0
    }
}
