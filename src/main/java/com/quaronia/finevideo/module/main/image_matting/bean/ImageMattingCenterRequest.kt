package com.quaronia.finevideo.module.main.image_matting.bean

import androidx.annotation.Keep
import com.quaronia.finevideo.http.header.BaseRequestData
import unnamed.StringCipher

@Keep
class ImageMattingCenterRequest(
    val type: String = StringCipher.decode("", "")
) : BaseRequestData()
