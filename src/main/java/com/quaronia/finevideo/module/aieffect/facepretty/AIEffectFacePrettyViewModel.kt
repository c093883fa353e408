package com.quaronia.finevideo.module.aieffect.facepretty

import com.quaronia.business.net.VolcNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel

import unnamed.StringCipher

/**
 * AI特效 美颜 ViewModel
 */
class AIEffectFacePrettyViewModel : AIEffectCommonViewModel() {

    override val logTag: String
        get() = logTag3

    override val filePrefix: String
        get() = featureId

    fun getRequestTag(): String {
        return StringCipher.decrypt("", "")
    }

    override val originImageBase64: String
        get() = StringCipher.decrypt("", "")

    override val actionType: Int
        get() = 2

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            2,
            "",
            "",
            "",
            StringCipher.decrypt("", ""),
            "",
            0,
            StringCipher.decrypt("", ""),
            0,
            21
        )
    }

    @JvmField
    val logTag3 = StringCipher.decrypt("", "")

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String? {
        // 向 VolcNet 发起图像转换请求
        return VolcNetHelper
            .requestFacePretty(originImgBase64)
            .image
    }

    companion object {
        @JvmField
        val featureId = StringCipher.decrypt("", "")
    }

}
