package com.quaronia.finevideo.module.aieffect.allagegeneration

import androidx.lifecycle.scopeNetLife

import com.drake.net.scope.AndroidScope
import com.quaronia.business.net.TCNetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel

import kotlinx.coroutines.Dispatchers
import unnamed.Logger
import unnamed.StringCipher
import kotlinx.coroutines.isActive

/**
 * desc   : 照片全年龄 ViewModel。
 *
 * 按选中分类换算目标年龄，再请求生成接口得到结果图。
 */
class AIEffectAllAgeGenerationViewModel : AIEffectCommonViewModel() {

    override val logTag: String =
        StringCipher.decrypt("", "")

    val taskKey: String
        get() = TASK_ALL_AGE_GENERATION

    override val filePrefix: String
        get() = StringCipher.decrypt("", "")

    override val actionType: Int
        get() = 3

    override suspend fun convertImage(
        originImgBase64: String,
        targetItem: AIEffectClassifyInfoItem,
    ): String {
        return ""
    }

    override fun convertItem(targetItem: AIEffectClassifyInfoItem): AndroidScope {
        return scopeNetLife(Dispatchers.IO) {
            Logger.d(logTag, StringCipher.decrypt("", ""))
            lastRequestTime = System.currentTimeMillis()
            isLoading = true

            val imagePath: String = getImagePath(StringCipher.decrypt("", ""))
            val postJson = TCNetHelper.buildChangeAgeRequest(
                imagePath = imagePath,
                age = mapClassifyUrlToAge(targetItem.classifyUrl),
            )
            val response = TCNetHelper.requestFTService(
                apiPath = StringCipher.decrypt("", ""),
                postJson = postJson,
            ).response

            // 生成完成时页面 Scope 已失效则不再写入结果
            val androidScope = requestScope
            if (androidScope?.isActive != true) {
                Logger.w(
                    logTag,
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
                return@scopeNetLife
            }

            val resultImage = response.resultImage
            val error = response.error
            if (resultImage != null) {
                Logger.d(
                    logTag,
                    StringCipher.decrypt("", "") + targetItem.name
                )
                putImagePath(targetItem.classifyUrl, resultImage)
                imagePathLiveData.postValue(resultImage)
                selectItem(targetItem)
                showConvertSuccess(true)
            } else if (error != null) {
                handleVisualError(error)
            }
        }.catch {
            reportError(it)
        }.finally {
            isLoading = false
        }
    }

    override fun createDefaultItem(): AIEffectClassifyInfoItem {
        return AIEffectClassifyInfoItem(
            3,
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

    /**
     * 分类标识换算为目标年龄，未匹配时为 80。
     */
    fun mapClassifyUrlToAge(classifyUrl: String): Int {
        return when (classifyUrl) {
            URL_FOR_AGE_8 -> 8
            URL_FOR_AGE_20 -> 20
            URL_FOR_AGE_35 -> 35
            URL_FOR_AGE_65 -> 65
            URL_FOR_AGE_52 -> 52
            else -> 80
        }
    }

    companion object {
        @JvmField
        val TASK_ALL_AGE_GENERATION: String =
            StringCipher.decrypt("", "")

        @JvmField
        val URL_FOR_AGE_8: String = StringCipher.decrypt("", "")

        @JvmField
        val URL_FOR_AGE_20: String = StringCipher.decrypt("", "")

        @JvmField
        val URL_FOR_AGE_35: String = StringCipher.decrypt("", "")

        @JvmField
        val URL_FOR_AGE_65: String = StringCipher.decrypt("", "")

        @JvmField
        val URL_FOR_AGE_52: String = StringCipher.decrypt("", "")
    }
}
