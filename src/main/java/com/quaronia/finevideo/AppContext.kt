/*
 * Sets up shared services when the process starts and keeps one reachable instance of itself.
 * onCreate stores that instance first, then initializes routing, networking, the account lifecycle
 * callbacks and the launch sequence. Other code then reaches push ids, the OSS client and the
 * screen-closing helpers through the companion accessors.
 */
package com.quaronia.finevideo

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.base.net.NetHelper
import com.quaronia.finevideo.launch.LaunchHandler
import com.quaronia.finevideo.mvp.model.PushId
import unnamed.AccountManager
import unnamed.AppConstants
import unnamed.AppInitializer
import unnamed.MmkvStore

/**
 * The Application: holds the app-wide state that the screens and receivers reach through it.
 */
class AppContext : Application() {

    /** Push registration ids, as the push receivers report them. */
    val pushList = ArrayList<PushId?>()

    /** Aliyun OSS client for avatar and feedback uploads, made by [initOss] from the stored cloud config. */
    var oss: OSS? = null

    /** Set false by the push receivers when a push opens the app. */
    private var intercept = true

    /**
     * True when the heap limit is under 256 MiB (268,435,456 bytes). A 192 MiB limit gives true; a
     * limit of 256 MiB or more gives false.
     */
    val isLowMemory: Boolean
        get() = Runtime.getRuntime().maxMemory() < 256L * 1024 * 1024

    override fun onCreate() {
        super.onCreate()
        // Set before any other start-up call, so code those calls run can use the companion
        // accessors. Reading instance before this line throws
        // UninitializedPropertyAccessException.
        instance = this
        ARouter.init(this)
        NetHelper.initialize(this)
        registerActivityLifecycleCallbacks(AccountManager)
        LaunchHandler.onCreate(this, AppInitializer)
    }

    fun addPushId(pushId: PushId) {
        // Keeps at most one id per type, with the newest last. For example, [A type 1, B type 2]
        // plus C type 1 becomes [B, C].
        pushList.removeAll { it?.type == pushId.type }
        pushList.add(pushId)
    }

    fun setInterceptFlag(flag: Boolean) {
        intercept = flag
    }

    fun initOss() {
        val endpoint = MmkvStore.getString(AppConstants.ALIYUN_END_POINT)
        val credentials = OSSPlainTextAKSKCredentialProvider(
            MmkvStore.getString(AppConstants.ALIYUN_ACCESS_KEY_ID),
            MmkvStore.getString(AppConstants.ALIYUN_ACCESS_KEY_SECRET)
        )
        // Each call replaces oss with a new client built from the config stored at that moment.
        // oss stays null until the first call.
        oss = OSSClient(this, endpoint, credentials)
    }

    /** Drops the logged-in user's token and id; the next start logs in as a guest again. */
    fun clearUserCache() {
        MmkvStore.remove(AppConstants.userTokenKey)
        MmkvStore.remove(AppConstants.currentUserIdKey)
    }

    /** Closes every screen above the given one, as the "back to home" buttons do. */
    fun registerActivity(activity: Class<out android.app.Activity>) {
        ActivityUtils.finishToActivity(activity, false)
    }

    fun finishAllActivities() {
        ActivityUtils.finishAllActivities()
    }

    companion object {
        lateinit var instance: AppContext

        val APP: AppContext get() = instance
        val application: AppContext get() = instance
        val context: Context get() = instance
        val appContext: AppContext get() = instance

        /**
         * Renamed for the JVM because the property getters for instance, context and appContext
         * already use the names getInstance, getContext and getAppContext.
         */
        @JvmName("instanceOf")
        fun getInstance(): AppContext = instance

        @JvmName("contextOf")
        fun getContext(): Context = instance

        @JvmName("appContextOf")
        fun getAppContext(): AppContext = instance
    }
}
