package com.quaronia.finevideo.module.main.main.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class MaterialCarryDetail(
    val img: String?,
    val redirectType: Int,
    val redirectUrl: String?,
    val showState: Int,
    val title: String?,
    val lockType: Int,
    val templateId: String?,
    val classifyId: String?,
    val tabid: Int,
    val templateType: Int,
    val actionType: Int
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + img +
                StringCipher.decrypt("", "") + redirectType +
                StringCipher.decrypt("", "") + redirectUrl +
                StringCipher.decrypt("", "") + showState +
                StringCipher.decrypt("", "") + title +
                StringCipher.decrypt("", "") + lockType +
                StringCipher.decrypt("", "") + templateId +
                StringCipher.decrypt("", "") + classifyId +
                StringCipher.decrypt("", "") + tabid +
                StringCipher.decrypt("", "") + templateType +
                StringCipher.decrypt("", "") + actionType + ")"
    }
}
