/*
 * Moshi binds the JSON keys id, image and title to this class.
 */
package com.quaronia.finevideo.mvp.model.bean

import com.squareup.moshi.Json

data class VideoSort(
    @Json(name = "id") var id: Long,
    @Json(name = "image") var image: String?,
    @Json(name = "title") var title: String?
)
