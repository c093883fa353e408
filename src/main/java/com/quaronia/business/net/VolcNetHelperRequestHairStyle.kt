/*
 * Requests the HairStyle action for a Base64 image and a style type. It signs the form body built
 * from both, then posts it with the session token, the signing time and the signature as headers
 * and awaits the parsed VolcEngineSingleResponse.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.VolcEngineSingleResponse
import com.quaronia.business.net.sign.VolcSignHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * 发型接口，type 为发型编号
 */
internal  suspend fun CoroutineScope.requestHairStyle(imgBase64: String,type:Int): VolcEngineSingleResponse {
    val keyBean = VolcNetHelper.forwardRequestBusinessKey()
    val date = Date()
    // type reaches the service only through this signed body, since the query below carries just
    // Action and Version.
    val signRequestInfo = VolcNetHelper.forwardHairStyleSignRequestInfo(
        "HairStyle", date,imgBase64,type
    )

    val auth = VolcSignHelper.buildAuthorization(date,keyBean.ak,keyBean.sk,signRequestInfo)

    // await() suspends the caller until this POST finishes and its reply is returned as a
    // VolcEngineSingleResponse.
    return Post<VolcEngineSingleResponse>(
        "https://visual.volcengineapi.com",
        block = {
            //URL 和 Query
            param("Action", "HairStyle")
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
