package com.quaronia.finevideo.module.aieffect.cartoon

import com.quaronia.business.net.VolcNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import unnamed.StringCipher

class AIEffectCartoonViewModel : AIEffectCommonViewModel() {
    override val logTag = StringCipher.decode("", "")

    companion object {
        @JvmField
        val defaultClassifyKey: String = StringCipher.decode("", "")
        @JvmField
        val classifyKeyZero: String = StringCipher.decode("", "")
        @JvmField
        val classifyKeyOne: String = StringCipher.decode("", "")
        @JvmField
        val classifyKeyTwo: String = StringCipher.decode("", "")
        @JvmField
        val classifyKeyThree: String = StringCipher.decode("", "")
        @JvmField
        val classifyKeyFour: String = StringCipher.decode("", "")
    }

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            1,
            "",
            "",
            "",
            StringCipher.decode("", ""),
            "",
            0,
            StringCipher.decode("", ""),
            0,
            21
        )
    }

    override val actionType = 1

    override val filePrefix: String
        get() = defaultClassifyKey

    fun getEffectLabel(): String = StringCipher.decode("", "")

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String? {
        return VolcNetHelper.requestJPCartoon(
            resolveClassifyType(targetItem.classifyUrl),
            originImgBase64
        ).image
    }

    // Maps the classify key of an item to the style parameter of the cartoon request.
    fun resolveClassifyType(classifyUrl: String): String {
        return when (classifyUrl) {
            classifyKeyZero -> StringCipher.decode("", "")
            classifyKeyOne -> StringCipher.decode("", "")
            classifyKeyTwo -> StringCipher.decode("", "")
            classifyKeyThree -> StringCipher.decode("", "")
            classifyKeyFour -> StringCipher.decode("", "")
            else -> ""
        }
    }
}
