/*
 * Cancels a video job on the ft host by posting a signed {"JobId":...} body with temporary
 * credentials. The call waits for the result as TCCancelVideoJobResponse. Its request steps match
 * the face fusion cancel class, but it uses a different host, service name and X-TC-Action.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.videofacedriven.TCCancelVideoJobResponse
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 取消视频任务。
 *
 * @property jobId 任务id。
 */
internal class CancelVideoJobLambda(private val jobId: String) {
    suspend operator fun invoke(): TCCancelVideoJobResponse {
        return coroutineScope {
            // The bean is requested once for each invoke, before the body exists. Its secret id
            // and key go into the signature and its token into X-TC-Token, so all three must come
            // from the same bean.
            val bean = TCNetHelper.requestBusinessKeyOf()
            val requestBodyJson = "{\"JobId\":\"" + jobId + "\"}"
            // Post is called inside coroutineScope because it needs a CoroutineScope receiver.
            // await suspends until the response has been converted.
            Post<TCCancelVideoJobResponse>("https://ft.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                addHeader(
                    "Authorization", TCSignHelper.buildAuthorization(
                        currentTimeMillis, bean.tmpSecretId, bean.tmpSecretKey,
                        TCNetHelper.buildSignRequestOf("ft.tencentcloudapi.com", requestBodyJson), "ft"
                    )
                )
                addHeader("Content-Type", "application/json; charset=utf-8")
                addHeader("X-TC-Action", "CancelVideoJob")
                addHeader("Host", "ft.tencentcloudapi.com")
                addHeader("X-TC-Version", "2020-03-04")
                // The timestamp is derived from the same currentTimeMillis used to sign, truncated
                // to seconds.
                addHeader("X-TC-Timestamp", (currentTimeMillis / 1000L).toString())
                addHeader("X-TC-Region", "ap-guangzhou")
                addHeader("X-TC-Token", bean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }
    }
}
