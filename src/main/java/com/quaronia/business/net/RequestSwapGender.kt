/*
 * Sends a signed JSON POST to the Tencent Cloud API ft endpoint and returns the parsed response;
 * the caller supplies the action, version and region. A temporary key is fetched first. The
 * request block then signs the exact body string and sets the matching TC headers before the call
 * is awaited.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.TCServiceFTResponse
import com.quaronia.business.net.sign.TCSignHelper

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CoroutineScope.requestSwapGender(
    requestBodyJson: String,
    action: String,
    version: String,
    region: String
): TCServiceFTResponse {
    // Fetched before Post so that the secret id, secret key and token all come from one key bean.
    val keyBean = TCNetHelper.requestBusinessKeyOf()
    return Post<TCServiceFTResponse>("https://ft.tencentcloudapi.com") {
        val currentSeconds = System.currentTimeMillis()
        setHeader(
            "Authorization",
            TCSignHelper.buildAuthorization(
                timestamp = currentSeconds,
                secretId = keyBean.tmpSecretId,
                secretKey = keyBean.tmpSecretKey,
                signRequest = TCNetHelper.buildSignRequestOf(
                    host = "ft.tencentcloudapi.com",
                    requestBody = requestBodyJson,
                ),
                service = "ft",
            )
        )
        setHeader("Content-Type", "application/json; charset=utf-8")
        setHeader("X-TC-Action", action)
        setHeader("Host", "ft.tencentcloudapi.com")
        setHeader("X-TC-Version", version)
        // Uses the same instant as the signature. The clock value is in milliseconds, so dividing
        // by 1000 gives whole seconds, e.g. 1500 becomes 1.
        setHeader("X-TC-Timestamp", "${currentSeconds / 1000}")
        setHeader("X-TC-Region", region)
        setHeader("X-TC-Token", keyBean.token)
        mediaType = "application/json; charset=utf-8".toMediaType()
        body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
    }.await()
}
