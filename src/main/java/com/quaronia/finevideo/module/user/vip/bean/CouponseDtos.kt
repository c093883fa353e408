package com.quaronia.finevideo.module.user.vip.bean

import androidx.annotation.Keep

import unnamed.StringCipher

@Keep
data class CouponseDtos(
    val id: String,
    val couponMoney: Int,
    val couponName: String?,
    val description: String?,
    val effectTime: String?,
    val useCondition: String?,
    val useStatus: Int,
    val useLimitMoney: Double
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + id +
                StringCipher.decrypt("", "") + couponMoney +
                StringCipher.decrypt("", "") + couponName +
                StringCipher.decrypt("", "") + description +
                StringCipher.decrypt("", "") + effectTime +
                StringCipher.decrypt("", "") + useCondition +
                StringCipher.decrypt("", "") + useStatus +
                StringCipher.decrypt("", "") + useLimitMoney + ")"
    }
}
