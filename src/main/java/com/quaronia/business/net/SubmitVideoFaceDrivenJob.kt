/*
 * Submits a video face-driven job to the Tencent Cloud API ft endpoint with a fixed action,
 * version and region. The JSON body is built once from the base64 data, model id, project id and
 * driven flag. That same string is both signed and sent, so the signature covers exactly the body
 * on the wire.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.net.bean.videofacedriven.TCSubmitVideoFaceDrivenJobResponse
import com.quaronia.business.net.sign.TCSignHelper

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CoroutineScope.submitVideoFaceDrivenJob(
    base64: String, modelId: String, projectId: String, disableGlobalDriven: Boolean
): TCSubmitVideoFaceDrivenJobResponse {
    val keyBean = TCNetHelper.requestBusinessKeyOf()
    // Signing and sending both use this one string, so the signed body and the sent body are the
    // same text.
    val mRequestBodyJson =
        TCNetHelper.buildVideoFaceDrivenRequestOf(base64, modelId, projectId, disableGlobalDriven)
    return Post<TCSubmitVideoFaceDrivenJobResponse>("https://ft.tencentcloudapi.com") {
        // Read once so that the Authorization signature and X-TC-Timestamp come from the same
        // moment; the value is in milliseconds.
        val currentSeconds = System.currentTimeMillis()
        setHeader(
            "Authorization",
            TCSignHelper.buildAuthorization(
                timestamp = currentSeconds,
                secretId = keyBean.tmpSecretId,
                secretKey = keyBean.tmpSecretKey,
                signRequest = TCNetHelper.buildSignRequestOf(
                    host = "ft.tencentcloudapi.com",
                    requestBody = mRequestBodyJson,
                ),
                service = "ft",
            )
        )
        setHeader("Content-Type", "application/json; charset=utf-8")
        setHeader("X-TC-Action", "SubmitVideoFaceDrivenJob")
        setHeader("Host", "ft.tencentcloudapi.com")
        setHeader("X-TC-Version", "2020-03-04")
        setHeader("X-TC-Timestamp", "${currentSeconds / 1000}")
        setHeader("X-TC-Region", "ap-guangzhou")
        setHeader("X-TC-Token", keyBean.token)
        mediaType = "application/json; charset=utf-8".toMediaType()
        body = mRequestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
    }.await()
}
