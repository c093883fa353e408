package com.quaronia.business.net

import com.drake.net.Post
import com.quaronia.business.bean.VolcJPCartoonResponse
import com.quaronia.business.net.bean.VolcImageAnimationResponse
import com.quaronia.business.net.sign.VolcSignHelper
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Date

object VolcNetHelper {

    suspend fun requestJPCartoon(cartoonType: String, imgBase64 : String) : VolcJPCartoonResponse{
        // coroutineScope keeps the key fetch and the request in the caller's scope, so cancelling
        // the caller cancels both.
        return coroutineScope {
            val keyBean = forwardRequestBusinessKey()
            // One Date feeds both the signature and the X-Date header; taking separate timestamps
            // could make them differ and the signature would not match.
            val date = Date()
            val signRequestInfo = forwardJPCartoonSignRequestInfo(date,cartoonType,imgBase64)
            // The key pair and session token come from one fetch per call, so the token sent
            // matches the ak and sk used to sign.
            val authorizationHeader = VolcSignHelper.buildAuthorization(date,keyBean.ak , keyBean.sk ,signRequestInfo)
            val request = Post<VolcJPCartoonResponse>("https://visual.volcengineapi.com") {
                setQueryParameterIfAbsent("Action","JPCartoon")
                setQueryParameterIfAbsent("Version","2020-08-26")
                addHeader("X-Date", VolcSignHelper.formatXDate(date))
                addHeader("X-Security-Token",keyBean.sessionToken)
                addHeader("Content-Type","application/x-www-form-urlencoded; charset=utf-8")
                addHeader("host","visual.volcengineapi.com")
                addHeader("Authorization",authorizationHeader)
                // These form fields are added alongside the raw body built from signRequestInfo;
                // changing either side without the other risks sending content that differs from
                // what was signed.
                addBody("cartoon_type",cartoonType.toString())
                addBody("image_base64",imgBase64)
                // The signed requestBodyStr is sent as the body, so the bytes the server checks
                // against the signature are the ones that were signed.
                addBody(signRequestInfo.requestBodyStr.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType()))
            }
            return@coroutineScope request.await()
        }
    }

    suspend fun requestImageAnimationPhoto(imgBase64 : String,type: Int) : VolcImageAnimationResponse{
        return coroutineScope {
            val keyBean = forwardRequestBusinessKey()
            val date = Date()
            val signRequestInfo = forwardImageAnimationSignRequestInfo("ImageAnimation",date,imgBase64,type)
            val authorizationHeader = VolcSignHelper.buildAuthorization(date,keyBean.ak , keyBean.sk ,signRequestInfo)
            val request = Post<VolcImageAnimationResponse>("https://visual.volcengineapi.com") {
                setQueryParameterIfAbsent("Action","ImageAnimation")
                setQueryParameterIfAbsent("Version","2020-08-26")
                addHeader("X-Date", VolcSignHelper.formatXDate(date))
                addHeader("X-Security-Token",keyBean.sessionToken)
                addHeader("Content-Type","application/x-www-form-urlencoded; charset=utf-8")
                addHeader("host","visual.volcengineapi.com")
                addHeader("Authorization",authorizationHeader)
                addBody(signRequestInfo.requestBodyStr.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType()))
            }
            return@coroutineScope request.await()
        }
    }
}
