package com.quaronia.finevideo.module.main.image_matting.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class ImageMattingTabItem(
    val actionType: Int,
    val channels: String,
    val id: String,
    val lockType: Int,
    val name: String,
    val needAd: Int,
    val type: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + actionType +
                StringCipher.decrypt("", "") + channels +
                StringCipher.decrypt("", "") + id +
                StringCipher.decrypt("", "") + lockType +
                StringCipher.decrypt("", "") + name +
                StringCipher.decrypt("", "") + needAd +
                StringCipher.decrypt("", "") + type + ")"
    }
}
