package com.quaronia.finevideo.module.detail.face.remain

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class FaceDetailRetainInfo(
    val userFlag: Boolean
){
    override fun toString(): String {
        return StringCipher.decrypt("", "") +
                userFlag +
                ')'
    }
}
