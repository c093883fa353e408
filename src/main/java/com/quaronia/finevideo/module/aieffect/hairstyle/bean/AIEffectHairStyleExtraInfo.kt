package com.quaronia.finevideo.module.aieffect.hairstyle.bean

import androidx.annotation.Keep
import unnamed.StringCipher

@Keep
data class AIEffectHairStyleExtraInfo(
    val templateId: String? = null,
    val classifyId: String? = null
) {
    override fun toString(): String {
        return StringCipher.decrypt("","") + templateId +
                StringCipher.decrypt("","") + classifyId + ")"
    }
}
