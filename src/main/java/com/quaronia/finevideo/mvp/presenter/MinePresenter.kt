/*
 * Runs third-party platform login and the account requests behind it. loginWithPlatform finds the
 * hosting BaseActivity from the view and checks that the platform app is installed. It then asks
 * UMShareAPI for the user's profile, with a ShareAuthListener as the callback. On completion, the
 * listener maps the profile into a LoginRequest on the UI thread and calls login. login,
 * loadUserDetail and sendAuthCode each post one request and hand the resulting disposable to
 * addDisposable. Results reach the view's onResult keyed by endpoint path; login failures report
 * updateLoginState(1), auth-code failures updateLoginState(0).
 */
package com.quaronia.finevideo.mvp.presenter

import com.blankj.utilcode.util.StringUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AuthCodeRequestData
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.functions.Consumer
import me.yokeyword.fragmentation.SupportFragment
import unnamed.HttpCallback
import unnamed.LoadingViewContract
import unnamed.MineContract

class MinePresenter : BasePresenter<MineContract.View>(), MineContract.Presenter {

    /**
     * Calls the view's onCancel, if it is a LoadingViewContract, before posting. On success it
     * hides loading and forwards the whole HttpResult, so the view must tell this result apart by
     * the login path string.
     */
    override fun login(loginRequest: LoginRequest) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(RetrofitHelper.post(
            "nice-finevideo-service/api/login/", loginRequest, object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(value: HttpResult<LoginResponse>) {
                    (view as? LoadingViewContract)?.hideLoading()
                    view?.onResult("nice-finevideo-service/api/login/", value)
                }
            }, Consumer<Throwable> { this.onLoginError(it) })
        )
    }

    /**
     * Makes no loading calls either way. The path key differs from login's even though both carry
     * HttpResult<LoginResponse>, which lets one onResult handle both.
     */
    override fun loadUserDetail(userDeRequest: UserDeRequest) {
        addDisposable(RetrofitHelper.post(
            "nice-finevideo-service/api/user/detail", userDeRequest, object :
                HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(value: HttpResult<LoginResponse>) {
                    view?.onResult("nice-finevideo-service/api/user/detail", value)
                }
            }, Consumer<Throwable> { this.onUserDetailError(it) })
        )
    }

    /**
     * The view gets no onResult call here, only showTitle with an empty string plus a logged stack
     * trace.
     */
    private fun onUserDetailError(e: Throwable) {
        (view as? LoadingViewContract)?.showTitle("")
        e.printStackTrace()
    }

    /**
     * The state code 1 separates a login failure from the 0 that onAuthCodeError reports.
     */
    private fun onLoginError(e: Throwable) {
        e.printStackTrace()
        (view as? LoadingViewContract)?.hideLoading()
        view?.updateLoginState(1)
    }

    /**
     * Receives the profile callback for one loginWithPlatform call. loginType, token and
     * tokenSecret are carried through unchanged into the LoginRequest, and mPresenter is the
     * presenter whose login is finally invoked.
     */
    class ShareAuthListener internal constructor(
        private val mActivity: BaseActivity,
        private val loginType: Int,
        private val token: String?,
        private val tokenSecret: String?,
        private val mPresenter: MinePresenter,
        private val mView: MineContract.View
    ) : UMAuthListener {

        override fun onStart(share_media: SHARE_MEDIA) {

        }

        /**
         * Missing keys read as null and are passed on as null. Gender is the one field that always
         * ends up non-null: an absent "gender" entry falls through to "0".
         */
        override fun onComplete(
            share_media: SHARE_MEDIA,
            integer: Int,
            map: Map<String, String>
        ) {
            val uid = map["uid"]
            val openid = map["openid"]
            val nickname = map["name"]
            var gender = map["gender"]
            val profilePhotoUrl = map["iconurl"]
            val city = map["city"]
            val country = map["country"]
            val language = map["language"]
            val province = map["province"]

            // The server expects "1" for male, "2" for female and "0" otherwise
            gender = if ("男" == gender) {
                "1"
            } else if ("女" == gender) {
                "2"
            } else {
                "0"
            }
            // doLogin is posted to the activity's UI thread, so login and the view calls it makes
            // run there.
            mActivity.runOnUiThread {
                doLogin(
                    loginType,
                    token,
                    tokenSecret,
                    profilePhotoUrl,
                    openid,
                    uid,
                    gender,
                    nickname,
                    language,
                    city,
                    province,
                    country,
                    mPresenter
                )
            }

        }

        /**
         * LoginRequest takes its arguments by position, so this order must match its constructor;
         * token arrives here as openToken and tokenSecret as openSecret.
         */
        private fun doLogin(
            loginType: Int,
            openToken: String?,
            openSecret: String?,
            profilePhotoUrl: String?,
            openid: String?,
            uid: String?,
            gender: String?,
            nickname: String?,
            language: String?,
            city: String?,
            province: String?,
            country: String?,
            mPresenter: MinePresenter
        ) {
            mPresenter.login(
                LoginRequest(
                    loginType,
                    openToken,
                    openSecret,
                    profilePhotoUrl,
                    openid,
                    uid,
                    gender,
                    nickname,
                    language,
                    city,
                    province,
                    country
                )
            )
        }

        /**
         * Shows the authorization-failure message only if mView is a LoadingViewContract, and
         * leaves the login state untouched.
         */
        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            (mView as? LoadingViewContract)?.showMessage(StringUtils.getString(R.string.toast_authorization_fail))
        }

        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {

        }
    }

    /**
     * Does nothing when view is null. isFragment must match the real view type, because the casts
     * below are unchecked.
     */
    fun loginWithPlatform(
        loginType: Int,
        token: String?,
        tokenSecret: String? = null,
        shareMedia: SHARE_MEDIA,
        isFragment: Boolean = false
    ) {
        val activity: BaseActivity
        if (view != null) {
            if (isFragment) {
                // A fragment view is cast to SupportFragment and its getActivity() result to BaseActivity.
                // An activity view is cast directly. Either cast throws if the view is of another
                // type.
                activity = (view as SupportFragment).activity as BaseActivity
            } else {
                activity = view as BaseActivity
            }
            // If the platform app is missing, the view shows a toast and no authorization starts.
            if (!UMShareAPI.get(activity).isInstall(activity, shareMedia)) {
                view!!.showToast(R.string.toast_platform_not_install)
                return
            }
            // deleteUmengOauth is called on every attempt, before getPlatformInfo.
            activity.deleteUmengOauth(shareMedia)
            UMShareAPI.get(activity).getPlatformInfo(
                activity,
                shareMedia,
                ShareAuthListener(
                    activity,
                    loginType,
                    token,
                    tokenSecret,
                    this,
                    view!!
                )
            )
        }
    }

    /**
     * On success this only hides loading; the response body is not forwarded to the view.
     */
    override fun sendAuthCode(phone: String) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(RetrofitHelper.post(
            "nice-finevideo-service/api/authcode",
            AuthCodeRequestData(phone),
            object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(value: HttpResult<LoginResponse>) {
                    (view as? LoadingViewContract)?.hideLoading()
                }
            }, Consumer<Throwable> { this.onAuthCodeError(it) })
        )
    }

    private fun onAuthCodeError(e: Throwable) {
        e.printStackTrace()
        (view as? LoadingViewContract)?.hideLoading()
        view?.updateLoginState(0)
    }

}
