package com.quaronia.finevideo.module.mine

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.utils.DateTimeUtils
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.SceneAdSdk
import unnamed.StringCipher
import unnamed.VipManager

/**
 * 我的页面ViewModel
 */
class MineVM : ViewModel() {

    private var lastRequestTime = 0L

    // 用户信息
    private val loginLiveData = UnPeekLiveData<LoginResponse?>()

    var selectedTabPosition = 0

    val loginData: ProtectedUnPeekLiveData<LoginResponse?>
        get() = loginLiveData

    /**
     * 检查重试
     */
    fun refreshIfExpired() {
        if (!DateTimeUtils.isExpired(lastRequestTime)) {
            return
        }
        loadCachedLogin()
    }

    fun requestLogin(request: UserDeRequest) {
        lastRequestTime = System.currentTimeMillis()
        val url = unnamed.StringCipher.decrypt("", "")
        RetrofitHelper.postObject(url, request,
            object : HttpCallback<HttpResult<LoginResponse>>() {
                override fun onSuccess(result: HttpResult<LoginResponse>) {
                    val data = result.data
                    VipManager.saveLoginInfo(data)
                    try {
                        loginLiveData.postValue(data)
                    } catch (e: Exception) {
                        if (SceneAdSdk.isDebugMode()) {
                            ToastUtils.showShort(StringCipher.decrypt("", "") + e.message)
                        }
                    }
                    EventBus.getDefault()
                        .post(EventMessage<Boolean>(10033))
                }
            }
        ) {
            // 请求失败时不做处理
        }
    }


    fun loadCachedLogin() {
        val userId = VipManager.getUserId()
        if (userId.isNotEmpty()) {
            val request = UserDeRequest(
                userId
            )
            requestLogin(request)
        } else {
            loginLiveData.postValue(null)
        }
    }

    /**
     * 先推送本地登录信息，再请求刷新
     */
    fun refreshUserState() {
        loginLiveData.postValue(getLocalLoginResponse())
        val userId = VipManager.getUserId()
        if (userId.isNotEmpty()) {
            val request = UserDeRequest(
                userId
            )
            requestLogin(request)
        }
    }

    /**
     * 是否未登录
     */
    fun isLoggedOut() = !VipManager.isFirstTimeUser()

    /**
     * 获取本地登录bean
     */
    fun getLocalLoginResponse() = VipManager.loginResponse

    /**
     * 获取是否已激活状态
     *
     * false为未激活
     */
    fun isLocalSessionValid() = VipManager.isVipNow()


}
