/*
 * Both lists start empty rather than null. The categories reuse DiyResponse.ListBean rows. Each
 * liked group exposes its background, name and templates only through getters, because its fields
 * are private vals.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem

/**
 * Answer of api/app/emotion/all_in_one: the categories and the liked template groups.
 */
class DiyHomeResponse {
    var list: MutableList<DiyResponse.ListBean> = ArrayList()
    var likes: List<LikesBean> = ArrayList()

    class LikesBean {
        private val bgUrl: String? = null
        private val classifyName: String? = null
        private val templates: List<DiyTemplateItem> = ArrayList()

        fun getBgUrl(): String? = bgUrl

        fun getClassifyName(): String? = classifyName

        fun getTemplates(): List<DiyTemplateItem> = templates
    }
}
