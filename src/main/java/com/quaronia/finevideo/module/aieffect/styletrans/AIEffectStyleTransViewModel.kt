package com.quaronia.finevideo.module.aieffect.styletrans

import androidx.lifecycle.scopeNetLife
import com.drake.net.scope.AndroidScope
import com.quaronia.business.net.BDNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.StringCipher

class AIEffectStyleTransViewModel : AIEffectCommonViewModel() {
    override val logTag: String =
        StringCipher.decrypt("", "")

    companion object {
        val classifyUrl0 = StringCipher.decrypt("", "")
        val classifyUrl1 = StringCipher.decrypt("", "")
        val classifyUrl2 = StringCipher.decrypt("", "")
        val classifyUrl3 = StringCipher.decrypt("", "")
        val classifyUrl4 = StringCipher.decrypt("", "")
        val classifyUrl5 = StringCipher.decrypt("", "")
        val classifyUrl6 = StringCipher.decrypt("", "")
        val classifyUrl7 = StringCipher.decrypt("", "")
        val classifyUrl8 = StringCipher.decrypt("", "")

        val analyticsName = StringCipher.decrypt("", "")
    }

    override val actionType: Int
        get() = 9

    override val originImageBase64: String
        get() = StringCipher.decrypt("", "")

    override fun createDefaultItem() =
        AIEffectClassifyInfoItem(
            9,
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

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ) = ""

    override val filePrefix: String
        get() = analyticsName

    override fun convertItem(targetItem: AIEffectClassifyInfoItem): AndroidScope =
        scopeNetLife(Dispatchers.IO) {
            Logger.info(logTag, StringCipher.decrypt("", ""))
            lastRequestTime = System.currentTimeMillis()
            isLoading = true
            val path = getImagePath(StringCipher.decrypt("", ""))
            val effectType = mapClassifyUrl(targetItem.classifyUrl)
            val result =
                BDNetHelper
                    .requestStyleTransfer(path, effectType)
            if (null == requestScope || !requestScope!!.isActive) {
                Logger.error(
                    logTag,
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
                return@scopeNetLife
            }
            if (null != result.image) {
                Logger.info(
                    logTag,
                    StringCipher.decrypt("", "") +
                            targetItem.name
                )
                //重绘的图片路径
                putImagePath(targetItem.classifyUrl, result.image)
                imagePathLiveData.postValue(result.image)
                selectItem(targetItem)
                showConvertSuccess(true)
            } else {
                reportErrorMessage(
                    (StringCipher.decrypt("", "") + (result.error_code ?: "") +
                            StringCipher.decrypt("", "")
                            + (result.error_msg ?: "") +
                            StringCipher.decrypt("", "")
                            + (result.log_id ?: ""))
                )
            }
        }.catch {
            reportError(it)
        }.finally {
            isLoading = false
        }

    fun mapClassifyUrl(classifyUrl: String): String {
        return when (classifyUrl) {
            classifyUrl0 -> StringCipher.decrypt("", "")
            classifyUrl1 -> StringCipher.decrypt("", "")
            classifyUrl2 -> StringCipher.decrypt("", "")
            classifyUrl3 -> StringCipher.decrypt("", "")
            classifyUrl4 -> StringCipher.decrypt("", "")
            classifyUrl5 -> StringCipher.decrypt("", "")
            classifyUrl6 -> StringCipher.decrypt("", "")
            classifyUrl7 -> StringCipher.decrypt("", "")
            classifyUrl8 -> StringCipher.decrypt("", "")
            else -> StringCipher.decrypt("", "")
        }
    }

}
