/*
 * Sends this presenter's user, feedback, ad and app-config requests to the server. Each method
 * posts one request through RetrofitHelper and registers the returned disposable with
 * addDisposable. It then forwards the decoded HttpResult to the view's onSuccess, keyed by the
 * endpoint path. Each request has a private error handler that logs the failure and may hide
 * loading or show a title. Feedback is the one multi-step path: requestCloudConfig writes cloud
 * storage settings into MmkvStore and calls initOss. The upload step then reads the endpoint and
 * bucket name back, uploads each image to OSS and posts the feedback with the resulting URLs.
 */
package com.quaronia.finevideo.mvp.presenter

import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.http.bean.BindAccountRequest
import com.quaronia.finevideo.http.bean.FeedbackRequest
import com.quaronia.finevideo.http.bean.GetConfigRequest
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UpdateNewNotifyRequest
import com.quaronia.finevideo.http.bean.UpdateUserRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.http.bean.UserInviteRequest
import com.quaronia.finevideo.http.bean.UserInviteResponse
import com.quaronia.finevideo.http.bean.UserSignInRequest
import com.quaronia.finevideo.http.bean.UserSignResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.AdFilterResponse
import com.quaronia.finevideo.mvp.model.bean.CheckVersionResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.NewNotifyResponse
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.UUID
import unnamed.BindView
import unnamed.HttpCallback
import unnamed.MmkvStore

/**
 * Every public call sends a request body, hands the disposable to addDisposable and passes the
 * reply to view.onSuccess, tagged with a path string. The view tells replies apart by that tag.
 * The view is read as nullable when each callback runs, so a reply that arrives while view is null
 * is dropped.
 */
class PersonEdPresenter : BasePresenter<BindView.BindViewCallback>(),
    BindView.PersonEdPresenterContract {

    // 获取产品详情
    override fun loadProductDetail() {
        // The body is an empty BaseRequestData. On failure the handler hides loading but shows no
        // message.
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/product/detail", BaseRequestData(),
                object : HttpCallback<HttpResult<ProductDetailResponse>>() {
                    override fun onResult(t: HttpResult<ProductDetailResponse>) {
                        view?.onSuccess("nice-finevideo-service/api/product/detail", t)
                    }
                }, this::onProductDetailError)
        )
    }

    // 获取广告过滤配置
    override fun loadAdFilter() {
        // On failure onAdFilterError shows the endpoint path itself as the title, not the error
        // message.
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/ad/channel_filter",
                BaseRequestData(),
                object : HttpCallback<HttpResult<AdFilterResponse>>() {
                    override fun onResult(t: HttpResult<AdFilterResponse>) {
                        view?.onSuccess("nice-finevideo-service/api/app/ad/channel_filter", t)
                    }
                },
                this::onAdFilterError
            )
        )
    }

    override fun submitFeedback(feedback: FeedbackRequest) {
        // The local paths are read before the chain starts because the map step later replaces
        // feedback.images with uploaded URLs.
        val images = feedback.images
        view?.onCancel()
        // The config fetch runs first so that MmkvStore holds the endpoint and bucket name before
        // the upload step reads them. The feedback post starts inside the outer success callback
        // and is registered as its own disposable.
        addDisposable(
            // 获取oss配置
            requestCloudConfig()
                .map {
                    // 处理图片URL
                    if (images.isNotEmpty()) {
                        // With no images nothing is uploaded and the feedback passes through
                        // unchanged.
                        val aliyunEndPoint = MmkvStore.getString("aliyunEndPoint")
                        val aliyunBucketName = MmkvStore.getString("aliyunBucketName")
                        val uppImageList = mutableListOf<String>()
                        for (image in images) {
                            // A random prefix before the file name keeps each object key unique,
                            // so images with the same name map to different keys.
                            val objectKey = "${UUID.randomUUID()}_${FileUtils.getFileName(image)}"
                            // Every object gets the Standard storage class and forbid-overwrite.
                            // With forbid-overwrite, a key collision makes the upload fail instead
                            // of replacing the existing object.
                            val request = PutObjectRequest(aliyunBucketName, objectKey, image).apply {
                                metadata = ObjectMetadata().apply {
                                    setHeader("x-oss-storage-class", "Standard")
                                    setHeader("x-oss-forbid-overwrite", "true")
                                }
                            }
                            try {
                                // putObject is the blocking SDK call, so it runs on the thread the
                                // config chain delivers on. When oss is null, the image is skipped
                                // and no URL is added.
                                val result = AppContext.getInstance().oss?.putObject(request)
                                if (result != null) {
                                    val url = "https://${aliyunBucketName}.${aliyunEndPoint}/${objectKey}"
                                    uppImageList.add(url)
                                }
                            } catch (e: Exception) {
                                // A failed upload is logged and skipped, so the list may hold
                                // fewer URLs than there were images.
                                e.printStackTrace()
                            }
                        }
                        // If every upload failed, feedback.images keeps the local paths. If only
                        // some failed, only the uploaded URLs are sent: three images with one
                        // failure send two URLs.
                        if (uppImageList.isNotEmpty()) {
                            feedback.images = uppImageList.toTypedArray()
                        }
                    }
                    feedback
                }
                .subscribe({
                    // it is the same feedback object the map returned, now carrying the URLs.
                    addDisposable(
                        RetrofitHelper.postObject("nice-finevideo-service/api/user/feedback", it,
                            object : HttpCallback<HttpResult<*>>() {
                                override fun onResult(feedback: HttpResult<*>) {
                                    view?.hideLoading()
                                    view?.onSuccess("nice-finevideo-service/api/user/feedback", feedback)
                                }
                            }, this::onFeedbackError)
                    )
                }
                ) { onFeedbackError(it) }
        )
    }

    override fun loadAdList() {
        // The view is captured once here, and the request is sent only if a view is attached at
        // that moment. The error path reports to this captured view even if view has since become
        // null, while the success path reads view again.
        view?.also { vw ->
            addDisposable(
                RetrofitHelper.postObject(
                    "nice-finevideo-service/api/advertising/list", BaseRequestData(),
                    object : HttpCallback<HttpResult<AdResponse>>() {
                        override fun onResult(adResp: HttpResult<AdResponse>) {
                            view?.onSuccess("nice-finevideo-service/api/advertising/list", adResp)
                        }
                    }, {
                        onAdListError(vw, it)
                    }
                )
            )
        }

    }

    /**
     * Failures are only logged; the view hears nothing.
     */
    override fun checkAppVersion() {
        addDisposable(
            // 检查版本更新
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/sys/app/update", BaseRequestData(),
                object : HttpCallback<HttpResult<CheckVersionResponse>>() {
                    override fun onResult(version: HttpResult<CheckVersionResponse>) {
                        view?.onSuccess("nice-finevideo-service/api/sys/app/update", version)
                    }
                },
                this::onCheckVersionError
            )
        )
    }

    override fun inviteUser(userInviteRequest: UserInviteRequest) {
        // Like signIn, updateUserInfo and bindAccount, this calls onCancel before posting and
        // hideLoading on both the success and the error path.
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/invite",
                userInviteRequest,
                object : HttpCallback<HttpResult<UserInviteResponse>>() {
                    override fun onResult(signResp: HttpResult<UserInviteResponse>) {
                        view?.hideLoading()
                        view?.onSuccess("nice-finevideo-service/api/user/invite", signResp)
                    }
                }, this::onInviteError
            )
        )
    }

    override fun loginByPhone(loginPhoneToken: String) {
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/login/",
                LoginRequest(type = 2, loginPhoneToken = loginPhoneToken),
                object :
                    HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onResult(result: HttpResult<LoginResponse>) {
                        view?.hideLoading()
                        // The reply is tagged with the bind_account path plus "2", the same tag
                        // bindAccount produces for type 2. The view therefore cannot tell the two
                        // replies apart by their key.
                        view?.onSuccess("nice-finevideo-service/api/app/user/bind_account2", result)
                    }
                }, this::onLoginError
            )
        )
    }

    override fun signIn(signInRequest: UserSignInRequest) {
        view?.onCancel()
        addDisposable(
            // 获取sign信息
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/signin",
                signInRequest,
                object : HttpCallback<HttpResult<UserSignResponse>>() {
                    override fun onResult(signResp: HttpResult<UserSignResponse>) {
                        view?.hideLoading()
                        view?.onSuccess("nice-finevideo-service/api/user/signin", signResp)
                    }
                }, this::onSignInError
            )
        )
    }

    /**
     * On failure, showTitle gets an empty string and loading is not hidden.
     */
    override fun getUserDetail(userDeRequest: UserDeRequest) {
        addDisposable(
            // 获取用户信息
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/detail", userDeRequest,
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onResult(userDetail: HttpResult<LoginResponse>) {
                        view?.onSuccess("nice-finevideo-service/api/user/detail", userDetail)
                    }
                }, this::onUserDetailError
            )
        )
    }

    override fun updateNewNotifySetting(enable: Boolean) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/settings/update",
                UpdateNewNotifyRequest(
                    newNotifySetting = if (enable) 1 else 0
                ),
                object :
                    HttpCallback<HttpResult<NewNotifyResponse>>() {
                    override fun onResult(t: HttpResult<NewNotifyResponse>) {
                        view?.onSuccess("nice-finevideo-service/api/user/settings/update", t)
                    }
                }, this::onNotifySettingError
            )
        )
    }

    override fun updateUserInfo(updateRequest: UpdateUserRequest) {
        view?.onCancel()
        addDisposable(
            // 更新用户信息
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/updateInfo",
                updateRequest,
                object :
                    HttpCallback<HttpResult<*>>() {
                    override fun onResult(t: HttpResult<*>) {
                        view?.hideLoading()
                        view?.onSuccess("nice-finevideo-service/api/user/updateInfo", t)
                    }
                }, this::onUpdateInfoError
            )
        )
    }

    override fun bindAccount(
        type: Int,
        openid: String?,
        avatar: String?,
        errorCode: String?,
        errorMsg: String?,
        nickname: String?
    ) {
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/user/bind_account",
                BindAccountRequest(type, openid, avatar, errorCode, errorMsg, nickname),
                object :
                    HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onResult(t: HttpResult<LoginResponse>) {
                        view?.hideLoading()
                        // The tag appends type to the path, so type 1 gives ".../bind_account1"
                        // and each binding type gets its own key.
                        view?.onSuccess("nice-finevideo-service/api/app/user/bind_account" + type, t)
                    }
                }, this::onBindAccountError
            )
        )
    }

    /**
     * Fetches the CLOUD_STORAGE_CONFIG_KEY entry, copies its cloud storage fields into MmkvStore
     * and calls initOss, then emits the decoded response. subscribeOn(Schedulers.io()) moves the
     * subscription, and with it the blocking body read and parsing, off the caller's thread.
     */
    fun requestCloudConfig(): Observable<GetConfigResponse> {
        return RetrofitHelper.postJsonObservable(
            "nice-finevideo-service/api/sys/config",
            GetConfigRequest("CLOUD_STORAGE_CONFIG_KEY")
        )
            .map { body ->
                val content = body.string()
                // Gson parsing sits outside the try, so a malformed body errors the Observable and
                // reaches the subscriber's error path. value is a JSON string that is parsed
                // separately inside the try.
                val respData = Gson().fromJson(content, GetConfigResponse::class.java)
                try {
                    // Any failure in this block, such as value not being valid JSON, is swallowed.
                    // It can leave the stored keys unwritten or partly written and skip initOss,
                    // yet respData is still emitted.
                    val jsonObject = JSONObject(respData.value)
                    // optString stores an empty string for a missing field instead of throwing.
                    MmkvStore.putString("aliyunDomain", jsonObject.optString("aliyunDomain"))
                    MmkvStore.putString("aliyunPrefix", jsonObject.optString("aliyunPrefix"))
                    MmkvStore.putString("aliyunEndPoint", jsonObject.optString("aliyunEndPoint"))
                    MmkvStore.putString(
                        "aliyunAccessKeyId",
                        jsonObject.optString("aliyunAccessKeyId")
                    )
                    MmkvStore.putString(
                        "aliyunAccessKeySecret",
                        jsonObject.optString("aliyunAccessKeySecret")
                    )
                    MmkvStore.putString(
                        "aliyunBucketName",
                        jsonObject.optString("aliyunBucketName")
                    )
                    // initOss is called last, after all six keys have been written.
                    AppContext.getInstance().initOss()
                } catch (e: Exception) {
                }
                return@map respData
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Handles failures from the config fetch, from the upload map step and from the feedback post
     * alike. It only hides loading and logs.
     */
    private fun onFeedbackError(err: Throwable) {
        view?.hideLoading()
        err.printStackTrace()
    }

    private fun onNotifySettingError(err: Throwable) {
        // Unlike the other handlers, this one shows the error's localized message, falling back to
        // an empty string when that is null.
        view?.showTitle(err.localizedMessage?:"")
        err.printStackTrace()
        view?.hideLoading()
    }

    private fun onUpdateInfoError(err: Throwable) {
        view?.hideLoading()
        err.printStackTrace()
    }

    private fun onUserDetailError(err: Throwable) {
        view?.showTitle("")
        err.printStackTrace()
    }

    private fun onSignInError(err: Throwable) {
        view?.hideLoading()
        err.printStackTrace()
    }

    private fun onInviteError(err: Throwable) {
        view?.hideLoading()
        err.printStackTrace()
    }

    /**
     * Hides loading, then shows err.message, or an empty string when it is absent. onLoginError
     * does the same.
     */
    private fun onBindAccountError(err: Throwable) {
        err.printStackTrace()
        view?.hideLoading()
        view?.showTitle(err.message ?: "")
    }

    private fun onLoginError(err: Throwable) {
        err.printStackTrace()
        view?.hideLoading()
        view?.showTitle(err.message ?: "")
    }

    private fun onAdFilterError(err: Throwable) {
        err.printStackTrace()
        view?.showTitle("nice-finevideo-service/api/app/ad/channel_filter")
    }


    /**
     * Takes the view as a parameter so loadAdList can pass the one it captured. It shows the
     * endpoint path as the title.
     */
    private fun onAdListError(view: BindView.BindViewCallback, err: Throwable) {
        err.printStackTrace()
        view.showTitle("nice-finevideo-service/api/advertising/list")
    }

    private fun onProductDetailError(err: Throwable) {
        view?.hideLoading()
        err.printStackTrace()
    }

    private fun onCheckVersionError(err: Throwable) {
        err.printStackTrace()
    }

    /***
     * 通用的Gson解析,根据泛型分别处理
     */
    inline fun <reified T> parseJson(json: String): T {
        // T::class.java drops type arguments, so for a generic T such as a List, Gson builds the
        // result from the raw class. A new Gson instance is created on each call.
        return Gson().fromJson(json, T::class.java)
    }

}
