package com.quaronia.finevideo.module.setting

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.LogoutRespone
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.CheckVersionResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.utils.FileUtils
import com.quaronia.finevideo.http.bean.LoginResponse
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.functions.Consumer

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

import unnamed.AdFocusedUserManager
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.EventBus
import unnamed.MmkvStore
import unnamed.StringCipher
import unnamed.VipManager

class SettingVM : ViewModel() {
    private val _versionLiveData = UnPeekLiveData<CheckVersionResponse>()
    val versionLiveData: ProtectedUnPeekLiveData<CheckVersionResponse>
        get() = _versionLiveData
    var latestVersion: CheckVersionResponse? = null

    var cacheSize = FileUtils.getDirSize(File(FileUtils.cacheDirPath()))

    private val _logoutLiveData = UnPeekLiveData<Boolean>()
    val logoutLiveData: ProtectedUnPeekLiveData<Boolean>
        get() = _logoutLiveData

    //检测新版本
    fun checkVersion() {
        RetrofitHelper.postObject(
            StringCipher.decrypt("", ""),
            BaseRequestData(),
            object : HttpCallback<HttpResult<CheckVersionResponse>>() {
                override fun onSuccess(result: HttpResult<CheckVersionResponse>) {
                    val checkVersionResponse = result.data ?: return
                    latestVersion = checkVersionResponse
                    _versionLiveData.postValue(checkVersionResponse)
                }
            }, Consumer { throwable ->
                throwable.printStackTrace()
            })
    }

    suspend fun loginSilently(): Boolean {
        return suspendCoroutine<Boolean> { sc ->
            RetrofitHelper.postObject(
                StringCipher.decrypt("", ""),
                LoginRequest(0),
                object : HttpCallback<HttpResult<LoginResponse>>() {
                    override fun onSuccess(result: HttpResult<LoginResponse>) {
                        val loginResponse = result.data ?: run {
                            sc.resume(false)
                            return
                        }
                        VipManager.saveLoginInfo(loginResponse, true, true)
                        MmkvStore.putInt(
                            StringCipher.decrypt("", ""),
                            loginResponse.registerType
                        )
                        EventBus.getDefault().post(EventMessage<Any>(10002))
                        sc.resume(true)
                    }
                }, Consumer {
                    sc.resume(false)
                    it.printStackTrace()
                })

        }
    }

    fun logout(activity: Activity) {
        RetrofitHelper.postObject(
            StringCipher.decrypt("", ""),
            BaseRequestData(),
            object : HttpCallback<HttpResult<LogoutRespone>>() {
                override fun onSuccess(bean: HttpResult<LogoutRespone>) {
                    viewModelScope.launch {
                        AppContext.instance.clearUserCache()
                        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null)
                        loginSilently()
                        AdFocusedUserManager.fetchBusinessInfo()
                        MmkvStore.putInt(
                            StringCipher.decrypt("", ""),
                            bean.data.lastLoginType
                        )
                        _logoutLiveData.postValue(true)
                    }
                }
            }, Consumer {
                _logoutLiveData.postValue(false)
            }
        )
    }

    val storedFlag: Boolean
        get() = MmkvStore.getBooleanOrDefault(
            StringCipher.decrypt("", ""),
            true
        )

    fun storeFlag(flag: Boolean) {
        MmkvStore.putBoolean(StringCipher.decrypt("", ""), flag)
    }
}
