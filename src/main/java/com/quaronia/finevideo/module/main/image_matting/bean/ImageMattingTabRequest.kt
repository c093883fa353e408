package com.quaronia.finevideo.module.main.image_matting.bean

import androidx.annotation.Keep
import com.quaronia.finevideo.http.header.BaseRequestData

@Keep
class ImageMattingTabRequest(
    val templateType: Int = 1,
    val type: Int = 24,
    val actionType: Int = 0
): BaseRequestData()
