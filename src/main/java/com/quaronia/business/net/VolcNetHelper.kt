/*
 * Sends photos to the image-processing API at visual.volcengineapi.com and turns its failures into
 * user-facing error results. Each request function switches to Dispatchers.IO and fetches a
 * temporary key set from the app backend. A private builder then fills a SignRequestInfo with the
 * query pairs, the lowercase signed headers and the body string.
 * VolcSignHelper.buildAuthorizationHeader signs that with the key, and the function posts the same
 * query, headers and body and awaits the typed response. The single Date created per call feeds
 * both the signature and the X-Date header, so the two stay in step; toErrorResult and
 * parseResponseBody turn a thrown exception into a toast text plus a diagnostic message.
 */
package com.quaronia.business.net

import com.blankj.utilcode.util.EncodeUtils
import com.drake.net.Post
import com.drake.net.exception.HttpResponseException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaronia.business.bean.VolcEngineSingleResponse
import com.quaronia.business.bean.VolcJPCartoonResponse
import com.quaronia.business.net.bean.VolcEngineAllAgeGenerationResponse
import com.quaronia.business.net.bean.VolcImageAnimationResponse
import com.quaronia.business.net.bean.VolcTempKeyBean
import com.quaronia.business.net.sign.SignRequestInfo
import com.quaronia.business.net.sign.VolcSignHelper
import java.net.HttpURLConnection
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.ApiConfig
import unnamed.AppServiceApiConfig
import unnamed.ErrorResult

/**
 * Holds no fields, so nothing is shared between calls: every request function fetches its own key
 * and builds its own SignRequestInfo.
 */
object VolcNetHelper {
    /**
     * Posts to ApiConfig.baseUrl + ApiConfig.volcanoAth with a body from BaseRequestBodyBuilder,
     * then copies the three credential fields of the parsed VolcAuthBean into a VolcTempKeyBean.
     * Nothing is cached, so each request costs one extra round trip before the real call. If this
     * post fails, await throws and the exception leaves the calling request function.
     */
    private suspend fun requestBusinessKey(): VolcTempKeyBean = withContext(Dispatchers.IO) {
        // 火山引擎临时密钥由后台下发
        val data = Post<VolcAuthBean>(ApiConfig.baseUrl + ApiConfig.volcanoAth) {
            converter = JsonConverter()
            body = BaseRequestBodyBuilder().toRequestBody()
        }.await()
        return@withContext VolcTempKeyBean(
            data.accessKeyId,
            data.secretAccessKey,
            data.sessionToken
        )
    }

    /** 后台下发的火山引擎临时密钥 */
    private class VolcAuthBean(val accessKeyId: String, val secretAccessKey: String, val sessionToken: String)

    /**
     * The forward functions let code in the same module get the exact SignRequestInfo a request
     * would sign, without sending anything. They add no logic of their own.
     */
    internal suspend fun forwardRequestBusinessKey(): VolcTempKeyBean = requestBusinessKey()

    internal fun forwardJPCartoonSignRequestInfo(date: Date, cartoonType: String, imgBase64: String) =
        buildJPCartoonSignRequestInfo(date, cartoonType, imgBase64)

    internal fun forwardImageAnimationSignRequestInfo(action: String, date: Date, imgBase64: String, type: Int) =
        buildImageAnimationSignRequestInfo(action, date, imgBase64, type)

    internal fun forwardFacePrettySignRequestInfo(action: String, date: Date, imgBase64: String) =
        buildFacePrettySignRequestInfo(action, date, imgBase64)

    internal fun forwardConvertPhotoSignRequestInfo(action: String, version: String, date: Date, imgBase64: String) =
        buildConvertPhotoSignRequestInfo(action, version, date, imgBase64)

    internal fun forwardHairStyleSignRequestInfo(action: String, date: Date, imgBase64: String, type: Int) =
        buildHairStyleSignRequestInfo(action, date, imgBase64, type)

    /** 老照片修复：调用方使用的名字 */
    suspend fun convertPhoto(imgBase64: String): VolcEngineSingleResponse = requestConvertPhoto(imgBase64)!!

    /**
     * 图片动起来（ImageAnimation 接口）
     */
    suspend fun requestImageAnimation(imgBase64: String, type: Int): VolcImageAnimationResponse {
        // Unlike the other request functions, this one uses setQueryParameterIfAbsent, addHeader
        // and addBody instead of addQuery, setHeader and body. The values it sends still mirror
        // what buildImageAnimationSignRequestInfo put into the signed lists.
        return withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKey()
            val date = Date()
            // The action given to the builder must equal the Action query added below. The
            // Authorization header is computed from this SignRequestInfo, not from the request
            // assembled afterwards.
            val signRequestInfo = buildImageAnimationSignRequestInfo("ImageAnimation", date, imgBase64, type)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)
            Post<VolcImageAnimationResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                setQueryParameterIfAbsent("Action", "ImageAnimation")
                setQueryParameterIfAbsent("Version", "2020-08-26")
                addHeader("X-Date", VolcSignHelper.formatXDate(date))
                addHeader("X-Security-Token", keyBean.sessionToken)
                addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                addHeader("host", "visual.volcengineapi.com")
                addHeader("Authorization", authorizationHeader)
                // Sends exactly the requestBodyStr that was signed; re-encoding or reordering it
                // here would make the body differ from what the Authorization header covers.
                addBody(signRequestInfo.requestBodyStr.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType()))
            }.await()
        }
    }

    /**
     * Starts from exception.toString() and the caller's defaultToast, and only an
     * HttpResponseException is examined further. A 504 gets the network-problem toast, any other
     * status with a body goes to parseResponseBody, and a status without a body reports its code
     * and message. For example, an IOException keeps defaultToast with its toString as the
     * message.
     */
    fun toErrorResult(exception: Throwable, defaultToast: String): ErrorResult {
        var errorMessage: String = exception.toString()
        var showToast: String = defaultToast
        if (exception is HttpResponseException) {
            val response = exception.response
            val errorBody = response.body
            val httpCode = response.code
            // 504 视为网络连接问题
            if (httpCode === HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                showToast = "网络连接有问题，请检查后重试~"
                errorMessage = "code = " + httpCode + ", msg = " + exception.message
            } else {
                if (errorBody != null) {
                    // Reads the OkHttp response body here, and a body stream can be consumed only
                    // once, so it cannot be read again for the same exception. For example, status
                    // 400 with body {"code":60102,"message":"m"} returns the 60102 toast with
                    // message "m".
                    return parseResponseBody(errorBody.string(), defaultToast)
                } else {
                    errorMessage =
                        "code = " + response.code + ", msg = " + response.message
                }
            }
        }
        return ErrorResult(showToast,errorMessage)
    }

    /**
     * Expects a JSON object with an integer code and a string message. The three listed codes pick
     * their own toast and keep the raw message. Any other code keeps defaultToast and formats
     * both, so code 500 with message "x" gives "code = 500, msg = x". Non-object JSON, a missing
     * field or a wrong type throws; the exception is caught and its text becomes the message,
     * still with defaultToast.
     */
    private fun parseResponseBody(bodyStr: String, defaultToast:String): ErrorResult {
        var errorMessage = ""
        var showToast = defaultToast
        try {
            val json = JsonParser.parseString(bodyStr) as JsonObject
            val code: Int = json["code"].asInt
            when (code) {
                60102 -> {
                    showToast = "无法检测到人脸，试试其他照片吧~"
                    errorMessage = json["message"].asString
                }
                62600 -> {
                    showToast = "检测到人脸数量大于3个, 试试其他照片吧~"
                    errorMessage = json["message"].asString
                }
                60208 -> {
                    showToast = "上传图片包含敏感信息, 试试其他照片吧~"
                    errorMessage = json["message"].asString
                }
                else -> {
                    errorMessage = "code = $code, msg = ${json["message"].asString}"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessage = e.toString()
        } finally {
            // Because the return sits in finally, this produces an ErrorResult whichever branch
            // ran, including the catch.
            return ErrorResult(showToast, errorMessage)
        }
    }

    /* AllAgeGeneration start*/
    private fun buildAllAgeGenerationSignRequestInfo(
        date: Date,
        binary_data_base64: String,
        target_age: Int
    ): SignRequestInfo {
        // Unlike the form-encoded builders, this one fixes its own action and the 2022-08-31
        // version, signs a JSON content type and produces a JSON body instead of key=value pairs.
        val action = "AllAgeGeneration"
        val version = "2022-08-31"
        val host = "visual.volcengineapi.com"
        val contentType = "application/json; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        // Action is added before Version here and in every other builder of this object.
        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to(version))
        }

        // Header names are lowercase in the signed list while the request sets mixed-case names.
        // Every builder here adds content-type, x-date and host in that order, and
        // requestHairStyle relies on that order.
        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to(host))
        }


        // For example, imgBase64 "QUJD" and targetAge 5 give
        // {"binary_data_base64":["QUJD"],"req_key":"all_age_generation","target_age":5}. The image
        // sits in a one-element array and the age is a JSON number.
        val requestBodyJson = JsonObject().apply {
            add("binary_data_base64",JsonArray().apply { add(binary_data_base64) })
            addProperty("req_key", "all_age_generation")
            addProperty("target_age",target_age)
        }

        // This string is both the input to the signature and the exact body sent, so the request
        // must use it as is.
        signRequestInfo.requestBodyStr = requestBodyJson.toString()
        return signRequestInfo
    }

    /**
     * The Action and Version literals in the query must stay equal to the ones fixed inside
     * buildAllAgeGenerationSignRequestInfo, since that builder takes neither as a parameter.
     */
    suspend fun requestAllAgeGeneration(imgBase64: String, targetAge: Int): VolcEngineAllAgeGenerationResponse? {
        return withContext(Dispatchers.IO){
            val date = Date()
            val keyBean = requestBusinessKey()
            val signRequestInfo = buildAllAgeGenerationSignRequestInfo(date, imgBase64, targetAge)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcEngineAllAgeGenerationResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                /**
                 * query参数
                 */
                addQuery("Action", "AllAgeGeneration")
                addQuery("Version", "2022-08-31")

                /**
                 * 请求头
                 */
                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                // Sends the signed JSON string with a JSON media type.
                body = RequestBody.create(
                    "application/json; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )
            }.await()
        }
    }
    /* AllAgeGeneration end*/

    /* FacePretty start*/
    private fun buildFacePrettySignRequestInfo(
        action: String,
        date: Date,
        imgBase64: String
    ): SignRequestInfo {
        // Must match the Content-Type that requestFacePretty sets, because this value is part of
        // the signed headers.
        val contentType = "application/x-www-form-urlencoded; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to("2020-08-26"))
        }

        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to("visual.volcengineapi.com"))
        }

        val requestBodyMetas = listOf(
            "image_base64".to(imgBase64)
        )

        // Orders pairs with VolcSignHelper.headerComparator, then URL-encodes keys and values as
        // UTF-8. For example, base64 text "ab+/=" becomes image_base64=ab%2B%2F%3D, since '+', '/'
        // and '=' are reserved in form encoding.
        signRequestInfo.requestBodyStr = requestBodyMetas
            .sortedWith(VolcSignHelper.headerComparator)
            .joinToString("&") { pair ->
                "${EncodeUtils.urlEncode(pair.first, "UTF-8")}=${EncodeUtils.urlEncode(pair.second, "UTF-8")}"
            }
        return signRequestInfo
    }

    suspend fun requestFacePretty(imgBase64: String): VolcEngineSingleResponse? {
        return withContext(Dispatchers.IO) {
            // The one local action feeds both the builder and the Action query, so the signed and
            // sent values cannot diverge.
            val action = "FacePretty"
            val date = Date()
            val keyBean =  requestBusinessKey()
            val signRequestInfo = buildFacePrettySignRequestInfo(action, date, imgBase64)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcEngineSingleResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                /**
                 * query参数
                 */
                addQuery("Action", action)
                addQuery("Version", "2020-08-26")

                /**
                 * 请求头
                 */
                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                body = RequestBody.create(
                    "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )
            }.await()
        }
    }
    /* FacePretty end*/

    /* ConvertPhoto start*/
    private fun buildConvertPhotoSignRequestInfo(
        action: String,
        version: String,
        date: Date,
        imgBase64: String
    ): SignRequestInfo {
        val contentType = "application/x-www-form-urlencoded; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        // Takes the version from the caller, unlike the other form builders that fix 2020-08-26
        // themselves.
        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to(version))
        }

        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to("visual.volcengineapi.com"))
        }

        val reqBodyMetas = listOf(
            "image_base64".to(imgBase64)
        )

        // Builds the same single-pair form body as the FacePretty builder.
        signRequestInfo.requestBodyStr = reqBodyMetas
            .sortedWith(VolcSignHelper.headerComparator)
            .joinToString("&") { pair ->
                EncodeUtils.urlEncode(pair.first, "UTF-8") + "=" + EncodeUtils.urlEncode(pair.second, "UTF-8")
            }
        return signRequestInfo
    }

    suspend fun requestConvertPhoto(imgBase64: String): VolcEngineSingleResponse? {
        return withContext(Dispatchers.IO) {
            // action and version are declared once and shared by the builder and the query.
            // convertPhoto unwraps this function's result with !!, so a null here becomes a
            // NullPointerException for its caller.
            val action = "ConvertPhoto"
            val version = "2020-08-26"
            val date = Date()
            val keyBean = requestBusinessKey()
            val signRequestInfo = buildConvertPhotoSignRequestInfo(
                 action,
                 version,
                 date,
                 imgBase64
             )
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcEngineSingleResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                /**
                 * query参数
                 */
                addQuery("Action", action)
                addQuery("Version", version)

                /**
                 * 请求头
                 */
                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                body = RequestBody.create(
                    "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )
            }.await()
        }
    }
    /* ConvertPhoto end*/

    /* ImageAnimation start*/

    private fun buildImageAnimationSignRequestInfo(
        action: String,
        date: Date,
        imgBase64: String,
        type: Int
    ): SignRequestInfo {
        val contentType = "application/x-www-form-urlencoded; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to("2020-08-26"))
        }

        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to("visual.volcengineapi.com"))
        }

        // Mixes a String and an Int, so the pairs hold Any values and the join below must branch
        // on type. For example, type 3 is written as type=3 while the image text is URL-encoded;
        // the two parts are joined with & in comparator order.
        val requestBodyMetas = listOf(
            "image_base64".to(imgBase64),
            "type".to(type)
        )

        // only string values are url-encoded, others are written as they are
        signRequestInfo.requestBodyStr = requestBodyMetas
            .sortedWith(VolcSignHelper.headerComparator)
            .joinToString("&") { pair ->
                "${EncodeUtils.urlEncode(pair.first, "UTF-8")}=${if (pair.second is String) EncodeUtils.urlEncode(pair.second as String, "UTF-8") else pair.second}"
            }
        return signRequestInfo
    }

    suspend fun requestImageAnimationPhoto(imgBase64: String, type: Int): VolcImageAnimationResponse? {
        return withContext(Dispatchers.IO) {
            // Shares the builder with requestImageAnimation but signs and sends the action
            // CVProcess instead of ImageAnimation, at the same version. Only the action argument
            // makes the two signatures differ.
            val action = "CVProcess"
            val date = Date()
            val keyBean = requestBusinessKey()
            val signRequestInfo = buildImageAnimationSignRequestInfo(action, date, imgBase64, type)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcImageAnimationResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                /**
                 * query参数
                 */
                addQuery("Action", action)
                addQuery("Version", "2020-08-26")

                /**
                 * 请求头
                 */
                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                body = RequestBody.create(
                    "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )
            }.await()
        }
    }
    /* ImageAnimation end*/

    /* HairStyle start*/
    private fun buildHairStyleSignRequestInfo(
        action: String,
        date: Date,
        imgBase64: String,
        type: Int
    ): SignRequestInfo {
        val contentType = "application/x-www-form-urlencoded; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to("2020-08-26"))
        }

        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to("visual.volcengineapi.com"))
        }

        // Has the same shape as the image-animation body, except the integer goes under the key
        // hair_type.
        val reqBodyMetas = listOf(
            "image_base64".to(imgBase64),
            "hair_type".to(type)
        )

        // only string values are url-encoded, others are written as they are
        signRequestInfo.requestBodyStr = reqBodyMetas
            .sortedWith(VolcSignHelper.headerComparator)
            .joinToString("&") { pair ->
                "${EncodeUtils.urlEncode(pair.first, "UTF-8")}=${if (pair.second is String) EncodeUtils.urlEncode(pair.second as String, "UTF-8") else pair.second}"
            }
        return signRequestInfo
    }

    /**
     * Takes type before imgBase64, the reverse of the builder's parameter order; the call below
     * passes them back in builder order.
     */
    suspend fun requestHairStyle(type: Int,imgBase64: String): VolcEngineSingleResponse? {
        return withContext(Dispatchers.IO){
            val action = "HairStyle"
            val date = Date()
            val keyBean = requestBusinessKey()
            val signRequestInfo = buildHairStyleSignRequestInfo(action, date, imgBase64, type)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcEngineSingleResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost){
                converter = JsonConverter()
                addQuery("Action", action)
                addQuery("Version", "2020-08-26")

                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                // Takes the content type from the first signed header. This works only because the
                // builder adds content-type before x-date and host; reordering that list would
                // send the x-date value as Content-Type.
                setHeader("Content-Type", signRequestInfo.signedHeadersList[0].second)
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                body = RequestBody.create(
                    "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )

            }.await()
        }
    }
    /* HairStyle end*/

    /* JPCartoon start*/
    private fun buildJPCartoonSignRequestInfo(
        date: Date,
        cartoonType: String,
        imgBase64: String
    ): SignRequestInfo {
        // Fixes the action inside the builder instead of taking it as a parameter, so
        // requestJPCartoon repeats the same literal in its query, and the two must stay equal.
        val action = "JPCartoon"
        val contentType = "application/x-www-form-urlencoded; charset=utf-8"
        val xDate = VolcSignHelper.formatXDate(date)

        val signRequestInfo = SignRequestInfo()

        signRequestInfo.queryList.apply {
            add("Action".to(action))
            add("Version".to("2020-08-26"))
        }

        signRequestInfo.signedHeadersList.apply {
            add("content-type".to(contentType))
            add("x-date".to(xDate))
            add("host".to("visual.volcengineapi.com"))
        }

        // Both values are strings, so both are URL-encoded. Their final order in the body comes
        // from headerComparator, not from the order of this list.
        val requestBodyMetas = listOf(
            "cartoon_type".to(cartoonType),
            "image_base64".to(imgBase64)
        )

        signRequestInfo.requestBodyStr = requestBodyMetas
            .sortedWith(VolcSignHelper.headerComparator)
            .joinToString("&") { pair ->
                "${EncodeUtils.urlEncode(pair.first, "UTF-8")}=${EncodeUtils.urlEncode(pair.second, "UTF-8")}"
            }
        return signRequestInfo
    }

    /**
     * Follows the same order as the others: key, then sign info, then Authorization, then the
     * post. An exception from the key fetch, the post or the converter propagates to the caller;
     * turning it into an ErrorResult is the separate step of toErrorResult.
     */
    suspend fun requestJPCartoon(cartoonType: String, imgBase64: String): VolcJPCartoonResponse? {
        return withContext(Dispatchers.IO) {
            val date = Date()
            val keyBean = requestBusinessKey()
            val signRequestInfo = buildJPCartoonSignRequestInfo(date, cartoonType, imgBase64)
            val authorizationHeader = VolcSignHelper.buildAuthorizationHeader(date, keyBean, signRequestInfo)

            Post<VolcJPCartoonResponse>(AppServiceApiConfig.VolcanoEndpoints.volcanoHost) {
                converter = JsonConverter()
                /**
                 * query参数
                 */
                addQuery("Action", "JPCartoon")
                addQuery("Version", "2020-08-26")

                /**
                 * 请求头
                 */
                setHeader("X-Date", VolcSignHelper.formatXDate(date))
                setHeader("X-Security-Token", keyBean.sessionToken)
                setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                setHeader("host", "visual.volcengineapi.com")
                setHeader("Authorization", authorizationHeader)

                body = RequestBody.create(
                    "application/x-www-form-urlencoded; charset=utf-8".toMediaType(),
                    signRequestInfo.requestBodyStr
                )
            }.await()
        }
    }
    /* JPCartoon end*/
}
