/*
 * Drives the login screen's network and third-party sign-in flows. Each request method first calls
 * the view's onCancel, posts a body through RetrofitHelper and hands the returned disposable to
 * addDisposable. On success the callbacks hide loading, and for bind and login they pass the
 * HttpResult to handleResponse keyed by the endpoint path; each error handler hides loading and
 * reports a type code or message. The authorize methods check that the chosen platform app is
 * installed, then ask UMShareAPI for the user's profile, and a nested listener turns that profile
 * into a LoginRequest and calls login on the UI thread. The view is read as nullable at each step,
 * so with no view attached those calls do nothing.
 */
package com.quaronia.finevideo.mvp.presenter

import com.blankj.utilcode.util.StringUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AuthCodeRequestData
import com.quaronia.finevideo.http.bean.BindAccountRequest
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.functions.Consumer
import me.yokeyword.fragmentation.SupportFragment
import unnamed.HttpCallback
import unnamed.LoginContract
import unnamed.LoginRequestCallback

class LoginPresenter : BasePresenter<LoginContract.LoginView>(), LoginContract.LoginPresenterApi {

    /**
     * Request-type codes: TYPE_AUTH_CODE and TYPE_BIND_CODE are passed to onRequestFailed, and
     * TYPE_BIND_ACCOUNT and TYPE_BIND_CODE also become the first argument of BindAccountRequest.
     */
    companion object {
        const val TYPE_AUTH_CODE = 0
        const val TYPE_BIND_CODE = 2
        const val TYPE_BIND_ACCOUNT = 3
        const val TYPE_LOGIN = 4
    }

    override fun requestAuthCode(phone: String) {
        view?.onCancel()
        addDisposable(RetrofitHelper.postObject(
            "nice-finevideo-service/api/authcode",
            AuthCodeRequestData(phone),
            object : HttpCallback<HttpResult<LoginResponse>>() {
                // Only the loading indicator is hidden here; unlike the bind and login requests,
                // the response is not forwarded to handleResponse.
                override fun onSuccess(data: HttpResult<LoginResponse>) {
                    view?.hideLoading()
                }
            },
            Consumer { onAuthCodeError(it) }
        ))
    }

    /**
     * Error path for the auth-code request: logs the stack trace, hides loading and reports
     * TYPE_AUTH_CODE so the view can tell which request failed.
     */
    private fun onAuthCodeError(e: Throwable) {
        e.printStackTrace()
        view?.hideLoading()
        view?.onRequestFailed(TYPE_AUTH_CODE)
    }

    /**
     * Error path used by bindAccount; it reports TYPE_BIND_CODE to onRequestFailed.
     */
    private fun onBindAccountError(e: Throwable) {
        e.printStackTrace()
        view?.hideLoading()
        view?.onRequestFailed(TYPE_BIND_CODE)

    }

    /**
     * Error path for login; it reports the literal code 1, which is none of the companion
     * constants.
     */
    private fun onLoginError(e: Throwable) {
        e.printStackTrace()
        view?.hideLoading()
        view?.onRequestFailed(1)
    }

    /**
     * Third-party login that also gives the built LoginRequest to callback before it is posted.
     * type, account and code go unchanged into the request, and shareMedia picks the platform; if
     * no view is attached it returns without doing anything.
     */
    fun authorizeWithCallback(
        type: Int,
        account: String?,
        code: String? = null,
        callback: LoginRequestCallback? = null,
        shareMedia: SHARE_MEDIA,
        isInSupportFragment: Boolean = false
    ) {
        val baseView = view ?: return
        // When the view is a SupportFragment, its hosting activity is fetched through getActivity();
        // otherwise the view itself must be a BaseActivity, and any other type throws
        // ClassCastException.
        val hostActivity = if (isInSupportFragment) {
            (baseView as SupportFragment).activity as BaseActivity
        } else {
            baseView as BaseActivity
        }

        // When the platform's app is not installed, a toast is shown and no authorization starts.
        val isInstall = UMShareAPI.get(hostActivity).isInstall(hostActivity, shareMedia)
        if (!isInstall) {
            baseView.showToast(R.string.toast_platform_not_install)
            return
        }
        // deleteUmengOauth is called on the host activity on every attempt, before profile
        // retrieval begins.
        hostActivity.deleteUmengOauth(shareMedia)
        // The listener keeps the presenter and the view captured at this moment, so a later change
        // of the presenter's view does not reach it.
        UMShareAPI.get(hostActivity)
            .getPlatformInfo(
                hostActivity,
                shareMedia,
                LoginWithCallbackAuthListener(
                    hostActivity,
                    type,
                    account,
                    code,
                    callback,
                    this,
                    baseView
                )
            )
    }

    /**
     * Same flow as authorizeWithCallback, but it uses SocialAuthListener, so nothing observes the
     * LoginRequest before it is sent.
     */
    fun authorize(
        type: Int,
        account: String?,
        code: String? = null,
        shareMedia: SHARE_MEDIA,
        isInSupportFragment: Boolean = false
    ) {
        val baseView = view ?: return
        val hostActivity = if (isInSupportFragment) {
            (baseView as SupportFragment).activity as BaseActivity
        } else {
            baseView as BaseActivity
        }

        val isInstall = UMShareAPI.get(hostActivity).isInstall(hostActivity, shareMedia)
        if (!isInstall) {
            baseView.showToast(R.string.toast_platform_not_install)
            return
        }
        hostActivity.deleteUmengOauth(shareMedia)
        UMShareAPI.get(hostActivity)
            .getPlatformInfo(
                hostActivity,
                shareMedia,
                SocialAuthListener(
                    hostActivity,
                    type,
                    account,
                    code,
                    this,
                    baseView
                )
            )
    }

    /**
     * Binds a third-party profile to accountId with type TYPE_BIND_ACCOUNT. Success is forwarded
     * under the bind_account path, the same key that bindAccountWithCode uses.
     */
    override fun bindAccount(
        accountId: String,
        nickname: String,
        openid: String,
        gender: String,
        headImg: String
    ) {
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/user/bind_account",
                BindAccountRequest(
                    TYPE_BIND_ACCOUNT,
                    accountId,
                    nickname,
                    openid,
                    gender,
                    headImg
                ),
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onSuccess(data: HttpResult<LoginResponse>) {
                        view?.hideLoading()
                        view?.handleResponse(
                            "nice-finevideo-service/api/app/user/bind_account",
                            data
                        )
                    }
                }, Consumer { onBindAccountError(it) })
        )
    }

    /**
     * Binds with a verification code using type TYPE_BIND_CODE. On failure it goes through
     * onBindCodeError, which shows the exception message as a title instead of calling
     * onRequestFailed.
     */
    override fun bindAccountWithCode(accountId: String, code: String) {
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/user/bind_account",
                BindAccountRequest(TYPE_BIND_CODE, accountId, code),
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onSuccess(data: HttpResult<LoginResponse>) {
                        view?.hideLoading()
                        view?.handleResponse(
                            "nice-finevideo-service/api/app/user/bind_account",
                            data
                        )
                    }
                }, Consumer { onBindCodeError(it) })
        )
    }

    /**
     * Posts the given request as it is; both auth listeners end their flow here.
     */
    override fun login(loginRequest: LoginRequest) {
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/login/",
                loginRequest,
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onSuccess(data: HttpResult<LoginResponse>) {
                        view?.hideLoading()
                        view?.handleResponse("nice-finevideo-service/api/login/", data)
                    }
                }, Consumer { onLoginError(it) })
        )
    }

    /**
     * Error path for bindAccountWithCode; a null exception message is replaced with an empty
     * title.
     */
    private fun onBindCodeError(e: Throwable) {
        e.printStackTrace()
        view?.hideLoading()
        view?.showTitle(e.message ?: "")
    }

    /**
     * Converts the platform profile into a LoginRequest, gives it to callback if one is set, then
     * logs in. onStart and onCancel do nothing, so a user who cancels sees no change in the view.
     */
    class LoginWithCallbackAuthListener(
        private val activity: BaseActivity,
        private val type: Int,
        private val account: String?,
        private val code: String?,
        private val callback: LoginRequestCallback?,
        private val presenter: LoginPresenter,
        private val view: LoginContract.LoginView,
    ) : UMAuthListener {
        override fun onStart(shareMedia: SHARE_MEDIA) = Unit

        override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) = Unit

        override fun onComplete(
            shareMedia: SHARE_MEDIA,
            action: Int,
            map: Map<String, String>
        ) {
            // Each value is read by key from the profile map; a missing key yields null, and that
            // null goes into the request, except for gender.
            val uid = map["uid"]
            val openid = map["openid"]
            val nickname = map["name"]
            var gender = map["gender"]
            val headImg = map["iconurl"]
            val city = map["city"]
            val country = map["country"]
            val language = map["language"]
            val province = map["province"]
            // Gender is normalized: the two recognized platform strings become "1" and "2", and
            // anything else, including null, becomes "0". For example, a map without a "gender"
            // key gives "0".
            if ("\u7537" == gender) {
                gender = "1"
            } else if ("\u5973" == gender) {
                gender = "2"
            } else {
                gender = "0"
            }
            // The request is built and posted inside runOnUiThread, so login and the view calls it
            // triggers run on the UI thread.
            activity.runOnUiThread {
                submitLogin(
                    type,
                    account,
                    code,
                    headImg,
                    openid,
                    uid,
                    gender,
                    nickname,
                    language,
                    city,
                    province,
                    country,
                    callback,
                    presenter
                )
            }
        }

        companion object {
            private fun submitLogin(
                type: Int,
                account: String?,
                code: String?,
                headImg: String?,
                openid: String?,
                uid: String?,
                gender: String,
                nickname: String?,
                language: String?,
                city: String?,
                province: String?,
                country: String?,
                callback: LoginRequestCallback?,
                presenter: LoginPresenter
            ) {
                val loginRequest = LoginRequest(
                    type, account, code, headImg, openid,
                    uid, gender, nickname, language, city, province, country
                )
                // callback receives the same request object that login then posts.
                callback?.onRequest(loginRequest)
                presenter.login(loginRequest)
            }
        }

        /**
         * Any authorization error shows the generic failure message; the throwable is neither
         * logged nor inspected.
         */
        override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable) {
            view.showMessage(StringUtils.getString(R.string.toast_authorization_fail))
        }
    }

    /**
     * Same profile-to-login conversion as LoginWithCallbackAuthListener, but with no callback.
     * Gender is mapped to "1", "2" or "0" by a when expression.
     */
    class SocialAuthListener(
        private val activity: BaseActivity,
        private val type: Int,
        private val account: String?,
        private val code: String?,
        private val presenter: LoginPresenter,
        private val view: LoginContract.LoginView,
    ) : UMAuthListener {
        override fun onStart(shareMedia: SHARE_MEDIA) = Unit

        override fun onCancel(shareMedia: SHARE_MEDIA, action: Int) = Unit

        override fun onComplete(
            shareMedia: SHARE_MEDIA,
            action: Int,
            map: Map<String, String>
        ) {
            val uid = map["uid"]
            val openid = map["openid"]
            val nickname = map["name"]
            var gender = map["gender"]
            val headImg = map["iconurl"]
            val city = map["city"]
            val country = map["country"]
            val language = map["language"]
            val province = map["province"]

            // A null or unrecognized gender falls to the else branch and becomes "0".
            gender = when (gender) {
                "男" -> {
                    "1"
                }
                "女" -> {
                    "2"
                }
                else -> {
                    "0"
                }
            }
            // As in the other listener, building and posting the request happens on the UI thread.
            activity.runOnUiThread {
                submitLogin(
                    type,
                    account,
                    code,
                    headImg,
                    openid,
                    uid,
                    gender,
                    nickname,
                    language,
                    city,
                    province,
                    country,
                    presenter
                )
            }
        }

        companion object {
            private fun submitLogin(
                type: Int,
                account: String?,
                code: String?,
                headImg: String?,
                openid: String?,
                uid: String?,
                gender: String,
                nickname: String?,
                language: String?,
                city: String?,
                province: String?,
                country: String?,
                presenter: LoginPresenter
            ) {
                // The request is built inline and passed straight to login, so no other code sees
                // it first.
                presenter.login(
                    LoginRequest(
                        type, account, code, headImg, openid,
                        uid, gender, nickname, language, city, province, country
                    )
                )
            }
        }

        /**
         * Authorization errors show the generic failure message and discard the throwable.
         */
        override fun onError(shareMedia: SHARE_MEDIA, action: Int, throwable: Throwable) {
            view.showMessage(StringUtils.getString(R.string.toast_authorization_fail))
        }
    }
}
