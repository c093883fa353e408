/*
 * Sends POST requests for config, video detail, lucky share, red packet, font, user, login and
 * advertising data, and hands each successful response to the view through onConfigLoaded when a
 * view is attached. Each call builds a request body, passes an HttpCallback to
 * RetrofitHelper.postObject and gives what postObject returns to addDisposable. The first argument
 * to onConfigLoaded is the key the view must switch on. It is a ConfigKeys constant for the two
 * config calls and the endpoint path for the rest. Failures are either only printed or also
 * reported through showTitle with the same path.
 */
package com.quaronia.finevideo.mvp.presenter

import android.text.TextUtils
import com.google.gson.Gson
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.http.bean.ConfigResponse
import com.quaronia.finevideo.http.bean.GetConfigRequest
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.MainRedPackageResponse
import com.quaronia.finevideo.http.bean.ShareLuckyRequest
import com.quaronia.finevideo.http.bean.ShareLuckyResponse
import com.quaronia.finevideo.http.bean.TextFontResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.ConfigKeys
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.VipManager

/**
 * The overridden ConfigView methods are request entry points, each bound to one endpoint, so match
 * them by the path they post to.
 */
class BaseActivityPresenter : BasePresenter<ConfigKeys.ConfigListener>(), ConfigKeys.ConfigView {

    /**
     * Same endpoint as onError but parsed as GetConfigResponse and keyed with
     * ConfigKeys.CONFIG_KEY.
     */
    override fun onToast(configKey: String) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/sys/config",
                GetConfigRequest(configKey),
                object : HttpCallback<HttpResult<GetConfigResponse>>() {
                    override fun onSuccess(result: HttpResult<GetConfigResponse>) {
                        view?.onConfigLoaded(ConfigKeys.CONFIG_KEY, configKey, result)
                    }
                })
        )
    }

    /**
     * Parsed as ConfigResponse and keyed with ConfigKeys.CONFIG_NEW_KEY, so the view can tell
     * it apart from onToast's response.
     */
    override fun onError(configKey: String) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/sys/config",
                GetConfigRequest(configKey),
                object : HttpCallback<HttpResult<ConfigResponse>>() {
                    override fun onSuccess(result: HttpResult<ConfigResponse>) {
                        view?.onConfigLoaded(
                            ConfigKeys.CONFIG_NEW_KEY,
                            configKey,
                            result
                        )
                    }
                })
        )
    }

    /**
     * Fetches detail for id and videoId. The named VideoDetailCallback carries nickName into the
     * success path. Failures are only printed, so the view gets no signal when this call fails.
     */
    override fun onItemUpdated(id: String, nickName: String, videoId: Int) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/video/app/detail",
                VideoDetailRequest(id, videoId),
                VideoDetailCallback(nickName, this)
            ) { throwable ->
                throwable.printStackTrace()
            }
        )
    }

    fun shareLucky(anticsId: String?, shareTo: String?) {
        // No request is sent without a view. The callback still uses view?. because the view may
        // be gone by the time the response arrives.
        view ?: return
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/activity/treasure/share_lucky",
                ShareLuckyRequest(anticsId, shareTo),
                object : HttpCallback<HttpResult<ShareLuckyResponse>>() {
                    // Keyed by the endpoint path with an empty second argument, the pattern every
                    // non-config call in this class follows.
                    override fun onSuccess(response: HttpResult<ShareLuckyResponse>) {
                        view?.onConfigLoaded(
                            "nice-finevideo-service/api/activity/treasure/share_lucky",
                            "",
                            response
                        )
                    }
                })
            { error ->
                error.printStackTrace()
            }
        )
    }

    /**
     * Sends only the common BaseRequestData body. Like shareLucky it returns early without a view
     * and only prints errors.
     */
    fun fetchRedPacketRemain() {
        view ?: return
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/ad/redpackremain",
                BaseRequestData(),
                object : HttpCallback<HttpResult<MainRedPackageResponse>>() {
                    override fun onSuccess(response: HttpResult<MainRedPackageResponse>) {

                        view?.onConfigLoaded(
                            "nice-finevideo-service/api/app/ad/redpackremain",
                            "",
                            response
                        )

                    }
                })
            { error ->
                error.printStackTrace()
            }
        )
    }
    /**
     * Loads the font list. Unlike onRefresh it sends even when no view is attached, and it never
     * calls showTitle on failure.
     */
    override fun onNetworkError() {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/fontinfo/list",
                BaseRequestData(),
                object : HttpCallback<HttpResult<TextFontResponse>>() {
                    override fun onSuccess(response: HttpResult<TextFontResponse>) {
                        view?.onConfigLoaded(
                            "nice-finevideo-service/api/fontinfo/list",
                            "",
                            response
                        )
                    }
                })
            { error ->
                error.printStackTrace()
            }
        )
    }

    /**
     * Loads detail for the user id held by VipManager. The response is parsed as LoginResponse,
     * the same type the login call uses.
     */
    override fun onHideLoading() {
        val userId = VipManager.getUserId()
        // TextUtils.isEmpty is true for both null and an empty string, so nothing is sent until a
        // user id exists.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user/detail",
                UserDeRequest(userId),
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onSuccess(result: HttpResult<LoginResponse>) {
                        view?.onConfigLoaded(
                            "nice-finevideo-service/api/user/detail",
                            "",
                            result
                        )
                    }
                },
                { throwable ->
                    view?.showTitle("nice-finevideo-service/api/user/detail")
                    // On failure, showTitle with the endpoint path runs before the trace is
                    // printed.
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * Logs in with LoginRequest(0) and no view guard, so the request goes out even when no view is
     * attached.
     */
    override fun onShowLoading() {
        addDisposable(
        RetrofitHelper.postObject(
            "nice-finevideo-service/api/login/",
            LoginRequest(0),
            object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(result: HttpResult<LoginResponse>) {
                    view?.onConfigLoaded(
                        "nice-finevideo-service/api/login/",
                        "",
                        result
                    )
                    // Event 10002 is posted only on success, after onConfigLoaded returns.
                    // Failures post nothing.
                    EventBus.getDefault().post(EventMessage<Any>(10002))
                }
            },
            { throwable ->
                throwable.printStackTrace()
                view?.showTitle("nice-finevideo-service/api/login/")
            })
        )
    }

    override fun onRefresh() {
        // Captures the view at call time. The error path reports to this captured instance, while
        // the success path reads the current view.
        val callback = view ?: return
        addDisposable(
        RetrofitHelper.postObject(
            "nice-finevideo-service/api/advertising/list",
            BaseRequestData(),
            object : HttpCallback<HttpResult<AdResponse>>() {
                override fun onSuccess(result: HttpResult<AdResponse>) {
                    view?.onConfigLoaded(
                        "nice-finevideo-service/api/advertising/list",
                        "",
                        result
                    )
                }

            },
            { throwable ->
                throwable.printStackTrace()
                callback.showTitle("nice-finevideo-service/api/advertising/list")
            })
        )
    }


    /**
     * A named callback that lets onItemUpdated pass it the caller's nickname and the presenter. It
     * reads presenter.view on each success, so a detached view is skipped.
     */
    class VideoDetailCallback(private val nickName: String, private val presenter: BaseActivityPresenter)
        : HttpCallback<HttpResult<VideoDetailResponse>>() {
        override fun onSuccess(response: HttpResult<VideoDetailResponse>) {
            // Reading data throws if it is not a VideoDetailResponse; the nickname passed by the
            // caller overwrites the one in the response before the view sees it.
            response.data.userNickname = nickName
            presenter.view?.onConfigLoaded(
                "nice-finevideo-service/api/video/app/detail",
                "",
                response
            )
        }

    }

    /**
     * Creates a new Gson per call. T::class.java is only the raw class, so type arguments of a
     * generic T are not kept, and T must be known where the call is made.
     */
    inline fun <reified T> parseJson(json: String): T {
        return Gson().fromJson(json, T::class.java)
    }
}
