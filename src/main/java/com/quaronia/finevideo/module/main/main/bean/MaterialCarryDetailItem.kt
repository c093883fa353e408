package com.quaronia.finevideo.module.main.main.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class MaterialCarryDetailItem(
    val actionType: Int = 0,
    val templateId: String?,
    val classifyId: String?,
    val tabid: Int,
    val templateType: Int,
    val lockType: Int = 0
) {
    override fun toString(): String {
        return StringCipher.decrypt("", "") + actionType +
                StringCipher.decrypt("", "") + templateId +
                StringCipher.decrypt("", "") + classifyId +
                StringCipher.decrypt("", "") + tabid +
                StringCipher.decrypt("", "") + templateType +
                StringCipher.decrypt("", "") + lockType + ")"
    }
}
