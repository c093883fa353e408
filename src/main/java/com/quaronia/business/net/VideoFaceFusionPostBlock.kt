/*
 * Configures a request to the Tencent Cloud API facefusion endpoint and can be used wherever the
 * network library accepts a BodyRequest configuration lambda. It holds a temporary key, a JSON
 * body and an action. On invoke it signs the body with the key, then sets the TC headers, the
 * fixed version and region, the token and the body.
 */
package com.quaronia.business.net

import com.drake.net.request.BodyRequest
import com.quaronia.business.net.bean.TCTempKeyBean
import com.quaronia.business.net.sign.TCSignHelper

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implements the function type directly, so an instance can be passed as the request block, and
 * each invoke reads the clock afresh.
 */
internal class VideoFaceFusionPostBlock(
    private val keyBean: TCTempKeyBean,
    private val requestBodyJson: String,
    private val action: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.run {
            val currentSeconds = System.currentTimeMillis()
            setHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timestamp = currentSeconds,
                    secretId = keyBean.tmpSecretId,
                    secretKey = keyBean.tmpSecretKey,
                    signRequest = TCNetHelper.buildSignRequestOf(
                        host = "facefusion.tencentcloudapi.com",
                        requestBody = requestBodyJson,
                    ),
                    service = "facefusion",
                )
            )
            setHeader("Content-Type", "application/json; charset=utf-8")
            setHeader("X-TC-Action", action)
            setHeader("Host", "facefusion.tencentcloudapi.com")
            setHeader("X-TC-Version", "2018-12-01")
            // Divides the millisecond clock by 1000, e.g. 1500 becomes 1.
            setHeader("X-TC-Timestamp", "${currentSeconds / 1000}")
            setHeader("X-TC-Region", "ap-guangzhou")
            setHeader("X-TC-Token", keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }
}
