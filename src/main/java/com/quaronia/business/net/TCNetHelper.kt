/*
 * Wraps signed JSON POST calls to several cloud image and face services and turns their failures
 * into user-facing texts. Each public service method first fetches temporary credentials through
 * requestBusinessKeyOf. It then builds a JSON body, either with a private builder or an inline
 * Gson map, and signs that body together with the Content-Type and Host values via TCSignHelper.
 * Finally it posts with the action, version, timestamp, region and token headers and awaits a
 * typed response. No state is kept between calls, since the nested objects hold only constant
 * strings. The error helpers reduce a TCVisualError or a Throwable to a (toast, log) pair and wrap
 * it in one of four error types.
 */
package com.quaronia.business.net

import com.blankj.utilcode.util.Utils
import com.drake.net.Post
import com.drake.net.exception.HttpResponseException
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.quaronia.base.R
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.bean.TCSegmentPortraitPicResponse
import com.quaronia.business.bean.TCServiceFTResponse
import com.quaronia.business.bean.TCServiceFuseFaceResponse
import com.quaronia.business.bean.videofacedriven.TCCancelVideoJobResponse
import com.quaronia.business.net.bean.AgeInfo
import com.quaronia.business.net.bean.FaceRect
import com.quaronia.business.net.bean.GenderInfo
import com.quaronia.business.net.bean.LogoParam
import com.quaronia.business.net.bean.LogoRect
import com.quaronia.business.net.bean.TCCancelVideoFaceFusionResponse
import com.quaronia.business.net.bean.TCChangeAgePicRequest
import com.quaronia.business.net.bean.TCFuseFaceRequest
import com.quaronia.business.net.bean.TCImageModerationResponse
import com.quaronia.business.net.bean.TCQueryVideoFaceFusionJobResponse
import com.quaronia.business.net.bean.TCStyleImageRequest
import com.quaronia.business.net.bean.TCSubmitVideoFaceFusionJobResponse
import com.quaronia.business.net.bean.TCSubmitVideoFaceFusionRequest
import com.quaronia.business.net.bean.TCSwapGenderRequest
import com.quaronia.business.net.bean.TCTempKeyBean
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.business.net.bean.detectface.TCDetectFaceAttributesResponse
import com.quaronia.business.net.bean.detectface.TCDetectFaceResponse
import com.quaronia.business.net.bean.videofacedriven.TCQueryVideoJobResponse
import com.quaronia.business.net.bean.videofacedriven.TCSubmitVideoFaceDrivenJobResponse
import com.quaronia.business.net.bean.videofacedriven.TCSubmitVideoFaceDrivenRequest
import com.quaronia.business.net.sign.SignRequestInfo
import com.quaronia.business.net.sign.TCSignHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.ApiConfig
import unnamed.ErrorInfo
import unnamed.FusionError
import unnamed.RequestError
import unnamed.TCErrorInfo

/**
 * Description: 腾讯网络请求封装类
 */
object TCNetHelper {

    // 错误码
    object ErrorCodes {
        /**
         * Kept as the exact text the service puts in its error code, so any comparison against it
         * has to be exact and case-sensitive.
         */
        const val RATE_LIMIT_ERROR = "RequestLimitExceeded"
    }

    // 接口名
    object ApiActions {
        /**
         * These values go verbatim into the X-TC-Action header. Every call in this object posts to
         * the bare host root with no path, so this header is the only part of the request that
         * names the operation.
         */
        const val QUERY_VIDEO_FACE_FUSION_JOB = "QueryVideoFaceFusionJob"
        const val SUBMIT_VIDEO_FACE_FUSION_JOB = "SubmitVideoFaceFusionJob"
        const val DETECT_FACE = "DetectFace"
        const val SWAP_GENDER_PIC = "SwapGenderPic"
        const val CHANGE_AGE_PIC = "ChangeAgePic"
        const val STYLE_IMAGE = "StyleImage"
        const val IMAGE_MODERATION = "ImageModeration"
        const val FUSE_FACE = "FuseFace"
        const val QUERY_VIDEO_JOB = "QueryVideoJob"
        const val SUBMIT_VIDEO_MULTI_FACE_FUSION_JOB = "SubmitVideoMultiFaceFusionJob"
        const val SUBMIT_VIDEO_FACE_DRIVEN_JOB = "SubmitVideoFaceDrivenJob"
        const val CANCEL_VIDEO_FACE_FUSION_JOB = "CancelVideoFaceFusionJob"
        const val CANCEL_VIDEO_JOB = "CancelVideoJob"
        const val DETECT_FACE_ATTRIBUTES =
            "DetectFaceAttributes"
        const val SEGMENT_PORTRAIT_PIC = "SegmentPortraitPic"
    }

    // api版本与地域
    object ApiVersions {
        /**
         * Sent in X-TC-Version. Each method pairs its action with one of these constants, and
         * several methods share a constant, so editing a value here changes every call that uses
         * it.
         */
        const val VERSION_2020_03_04 = "2020-03-04"

        const val VERSION_2020_03_03 = "2020-03-03"
        const val VERSION_2020_03_24 = "2020-03-24"
        const val VERSION_2020_12_29 = "2020-12-29"
        const val VERSION_2018_12_01 = "2018-12-01"
        const val VERSION_2019_12_13 = "2019-12-13"
        const val VERSION_2022_09_27 = "2022-09-27"

        // 地域
        const val REGION_GUANGZHOU = "ap-guangzhou"
    }

    // http内容域
    object HeaderNames {
        /**
         * Content-Type and Host must be sent with exactly the values that buildSignRequestOf puts
         * into the signed header list, or the server-side signature check will not match.
         */
        const val CONTENT_TYPE_HEADER = "Content-Type"

        const val HOST_HEADER = "Host"
        /**
         * The X-TC headers carry the action, the version, the request time in whole seconds, the
         * region and the temporary token returned by requestBusinessKeyOf.
         */
        const val ACTION_HEADER = "X-TC-Action"
        const val VERSION_HEADER = "X-TC-Version"
        const val TIMESTAMP_HEADER = "X-TC-Timestamp"
        const val REGION_HEADER = "X-TC-Region"
        const val TOKEN_HEADER = "X-TC-Token"
        /**
         * Carries the value returned by TCSignHelper.buildAuthorization, which is computed from
         * the same timestamp, body and host that the request actually sends.
         */
        const val AUTHORIZATION_HEADER = "Authorization"
    }

    object FormFields {
        /**
         * JSON key for the base64 image in the inline map bodies used by moderation, both face
         * detection calls and portrait segmentation.
         */
        const val IMAGE_FORM_FIELD = "Image"
    }

    // 签名只覆盖Content-Type与Host两个请求头
    internal fun buildSignRequestOf(
        host: String,
        requestBody: String
    ): SignRequestInfo {
        // The query list is left empty because every call here is a POST with a JSON body and no
        // query string.
        val signRequestInfo = SignRequestInfo()
        signRequestInfo.queryList = ArrayList()

        // The signed header list is taken from the new object and appended to in place, so
        // SignRequestInfo has to create it non-null. The entries are added in this order:
        // Content-Type first, then Host.
        val signedHeadersList = signRequestInfo.signedHeadersList
        // This content type string has to match, character for character, the Content-Type header
        // and body media type that each calling method sets. Any difference changes the canonical
        // request, and the signature is rejected.
        signedHeadersList.add(
            Pair(
                HeaderNames.CONTENT_TYPE_HEADER,
                "application/json; charset=utf-8"
            )
        )
        // Callers pass the same host literal they later set in the Host header and use in the POST
        // URL. All three must agree for the signature to hold.
        signedHeadersList.add(Pair(HeaderNames.HOST_HEADER, host))
        // The body string is signed exactly as given. Callers send this same String instance as
        // the body, because re-serializing the object could reorder or reformat fields and
        // invalidate the signature.
        signRequestInfo.requestBodyStr = requestBody
        return signRequestInfo
    }

    /**
     * Builds a single-entry age list. When faceRect is null, AgeInfo gets a null rect, and Gson
     * drops null fields by default, so the rect key is absent from the JSON. imagePath fills the
     * same constructor slot that imgBase64 fills in the multi-face builder.
     */
    fun buildChangeAgeRequest(
        imagePath: String,
        age: Int,
        faceRect: FaceRect? = null
    ): String {
        val ageInfo = AgeInfo(age, faceRect)
        val requestBody = TCChangeAgePicRequest(
            listOf(ageInfo),
            imagePath,
        )
        return Gson().toJson(requestBody)
    }

    /**
     * Serializes an image fusion request. The watermark is optional and is placed relative to the
     * template size given as (first, second).
     */
    private fun buildFuseFaceRequest(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair: Pair<Int, Int>,
        addWatermark: Boolean = false
    ): String {
        // With addWatermark false, no LogoParam is built, and the flag passed to TCFuseFaceRequest
        // below becomes 0.
        val watermark = if (!addWatermark) {
            null
        } else {
            // The first two rect arguments are fixed. The last two are the template values minus
            // 200 and minus 100, floored at 0. For example, 720x1280 gives 520 and 1180, while the
            // default Pair(0, 0) or a 150x80 template gives 0 and 0.
            LogoParam(
                LogoRect(
                    95, 194,
                    Math.max(templateWidthHeightPair.first - 200, 0),
                    Math.max(templateWidthHeightPair.second - 100, 0),
                ),
                Utils.getApp().getString(R.string.watermark_base64)
            )
        }
        // The first argument is 1 exactly when a watermark object is present, so the flag and the
        // LogoParam can never disagree.
        val requestBody = TCFuseFaceRequest(
            if (watermark != null) 1 else 0, watermark, mergeInfoList, modelId, projectId,
        )
        return Gson().toJson(requestBody)
    }

    /**
     * filterType and the base64 image are passed through unchanged. No range or format check
     * happens here; the service validates them.
     */
    private fun buildStyleImageRequest(filterType: Int, imgBase64: String): String {
        val requestBody = TCStyleImageRequest(
            filterType,
            imgBase64,
        )
        return Gson().toJson(requestBody)
    }

    /**
     * Creates one AgeInfo per rect, all with the same targetAge, keeping the list order. An empty
     * faceRectList produces an empty age array in the body rather than an error.
     */
    fun buildChangeAgeMultiFaceRequest(
        imgBase64: String,
        targetAge: Int,
        faceRectList: List<FaceRect>
    ): String {
        val ageInfoList = mutableListOf<AgeInfo>()
        faceRectList.forEach { faceRect ->
            ageInfoList.add(AgeInfo(targetAge, faceRect))
        }
        val requestBody = TCChangeAgePicRequest(
            ageInfoList,
            imgBase64,
        )
        return Gson().toJson(requestBody)
    }

    /**
     * Applies the same watermark rule and size arithmetic as buildFuseFaceRequest. Unlike the
     * image version, the video request takes no 0/1 flag, only the nullable watermark.
     */
    internal fun buildSubmitVideoFaceFusionRequestOf(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair: Pair<Int, Int>,
        addWatermark: Boolean = false
    ): String {
        val watermark = if (!addWatermark) {
            null
        } else {
            LogoParam(
                LogoRect(
                    95, 194,
                    Math.max(templateWidthHeightPair.first - 200, 0),
                    Math.max(templateWidthHeightPair.second - 100, 0),
                ),
                Utils.getApp().getString(R.string.watermark_base64)
            )
        }
        val requestBody = TCSubmitVideoFaceFusionRequest(
            watermark,mergeInfoList, modelId, projectId,
        )
        return Gson().toJson(requestBody)
    }

    /**
     * disableGlobalDriven is sent as the string "true" or "false" rather than a JSON boolean,
     * because toString() is applied before it reaches the request object.
     */
    internal fun buildVideoFaceDrivenRequestOf(
        base64: String,
        modelId: String,
        projectId: String,
        disableGlobalDriven: Boolean = false
    ): String {
        val requestBody = TCSubmitVideoFaceDrivenRequest(
            base64, modelId, projectId, disableGlobalDriven.toString()
        )
        return Gson().toJson(requestBody)
    }

    /**
     * Wraps targetGender in a single GenderInfo list. The integer value is not checked here.
     */
    fun buildSwapGenderRequest(
        imgBase64: String, targetGender: Int
    ): String {
        val requestBody = TCSwapGenderRequest(
            listOf(GenderInfo(targetGender)),
            imgBase64
        )
        return Gson().toJson(requestBody)
    }

    /**
     * Each of these eight helpers derives the same (toast, log) texts and differs only in the
     * error type it returns. pair.first always goes to the first constructor argument as the
     * toast, and pair.second goes to the second as the log text.
     */
    fun buildVisualErrorInfo(error: TCVisualError, toast: String): ErrorInfo =
        visualErrorTexts(error, toast).let { ErrorInfo(it.first, it.second) }

    /**
     * For Throwable input, see throwableTexts. The other wrappers below follow the same pattern
     * for their error types.
     */
    fun toErrorInfo(exception: Throwable, toast: String): ErrorInfo =
        throwableTexts(exception, toast).let { ErrorInfo(it.first, it.second) }

    fun errorFromVisualError(error: TCVisualError, toast: String): FusionError =
        visualErrorTexts(error, toast).let { FusionError(it.first, it.second) }

    fun errorFromThrowable(exception: Throwable, toast: String): FusionError =
        throwableTexts(exception, toast).let { FusionError(it.first, it.second) }

    fun getVisualError(error: TCVisualError, toast: String): RequestError =
        visualErrorTexts(error, toast).let { RequestError(it.first, it.second) }

    fun getHttpError(exception: Throwable, toast: String): RequestError =
        throwableTexts(exception, toast).let { RequestError(it.first, it.second) }

    fun parseVisualError(error: TCVisualError, toast: String): TCErrorInfo =
        visualErrorTexts(error, toast).let { TCErrorInfo(it.first, it.second) }

    fun parseThrowable(exception: Throwable, toast: String): TCErrorInfo =
        throwableTexts(exception, toast).let { TCErrorInfo(it.first, it.second) }

    /** (toast, log message) for a service error */
    private fun visualErrorTexts(error: TCVisualError, toast: String): Pair<String, String> {
        // The log text always carries the raw code and message. For example, an ImagePixelExceed
        // error logs "code = FailedOperation.ImagePixelExceed, msg = <service message>", while the
        // toast is replaced.
        var msg = "code = ${error.code}, msg = ${error.message}"
        var toastMsg = toast
        // Only the three codes below replace the caller's toast. Any other code, or an unknown
        // one, keeps the toast the caller passed in.
        when (error.code) {
            // 检测不到人脸
            "FailedOperation.DetectNoFace",
            "InvalidParameterValue.NoFaceInPhoto" -> {
                // Both no-face codes map to the same toast, so the user sees one message whichever
                // of the two codes the service returns.
                toastMsg = "无法检测到人脸，试试其他照片吧~"
            }
            "FailedOperation.ImagePixelExceed" -> {
                toastMsg = "输入图片尺寸过大, 请裁剪后重试~"
            }
        }
        return Pair(toastMsg, msg)
    }

    /** (toast, log message) for a failed call */
    private fun throwableTexts(exception: Throwable, toast: String): Pair<String, String> {
        val msg: String
        var toastMsg = toast
        // For an HTTP failure, the log takes the status code from the response, and the caller's
        // toast is always replaced with the network message. Any other Throwable keeps the
        // caller's toast and logs its toString(). This covers failures from the credential request
        // and from response parsing.
        if (exception is HttpResponseException) {
            msg = "code = ${exception.response.code}, msg = ${exception.message}"
            toastMsg = "网络连接有问题，请检查后重试~"
        } else {
            msg = exception.toString()
        }
        return Pair(toastMsg, msg)
    }


    /**
     * 需要调用后台的商家获取tmpSecretId、tmpSecretKey、token
     *
     * A new temporary key is fetched before every request and is never cached, so each service
     * call costs two round trips, and a failure here ends the call before the service is
     * contacted.
     */
    internal suspend fun requestBusinessKeyOf(): TCTempKeyBean = withContext(Dispatchers.IO) {
        // Posts to the app's own backend, not to the cloud service. The JsonConverter maps the
        // reply into TCTempKeyBean, whose tmpSecretId, tmpSecretKey and token are used by every
        // signed call below. A failed await surfaces as an exception in the caller.
        Post<TCTempKeyBean>(ApiConfig.baseUrl + ApiConfig.tencentSts) {
            converter = JsonConverter()
            // The body comes entirely from BaseRequestBodyBuilder. This method adds no fields of
            // its own.
            body = BaseRequestBodyBuilder().toRequestBody()
        }.await()
    }

    /** 人脸融合：调用方使用的名字 */
    suspend fun fuseFace(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair: Pair<Int, Int> = Pair(0, 0),
        addWatermark: Boolean = false
    ): TCServiceFuseFaceResponse =
        requestImageFaceFusionService(mergeInfoList, modelId, projectId, templateWidthHeightPair, addWatermark)

    /** 人脸属性(性别)检测 */
    suspend fun detectFaceGender(base64: String): TCDetectFaceResponse = detectFace(base64)

    /** 性别转换，使用默认的版本与地域 */
    suspend fun requestSwapGenderDefault(convertApi: String, request: String): TCServiceFTResponse =
        requestSwapGender(action = convertApi, requestBodyJson = request)

    /**
     * Builds a VideoFaceFusionPostBlock from the key, body and action, then applies it to a
     * BodyRequest that the caller supplies. The caller owns that request and decides when it is
     * sent; no network call starts here.
     */
    internal fun submitVideoFaceFusionRequestBlock(
        request: BodyRequest,
        keyBean: TCTempKeyBean,
        requestBodyJson: String,
        action: String
    ) = VideoFaceFusionPostBlock(keyBean, requestBodyJson, action).invoke(request)

    /**
     * Steps run in a fixed order: fetch the key, serialize the body, then sign and post. The
     * signature depends on both the key and the final body string, so neither can move after the
     * post.
     */
    suspend fun requestImageFaceFusionService(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair: Pair<Int, Int> = Pair(0, 0),
        addWatermark: Boolean = false
    ): TCServiceFuseFaceResponse = withContext(Dispatchers.IO) {
        // Because the key comes first, a credential failure ends the call before
        // buildFuseFaceRequest or the service request runs.
        val keyBean = requestBusinessKeyOf()
        val requestBodyJson = buildFuseFaceRequest(
            mergeInfoList,
            modelId,
            projectId,
            templateWidthHeightPair,
            addWatermark
        )
        Post<TCServiceFuseFaceResponse>("https://facefusion.tencentcloudapi.com") {
            // The clock is read once inside the request block, and that one value feeds both the
            // signature and X-TC-Timestamp. For example, 12345678 ms yields the header value
            // "12345". Reading the clock twice could put the two values in different seconds.
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                    "facefusion"
                )
            )
            // This is set explicitly with the same string that buildSignRequestOf signed, instead
            // of relying on the body's media type alone.
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            // Image fusion pairs the FUSE_FACE action with the version constant it shares with the
            // video fusion submit, query and cancel calls.
            setHeader(HeaderNames.ACTION_HEADER, ApiActions.FUSE_FACE)
            setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2018_12_01)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
            // The temporary token has to travel with the matching tmpSecretId and tmpSecretKey
            // from the same keyBean. Mixing values from two key fetches breaks authentication.
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            // mediaType and the body's media type use the same content type string, so the header
            // sent on the wire matches the signed one.
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * Style transfer goes to the fmu host. Its signature uses service name "fmu", which matches
     * the host's first label, as every call here does.
     */
    suspend fun requestStyleImageService(
        filterType: Int,
        image64: String
    ): TCServiceFTResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        // The body is built only after the key arrives. Both come from inside the IO context.
        val requestBodyJson = buildStyleImageRequest(filterType, image64)
        Post<TCServiceFTResponse>("https://fmu.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("fmu.tencentcloudapi.com", requestBodyJson),
                    "fmu"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            setHeader(HeaderNames.ACTION_HEADER, ApiActions.STYLE_IMAGE)
            setHeader(HeaderNames.HOST_HEADER, "fmu.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2019_12_13)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }


    /**
     * Image moderation sends a body with only the Image key, so the result depends entirely on the
     * base64 string passed in.
     */
    suspend fun detectImageModeration(image64: String): TCImageModerationResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            // Gson serializes the one-entry map as a single-field JSON object, and that exact
            // string is then signed and sent.
            val requestBodyJson = Gson().toJson(mapOf(FormFields.IMAGE_FORM_FIELD to image64))
            Post<TCImageModerationResponse>("https://ims.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("ims.tencentcloudapi.com", requestBodyJson),
                        "ims"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.IMAGE_MODERATION)
                setHeader(HeaderNames.HOST_HEADER, "ims.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_12_29)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Submits an asynchronous video fusion job. The watermark offsets come from
     * templateWidthHeightPair exactly as in the image builder, and the default (0, 0) clamps them
     * to 0.
     */
    suspend fun submitVideoFaceFusionJob(
        mergeInfoList: List<MergeInfo>,
        modelId: String,
        projectId: String,
        templateWidthHeightPair: Pair<Int, Int> = Pair(0, 0),
        addWatermark: Boolean = false
    ): TCSubmitVideoFaceFusionJobResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        val requestBodyJson = buildSubmitVideoFaceFusionRequestOf(
            mergeInfoList,
            modelId,
            projectId,
            templateWidthHeightPair,
            addWatermark
        )
        Post<TCSubmitVideoFaceFusionJobResponse>("https://facefusion.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                    "facefusion"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            // Submit, query and cancel for this job family share one version constant. Keep them
            // in step if any of them changes.
            setHeader(HeaderNames.ACTION_HEADER, ApiActions.SUBMIT_VIDEO_FACE_FUSION_JOB)
            setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2018_12_01)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * Polls a video fusion job with a body holding only JobId. The jobId is passed through without
     * checks, so an empty string is still posted.
     */
    suspend fun queryVideoFaceFusionJob(jobId: String): TCQueryVideoFaceFusionJobResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(mapOf("JobId" to jobId))
            Post<TCQueryVideoFaceFusionJobResponse>("https://facefusion.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                        "facefusion"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.QUERY_VIDEO_FACE_FUSION_JOB)
                setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2018_12_01)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Submits a face-driven video job. Its submit, query and cancel calls all use a different
     * version constant from the video fusion family.
     */
    suspend fun submitVideoFaceDrivenJob(
        base64: String,
        modelId: String,
        projectId: String,
        disableGlobalDriven: Boolean = false,
    ): TCSubmitVideoFaceDrivenJobResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        // disableGlobalDriven reaches the JSON as text via buildVideoFaceDrivenRequestOf, which
        // defaults it to "false".
        val requestBodyJson =
            buildVideoFaceDrivenRequestOf(base64, modelId, projectId, disableGlobalDriven)
        Post<TCSubmitVideoFaceDrivenJobResponse>("https://facefusion.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                    "facefusion"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            setHeader(HeaderNames.ACTION_HEADER, ApiActions.SUBMIT_VIDEO_FACE_DRIVEN_JOB)
            setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_12_29)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * Polls face-driven video jobs. It uses the same action family and version as
     * submitVideoFaceDrivenJob and cancelVideoJob, not the fusion job calls, so pass it IDs from
     * submitVideoFaceDrivenJob.
     */
    suspend fun queryVideoJob(jobId: String): TCQueryVideoJobResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        val requestBodyJson = Gson().toJson(mapOf("JobId" to jobId))
        Post<TCQueryVideoJobResponse>("https://facefusion.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                    "facefusion"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            setHeader(HeaderNames.ACTION_HEADER, ApiActions.QUERY_VIDEO_JOB)
            setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_12_29)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * Takes a prebuilt JSON string, for example from buildSwapGenderRequest, and signs and sends
     * it unchanged. The caller must therefore pass final JSON, not an object.
     */
    suspend fun requestSwapGender(
        action: String,
        version: String = ApiVersions.VERSION_2020_03_04,
        region: String = ApiVersions.REGION_GUANGZHOU,
        requestBodyJson: String
    ): TCServiceFTResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        Post<TCServiceFTResponse>("https://ft.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("ft.tencentcloudapi.com", requestBodyJson),
                    "ft"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            // The action comes from the caller and is not checked against ApiActions, so any
            // action on this host can be called with the chosen version and region.
            setHeader(HeaderNames.ACTION_HEADER, action)
            setHeader(HeaderNames.HOST_HEADER, "ft.tencentcloudapi.com")
            // Version and region default to the object's constants, but callers may override them.
            // The signature covers only the body and the two headers, so overridden values are
            // still accepted by the signing step.
            setHeader(HeaderNames.VERSION_HEADER, version)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, region)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }

    /**
     * Sends Image and MaxFaceNum. mapOf keeps insertion order, so Image is serialized first, and
     * the integer is written as a JSON number. The default maxFaceNum of 1 limits results to one
     * face.
     */
    suspend fun detectFaceAttributes(base64: String, maxFaceNum: Int = 1): TCDetectFaceAttributesResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(
                mapOf(FormFields.IMAGE_FORM_FIELD to base64, "MaxFaceNum" to maxFaceNum)
            )
            Post<TCDetectFaceAttributesResponse>("https://iai.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("iai.tencentcloudapi.com", requestBodyJson),
                        "iai"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                // detectFaceAttributes and detectFace send identical bodies to the same host and
                // version, and differ only in this action value.
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.DETECT_FACE_ATTRIBUTES)
                setHeader(HeaderNames.HOST_HEADER, "iai.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_03_03)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Also reached through detectFaceGender, which always uses the default maxFaceNum of 1.
     */
    suspend fun detectFace(base64: String, maxFaceNum: Int = 1): TCDetectFaceResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(
                mapOf(FormFields.IMAGE_FORM_FIELD to base64, "MaxFaceNum" to maxFaceNum)
            )
            Post<TCDetectFaceResponse>("https://iai.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("iai.tencentcloudapi.com", requestBodyJson),
                        "iai"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.DETECT_FACE)
                setHeader(HeaderNames.HOST_HEADER, "iai.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_03_03)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Cancels a video fusion job. Its action and version match submitVideoFaceFusionJob, so it
     * expects IDs from that call.
     */
    suspend fun cancelVideoFaceFusionJob(jobId: String): TCCancelVideoFaceFusionResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(mapOf("JobId" to jobId))
            Post<TCCancelVideoFaceFusionResponse>("https://facefusion.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                        "facefusion"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.CANCEL_VIDEO_FACE_FUSION_JOB)
                setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2018_12_01)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Cancels a face-driven video job. Its version matches submitVideoFaceDrivenJob and
     * queryVideoJob.
     */
    suspend fun cancelVideoJob(jobId: String): TCCancelVideoJobResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(mapOf("JobId" to jobId))
            Post<TCCancelVideoJobResponse>("https://facefusion.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("facefusion.tencentcloudapi.com", requestBodyJson),
                        "facefusion"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.CANCEL_VIDEO_JOB)
                setHeader(HeaderNames.HOST_HEADER, "facefusion.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_12_29)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Portrait segmentation posts only the Image key to the bda host, signed with service name
     * "bda", which matches that host.
     */
    suspend fun detectSegmentPortraitPic(image64: String): TCSegmentPortraitPicResponse =
        withContext(Dispatchers.IO) {
            val keyBean = requestBusinessKeyOf()
            val requestBodyJson = Gson().toJson(mapOf(FormFields.IMAGE_FORM_FIELD to image64))
            Post<TCSegmentPortraitPicResponse>("https://bda.tencentcloudapi.com") {
                val currentTimeMillis = System.currentTimeMillis()
                setHeader(
                    HeaderNames.AUTHORIZATION_HEADER,
                    TCSignHelper.buildAuthorization(
                        currentTimeMillis,
                        keyBean.tmpSecretId,
                        keyBean.tmpSecretKey,
                        buildSignRequestOf("bda.tencentcloudapi.com", requestBodyJson),
                        "bda"
                    )
                )
                setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
                setHeader(HeaderNames.ACTION_HEADER, ApiActions.SEGMENT_PORTRAIT_PIC)
                setHeader(HeaderNames.HOST_HEADER, "bda.tencentcloudapi.com")
                setHeader(HeaderNames.VERSION_HEADER, ApiVersions.VERSION_2020_03_24)
                setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
                setHeader(HeaderNames.REGION_HEADER, ApiVersions.REGION_GUANGZHOU)
                setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
                mediaType = "application/json; charset=utf-8".toMediaType()
                body = requestBodyJson.toRequestBody("application/json; charset=utf-8".toMediaType())
            }.await()
        }

    /**
     * Works the same way as requestSwapGender: the caller supplies the action in apiPath and the
     * final JSON in postJson. The same postJson string is both signed and sent as the body.
     */
    suspend fun requestFTService(
        apiPath: String,
        version: String = ApiVersions.VERSION_2020_03_04,
        region: String = ApiVersions.REGION_GUANGZHOU,
        postJson: String
    ): TCServiceFTResponse = withContext(Dispatchers.IO) {
        val keyBean = requestBusinessKeyOf()
        Post<TCServiceFTResponse>("https://ft.tencentcloudapi.com") {
            val currentTimeMillis = System.currentTimeMillis()
            setHeader(
                HeaderNames.AUTHORIZATION_HEADER,
                TCSignHelper.buildAuthorization(
                    currentTimeMillis,
                    keyBean.tmpSecretId,
                    keyBean.tmpSecretKey,
                    buildSignRequestOf("ft.tencentcloudapi.com", postJson),
                    "ft"
                )
            )
            setHeader(HeaderNames.CONTENT_TYPE_HEADER, "application/json; charset=utf-8")
            // apiPath fills the action header rather than a URL path. The URL stays the bare host,
            // so this value alone picks the operation.
            setHeader(HeaderNames.ACTION_HEADER, apiPath)
            setHeader(HeaderNames.HOST_HEADER, "ft.tencentcloudapi.com")
            setHeader(HeaderNames.VERSION_HEADER, version)
            setHeader(HeaderNames.TIMESTAMP_HEADER, (currentTimeMillis / 1000).toString())
            setHeader(HeaderNames.REGION_HEADER, region)
            setHeader(HeaderNames.TOKEN_HEADER, keyBean.token)
            mediaType = "application/json; charset=utf-8".toMediaType()
            body = postJson.toRequestBody("application/json; charset=utf-8".toMediaType())
        }.await()
    }


}
