/*
 * Sends one face-detection call to the Tencent Cloud face recognition service. It fetches
 * temporary credentials, serializes the image and face limit to JSON, and posts that JSON with a
 * signed Authorization header plus action, version, region and session-token headers. It then
 * suspends until the response is parsed into TCDetectFaceResponse.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.google.gson.Gson
import com.quaronia.business.net.bean.detectface.TCDetectFaceRequest
import com.quaronia.business.net.bean.detectface.TCDetectFaceResponse
import com.quaronia.business.net.TCNetHelper.buildSignRequestOf
import com.quaronia.business.net.TCNetHelper.requestBusinessKeyOf
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun detectFace(base64: String, maxFaceNum: Int): TCDetectFaceResponse = coroutineScope {
  val keyBean = requestBusinessKeyOf()
  // The JSON is built once and used both for signing and as the body, so the signed text is the
  // same as the bytes sent.
  val requestBodyJson = Gson().toJson(
    TCDetectFaceRequest(
      Image = base64,
      MaxFaceNum = maxFaceNum,
    )
  )
  Post<TCDetectFaceResponse>("https://iai.tencentcloudapi.com") {
    // One millisecond reading feeds the signature and, divided by 1000, the X-TC-Timestamp header.
    // For example, 1700000000123 becomes "1700000000".
    val timestamp = System.currentTimeMillis()
    addHeader(
      "Authorization",
      TCSignHelper.buildAuthorization(
        timestamp,
        keyBean.tmpSecretId,
        keyBean.tmpSecretKey,
        buildSignRequestOf("iai.tencentcloudapi.com", requestBodyJson),
        "iai"
      )
    )
    addHeader("Content-Type", "application/json; charset=utf-8")
    addHeader("X-TC-Action", "DetectFace")
    addHeader("Host", "iai.tencentcloudapi.com")
    addHeader("X-TC-Version", "2020-03-03")
    addHeader("X-TC-Timestamp", "${timestamp / 1000}")
    addHeader("X-TC-Region", "ap-guangzhou")
    addHeader("X-TC-Token", keyBean.token)
    mediaType = "application/json; charset=utf-8".toMediaType()
    body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
  }.await()
}
