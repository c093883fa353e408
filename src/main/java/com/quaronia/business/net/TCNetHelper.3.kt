package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.bean.TCServiceFTResponse
import com.quaronia.business.bean.TCServiceFuseFaceResponse
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object TCNetHelper {
    //协程处理
    suspend fun requestFTService(requestBodyJson: String, action: String, version: String, region: String): TCServiceFTResponse {
        // A fresh temporary key is fetched on every call, so each request costs one extra key
        // request before the service call.
        return coroutineScope {
            //获取腾讯云tmp密钥
            val tcTmpSecretBean = requestBusinessKeyOf()
            Post<TCServiceFTResponse>("https://ft.tencentcloudapi.com") {
                requestFTBlock(
                    tcTmpSecretBean,
                    requestBodyJson,
                    action,
                    version,
                    region
                )
            }.await()
        }
    }

    /**
     * 人脸变换
     */
    suspend fun requestImageFaceFusionService(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair:Pair<Int,Int>,
        addWatermark: Boolean
    ): TCServiceFuseFaceResponse {
        // If the key request fails, its exception ends this call before anything is posted.
        return coroutineScope {
            //请求体
            val requestBody =
                buildFuseFaceRequestOf(mergeInfoList, modelId, projectId, templateWidthHeightPair,addWatermark)
            //获取腾讯云tmp密钥
            val tcTmpSecretBean = requestBusinessKeyOf()
            // The body is built before signing because the exact same string is both signed and
            // sent; changing it after signing would break the Authorization header.
            Post<TCServiceFuseFaceResponse>("https://facefusion.tencentcloudapi.com") {
                //服务对应的参数
                val timestamp = System.currentTimeMillis()
                //授权验证
                val authorization =
                    TCSignHelper.buildAuthorization(
                        timestamp,
                        tcTmpSecretBean.tmpSecretId,
                        tcTmpSecretBean.tmpSecretKey,
                        buildSignRequestOf(
                            "facefusion.tencentcloudapi.com",
                            requestBody
                        ),
                        "facefusion"
                    )
                // Each header here is expected to agree with what went into the signature above:
                // the host, service name and body passed to buildSignRequestOf.
                header("Authorization", authorization)
                header("Content-Type", "application/json; charset=utf-8")
                header("X-TC-Action", "FuseFace")
                header("Host", "facefusion.tencentcloudapi.com")
                header("X-TC-Version", "2022-09-27")
                // The signing timestamp is in milliseconds, but this header takes whole seconds;
                // for example 1700000000123 ms is sent as 1700000000. The same timestamp value
                // feeds the signature, so both must come from this one reading.
                header("X-TC-Timestamp", timestamp.div(1000).toString())
                header("X-TC-Region", "ap-guangzhou")
                // The temporary key only works together with this session token, so it must come
                // from the same requestBusinessKeyOf result as the id and key.
                header("X-TC-Token", tcTmpSecretBean.token)
                contentType("application/json; charset=utf-8".toMediaType())
                body(requestBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
            }.await()
        }
    }

    /**
     * 图片风格化
     */
    suspend fun requestStyleImageService(
        filterType: Int,
        image64: String
    ): TCServiceFTResponse {
        return coroutineScope {
            //请求体
            val requestBody = buildStyleImageRequestOf(filterType, image64)
            //获取腾讯云tmp密钥
            val tcTmpSecretBean = requestBusinessKeyOf()
            // The URL string ends with a space, unlike the Host header below; the signature is
            // built for "fmu.tencentcloudapi.com" without it.
            Post<TCServiceFTResponse>("https://fmu.tencentcloudapi.com ") {
                //服务对应的参数
                val timestamp = System.currentTimeMillis()
                //授权验证
                val authorization =
                    TCSignHelper.buildAuthorization(
                        timestamp,
                        tcTmpSecretBean.tmpSecretId,
                        tcTmpSecretBean.tmpSecretKey,
                        buildSignRequestOf(
                            "fmu.tencentcloudapi.com",
                            requestBody
                        ),
                        "fmu"
                    )
                header("Authorization", authorization)
                header("Content-Type", "application/json; charset=utf-8")
                header("X-TC-Action", "StyleImage")
                header("Host", "fmu.tencentcloudapi.com")
                header("X-TC-Version", "2019-12-13")
                header("X-TC-Timestamp", timestamp.div(1000).toString())
                header("X-TC-Region", "ap-guangzhou")
                header("X-TC-Token", tcTmpSecretBean.token)
                contentType("application/json; charset=utf-8".toMediaType())
                body(requestBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
            }.await()
        }
    }
}
