package com.quaronia.finevideo.module.user.vip.bean

import androidx.annotation.Keep

import unnamed.StringCipher

@Keep
data class OwnedCouponsBean(
    val couponseListDtos: List<CouponseDtos>?,
    val hasCoupon: Int,
) {
    override fun toString(): String {
        return StringCipher.decrypt(
            "",
            ""
        ) + couponseListDtos +
                StringCipher.decrypt("", "") + hasCoupon + ")"
    }
}
