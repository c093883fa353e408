package com.quaronia.finevideo.module.aieffect.imageanimation

import androidx.lifecycle.scopeNetLife
import com.drake.net.scope.AndroidScope
import com.quaronia.business.net.VolcNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import kotlinx.coroutines.isActive
import unnamed.Logger
import unnamed.StringCipher

class AIEffectImageAnimationViewModel :
    AIEffectCommonViewModel() {

    companion object {
        val animationTag = StringCipher.decrypt("", "")
        val resultKey = StringCipher.decrypt("", "")
    }

    var resultUrl = ""

    val systemPrompt = StringCipher.decrypt(
        "",
        ""
    )

    override val filePrefix: String
        get() = animationTag

    override val logTag: String
        get() = systemPrompt

    override val originImageBase64: String
        get() = StringCipher.decrypt("", "")

    override fun convertItem(targetItem: AIEffectClassifyInfoItem): AndroidScope =
        scopeNetLife {
            isLoading = true
            val originBase64 = getImagePath(StringCipher.decrypt("", ""))
            val result = convertImage(originBase64, targetItem)
            // stop when the convert scope is gone or no longer active
            val scope = requestScope
            if (scope == null || !scope.isActive) {
                Logger.log(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
                return@scopeNetLife
            }
            putImagePath(targetItem.classifyUrl, result)
            resultUrl = saveBase64ToFile(StringCipher.decrypt("", ""), result)
            imagePathLiveData.postValue(result)
            selectItem(targetItem)
            showConvertSuccess(true)
        }.catch {
            reportError(it)
        }.finally {
            isLoading = false
        }

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String {
        val result = VolcNetHelper.requestImageAnimation(
            getImagePath(StringCipher.decrypt("", "")),
            1
        )
        return result.video
    }

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            5,
            "",
            "",
            "",
            StringCipher.decrypt("", ""),
            "",
            0,
            StringCipher.decrypt("", ""),
            0,
            21,
        )
    }

    override val actionType: Int = 5

    fun checkResultOK(result: String): Boolean {
        return getImagePath(resultKey) == result
    }
}
