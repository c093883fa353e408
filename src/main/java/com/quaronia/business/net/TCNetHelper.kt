package com.quaronia.business.net

import com.drake.net.Post
import com.drake.net.request.Method
import com.quaronia.business.bean.TCSegmentPortraitPicResponse
import com.quaronia.business.net.bean.TCQueryVideoFaceFusionJobResponse
import com.quaronia.business.net.bean.TCTempKeyBean
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object TCNetHelper {

    /**
     * 图像分割-获取透明背景人像图片
     */
    suspend fun detectSegmentPortraitPic(
        image64: String, //Base64编码的图片内容
    ): TCSegmentPortraitPicResponse = coroutineScope {
        // The temporary key is fetched once per call, before the request, so that signing and the
        // token header use the same credential.
        val keyBean = requestBusinessKeyOf()
        // The signature is computed over this exact string, and the same string is sent as the
        // body. Any change to one must be made to the other.
        val requestBodyJson = """{"Image":"$image64"}"""
        Post<TCSegmentPortraitPicResponse>("https://bda.tencentcloudapi.com") {
            // One timestamp is read once and used both to sign and for X-TC-Timestamp, so the two
            // always agree. For example, 1700000000123 ms becomes 1700000000 seconds in the
            // header.
            val currentTimeMillis = System.currentTimeMillis()
            addHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timeMillis = currentTimeMillis,
                    tmpSecretId = keyBean.tmpSecretId,
                    tmpSecretKey = keyBean.tmpSecretKey,
                    requestData = buildSignRequestOf(
                        host = "bda.tencentcloudapi.com",
                        requestBodyJson = requestBodyJson,
                    ),
                    product = "bda",
                )
            )
            addHeader("Content-Type", "application/json; charset=utf-8")
            addHeader("X-TC-Action", "SegmentPortraitPic")
            addHeader("Host", "bda.tencentcloudapi.com")
            addHeader("X-TC-Version", "2020-03-24")
            // Integer division truncates to whole seconds, which is the unit this header uses.
            addHeader("X-TC-Timestamp", (currentTimeMillis / 1000L).toString())
            // The region is fixed, so every call goes to the same region for all three products.
            addHeader("X-TC-Region", "ap-guangzhou")
            // The temporary secret pair only works together with this session token from the same
            // keyBean.
            addHeader("X-TC-Token", keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            // The body uses the same media type string as the signed content-type.
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * 人脸融合-查询人脸融合任务
     */
    suspend fun queryVideoFaceFusionJob(
        jobId: String, //人脸融合任务 ID
    ): TCQueryVideoFaceFusionJobResponse = coroutineScope {
        val keyBean = requestBusinessKeyOf()
        val requestBodyJson = """{"JobId":"$jobId"}"""
        Post<TCQueryVideoFaceFusionJobResponse>("https://facefusion.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            addHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timeMillis = currentTimeMillis,
                    tmpSecretId = keyBean.tmpSecretId,
                    tmpSecretKey = keyBean.tmpSecretKey,
                    requestData = buildSignRequestOf(
                        host = "facefusion.tencentcloudapi.com",
                        requestBodyJson = requestBodyJson,
                    ),
                    product = "facefusion",
                )
            )
            addHeader("Content-Type", "application/json; charset=utf-8")
            addHeader("X-TC-Action", "QueryVideoFaceFusionJob")
            addHeader("Host", "facefusion.tencentcloudapi.com")
            addHeader("X-TC-Version", "2018-12-01")
            addHeader("X-TC-Timestamp", (currentTimeMillis / 1000L).toString())
            addHeader("X-TC-Region", "ap-guangzhou")
            addHeader("X-TC-Token", keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * 查询视频任务
     */
    suspend fun queryVideoJob(
        jobId: String,
    ): String = coroutineScope {
        val keyBean = requestBusinessKeyOf()
        val requestBodyJson = """{"JobId":"$jobId"}"""
        // The response is returned as a raw String, with no typed parsing as in the other two
        // calls.
        Post<String>("https://ft.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            addHeader(
                "Authorization",
                TCSignHelper.buildAuthorization(
                    timeMillis = currentTimeMillis,
                    tmpSecretId = keyBean.tmpSecretId,
                    tmpSecretKey = keyBean.tmpSecretKey,
                    requestData = buildSignRequestOf(
                        host = "ft.tencentcloudapi.com",
                        requestBodyJson = requestBodyJson,
                    ),
                    product = "ft",
                )
            )
            addHeader("Content-Type", "application/json; charset=utf-8")
            addHeader("X-TC-Action", "QueryVideoJob")
            addHeader("Host", "ft.tencentcloudapi.com")
            addHeader("X-TC-Version", "2020-03-04")
            addHeader("X-TC-Timestamp", (currentTimeMillis / 1000L).toString())
            addHeader("X-TC-Region", "ap-guangzhou")
            addHeader("X-TC-Token", keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    //请求接口key
    private suspend fun requestBusinessKeyOf(): TCTempKeyBean {
        TODO()
    }

    /**
     * Builds the canonical request for signing: POST to "/" with an empty query string. Here the
     * host must be the same host the request is posted to.
     */
    private fun buildSignRequestOf(
        host: String,
        requestBodyJson: String,
    ): TCSignHelper.AwsRequest {
        // Only content-type and host are signed, in this order and in lower case. Their values
        // must match the Content-Type and Host headers sent, byte for byte, or the signature will
        // not verify.
        return TCSignHelper.AwsRequest(
            method = Method.POST.name,
            canonicalUri = "/",
            canonicalQueryString = "",
            headers = linkedMapOf(
                "content-type" to "application/json; charset=utf-8",
                "host" to host,
            ),
            requestPayload = requestBodyJson,
        )
    }
}
