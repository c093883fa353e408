/*
 * Tracks the app's activities through the lifecycle callbacks and decides when to open the splash
 * ad route on a hot start. When the started count drops to zero, onActivityStopped posts
 * hideSplashRunnable after a configured number of seconds. That runnable preloads an ad and sets
 * splashPending, and onActivityStarted cancels it if the app comes back sooner. The next
 * onActivityResumed with one started activity may open the splash route, then clears
 * splashPending. All state lives in fields of this one object.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ThreadUtils
import java.util.LinkedList

object AccountManager : Application.ActivityLifecycleCallbacks {
    const val LOG_TAG = "GlobalActivityObserver"
    const val MAIN_ACTIVITY = "MainActivity"
    const val SPLASH_ACTIVITY = "SplashActivity"
    const val SPLASH_AD_ACTIVITY = "SplashAdActivity"
    const val PUSH_ACTIVITY = "NicePushActivity"
    const val EXEMPT_ACTIVITY = "com.github.common.A1"
    const val PACKAGE_NAME = "com.quaronia.finevideo"
    val activities = LinkedList<Activity>()
    var lastSplashTime = 0L
    /**
     * Set only by markSplashReady and cleared at the end of every onActivityResumed, so each wait
     * in the background allows at most one splash attempt.
     */
    var splashPending = false
    @get:JvmName("isAppVisible")
    var appVisible = false
    var splashAdShown = false
    /**
     * When either flag is true, the next resumed activity whose name contains CompletedActivity
     * opens the splash route with the matching boolean extra, and that flag is cleared.
     */
    var pendingSharingSplash = false
    var pendingWallpaperSplash = false

    /**
     * 主界面是否处理resume态
     */
    var mainActivityResumed = false

    /**
     * 前后台切换次数
     */
    var foregroundCount = 0

    /**
     * 首页和启动页是否同时存在栈中
     */
    var mainAndSplashStacked = false

    var jumpToInnerActivity = false

    var lastStoppedActivity = ""

    var lastPausedActivity = ""

    /**
     * 首页处于resume态，且最近离开的页面是本应用内的非首页Activity
     * 华为手机取最近pause的页面，其他手机取最近stop的页面
     */
    val isOnAppPageOnHuawei: Boolean
        get() {
            val currentActivityClassName = if (RomUtils.isHuawei()) {
                lastPausedActivity
            } else {
                lastStoppedActivity
            }
            // An empty name, a name without PACKAGE_NAME, or a name containing MAIN_ACTIVITY gives
            // false even while mainActivityResumed is true.
            return mainActivityResumed && currentActivityClassName.isNotEmpty() && currentActivityClassName.contains(
                PACKAGE_NAME
            ) && !currentActivityClassName.contains(MAIN_ACTIVITY)
        }

    fun markSplashReady() {
        SceneAdSdk.preLoadAd()
        splashPending = true
    }

    /**
     * Posted from onActivityStopped and removed in onActivityStarted, so readiness is marked only
     * if no activity starts during the whole delay.
     */
    private val hideSplashRunnable = Runnable {
        markSplashReady()
    }

    fun <T> hasActivityOf(clazz: Class<T>?): Boolean {
        if (clazz == null) {
            return false
        }
        for (activity in activities) {
            if (activity.javaClass.name == clazz.getName()) {
                return true
            }
        }
        return false
    }

    fun <T> finishActivitiesExcept(clazz: Class<T>) {
        // finish only requests destruction; entries leave the list later in onActivityDestroyed,
        // so the loop does not change the list it walks.
        for (activity in activities) {
            if (activity.javaClass.name != clazz.getName()) {
                activity.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        appVisible = true
        // A return before the delay ends leaves splashPending false, so no hot splash is shown.
        ThreadUtils.getMainHandler().removeCallbacks(hideSplashRunnable)
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.debug(LOG_TAG, "onActivityResumed, activityName = $activity")
        val activityName = activity.localClassName
        //主界面在前台
        mainActivityResumed =
            activityName.contains(PACKAGE_NAME) && activityName.contains(MAIN_ACTIVITY)

        // 首页和启动页都在Activity栈中
        if (activities.size == 2) {
            // Recomputed only when exactly two activities are alive; with any other count,
            // mainAndSplashStacked keeps its previous value.
            var hasMainActivity = false
            var hasSplashActivity = false
            for (activity in activities) {
                val localClassName = activity.localClassName
                if (localClassName.contains(MAIN_ACTIVITY)) {
                    hasMainActivity = true
                } else if (localClassName.contains(SPLASH_ACTIVITY) || localClassName.contains(
                        SPLASH_AD_ACTIVITY
                    )
                ) {
                    hasSplashActivity = true
                }
            }
            mainAndSplashStacked = hasMainActivity && hasSplashActivity
        }

        // 只有一个已启动的Activity时计一次切换
        if (startedCount == 1) {
            // Runs on every resume while exactly one activity is started, so a cold start followed
            // by one return from the background gives 2.
            foregroundCount++
        }
        var spaceDuration: Int
        // A foregroundCount of 2 still reads hotSplashFirstTime, while 3 reads hotSplashGapTime;
        // the values are seconds and are multiplied by 1000 below.
        if (foregroundCount <= 2) {
            spaceDuration = MmkvStore.getInt("hotSplashFirstTime")
        } else {
            spaceDuration = MmkvStore.getInt("hotSplashGapTime")
        }

        if (pendingSharingSplash && activityName.contains("CompletedActivity")) {
            pendingSharingSplash = false
            ARouter.getInstance()
                .build("/app/AppSplashAdActivity")
                .withBoolean("requestBySharing", true)
                .navigation()
        } else if (pendingWallpaperSplash && activityName.contains("CompletedActivity")) {
            pendingWallpaperSplash = false
            ARouter.getInstance()
                .build("/app/AppSplashAdActivity")
                .withBoolean("requestBySetWallpaper", true)
                .navigation()
        } else if ((lastSplashTime <= 0 || System.currentTimeMillis() - lastSplashTime > spaceDuration * 1000) && !AppConfig.isAdChannel() && splashPending && startedCount == 1 && !activityName.contains(
                SPLASH_ACTIVITY
            ) && !activityName.contains(
                SPLASH_AD_ACTIVITY
            ) && !activityName.contains(PUSH_ACTIVITY) && !activityName.contains(EXEMPT_ACTIVITY) && !pendingSharingSplash && !pendingWallpaperSplash
        ) {
            // Reached only when no sharing or wallpaper request is pending, the build is not an ad
            // channel, splashPending is set, and one activity is started. The page must also not
            // be a splash, push or exempt page, and lastSplashTime must be non-positive or older
            // than spaceDuration seconds (for 30, over 30000 ms).
            Logger.debug(LOG_TAG, "showSplashAdActivityByCondition")
            ARouter.getInstance()
                .build("/app/AppSplashAdActivity")
                .navigation()
        }
        // Cleared whichever branch ran, so a pending mark serves this resume only.
        splashPending = false
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.debug(LOG_TAG, "onActivityPaused, activityName = $activity")
        val curClassName = activity.localClassName
        lastPausedActivity = curClassName
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.debug(LOG_TAG, "onActivityStopped, activityName = $activity")
        val curClassName = activity.localClassName
        lastStoppedActivity = curClassName
        startedCount--
        if (0 == startedCount) {
            appVisible = false
            // With foregroundCount 0 or 1 the delay comes from hotSplashFirstTime, otherwise from
            // hotSplashGapTime, unlike the <= 2 threshold in onActivityResumed. A stored 30 posts
            // the runnable 30000 ms later.
            var duration = foregroundCount
            // 首次与之后使用不同的热启动间隔配置
            if (duration <= 1) {
                duration = MmkvStore.getInt("hotSplashFirstTime")
            } else if (duration > 1) {
                duration = MmkvStore.getInt("hotSplashGapTime")
            }

            // 间隔一定时间后标记可展示热启动开屏，再次进入后台时重新计时
            ThreadUtils.getMainHandler().removeCallbacks(hideSplashRunnable)
            ThreadUtils.getMainHandler().postDelayed(hideSplashRunnable, duration * 1000L)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.debug(LOG_TAG, "onActivityDestroyed, activityName = $activity")
        activities.remove(activity)
    }

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; zero means nothing is visible.
     */
    private var startedCount = 0
    fun hasNoActivities(): Boolean {
        return activities.size == 0
    }
}
