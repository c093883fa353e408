package com.quaronia.finevideo.module.main.template.bean

import androidx.annotation.Keep

/** A tab of the photo-studio (写真) templates. */
@Keep
data class PhotoStudioTabItem(
    val id: String,
    val name: String
)
