package com.quaronia.finevideo.module.splash.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.GetConfigRequest
import com.quaronia.finevideo.http.bean.LoginRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerRequest
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.splash.SplashPath
import com.quaronia.finevideo.utils.DateTimeUtils
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.functions.Consumer
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdFocusedUserManager
import unnamed.AppConfig
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class SplashVM : ViewModel() {

    var firstLaunch = false
    var newSession = false
    var privacyAgreed = false

    var abReady = false
    var needConfig = false

    val guestLoginLiveData = MutableLiveData<Boolean>()
    val bindAccountLiveData = MutableLiveData<Boolean>()
    private val pathLiveData = UnPeekLiveData<SplashPath>()

    val splashPath: ProtectedUnPeekLiveData<SplashPath>
        get() = pathLiveData

    private fun refreshUserState() {
        VipManager.fetchConfig()
        VipManager.refreshVipStatus()
    }

    private suspend fun fetchConfig(): Boolean = suspendCoroutine { continuation ->
        val request = GetConfigRequest(StringCipher.decrypt(
            "",
            ""
        ))
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), request, GetConfigCallback(continuation), ErrorFlagConsumer(continuation))
    }

    fun handleIntent(intent: Intent) {
        val channel = intent.getStringExtra(StringCipher.decrypt(
            "",
            ""
        ))
        val skuCode = intent.getIntExtra(StringCipher.decrypt(
            "",
            ""
        ), -1)
        val pushReceived = intent.getBooleanExtra(StringCipher.decrypt(
            "",
            ""
        ), false)
        if (channel.isNotNullOrEmpty()) {
            val launchDaysSinceInstall = DateTimeUtils.getDaysSinceInstall()
            SensorsTracker.trackPushStatus(StringCipher.decrypt(
                "",
                ""
            ), channel ?: "", skuCode, openTime = launchDaysSinceInstall)
        }
        if (pushReceived) {
            SensorsTracker.trackPushStatus(StringCipher.decrypt(
                "",
                ""
            ), StringCipher.decrypt(
                "",
                ""
            ), -1, openTime = -1)
            SensorsTracker.trackPushStatus(StringCipher.decrypt(
                "",
                ""
            ), StringCipher.decrypt(
                "",
                ""
            ), -1, openTime = -1)
        }
    }

    private suspend fun navigateToMain() {
        pathLiveData.postValue(SplashPath.TO_MAIN)
    }

    private suspend fun fetchAbValue(): Boolean = suspendCoroutine { continuation ->
        val request = BaseRequestData()
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), request, AbValueCallback(continuation), FalseOnErrorConsumer(continuation))
    }

    private suspend fun refreshUserInfo() = suspendCoroutine<Unit> { continuation ->
        val request = UserDeRequest(VipManager.getUserId())
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), request, LoginCallback(continuation), UnitOnErrorConsumer(continuation))
    }

    fun getSplashFilePath(): String =
        FileUtils.getRootPath() + File.separator + StringCipher.decrypt(
            "",
            ""
        )

    fun splashFileExists(): Boolean = File(getSplashFilePath()).exists()

    // Runs the startup requests one after another, then opens the main screen.
    fun startSetup(): Job = viewModelScope.launch(Dispatchers.IO) {
        refreshUserInfo()
        VipManager.fetchNewUserStatus()
        VipManager.fetchUnlockInfo()
        AdFocusedUserManager.fetchBusinessInfo()
        AdFocusedUserManager.fetchWheelConfig()
        fetchAbValue()
        VipManager.fetchSubscriptionStatus()
        VipManager.fetchFancyConfig()
        NewUserCashActivityMgr.fetchConfig()
        VipManager.refreshVipStatus()
        loadBindAccountCancelConfig()
        fetchConfig()
        refreshUserState()
        navigateToMain()
    }

    private fun loadBindAccountCancelConfig(): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), GetConfigRequest(StringCipher.decrypt(
            "",
            ""
        )), BindAccountConfigCallback())
    }

    fun loginAsGuest(): Job = viewModelScope.launch(Dispatchers.IO) {
        val request = LoginRequest(0)
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), request, GuestLoginCallback(this@SplashVM), Consumer<Throwable> {
            guestLoginLiveData.postValue(false)
        })
    }

    fun loadBannerList(): Job = viewModelScope.launch(Dispatchers.IO) {
        if (AppConfig.isAuditMode()) {
            return@launch
        }
        val request = SpecialEffectTopBannerRequest(52)
        RetrofitHelper.postObject(StringCipher.decrypt(
            "",
            ""
        ), request, BannerListCallback(this@SplashVM))
    }

    companion object {
        @JvmField
        val tag = StringCipher.decrypt(
            "",
            ""
        )
    }
}
