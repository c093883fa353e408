package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.TCServiceFTResponse
import com.quaronia.business.net.bean.TCTempKeyBean
import com.quaronia.business.net.bean.videofacedriven.TCQueryVideoJobResponse
import com.quaronia.business.net.sign.TCSignHelper
import java.security.MessageDigest
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import unnamed.ApiConfig
import unnamed.JsonConverter

/**
 * Description: 腾讯网络请求封装类
 */
object TCNetHelper {

    /**
     *查询作业详情
     */
    suspend fun queryVideoJob(jobId: String): TCQueryVideoJobResponse = coroutineScope {
        val versionBean = requestBusinessKey()
        val requestBodyJson = JSONObject().put("JobId", jobId).toString()
        Post<TCQueryVideoJobResponse>("https://ft.tencentcloudapi.com", null) {
            // The same timestamp is used for the signature and the header, as in requestFTService.
            val timestamp = System.currentTimeMillis()
            addHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timestamp,
                    versionBean.tmpSecretId,
                    versionBean.tmpSecretKey,
                    buildSignRequestOf("ft.tencentcloudapi.com", requestBodyJson),
                    "ft"
                )
            )
            addHeader("Content-Type", "application/json; charset=utf-8")
            addHeader("X-TC-Action", "QueryVideoJob")
            addHeader("Host", "ft.tencentcloudapi.com")
            addHeader("X-TC-Timestamp", "${timestamp / 1000}")
            addHeader("X-TC-Token", versionBean.token)
            setMediaType("application/json; charset=utf-8".toMediaType())
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * 拼接待签名的规范请求串
     * @param host 请求域名
     * @param requestBodyJson 请求体
     */
    private fun buildSignRequestOf(host: String, requestBodyJson: String): String {
        // Lowercase hex SHA-256 of the exact body string that is sent afterwards. Any change to
        // the body after hashing breaks the signature.
        val payloadHash = MessageDigest.getInstance("SHA-256")
            .digest(requestBodyJson.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Canonical request: method, path "/", empty query string, then the signed headers in
        // lowercase, each ending in a newline, then a blank line, the signed header names and the
        // body hash. The Content-Type and Host headers sent must match these values exactly, or
        // the signature will not verify.
        return "POST\n/\n\ncontent-type:application/json; charset=utf-8\nhost:$host\n\ncontent-type;host\n$payloadHash"
    }

    /**
     * 需要调用后台的商家获取tmpSecretId、tmpSecretKey、token
     */
    private suspend fun requestBusinessKey(): TCTempKeyBean = coroutineScope {
        val url = ApiConfig.fullUrl("demo-media-service/api/tencent/getTenceSts")
        Post<TCTempKeyBean>(url) {
            converter = JsonConverter()
            body = BaseRequestBodyBuilder().build()
        }.await()
    }

    /**
     * 通过header形式请求
     */
    suspend fun requestFTService(
        action: String,
        version: String,
        region: String,
        requestBodyJson: String
    ): TCServiceFTResponse = coroutineScope {
        // Temporary credentials are fetched again on every call. The token must travel with the
        // secret pair it was issued with.
        val keyBean = requestBusinessKey()
        Post<TCServiceFTResponse>("https://ft.tencentcloudapi.com", null) {
            // The same timestamp feeds the signature and X-TC-Timestamp. Reading the clock twice
            // could make the two differ.
            val timestamp = System.currentTimeMillis()
            addHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timestamp,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("ft.tencentcloudapi.com", requestBodyJson),
                    "ft"
                )
            )
            addHeader("Content-Type", "application/json; charset=utf-8")
            addHeader("X-TC-Action", action)
            addHeader("Host", "ft.tencentcloudapi.com")
            addHeader("X-TC-Version", version)
            // The header takes seconds, so 1234567 ms is sent as 1234.
            addHeader("X-TC-Timestamp", "${timestamp / 1000}")
            addHeader("X-TC-Region", region)
            // Required because the signing keys are temporary credentials.
            addHeader("X-TC-Token", keyBean.token)
            setMediaType("application/json; charset=utf-8".toMediaType())
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }
}
