/*
 * LitePal row for a saved picture or sticker work. It is Serializable so that a row can be passed
 * as an intent extra.
 */
package com.quaronia.finevideo.mvp.model.db

import org.litepal.crud.LitePalSupport
import java.io.Serializable
import java.util.Date

/**
 * 本地保存的图片/表情作品（creationType 1000 图片，其它为表情）
 */
class LocalCreation : LitePalSupport(), Serializable {
    var title: String? = null
    var filePath: String? = null
    var exportPath: String? = null
    var coverUrl: String? = null
    var templateId: String? = null
    var categoryName: String? = null
    var templateIndex = 0
    var templateLockType = 0
    /**
     * EmojiEditActivity saves its stickers with 2.
     */
    var creationType = 0
    var createDate: Date? = null
}
