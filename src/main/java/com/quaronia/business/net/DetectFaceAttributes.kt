/*
 * Requests face attribute analysis from the Tencent Cloud face recognition service, following the
 * same steps as detectFace. It fetches temporary credentials, serializes the image and face limit
 * with Gson, sends a signed POST and waits for the parsed TCDetectFaceAttributesResponse. Only the
 * request and response types and the X-TC-Action value differ.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.google.gson.Gson
import com.quaronia.business.net.bean.detectface.TCDetectFaceAttributesRequest
import com.quaronia.business.net.bean.detectface.TCDetectFaceAttributesResponse
import com.quaronia.business.net.TCNetHelper.buildSignRequestOf
import com.quaronia.business.net.TCNetHelper.requestBusinessKeyOf
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun detectFaceAttributes(
  base64: String,
  maxFaceNum: Int,
): TCDetectFaceAttributesResponse = coroutineScope {
  // tmpSecretId and tmpSecretKey go into the signature and token goes into X-TC-Token, so all
  // three come from this single key bean.
  val keyBean = requestBusinessKeyOf()
  val requestBodyJson = Gson().toJson(
    TCDetectFaceAttributesRequest(
      Image = base64,
      MaxFaceNum = maxFaceNum,
    )
  )
  Post<TCDetectFaceAttributesResponse>("https://iai.tencentcloudapi.com") {
    // The same reading is used for signing and, in whole seconds, for X-TC-Timestamp below.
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
    // The host and API version are the same as detectFace, so this action header alone selects the
    // attribute operation.
    addHeader("X-TC-Action", "DetectFaceAttributes")
    addHeader("Host", "iai.tencentcloudapi.com")
    addHeader("X-TC-Version", "2020-03-03")
    addHeader("X-TC-Timestamp", "${timestamp / 1000}")
    addHeader("X-TC-Region", "ap-guangzhou")
    addHeader("X-TC-Token", keyBean.token)
    mediaType = "application/json; charset=utf-8".toMediaType()
    body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
  }.await()
}
