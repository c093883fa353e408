package com.quaronia.finevideo.module.user.vip.bean

import java.io.Serializable

import unnamed.StringCipher

data class VipLastOrderInfo(
    val price: Double,
    val orderType: String,
    val templateType: String?,
    val templateCategory: String?,
    val templateName: String?,
    val template: String?,
    val templateId: String?,
    val lockType: Int?,
    val paidType: String,
) : Serializable {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + price +
                StringCipher.decrypt("", "") + orderType +
                StringCipher.decrypt("", "") + templateType +
                StringCipher.decrypt("", "") + templateCategory +
                StringCipher.decrypt("", "") + templateName +
                StringCipher.decrypt("", "") + template +
                StringCipher.decrypt("", "") + templateId +
                StringCipher.decrypt("", "") + lockType +
                StringCipher.decrypt("", "") + paidType + ")"
    }
}
