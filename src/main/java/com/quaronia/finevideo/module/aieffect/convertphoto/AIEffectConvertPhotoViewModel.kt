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

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String? {
        return VolcNetHelper.convertPhoto(originImgBase64).image
    }

    override val filePrefix: String
        get() = modelKey

    override val logTag: String
        get() = TAG

    override val actionType: Int = 4

    fun getTitle(): String = StringCipher.decode(
        "",
        ""
    )

    fun getButtonText(): String = StringCipher.decode("", "")

    override fun createDefaultItem() =
        AIEffectClassifyInfoItem(4, "", "", "", StringCipher.decode(
            "",
            ""
        ), "", 0, StringCipher.decode(
            "",
            ""
        ), 0, 21)

}
