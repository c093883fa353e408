package com.quaronia.finevideo.module.user.adfocused

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AuthCodeRequestData
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdFocusedUserManager
import unnamed.SensorsTracker
import unnamed.StringCipher

class AdFocusedUserDrawRewardLoginVM : ViewModel() {
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_PHONE = 2
        const val TYPE_WECHAT = 3
        const val TYPE_QQ = 4
        const val TYPE_OTHER = 5
    }

    var adFocused = false

    var rewardType = 0

    var loginPopShown = false

    var phone = StringCipher.decrypt("", "")

    var verifyCode = StringCipher.decrypt("", "")

    var loginType = -1

    // 登陆结果回调
    val errorMessage = MutableLiveData<String>()
    val loginResult = MutableLiveData<LoginResponse>()
    val tipMessage = MutableLiveData<String>()
    val savedPhone = MutableLiveData<String>()
    val codeMessage = MutableLiveData<String>()

    fun loginPhone(phone: String, code: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            loginType = TYPE_PHONE
            login(LoginRequest(TYPE_PHONE, code, phone))
        }
    }

    fun getCode(phone: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            RetrofitHelper.postObject(
                StringCipher.decrypt("", ""),
                AuthCodeRequestData(phone),
                GetCodeCallback()
            ) { e ->
                val message = e?.message ?: ""
                codeMessage.postValue(message)
                SensorsTracker.trackLoginFailed(
                    StringCipher.decrypt("", "") + message
                )
            }
        }
    }

    fun shouldShowLoginPop(): Boolean {
        val info = AdFocusedUserManager.getCachedBusinessInfo()
        return info != null && info.vipLoginPop == 0
    }

    private fun login(loginRequest: LoginRequest): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            RetrofitHelper.postObject(
                StringCipher.decrypt("", ""),
                loginRequest,
                LoginCallback(this@AdFocusedUserDrawRewardLoginVM)
            ) { e ->
                errorMessage.postValue(StringUtils.getString(R.string.toast_login_faild))
                SensorsTracker.trackLoginFailed(
                    StringCipher.decrypt("", "") + (e.message ?: "")
                )
            }
        }
    }
}
