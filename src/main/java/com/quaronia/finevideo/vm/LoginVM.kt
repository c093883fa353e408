/*
 * Drives sign-in for the login screen. QQ and WeChat first pass through a third-party
 * authorization step, and its success hands a LoginRequest to the shared login call. Phone sign-in
 * builds that request directly from the number and SMS code. Each network call runs in
 * viewModelScope on the IO dispatcher and reports back through postValue on the LiveData fields. A
 * successful login saves the session, stores loginType, posts event 10002 on EventBus and
 * publishes the response, while binding a phone and requesting a code use their own endpoints and
 * message fields.
 */
package com.quaronia.finevideo.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AuthCodeRequestData
import com.quaronia.finevideo.http.bean.BindAccountRequest
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdFocusedUserManager
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.ShareLoginHelper
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class LoginVM : ViewModel(){
    var authorizing: Boolean = false
    var pendingAction: Int = 0
    var agreementChecked: Boolean = false
    var pageTitle: String = "手机号登录注册页面"
    var actionButtonText: String = "注册并登录"
    /**
     * Holds -1 until loginQQ, loginWeChat or loginPhone sets it to a TYPE_ constant. A successful
     * login stores it and passes it to tracking.
     */
    var loginType: Int = -1
    /**
     * Authorization and login failures are posted here, while successful responses go to
     * loginResponse instead.
     */
    val loginMessage = MutableLiveData<String>()
    val loginResponse = MutableLiveData<LoginResponse>()
    val bindMessage = MutableLiveData<String>()
    val bindErrorMessage = MutableLiveData<String>()
    val codeMessage = MutableLiveData<String>()
    /**
     * Read once when the view model is created, so later changes to the stored flag are not seen
     * by this instance.
     */
    val vipAgreementRequired: Boolean = MmkvStore.getBoolean("needCheckVipAgreement")

    companion object {
        // These codes are sent as the request type and saved as the last login type.
        const val TYPE_UNKNOWN = 0
        const val TYPE_PHONE = 2
        const val TYPE_WECHAT = 3
        const val TYPE_QQ = 4
        const val TYPE_OTHER = 5
    }

    fun loginQQ(activity: Activity) =
        viewModelScope.launch(Dispatchers.IO) {
            loginType = TYPE_QQ
            authorization(activity, TYPE_QQ, null,null,SHARE_MEDIA.QQ)
        }

    fun loginWeChat(activity: Activity) =
        viewModelScope.launch(Dispatchers.IO) {
            loginType = TYPE_WECHAT
            authorization(activity, TYPE_WECHAT, null,null,SHARE_MEDIA.WEIXIN)
        }

    /**
     * The loginType parameter, not the field, picks the tracking label on failure. Error and
     * cancel both show the same authorization-failed toast.
     */
    private fun authorization(activity: Activity, loginType: Int, code: String?, phone: String? = null, shareMedia: SHARE_MEDIA
    )= viewModelScope.launch(Dispatchers.IO) {
        ShareLoginHelper.loginWithPlatform(activity,loginType,code,phone,shareMedia,object :ShareLoginHelper.LoginCallback{
            override fun onError(
                platform: SHARE_MEDIA,
                action: Int,
                t: Throwable
            ) {
                loginMessage.postValue(StringUtils.getString(R.string.toast_authorization_fail))
                if (loginType == TYPE_QQ) {
                    SensorsTracker.trackLoginFailed("QQ登录授权失败：${t.getLocalizedMessage()}")
                } else if (loginType == TYPE_WECHAT) {
                    SensorsTracker.trackLoginFailed("微信登录授权失败：${t.getLocalizedMessage()}")
                }
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                loginMessage.postValue(StringUtils.getString(R.string.toast_authorization_fail))
                if (loginType == TYPE_QQ) {
                    SensorsTracker.trackLoginFailed("QQ登录授权取消")
                } else if (loginType == TYPE_WECHAT) {
                    SensorsTracker.trackLoginFailed("微信登录授权取消")
                }
            }

            // Authorization success is only the first step, because the request built by the
            // helper still has to pass through login.
            override fun onSuccess(loginRequest: LoginRequest) {
                login(loginRequest)
            }

        })
    }
    /**
     * Shared by phone and third-party sign-in, so the success steps below run the same way for all
     * of them.
     */
    private fun login(loginRequest: LoginRequest)=viewModelScope.launch(Dispatchers.IO){
        RetrofitHelper.postObject("nice-finevideo-service/api/login/",loginRequest,object:HttpCallback<HttpResult<LoginResponse>>(){
            override fun onSuccess(data: HttpResult<LoginResponse>) {
                // Success needs both code 0 and a body. A non-zero code with a null or empty
                // message posts nothing and tracks nothing.
                if (data.code == 0 && data.data != null) {
                    // Launched without a dispatcher, so these steps run on the scope's default
                    // Main dispatcher.
                    viewModelScope.launch {
                        VipManager.saveLoginInfo(data.data,isLogin = true,isForcePull = true)
                        val isFirstLogin=MmkvStore.getBooleanOrDefault("is_first_login",true)
                        // Stores the field, so after phone sign-in this is TYPE_PHONE, which is 2.
                        MmkvStore.putInt("KEY_LAST_LONGIN_TYPE",loginType)
                        AdFocusedUserManager.fetchBusinessInfo()
                        EventBus.getDefault().post(EventMessage<Any>(10002))
                        // Posted only after the session is saved and the event is sent, so
                        // observers react to a stored login.
                        loginResponse.postValue(data.data)
                        SensorsTracker.trackLoginSuccess(loginType, isFirstLogin)
                    }

                }else if(data.message.isNotNullOrEmpty()){
                    loginMessage.postValue(data.message)
                    SensorsTracker.trackLoginFailed("登录失败：${data.message}")
                }
            }
        },{ e ->
            loginMessage.postValue(StringUtils.getString(R.string.toast_login_faild))
            // Transport errors show a generic login-failed toast, and the exception text goes only
            // to tracking.
            SensorsTracker.trackLoginFailed("登录失败：${e.message ?: ""}")
        })
    }
    fun loginPhone(phone:String,code:String)= viewModelScope.launch(Dispatchers.IO) {
        // The field is set before login so that success stores and tracks TYPE_PHONE. Phone
        // sign-in has no authorization step.
        loginType = TYPE_PHONE
        login(LoginRequest(TYPE_PHONE, code,phone))
    }
    fun bindPhone(accountId: String,code: String)=viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject("nice-finevideo-service/api/app/user/bind_account", BindAccountRequest(type = TYPE_PHONE, accountId = accountId,code = code), object :HttpCallback<HttpResult<LoginResponse>>(){
                override fun onSuccess(data: HttpResult<LoginResponse>) {
                // Any non-zero code stops here with the server message, or an empty string when it
                // is null, and no event is sent.
                if (data.code != 0) {
                    bindErrorMessage.postValue(data.message ?: "")
                    return
                }
                bindMessage.postValue(StringUtils.getString(R.string.toast_bind_success))
                EventBus.getDefault().post(EventMessage<Any>(10002))
            }
        },{ e ->
            bindErrorMessage.postValue(e.message?:"")
            // A transport error is also tracked, which the non-zero-code path above does not do.
            SensorsTracker.trackLoginFailed("手机号登录失败:${e.message ?: ""}")
        })
    }

    fun getCode(phone:String) =viewModelScope.launch (Dispatchers.IO) {
        RetrofitHelper.postObject("nice-finevideo-service/api/authcode", AuthCodeRequestData(phone), object :HttpCallback<HttpResult<LoginResponse>>(){
            // Any server response is ignored here, even a non-zero code, so only transport errors
            // reach codeMessage.
            override fun onSuccess(data: HttpResult<LoginResponse>) {
            }
        },{ e ->
            val errorMsg = e?.message ?: ""
            codeMessage.postValue(errorMsg)
            SensorsTracker.trackLoginFailed("获取短信验证码失败：$errorMsg")
        })
    }
    private fun refreshAdFocusUserBusinessInfo()=viewModelScope.launch {

    }
}
