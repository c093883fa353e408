package com.quaronia.finevideo.module.user.adfocused

import androidx.annotation.Keep
import java.io.Serializable
import unnamed.StringCipher

@Keep
data class AdFocusedUserBusinessInfo(
    val detainmentPop: Int,
    val detainmentPopNum: Int,
    val drawNum: Int,
    val freeUseMaterial: Int,
    val totalDrawNum: Int,
    val vipLoginPop: Int,
    val adFocusedUser: Boolean = false
) : Serializable {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + detainmentPop +
                StringCipher.decrypt("", "") + detainmentPopNum +
                StringCipher.decrypt("", "") + drawNum +
                StringCipher.decrypt("", "") + freeUseMaterial +
                StringCipher.decrypt("", "") + totalDrawNum +
                StringCipher.decrypt("", "") + vipLoginPop +
                StringCipher.decrypt("", "") + adFocusedUser + ")"
    }
}
