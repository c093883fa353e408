/*
 * Sends a Base64 image to the visual service's ConvertPhoto action and suspends until the reply is
 * parsed into a VolcEngineSingleResponse. It fetches the keys first, then builds and signs the
 * form body at one timestamp. It then POSTs that body with the same timestamp, the session token
 * and the signature as headers.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.VolcEngineSingleResponse
import com.quaronia.business.net.sign.VolcSignHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

internal suspend fun CoroutineScope.requestConvertPhoto(imgBase64: String): VolcEngineSingleResponse {
    val keyBean = VolcNetHelper.forwardRequestBusinessKey()
    // One Date feeds both the signing step and the X-Date header. Taking the time twice could give
    // two different values, and then the signature would not match the header.
    val date = Date()
    val signRequestInfo = VolcNetHelper.forwardConvertPhotoSignRequestInfo(
        "ConvertPhoto","2020-08-26", date,imgBase64
    )

    // The signature covers the request info built above, so the body sent must be
    // signRequestInfo.requestBodyStr unchanged.
    val auth = VolcSignHelper.buildAuthorization(date,keyBean.ak,keyBean.sk,signRequestInfo)

    return Post<VolcEngineSingleResponse>(
        "https://visual.volcengineapi.com",
        block = {
            //URL 和 Query
            param("Action", "ConvertPhoto")
            param("Version","2020-08-26")

            setHeader("X-Date", VolcSignHelper.formatXDate(date))
            setHeader("X-Security-Token", keyBean.sessionToken)
            setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
            setHeader("host", "visual.volcengineapi.com")
            setHeader("Authorization", auth)
            body = RequestBody.create(
                "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                signRequestInfo.requestBodyStr
            )
        }
    ).await()
}
