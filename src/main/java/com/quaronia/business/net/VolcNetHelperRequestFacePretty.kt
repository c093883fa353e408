/*
 * Requests the FacePretty action for a Base64 image in the same order as the other request
 * helpers. It fetches the keys, builds and signs the form body at one instant, then POSTs it with
 * matching headers and awaits the parsed VolcEngineSingleResponse.
 */
package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.VolcEngineSingleResponse
import com.quaronia.business.net.sign.VolcSignHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

internal suspend fun CoroutineScope.requestFacePretty(imgBase64: String): VolcEngineSingleResponse {
    val keyBean = VolcNetHelper.forwardRequestBusinessKey()
    val date = Date()
    val signRequestInfo = VolcNetHelper.forwardFacePrettySignRequestInfo(
        "FacePretty", date,imgBase64
    )

    // The ak and sk from keyBean are used only to compute this signature. Of the key's values,
    // only sessionToken is sent as a header below.
    val auth = VolcSignHelper.buildAuthorization(date,keyBean.ak,keyBean.sk,signRequestInfo)

    // The Action query value must equal the action name given to the signing step above.
    return Post<VolcEngineSingleResponse>(
        "https://visual.volcengineapi.com",
        block = {
            //URL 和 Query
            param("Action", "FacePretty")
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
