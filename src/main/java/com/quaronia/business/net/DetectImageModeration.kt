/*
 * Submits a base64 image to the Tencent Cloud image moderation service and returns the parsed
 * TCImageModerationResponse. It uses the same credential, signing and header steps as the face
 * calls, but with its own host, service name "ims" and API version.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.net.bean.TCImageModerationResponse
import com.quaronia.business.net.TCNetHelper.buildSignRequestOf
import com.quaronia.business.net.TCNetHelper.requestBusinessKeyOf
import com.quaronia.business.net.sign.TCSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun detectImageModeration(
  image64: String,
): TCImageModerationResponse = coroutineScope {
  val keyBean = requestBusinessKeyOf()
  // The body is a literal JSON template with a single FileContent field, so the base64 string is
  // placed into it directly instead of being serialized by Gson.
  val requestBodyJson = """{"FileContent":"$image64"}"""
  Post<TCImageModerationResponse>("https://ims.tencentcloudapi.com") {
    val timestamp = System.currentTimeMillis()
    addHeader(
      "Authorization",
      TCSignHelper.buildAuthorization(
        timestamp,
        keyBean.tmpSecretId,
        keyBean.tmpSecretKey,
        buildSignRequestOf("ims.tencentcloudapi.com", requestBodyJson),
        "ims"
      )
    )
    addHeader("Content-Type", "application/json; charset=utf-8")
    addHeader("X-TC-Action", "ImageModeration")
    addHeader("Host", "ims.tencentcloudapi.com")
    addHeader("X-TC-Version", "2020-12-29")
    addHeader("X-TC-Timestamp", "${timestamp / 1000}")
    addHeader("X-TC-Region", "ap-guangzhou")
    addHeader("X-TC-Token", keyBean.token)
    mediaType = "application/json; charset=utf-8".toMediaType()
    body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
  }.await()
}
