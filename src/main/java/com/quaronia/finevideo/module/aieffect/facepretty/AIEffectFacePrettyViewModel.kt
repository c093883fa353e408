package com.quaronia.finevideo.module.aieffect.facepretty

import com.quaronia.business.net.VolcNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel

import unnamed.StringCipher

/**
 * AI特效 美颜 ViewModel
 */
class AIEffectFacePrettyViewModel : AIEffectCommonViewModel() {

    override fun getLogTag(): String {
        return logTag3
    }

    override fun getFilePrefix(): String {
        return featureId
    }

    override fun getRequestTag(): String {
        return StringCipher.decrypt("", "")
    }

    override fun getOriginImageBase64(): String {
        return StringCipher.decrypt("", "")
    }

    override fun getPageSize(): Int {
        return 2
    }

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            id = 2,
            categoryId = "",
            subCategoryId = "",
            name = "",
            prompt = StringCipher.decrypt("", ""),
            image = "",
            createdAt = 0,
            feature = StringCipher.decrypt("", ""),
            isSelect = 0,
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
