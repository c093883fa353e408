package unnamed

import android.text.TextUtils
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.GetConfigRequest
import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.MaterialCarryOneResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.main.main.bean.FancyConfigResponse
import com.quaronia.finevideo.module.user.NewUserStatusBean
import com.quaronia.finevideo.module.user.bean.UnLockByWatchAdDirectlyResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.utils.DateTimeUtils
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * VIP管理器，包含会员状态、订阅状态和免费素材次数管理
 */
object VipManager {

    @JvmField
    val KEY_PREFERENCE = StringCipher.decode("", "")

    @JvmField
    val KEY_SAVED_NUMBER = StringCipher.decode("", "")

    private const val KEY_GUIDE_SHOWN = "guideShown"

    @JvmField
    val KEY_MATERIAL_CARRY_ONE = StringCipher.decode("", "")

    var newUserSubscribed  = false
        private set
    
    var isVip = false
        private set
    
    private val vipStatusData = UnPeekLiveData<Boolean>()

    val vipLiveData: ProtectedUnPeekLiveData<Boolean>
        get() = vipStatusData
    
    val loginResponse: LoginResponse?
        get() {
            val obj = MmkvStore.getObject(StringCipher.decode("", ""))
            return if (obj != null && obj is LoginResponse) obj else null
        }
    
    fun refreshVipStatus() {
        val loginResponse = MmkvStore.getObject(StringCipher.decode("", ""))
        if (loginResponse != null && loginResponse is LoginResponse) {
            isVip = loginResponse.getVip() > 0 && !TextUtils.isEmpty(loginResponse.getVipExpireTime())
        }
    }
    
    suspend fun fetchVipStatus(): Boolean = suspendCoroutine { continuation ->
        val lastRequestDay = MmkvStore.getIntOrDefault(
            StringCipher.decode("", ""), -1)
        val lastVipStatus = MmkvStore.getBooleanOrDefault(
            StringCipher.decode("", ""), false)
        
        // 与上次请求为同一天时直接返回缓存状态
        if (lastRequestDay == DateTimeUtils.getCurrentDay()) {
            continuation.resume(lastVipStatus)
        } else {
            RetrofitHelper.postObject(
                StringCipher.decode("", ""),
                BaseRequestData(),
                VipStatusCallback(continuation),
                BooleanErrorConsumer(continuation, lastVipStatus)
            )
        }
    }

    fun canAccessVip(): Boolean {
        val response = loginResponse
        val firstTimeUser = isFirstTimeUser()
        return firstTimeUser && response != null && isVipNow() || !firstTimeUser
    }
    
    suspend fun fetchSubscriptionStatus(): Boolean = suspendCoroutine { continuation ->
        RetrofitHelper.postObject(
            StringCipher.decode("", ""),
            BaseRequestData(),
            SubscriptionCallback(continuation),
            FalseErrorConsumer(continuation)
        )
    }
    
    fun isVipNow(): Boolean {
        val response = loginResponse ?: return false
        return response.getVip() > 0 && !TextUtils.isEmpty(response.getVipExpireTime())
    }
    
    fun fetchUnlockInfo() {
        RetrofitHelper.postObject(
            StringCipher.decode("", ""),
            BaseRequestData(),
            UnlockResponseCallback(),
            ::ignoreConfigError
        )
    }
    
    fun fetchNewUserStatus() {
        if (!isAutoPopupEnabled()) return
        RetrofitHelper.postObject(
            StringCipher.decode("", ""),
            BaseRequestData(),
            NewUserStatusCallback(),
            ::ignoreRequestError
        )
    }

    private fun ignoreRequestError(e: Throwable?) {


    }

    private fun ignoreConfigError(e: Throwable?) {

    }
    
    suspend fun fetchFancyConfig() {
        suspendCoroutine<Unit> { continuation ->
            RetrofitHelper.postObject(
                StringCipher.decode("", ""),
                BaseRequestData(),
                FancyConfigCallback(continuation),
                UnitErrorConsumer(continuation)
            )
        }
    }
    
    fun isPhoneVerifiedVip(isVipNow: Boolean = false): Boolean {
        val loginResponse = loginResponse ?: return false
        return (isVipNow || isVipNow()) && StringUtil.isNullOrEmpty(loginResponse.getPhone())
    }
    
    suspend fun fetchFreeMaterialNum(): Int = suspendCoroutine { continuation ->
        RetrofitHelper.postObject(
            StringCipher.decode("", ""),
            BaseRequestData(),
            FreeNumCallback(continuation),
            FreeNumErrorConsumer(continuation)
        )
    }
    
 
    
    fun saveLoginInfo(loginResponse: LoginResponse?, isLogin: Boolean = false, isForcePull: Boolean = false) {
        if (loginResponse == null) return
        
        val token = if (isLogin) loginResponse.getAccessToken() else MmkvStore.getString(AppConstants.userTokenKey)
        if (token != null) MmkvStore.putString(AppConstants.userTokenKey, token)
        
        val userId = if (isForcePull) loginResponse.getUserId() else MmkvStore.getString(AppConstants.currentUserIdKey)
        if (userId != null) {
            MmkvStore.putString(AppConstants.currentUserIdKey, userId)
            SceneAdSdk.getInnerBuyService()?.setUserId(userId)
        }
        
        isVip = loginResponse.getVip() > 0 && !TextUtils.isEmpty(loginResponse.getVipExpireTime())
        vipStatusData.postValue(isVip)
        
        MmkvStore.putObject(StringCipher.decode("", ""), loginResponse)
        MmkvStore.putBoolean(StringCipher.decode("", ""), false)
        MmkvStore.putInt(StringCipher.decode("", ""), loginResponse.getRegisterType())
        EventBus.getDefault().post(EventMessage(10032, ""))
    }
    
    fun fetchConfig() {
        RetrofitHelper.postObject(
            StringCipher.decode("", ""),
            GetConfigRequest(StringCipher.decode("", "")),
            ConfigCallback()
        )
    }

    fun isPrivacyAccepted(): Boolean {
        return MmkvStore.getBooleanOrDefault(
            StringCipher.decode("", ""), false)
    }

    private class VipStatusCallback(private val continuation: Continuation<Boolean>) : HttpCallback<HttpResult<Boolean>>() {
        override fun onSuccess(response: HttpResult<Boolean>) {
            val isVip = response.data
            MmkvStore.putBoolean(
                StringCipher.decode("", ""), isVip)
            if (isVip) {
                MmkvStore.putInt(
                    StringCipher.decode("", ""),
                    DateTimeUtils.getCurrentDay()
                )
            }
            continuation.resume(isVip)
        }
    }
    
    private class SubscriptionCallback(private val continuation: Continuation<Boolean>) :
        HttpCallback<HttpResult<Boolean>>() {
        override fun onSuccess(response: HttpResult<Boolean>) {
            MmkvStore.putBoolean(StringCipher.decode("", ""), response.data)
            Logger.log(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + response.data
            )
            continuation.resume(response.data)
        }
    }
    
    private class FreeNumCallback(private val continuation: Continuation<Int>):
        HttpCallback<HttpResult<Unit>>() {

        override fun onSuccess(response: HttpResult<Unit>) {
            val numLeft = freeMaterialCount - 1
            MmkvStore.putInt(StringCipher.decode("", ""), numLeft)
            continuation.resume(numLeft)
        }
    }

    private class FreeNumErrorConsumer(private val continuation: Continuation<Int>) : Consumer<Throwable?> {
        override fun accept(error: Throwable?) {
            continuation.resume(freeMaterialCount)
        }
    }

    private class BooleanErrorConsumer(
        private val continuation: Continuation<Boolean>,
        private val defaultValue: Boolean
    ) : Consumer<Throwable?> {
        override fun accept(error: Throwable?) {
            continuation.resume(defaultValue)
        }
    }
    private class FalseErrorConsumer(private val continuation: Continuation<Boolean>) :
        Consumer<Throwable?> {
        override fun accept(throwable: Throwable?) {
            Logger.logError(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + throwable
            )
            continuation.resume(false)
        }
    }

    private class UnitErrorConsumer(private val continuation: Continuation<Unit>) : Consumer<Throwable?> {
        override fun accept(error: Throwable?) {
            continuation.resume(Unit)
        }
    }
    
    private class NewUserStatusCallback : HttpCallback<HttpResult<NewUserStatusBean>>() {
        override fun onSuccess(response: HttpResult<NewUserStatusBean>) {
            setLaunchFlag(response.data.userStatus == 0)
        }
    }

    private class UnlockResponseCallback : HttpCallback<HttpResult<UnLockByWatchAdDirectlyResponse>>() {
        override fun onSuccess(response: HttpResult<UnLockByWatchAdDirectlyResponse>) {
            val userFreeMaterialNum = response.data.userFreeMaterialNum
            MmkvStore.putInt(
                StringCipher.decode("", ""), userFreeMaterialNum)
        }
    }

    private class FancyConfigCallback(private val continuation: Continuation<Unit>) :
        HttpCallback<HttpResult<FancyConfigResponse>>() {
        override fun onSuccess(response: HttpResult<FancyConfigResponse>) {
            MmkvStore.putInt(StringCipher.decode("", ""), response.data.firstTime)
            MmkvStore.putInt(StringCipher.decode("", ""), response.data.gapTime)

            MmkvStore.putInt(StringCipher.decode("", ""),
                response.data.coldStartPopAdTimeConfig
            )
            MmkvStore.putInt(StringCipher.decode("", ""),
                response.data.signPopWindowClickTriggerAdPower?:0)
            MmkvStore.putInt(StringCipher.decode("", ""),
                response.data.doubleRewardAutoDrawTime?:0)


            setAdPlatformActiveTime(response.data.adPlatfromActiveTime?:0)
            Logger.log(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + response.data.adPlatfromActiveTime
            )

            newUserSubscribed = (response.data.newUserSubscriptionStatus?:0) ==1
            Logger.log(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + newUserSubscribed
            )

            MmkvStore.putInt(StringCipher.decode("", ""),
                response.data.userAutoGetCashTime?:5)
            Logger.log(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") +
                    response.data.userAutoGetCashTime + "s"
            )

            continuation.resume(Unit)
        }
    }

    private class ConfigCallback : HttpCallback<HttpResult<GetConfigResponse>>() {
        override fun onSuccess(response: HttpResult<GetConfigResponse>) {
            if (StringUtil.isNotNullOrEmpty(response.data.value)) {
                MmkvStore.putBoolean(
                    StringCipher.decode("", ""),
                    response.data.value == StringCipher.decode("", "")
                )
            }
        }
    }

   
    
    val freeMaterialCount: Int
        get() = MmkvStore.getIntOrDefault(
            StringCipher.decode("", ""), -1)
    
    fun hasFreeMaterial(): Boolean {
        return freeMaterialCount > 0
    }

    fun isFirstTimeUser(): Boolean {
        return MmkvStore.getInt(StringCipher.decode("", "")) == 0
    }

    // 非会员才展示插屏广告
    fun isAdAvailable(): Boolean = !isVipNow()

    // 未登录或游客账号需要去登录
    fun needLogin(): Boolean = !AppConfig.isLoggedIn() || AppConfig.isGuest()

    fun markGuideShown() {
        MmkvStore.putBoolean(KEY_GUIDE_SHOWN, true)
    }

    fun isNotVipAndHidden(): Boolean {
        return !SceneAdSdk.isDebugMode() && !isVip
    }
    
    fun setLaunchFlag(isLaunch: Boolean) {
        MmkvStore.putBoolean(StringCipher.decode("", ""), isLaunch)
    }

    fun isAutoPopupEnabled(): Boolean {
        return MmkvStore.getBooleanOrDefault(StringCipher.decode("", ""), true)
    }

    fun saveFlagEnabled() {
        MmkvStore.putBoolean(StringCipher.decode("", ""), true)
    }

    fun isFeatureEnabled(): Boolean {
        return AppSwitch.isEnabled() &&
            MmkvStore.getBoolean(StringCipher.decode("", ""))
    }

    var savedNumber: Int
        get() = MmkvStore.getIntOrDefault(KEY_SAVED_NUMBER, 0)
        set(value) {
            MmkvStore.putInt(KEY_SAVED_NUMBER, value)
        }

    fun getAdPlatformActiveTime(): Int {
        return MmkvStore.getIntOrDefault(
            StringCipher.decode("", ""), -1)
    }

    fun setAdPlatformActiveTime(time: Int) {
        MmkvStore.putInt(
            StringCipher.decode("", ""), time)
    }

    fun getUserId(): String {
        return MmkvStore.getString(AppConstants.currentUserIdKey)
    }

    var materialCarryOneResponse: MaterialCarryOneResponse
        get() = MmkvStore.getObject(KEY_MATERIAL_CARRY_ONE).takeIf { it is MaterialCarryOneResponse } as MaterialCarryOneResponse? ?:MaterialCarryOneResponse()
        set(value) {
            MmkvStore.putObject(KEY_MATERIAL_CARRY_ONE, value)

        }
}
