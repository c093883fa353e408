/*
 * One template image entry as Gson reads it; property names match the JSON keys, and @Keep stops
 * shrinking from renaming them.
 */
package com.quaronia.substitute.product.high.tab1

import androidx.annotation.Keep

@Keep
data class ImgInfoResponse(
    val background_resource_type: Int,
    val background_resource_url: String,
    val foreground_resource_type: Int,
    val foreground_resource_url: String,
    val id: Int,
    val preview_img_height: Int,
    val preview_img_url: String,
    val preview_img_width: Int,
    val title: String
)
