/*
 * LitePal row for a draft's template settings. Its materials are separate DraftMaterial rows that
 * point back to it through drafttemplate_id.
 */
package com.quaronia.finevideo.mvp.model.db

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport
import java.util.Date

/**
 * 草稿：模板信息，其素材为 [DraftMaterial]
 */
class DraftTemplate : LitePalSupport() {
    var templateId: String? = null
    var templateName: String? = null
    var categoryName: String? = null
    var coverUrl: String? = null
    var createDate: Date? = null
    var useDefaultBg = false
    var materialPath: String? = null
    var musicPath: String? = null
    var replaceSeconds = 0f
    var replaceVideo = 0L
    var templateIndex = 0
    var templateLockType = 0
    var templateSource = 0

    /**
     * Runs a database query on every call, matching rows whose drafttemplate_id equals this row's
     * baseObjId. Before this draft is saved, that id is still 0.
     */
    fun getMaterialList(): List<DraftMaterial> =
        LitePal.where("drafttemplate_id = ?", baseObjId.toString()).find(DraftMaterial::class.java)
}
