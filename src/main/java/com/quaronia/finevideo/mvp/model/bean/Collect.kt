/*
 * Moshi binds each JSON key to a same-named mutable property; every field defaults to null or 0
 * except templateType, which callers must supply.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

data class Collect(
    @Json(name = "id") var id: String? = null,
    @Json(name = "templateId") var templateId: String? = null,
    @Json(name = "name") var name: Int = 0,
    @Json(name = "coverUrl") var coverUrl: String? = null,
    @Json(name = "coverGifUrl") var coverGifUrl: String? = null,
    @Json(name = "templateType") var templateType: Int
)
