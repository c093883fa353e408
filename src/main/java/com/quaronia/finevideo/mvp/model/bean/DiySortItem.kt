/*
 * Moshi binds each JSON key to a same-named property; all six are nullable Strings without
 * defaults, so constructors must pass every one.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

data class DiySortItem(
    @Json(name = "id") var id: String?,
    @Json(name = "name") var name: String?,
    @Json(name = "bgUrl") var bgUrl: String?,
    @Json(name = "bgUrlSmall") var bgUrlSmall: String?,
    @Json(name = "categoryId") var categoryId: String?,
    @Json(name = "categoryName") var categoryName: String?,
)
