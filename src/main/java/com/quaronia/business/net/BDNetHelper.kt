/*
 * Sends an image to a remote style-transfer service over two sequential POST requests on the IO
 * dispatcher. An access token is fetched first and then passed as a query parameter to the
 * transfer request, whose form body carries the option and the encoded image.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.BDCommonResponse
import com.quaronia.business.net.bean.BDAccessTokenBean
import java.net.URLEncoder
import kotlinx.coroutines.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig

object BDNetHelper {
    /**
     * 获取accessToken
     */
    private suspend fun requestAccessToken(): BDAccessTokenBean {
        // The request is awaited on the IO dispatcher, so callers suspend rather than block.
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.baseUrl + ApiConfig.baiduAccessToken

            Post<BDAccessTokenBean>(url) {
                converter = JsonConverter()
                setBody(BaseRequestBodyBuilder().toRequestBody())
            }.await()
        }
    }

    /**
     * @param imgBase64 图片的base64字符串
     * @param option 选项
     */
    suspend fun requestStyleTransfer(imgBase64: String, option: String): BDCommonResponse = request(imgBase64, option)!!

    /**
     * Fetches a fresh token on every call, so each transfer costs two round trips;
     * requestStyleTransfer forces a non-null result with !!.
     */
    suspend fun request(imgBase64: String, option: String): BDCommonResponse? {
        return withContext(Dispatchers.IO) {
            // Base64 text may contain '+', '/' and '=', which a form-encoded body would otherwise
            // misread, so the image is percent-encoded.
            val encode = URLEncoder.encode(imgBase64, "UTF-8")
            // The token must be obtained before the transfer request, because that request sends
            // it as access_token.
            val accessToken = requestAccessToken().accessToken
            Post<BDCommonResponse>("https://aip.baidubce.com/rest/2.0/image-process/v1/style_trans") {
                addParam("access_token", accessToken)
                addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setBody("option=$option&image=$encode".toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType()))
            }.await()
        }
    }
}
