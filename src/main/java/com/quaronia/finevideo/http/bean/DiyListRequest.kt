/*
 * Asks for one page of a category's templates by page number, size and category id. Both flags
 * default to false.
 */
package com.quaronia.finevideo.http.bean

import com.google.gson.annotations.SerializedName
import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Emoji templates of one category, a page at a time.
 */
class DiyListRequest(val page: Int, val size: Int, val classifyId: String?) : BaseRequestData() {
    /**
     * SerializedName sends these keys without the "is" prefix that the Kotlin names carry.
     */
    @SerializedName("firstOpenPerDay")
    var isFirstOpenPerDay = false

    @SerializedName("firstDayUser")
    var isFirstDayUser = false
}
