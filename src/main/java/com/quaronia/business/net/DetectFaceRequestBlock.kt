/*
 * Configures a BodyRequest for a signed DetectFace call. Because the class is itself a
 * (BodyRequest) -> Unit, an instance can be passed directly as the block of detectFacePost.
 */
package com.quaronia.business.net

import com.drake.net.request.BodyRequest
import com.quaronia.business.net.bean.TCTempKeyBean
import com.quaronia.business.net.sign.TCSignHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * keyBean supplies the secret id, key and token. requestBodyJson is both signed and sent
 * unchanged.
 */
internal class DetectFaceRequestBlock(
    private val keyBean: TCTempKeyBean,
    private val requestBodyJson: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.apply {
            // The same tm drives the signature and the seconds value in X-TC-Timestamp, so both
            // headers match.
            val tm = System.currentTimeMillis()
            addHeader("Authorization", TCSignHelper.buildAuthorization(
                tm,
                keyBean.tmpSecretId,
                keyBean.tmpSecretKey,
                TCNetHelper.buildSignRequestOf("iai.tencentcloudapi.com", requestBodyJson),
                "iai"
            ))
            addHeader("Content-Type","application/json; charset=utf-8")
            addHeader("X-TC-Action","DetectFace")
            addHeader("Host","iai.tencentcloudapi.com")
            addHeader("X-TC-Version","2020-03-03")
            addHeader("X-TC-Timestamp","${tm / 1000}")
            addHeader("X-TC-Region","ap-guangzhou")
            addHeader("X-TC-Token", keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            // The body is the exact string that was signed, so any change to requestBodyJson after
            // signing would not match the Authorization header.
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }
}
