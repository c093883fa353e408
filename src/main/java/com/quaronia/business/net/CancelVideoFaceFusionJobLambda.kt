/*
 * Cancels a video face fusion job by id. It gets a temporary key bean, builds a one-field JSON
 * body, signs that body with the current time and posts it with the service's action and version
 * headers. It then suspends until the reply is parsed into TCCancelVideoFaceFusionResponse.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.net.bean.TCCancelVideoFaceFusionResponse
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 取消视频人脸融合任务。
 */
internal class CancelVideoFaceFusionJobLambda(private val jobId: String) {
    suspend operator fun invoke(): TCCancelVideoFaceFusionResponse {
        return coroutineScope {
            val bean = TCNetHelper.requestBusinessKeyOf()
            // For jobId abc this gives {"JobId":"abc"}. The same string is passed to the signer
            // and sent as the body, so a change to one must be made to the other.
            val requestBodyJson = "{\"JobId\":\"" + jobId + "\"}"
            Post<TCCancelVideoFaceFusionResponse>("https://facefusion.tencentcloudapi.com") {
                // One clock reading feeds both the Authorization signature and the X-TC-Timestamp
                // header, so the two always describe the same moment.
                val currentTimeMillis = System.currentTimeMillis()
                addHeader(
                    "Authorization", TCSignHelper.buildAuthorization(
                        currentTimeMillis, bean.tmpSecretId, bean.tmpSecretKey,
                        TCNetHelper.buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson), "facefusion"
                    )
                )
                addHeader("Content-Type", "application/json; charset=utf-8")
                addHeader("X-TC-Action", "CancelVideoFaceFusionJob")
                addHeader("Host", "facefusion.tencentcloudapi.com")
                addHeader("X-TC-Version", "2020-03-04")
                // The header takes whole seconds cut from the signing milliseconds, so 1234567 ms
                // becomes 1234.
                addHeader("X-TC-Timestamp", (currentTimeMillis / 1000L).toString())
                addHeader("X-TC-Region", "ap-guangzhou")
                addHeader("X-TC-Token", bean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }
    }
}
