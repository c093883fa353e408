package com.quaronia.finevideo.module.user.adfocused

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class AdFocusedUserDrawReward(
    val awardNum: Int,
    val havaDouble: Int,
    val remainNum: Int,
    val vipDay: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + awardNum +
                StringCipher.decrypt("", "") + havaDouble +
                StringCipher.decrypt("", "") + remainNum +
                StringCipher.decrypt("", "") + vipDay + ")"
    }
}
