package com.quaronia.finevideo.module.main.main.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class FancyConfigResponse(
    val firstTime: Int,
    val gapTime: Int,
    val coldStartPopAdTimeConfig: Int,
    val newUserAutoPopWindowTimeConfig: Int? = 0,
    val signPopWindowClickTriggerAdPower: Int? = 0,
    val doubleRewardAutoDrawTime: Int? = 0,
    val adPlatfromActiveTime: Int? = 0,
    val newUserSubscriptionStatus: Int? = 0,
    val userAutoGetCashTime: Int? = 5,
) {

    override fun toString(): String = StringCipher.decrypt("", "") + firstTime +
            StringCipher.decrypt("", "") + gapTime +
            StringCipher.decrypt("", "") + coldStartPopAdTimeConfig +
            StringCipher.decrypt("", "") +
            newUserAutoPopWindowTimeConfig +
            StringCipher.decrypt("", "") +
            signPopWindowClickTriggerAdPower +
            StringCipher.decrypt("", "") +
            doubleRewardAutoDrawTime +
            StringCipher.decrypt("", "") +
            adPlatfromActiveTime +
            StringCipher.decrypt("", "") +
            newUserSubscriptionStatus +
            StringCipher.decrypt("", "") +
            userAutoGetCashTime +
            ")"
}
