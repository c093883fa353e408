package com.quaronia.finevideo.module.aieffect.convertphoto

import com.quaronia.business.net.VolcNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel

import unnamed.StringCipher

class AIEffectConvertPhotoViewModel : AIEffectCommonViewModel() {

    companion object{
        @JvmField
        val TAG = StringCipher.decode("", "")
    }

    @JvmField
    val modelKey =  StringCipher.decode("", "")

    override suspend fun requestNetForResultBase64(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String? {
        return VolcNetHelper.convertPhoto(originImgBase64).image
    }

    override fun getModelKey(): String = modelKey

    override fun getTag() = TAG

    override fun getTypeId() = 4

    override fun getTitle(): String = StringCipher.decode(
        "",
        ""
    )

    override fun getButtonText(): String = StringCipher.decode("", "")

    override fun getDefaultItem() =
        AIEffectClassifyInfoItem(4, "", "", "", StringCipher.decode(
            "",
            ""
        ), "", 0, StringCipher.decode(
            "",
            ""
        ), 0, 21)

}
