package com.quaronia.finevideo.module.aieffect.gender

import androidx.lifecycle.scopeNetLife
import com.drake.net.scope.AndroidScope
import com.quaronia.business.net.TCNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel

import unnamed.Logger
import unnamed.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive

/**
 * AI特效 性别转换 ViewModel
 */
class AIEffectSwapGenderViewModel : AIEffectCommonViewModel() {

    override val logTag: String
        get() = logTag4

    override val filePrefix: String
        get() = featureId

    override val originImageBase64: String
        get() = StringCipher.decrypt("", "")

    override val actionType: Int
        get() = 6

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            6,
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
    val logTag4 = StringCipher.decrypt("", "")

    override fun convertItem(targetItem: AIEffectClassifyInfoItem): AndroidScope = scopeNetLife(Dispatchers.IO) {
        Logger.info(logTag, StringCipher.decrypt("", ""))
        lastRequestTime = System.currentTimeMillis()
        isLoading = true
        val previousImage: String = getImagePath(StringCipher.decrypt("", ""))

        val convertResult = TCNetHelper.requestSwapGenderDefault(
            convertApi = StringCipher.decrypt("", ""),
            request = TCNetHelper.buildSwapGenderRequest(
                previousImage, getGenderCode(targetItem.classifyUrl)
            )
        )

        val response = convertResult.response
        // 请求期间页面作用域已失效时不再处理结果
        if (requestScope?.isActive != true) {
            Logger.warn(
                logTag,
                StringCipher.decrypt("", "")
            )
            return@scopeNetLife
        }
        val result = response.resultImage
        val error = response.error

        if (result != null) {
            Logger.info(
                logTag,
                StringCipher.decrypt("", "") + targetItem.name
            )
            putImagePath(targetItem.classifyUrl, result)
            imagePathLiveData.postValue(result)
            selectItem(targetItem)
            showConvertSuccess(true)
        } else if (error != null) {
            handleVisualError(error)
        }
    }.catch { throwable ->
        reportError(throwable)
    }.finally {
            isLoading = false
        }


    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem
    ): String {
        // 网络已在前面转载，此方法仅占位
        return ""
    }

    fun getGenderCode(classifyUrl: String): Int {
        return if (classifyUrl == defaultClassifyUrl) 0 else if (classifyUrl == alternateClassifyUrl) 1 else 0
    }

    companion object {
        @JvmField
        val featureId = StringCipher.decrypt("", "")
        @JvmField
        val alternateClassifyUrl = StringCipher.decrypt("", "")
        @JvmField
        val defaultClassifyUrl = StringCipher.decrypt("", "")
    }

}
