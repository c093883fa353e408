/*
 * Fuses a father photo and a mother photo into one baby image through TCNetHelper.fuseFace and
 * returns the path of the saved JPEG. predict does all of its work on Dispatchers.IO and reports
 * every failure by throwing. Callers pass whatever was thrown to errorOf to get a user-facing
 * ErrorInfo, so the two are meant to be used together.
 */
package com.quaronia.finevideo.module.making.vm

import android.util.Base64
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.net.TCNetHelper
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorInfo

/**
 * 宝宝预测：爸爸、妈妈的照片一起融合进宝宝模板（图片人脸融合），结果图存到缓存目录。
 * 制作页与结果页（换性别重新预测）共用。
 */
object BabyPredictFusion {

    const val DEFAULT_ERROR = "宝宝预测失败，请稍后重试~"

    /** 融合服务返回的错误，message 是给用户看的提示 */
    class FusionException(val info: ErrorInfo) : Exception(info.detail)

    /**
     * @return 结果图路径；失败时抛出异常，用 [errorOf] 取提示
     */
    suspend fun predict(
        fatherPath: String,
        motherPath: String,
        templateFaceId: String?,
        modelId: String,
        projectId: String
    ): String = withContext(Dispatchers.IO) {
        /**
         * Both entries use the same templateFaceId, with the father's photo first and the mother's
         * second. A missing or unreadable file throws here, before any request is sent.
         */
        val mergeInfos = listOf(
            MergeInfo(templateFaceId, encodeFileToBase64(fatherPath)),
            MergeInfo(templateFaceId, encodeFileToBase64(motherPath))
        )
        val response = TCNetHelper.fuseFace(mergeInfos, modelId, projectId).response
        /**
         * A service error is checked before a missing image, and both surface as FusionException.
         */
        response.error?.let { throw FusionException(TCNetHelper.errorFromVisualError(it, DEFAULT_ERROR)) }
        val image = response.fusedImage
            ?: throw FusionException(ErrorInfo(DEFAULT_ERROR, "no FusedImage, requestId = " + response.requestId))
        /**
         * The millisecond timestamp gives each run its own file in the cache directory.
         */
        val file = File(FileUtils.getCacheDir(), "baby_predict_" + System.currentTimeMillis() + ".jpg")
        file.writeBytes(Base64.decode(image, Base64.NO_WRAP))
        file.absolutePath
    }

    fun errorOf(throwable: Throwable): ErrorInfo =
        if (throwable is FusionException) throwable.info
        else TCNetHelper.errorFromThrowable(throwable, DEFAULT_ERROR)

    private fun encodeFileToBase64(filePath: String): String =
        Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
}
