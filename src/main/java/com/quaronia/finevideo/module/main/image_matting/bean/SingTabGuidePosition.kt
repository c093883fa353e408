package com.quaronia.finevideo.module.main.image_matting.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class SingTabGuidePosition(
    val left: Int,
    val top: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + left +
                StringCipher.decrypt("", "") + top + ")"
    }
}
