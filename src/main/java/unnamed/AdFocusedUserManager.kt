package unnamed

import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.user.adfocused.AdFocusedUserBusinessInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 听话的用户界面/活动下的一些请求后的数据处理
 */
object AdFocusedUserManager {

    @JvmField
    val LOG_TAG = StringCipher.decode("", "")

    fun logWheelConfig(adFocusedUserActivityWheelConfig: AdFocusedUserActivityWheelConfig) {
        Logger.log(
            LOG_TAG,
            buildString {
                append(StringCipher.decode("", "") + "\n")
                append(StringCipher.decode("", "") + (adFocusedUserActivityWheelConfig.haveDrawVip != 0) + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.haveNeedVipNum + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.haveVipNum + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.remainDraw + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.totalDrawNum + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.freeUseMaterial + "\n")
                append(StringCipher.decode("", "") + adFocusedUserActivityWheelConfig.winConfigResponse.name + "\n")
                append(StringCipher.decode("", "") + (adFocusedUserActivityWheelConfig.newUserStatus == 0) + "\n")
                append(buildDivider())
            }
        )
    }

    fun buildDivider(): String {
        return buildString {
            for (i in 1..100) {
                append(StringCipher.decode("", ""))
            }
        }
    }

    suspend fun fetchWheelConfig(): AdFocusedUserActivityWheelConfig? {
        //走一遍我们的 retrofit 封装，然后缓存起来，后面使用
        return suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                StringCipher.decode(
                    "",
                    ""
                ),
                BaseRequestData(),
                object : HttpCallback<HttpResult<AdFocusedUserActivityWheelConfig>>() {
                    override fun onSuccess(t: HttpResult<AdFocusedUserActivityWheelConfig>) {
                        val adFocusedUserActivityWheelConfig = t.data
                        logWheelConfig(adFocusedUserActivityWheelConfig)
                        MmkvStore.putObject(
                            StringCipher.decode("", ""),
                            adFocusedUserActivityWheelConfig
                        )

                        continuation.resume(adFocusedUserActivityWheelConfig)
                    }

                },
                WheelConfigErrorConsumer(continuation)
            )
        }
    }

    /**
     * 获取缓存的抽奖信息（抽奖次数剩余等）
     */
    fun getCachedWheelConfig(): AdFocusedUserActivityWheelConfig? {
        return MmkvStore.getObject(StringCipher.decode("", "")) as? AdFocusedUserActivityWheelConfig
    }

    class WheelConfigErrorConsumer(private val continuation: Continuation<AdFocusedUserActivityWheelConfig?>) :
        io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(e: Throwable?) {
            //有问题直接返回？
            continuation.resume(null)
        }

    }

    suspend fun fetchBusinessInfo(): AdFocusedUserBusinessInfo? {
        //走一遍我们的 retrofit 封装，然后缓存起来，后面使用
        return suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                StringCipher.decode(
                    "",
                    ""
                ),
                BaseRequestData(),
                BusinessInfoCallback(continuation),
                BusinessInfoErrorConsumer(continuation)
            )
        }
    }

    class BusinessInfoCallback(private val continuation: Continuation<AdFocusedUserBusinessInfo?>) :
        HttpCallback<HttpResult<AdFocusedUserBusinessInfo>>() {
        override fun onSuccess(adFocusedUserBusinessInfoHttpResult: HttpResult<AdFocusedUserBusinessInfo>) {
            val adFocusedUserBusinessInfo = adFocusedUserBusinessInfoHttpResult.data
            MmkvStore.putObject(
                StringCipher.decode("", ""),
                adFocusedUserBusinessInfo
            )
            logBusinessInfo(adFocusedUserBusinessInfo)
            continuation.resume(adFocusedUserBusinessInfo)
        }

    }

    class BusinessInfoErrorConsumer(private val continuation: Continuation<AdFocusedUserBusinessInfo?>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        fun onError(e: Throwable?) {
            //有问题就返回缓存的内容
            continuation.resume(getCachedBusinessInfo())
        }

    }

    /**
     * 获取缓存的业务模块信息
     */
    fun getCachedBusinessInfo(): AdFocusedUserBusinessInfo? {
        return MmkvStore.getObject(StringCipher.decode("", "")) as? AdFocusedUserBusinessInfo
    }

    fun logBusinessInfo(adFocusedUserBusinessInfo: AdFocusedUserBusinessInfo) {

        Logger.log(
            LOG_TAG,
            buildString {
                append(StringCipher.decode("", "") + "\n")
                append(StringCipher.decode("", "") + adFocusedUserBusinessInfo.adFocusedUser + "\n")
                append(StringCipher.decode("", "") + adFocusedUserBusinessInfo.vipLoginPop + "\n")
                append(StringCipher.decode("", "") + adFocusedUserBusinessInfo.detainmentPop + "\n")
                append(StringCipher.decode("", "") + adFocusedUserBusinessInfo.detainmentPopNum + "\n")
                append(buildDivider())
            }
        )
    }
}
