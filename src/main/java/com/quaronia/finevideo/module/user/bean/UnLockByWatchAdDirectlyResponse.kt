package com.quaronia.finevideo.module.user.bean

import androidx.annotation.Keep

import unnamed.StringCipher

@Keep
data class UnLockByWatchAdDirectlyResponse(
    val userFreeMaterialNum: Int,
) {
    override fun toString(): String {
        return StringCipher.decrypt(
            "",
            ""
        ) + userFreeMaterialNum + ")"
    }
}
