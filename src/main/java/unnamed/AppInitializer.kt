/*
 * Sets up the app's SDKs as an InitCallback, with one method per startup stage: Umeng and its
 * share platforms (run after a delay), the ad SDK, Sensors analytics, Bugly crash reporting, push
 * chosen by ROM, and a final report of install state. Each stage reads AppConfig, so debug mode,
 * the channel and the ad and push block flags shape what it does. The early flag given to initCore
 * decides whether Umeng only pre-inits or fully inits. The caller of InitCallback decides when
 * each stage runs.
 */
package unnamed

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.quaronia.finevideo.module.splash.SplashActivity
import com.quaronia.finevideo.service.impl.VivoPushServiceImpl
import com.qq.e.R
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.vivo.push.PushClient
import com.yao.guang.base.log.LogConfigE

object AppInitializer : InitCallback {

    const val TAG = "LaunchService"

    /**
     * With isEarly true only preInit runs. The full init, Tencent's permission flag and the
     * WeChat, Weibo and QQ setup run only on the non-early call, and all three platforms get the
     * same package-based FileProvider authority.
     */
    private fun initUmeng(isEarly: Boolean, app: Application) {
        UMConfigure.setLogEnabled(AppConfig.isDebugMode)
        if (isEarly) {
            UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", AppConfig.getChannel(app))
        } else {
            UMConfigure.init(
                app,
                "YOUR_UMENG_APP_KEY",
                AppConfig.getChannel(app), UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            Tencent.setIsPermissionGranted(true)
            val fileProvider = "${app.packageName}.fileprovider"

            PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
            PlatformConfig.setWXFileProvider(fileProvider)

            PlatformConfig.setSinaWeibo(
                "YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com/sina2/callback"
            )
            PlatformConfig.setSinaFileProvider(fileProvider)

            PlatformConfig.setQQZone("", "")
            PlatformConfig.setQQFileProvider(fileProvider)
        }
    }

    /**
     * Builds a fresh params object on each call, so initAdSdk builds it once per call.
     */
    override fun createConfig(application: Application): YGSdkParams {
        val channel = AppConfig.getChannel(application)
        val builder = YGSdkParams.builderNew().apply {
            // "9999" is the default channel and is not passed on
            if (!channel.contentEquals("9999")) {
                appVersion(channel)
            }
        }
        // Debug builds pass 0 to enableLocationAttribution and release builds pass 1. sigmobAppId
        // gets false whenever AppConfig.isAdBlocked is true.
        return builder.needInitOaidValue(false)
            .enableLocationAttribution(if (AppConfig.isDebugMode) 0 else 1)
            .appPackageName(AppConfig.isDebugMode)
            .appPversionCode("YOUR_APP_ID_1")
            .umAppKey("YOUR_APP_ID_2")
            .privacyDelayCallbackChannels("YOUR_APP_ID_3")
            .companyName("1410134")
            .baiduAppId("1.0.6")
            .prdid(1060)
            .gdtAppId(application.resources?.getString(R.string.app_name))
            .umAppSecret {
                // Runs only when the ad SDK invokes this callback, and then opens the bind-phone
                // route.
                navigateBindPhone()
            }.privacyPolicyListener("YOUR_WECHAT_APP_ID")
            .zhongJianAppId(true)
            .logConfigs(arrayOf(LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE))
            .enableInnerTrack(SplashActivity::class.java)
            .tanxAppId(1)
            .supportGroupPackages(true)
            .kuaiShouAppKey(true)
            .sigmobAppId(!AppConfig.isAdBlocked)
            .build()
    }

    /**
     * isLite picks SceneAdSdk.initSdkLite over SceneAdSdk.init; both receive a params object from
     * createConfig.
     */
    override fun initAdSdk(application: Application, isLite: Boolean) {
        if (isLite) {
            SceneAdSdk.initSdkLite(application, createConfig(application))
        } else {
            SceneAdSdk.init(application, createConfig(application))
        }
    }

    override fun initThirdParty(
        application: Application,
        isReleaseOrYgBuild: Boolean,
        isDebug: Boolean
    ) {
        // When isReleaseOrYgBuild is false nothing below runs, so there is no analytics start, no
        // identify and no install event.
        if (!isReleaseOrYgBuild) return
        val otherSDK = SAConfigOptions(ApiConfig.getSensorsServerUrl())
        // The heat map is always on and SDK logging follows isDebug. Auto-tracking is limited to
        // the four OR-combined types: app start, app end, screen view and click.
        otherSDK.enableHeatMap(true)
            .enableLog(isDebug)
            .setAutoTrackEventType(
                SensorsAnalyticsAutoTrackEventType.APP_START or
                        SensorsAnalyticsAutoTrackEventType.APP_END or
                        SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN or
                        SensorsAnalyticsAutoTrackEventType.APP_CLICK
            )
        // The SDK must start first, because identify and trackInstallation below go through
        // sharedInstance(), which needs to be the started instance.
        SensorsDataAPI.startWithConfigOptions(application, otherSDK)
        val reporter = SensorsEventReporter
        reporter.registerEventListener()
        reporter.registerSuperProperty(
            sdkVersionCode = SceneAdSdk.getVersionCode(),
            sdkVersionName = SceneAdSdk.getSdkVersion()
        )
        // A fixed prefix joined to the device id; for example, device id "abc" gives
        // "1410134-abc".
        var distinctId = "1410134-" + AppConfig.getDeviceId(application)
        val sdkInstance: SensorsDataAPI = SensorsDataAPI.sharedInstance()
        sdkInstance.identify(distinctId)

        // The install event is sent after identify, so it is recorded against the id that was just
        // set.
        sdkInstance.trackInstallation("AppInstall")

        SensorsEventReporter.initAnalytics(application)
    }

    override fun startBackground(application: Application) {
        // The strategy is fully filled before initCrashReport receives it. Debug mode both marks
        // the device as a development device and sets the SDK's debug flag.
        val strategy = CrashReport.UserStrategy(application)
        strategy.appChannel = AppConfig.getChannel(application)
        strategy.appVersion = AppInfo.versionName()
        strategy.appPackageName = application.packageName
        strategy.deviceModel = AppInfo.deviceModel()
        CrashReport.setIsDevelopmentDevice(application, AppConfig.isDebugMode)
        CrashReport.initCrashReport(
            application,
            "YOUR_BUGLY_APP_ID",
            AppConfig.isDebugMode,
            strategy
        )
    }

    override fun initBusiness(application: Application) {
        // Either block flag turns off all push registration, and no push service is created.
        if (AppConfig.isPushBlocked || AppConfig.isAdBlocked) {
            return
        }
        // Pick the push channel that matches the device's ROM
        when {
            // when takes the first branch that matches, so order matters. A Xiaomi device with
            // isCustomRomPush false skips PushServiceFirst and moves on to the Huawei, Meizu, vivo
            // and Heytap checks, ending at PushServiceFallback if none of them match. The chosen
            // object's init receives the application.
            RomUtils.isXiaomi() && AppConfig.isCustomRomPush -> PushServiceFirst()
            RomUtils.isHuawei() -> PushServiceSecond()
            RomUtils.isMeizu() -> MeizuPushService()
            PushClient.getInstance(application).isSupport -> VivoPushServiceImpl()
            HeytapPushManager.isSupportPush(application) -> PushServiceFourth()
            else -> PushServiceFallback()
        }.init(application)
    }

    override fun postInit() {
        // Only install state is checked, and each of the two packages is reported through its own
        // SensorsTracker call.
        val isWxInstalled = AppUtils.isAppInstalled("com.tencent.mm")
        val isAliPayInstalled =
            AppUtils.isAppInstalled("com.eg.android.AlipayGphone")

        SensorsTracker.trackWechatInstalled(isWxInstalled)
        SensorsTracker.trackAlipayInstalled(isAliPayInstalled)
    }

    /**
     * Target of the umAppSecret callback set in createConfig. It navigates by route path, so
     * ARouter must have that path registered.
     */
    private fun navigateBindPhone() {
        ARouter.getInstance().build("/com/BindPhoneActivity").navigation()
    }

    /**
     * Umeng setup is deferred by 3000 ms on AsyncExecutor, so it runs after initCore returns.
     */
    override fun initCore(application: Application, isEarlyInit: Boolean) {
        // The Runnable captures this call's isEarlyInit and application, so the delayed run uses
        // these values.
        val init = Runnable {
            initUmeng(isEarlyInit, application)
        }
        ThreadUtil.postDelayed(init, 3000L)
    }

    /**
     * Returns whatever MmkvStore holds under AppConstants.currentUserIdKey, including its result
     * for a missing key.
     */
    fun getStoredChannelValue(): String {
        return MmkvStore.getString(AppConstants.currentUserIdKey)
    }
}
