/*
 * LitePal row for one draft material. The link to its parent draft is kept by hand in a plain id
 * column rather than through an ORM relation.
 */
package com.quaronia.finevideo.mvp.model.db

import org.litepal.crud.LitePalSupport

/**
 * 草稿中的一个素材（图片/视频/文字），属于一个 [DraftTemplate]
 */
class DraftMaterial : LitePalSupport() {
    var groupIndex = 0L
    var uiIndex = 0
    /** 1、3 图片/视频，4 文字 */
    var type = 0
    var value: String? = null
    var isVideo = false
    var startTime = 0
    var textColor: String? = null
    var alignText = 0
    var fontIndex = 0
    var fontPath: String? = null

    /** 所属草稿，以其行号存于 drafttemplate_id 列 */
    @Transient
    var draftTemplate: DraftTemplate? = null
        set(value) {
            field = value
            // Copies the parent's row id into the column. A null parent stores 0, so no draft's
            // getMaterialList will find this material.
            drafttemplate_id = value?.baseObjId ?: 0
        }

    /**
     * Written only through the draftTemplate setter, and persisted as the column that
     * DraftTemplate queries.
     */
    private var drafttemplate_id = 0L
}
