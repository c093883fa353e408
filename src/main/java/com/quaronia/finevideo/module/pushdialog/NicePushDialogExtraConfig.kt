package com.quaronia.finevideo.module.pushdialog

import androidx.annotation.Keep

import unnamed.StringCipher

@Keep
data class NicePushDialogExtraConfig(
    val duration: Int,
    val dailyShowTimes: Int,
    val showInterval: Int
) {
    override fun toString(): String =
        StringCipher.decrypt("", "") +
                duration +
                StringCipher.decrypt("", "") +
                dailyShowTimes +
                StringCipher.decrypt("", "") +
                showInterval +
                ")"
}
