package com.quaronia.finevideo.launch

import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ProcessUtils
import unnamed.SceneAdSdk
import unnamed.AppConfig
import unnamed.InitCallback
import unnamed.Logger
import unnamed.PageNavigator
import unnamed.PageRouter
import unnamed.PlayerBridge
import unnamed.SdkConfigProvider
import unnamed.ServiceLocator
import unnamed.SpecialEffectPushController
import unnamed.TaskScheduler
import unnamed.WaManager

/**
 * 启动期 SDK 拉起辅助：
 * - `onCreate` 阶段的 SDK 预初始化
 * - 隐私同意后初始化所有 SDK
 */
object LaunchHandler {

    private const val TAG = "LaunchHandler"
    private lateinit var mApplication: Application
    private var initialized = false
    private lateinit var mLaunchService: InitCallback

    /**
     * 商业化 SDK 预初始化（onCreate 阶段）。
     */
    fun init() {
        if (!ProcessUtils.isMainProcess()) {
            // 非主进程仅需 Bugly
            if (SdkConfigProvider.getInstance().hasAgreed()) {
                Logger.log(3, TAG, "非主进程且已同意隐私政策, 初始化Bugly", null)
                mLaunchService.startBackground(mApplication)
            }
            return
        }
        SceneAdSdk.setAppAndPrivacy(mApplication, AppConfig.getChannel().isEmpty())
        SceneAdSdk.initSdkLite(mApplication, mLaunchService.createConfig(mApplication))
        mLaunchService.initCore(mApplication, true)
        Logger.log(3, TAG, "预初始化商业化SDK和友盟SDK", null)

        if (AppConfig.getChannel().isNotEmpty() && SdkConfigProvider.getInstance().hasAgreed()) {
            initAllSdks()
            WaManager.onApplicationCreate(mApplication) { }
            SpecialEffectPushController.startPolling()
            TaskScheduler.start() // 主进程且已同意隐私政策, 启动任务调度
        }
    }

    fun onCreate(application: Application, launchService: InitCallback) {
        mApplication = application
        mLaunchService = launchService
        Logger.log(3, TAG, "onCreate", null)
        init()
    }

    /**
     * 初始化所有SDK（隐私政策同意后调用）。
     */
    fun initAllSdks() {
        if (initialized) return
        Logger.log(4, TAG, "初始化所有SDK", null)

        mLaunchService.run {
            // 部分 SDK 在后台执行
            TaskScheduler.runAsync {
                initCore(mApplication, false)
                initBusiness(mApplication)
                postInit()
            }

            initAdSdk(mApplication, false)
            // 第三方 SDK 逐个启动
            initThirdParty(mApplication, true, SceneAdSdk.isDebugMode())
            startBackground(mApplication)
        }
        // 注册回调
        registerCallback()
        initialized = true
    }


    /**
     * 注册回调到 PlayerBridge。
     */
    fun registerCallback() {
        PlayerBridge.register(LaunchCallback())
    }


    /**
     * 播放器需要的回调
     */
    class LaunchCallback : PlayerBridge.Listener {
        override val isFeatureEnabled: Boolean
            get() = AppConfig.getChannel().isNotEmpty() && SdkConfigProvider.getInstance()
                .hasAgreed()

        override val appIdentity: String
            get() = AppConfig.getDeviceId(mApplication)

        override fun isDebug(): Boolean = SceneAdSdk.isDebugMode()

        override fun openFeedbackPage() {
            PageNavigator.openFeedback(mApplication)
        }

        override fun getVersionName(): String {
            return "1.0.6"
        }

        override fun logout() {
            SceneAdSdk.openLogoutPage(ActivityUtils.getTopActivity())
        }

        override fun onAppCreated() {
            ServiceLocator.get(PageRouter::class.java)?.onAppCreate(mApplication)
        }

        override fun onAppStarted() {
            ServiceLocator.get(PageRouter::class.java)?.onAppStart(mApplication)
        }

        override fun onAppStopped() {
        }
    }
}
