/*
 * Groups the video templates that share one day string.
 */
package com.quaronia.finevideo.mvp.model.bean

import androidx.annotation.Keep

@Keep
data class NewMaterialList(
    val dayStr: String,
    val videoTemplates: List<VideoItem>,
)
