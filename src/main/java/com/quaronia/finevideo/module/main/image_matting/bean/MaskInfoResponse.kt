package com.quaronia.finevideo.module.main.image_matting.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class MaskInfoResponse(
    val prompt: String?,
    val type: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + prompt +
                StringCipher.decrypt("", "") + type + ")"
    }
}
