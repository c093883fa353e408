/*
 * LitePal row for one viewed item, built through the constructor's defaulted parameters.
 */
package com.quaronia.finevideo.mvp.model.db

import org.litepal.crud.LitePalSupport
import java.util.Date

/**
 * 浏览记录（最多保存50条）
 */
class Record(
    var title: String? = null,
    var coverUrl: String? = null,
    var type: Int = 0,
    var viewCount: String? = null,
    var videoId: String? = null,
    var videoType: Int = 0,
    var templateSource: Int = 0,
    var categoryName: String? = null,
    var templateIndex: Int = 0,
    var width: Int = 0,
    var height: Int = 0
) : LitePalSupport() {
    /**
     * Not a constructor parameter, so it stays null until the caller sets it.
     */
    var createDate: Date? = null
}
