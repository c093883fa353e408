/*
 * Holds the category list, which starts empty rather than null.
 */
package com.quaronia.finevideo.http.bean

import com.quaronia.finevideo.mvp.model.bean.DiySortItem

/**
 * Answer of api/app/emotion/slidebar: the emoji categories.
 */
class DiySortResponse {
    var list: List<DiySortItem> = ArrayList()
}
