package com.quaronia.finevideo.module.user.vip.bean

import androidx.annotation.Keep

import unnamed.StringCipher

@Keep
data class VIPCouponBean(
    val awardStatus: Int,
    val couponMoney: Double?,
    val effectTime: Int?,
    val useCondition: String?,
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + awardStatus +
                StringCipher.decrypt("", "") + couponMoney +
                StringCipher.decrypt("", "") + effectTime +
                StringCipher.decrypt("", "") + useCondition + ")"
    }
}
