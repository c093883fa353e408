/*
 * Parsed page of collected templates: a total together with the entries of this page.
 */
package com.quaronia.finevideo.mvp.model.bean

/**
 * Answer of api/app/collect/list: the user's collected templates, a page at a time.
 */
class CollectListResponse(val total: Int, val list: List<CollectBean>) {

    /**
     * One collected template, holding its id, display fields, media and JSON URLs, and its type
     * and lock codes.
     */
    class CollectBean(
        val templateId: String,
        val name: String?,
        val coverUrl: String?,
        val videoUrl: String?,
        val uiJsonUrl: String?,
        val extraJsonUrl: String?,
        val templateType: Int,
        val videoType: Int,
        val templateLockType: Int
    )
}
