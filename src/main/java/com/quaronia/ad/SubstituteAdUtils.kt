/*
 * Decides whether an ad may appear at each substitute position, based on the channel and app id
 * from AppConfig, and runs the exit and preload positions. Each load method checks isAdAllowed,
 * stores a new AdWorker in its field, starts loading and shows the ad once it loads. The worker's
 * listener destroys the worker and clears that field after a failure, close or dismiss, so a
 * non-null field means a worker is still live. releaseAds destroys whatever is left in all three
 * fields, and splashAd is only released here, never created.
 */
package com.quaronia.ad

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.quaronia.dialog.SubstituteExitAppDialog
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.AppConfig
import unnamed.NoOpAdListener
import unnamed.NotificationParams

/**
 * 替换广告位的复用逻辑
 */
@SuppressLint("StaticFieldLeak")
object SubstituteAdUtils {
    const val SPLASH_AD_POSITION = "99991"// 开屏
    const val PRELOAD_AD_POSITION = "99992"// 预加载
    const val EXIT_AD_POSITION = "99993"// 退出界面

    /**
     * Each field holds the latest worker for its position, and null means no live worker.
     */
    var splashAd: AdWorker? = null//开屏
    var preloadAd: AdWorker? = null//预加载
    var exitAd: AdWorker? = null//退出

    fun isAdAllowed(adPosition: String): Boolean {
        val appType = AppConfig.getCustomChannel()
        val version = AppConfig.getAppId()
        // Which rule set applies depends on whether the app id is in this list. With a listed id,
        // only the preload and exit positions are blocked, and only for channels 62 and 64.
        // Otherwise every position, splash included, is blocked for channels 62, 64 and 68.
        // Example: channel 68 gets true for every position with a listed id, and false with an
        // unlisted one.
        return if (version in listOf<String>(
                "1410110",
                "1410116",
                "1410124",
                "1410147",
                "1410155",
                "1410157",
                "1410159",
                "1410160",
                "1410126",
                "1410127",
                "1410128",
                "1410133",
                "1410134",
                "1410135",
                "1410136",
                "1410137",
                "1410138",
                "1410141",
                "1410142",
                "1410143",
                "1410144",
                "1410145",
                "1410802",
                "1410803",
                "1410806",
                "1410807"
                ,"1410808"
            )
        ) {
            //类型 62、64 下，预加载 和 退出界面 广告位不展示，其他不控制。
            if ((adPosition == PRELOAD_AD_POSITION || adPosition == EXIT_AD_POSITION)
                && (appType == "62" || appType == "64")
            ) {
                return false
            }
            true
        } else {
            //类型 62、64、68 不展示，其他不控制。
            if (appType == "62"
                || appType == "64"
                || appType == "68"
            ) {
                return false
            }
            true
        }
    }

    /**
     * 显示退出应用弹弹窗
     */
    fun showAdAndExitAppDialog(activity: FragmentActivity): Boolean {
        // A false result means nothing was loaded and no dialog was shown.
        if (!isAdAllowed(EXIT_AD_POSITION)) return false
        // Loading starts before the dialog opens, and the ad is shown by its own onAdLoaded
        // callback, not by the dialog.
        loadExitAd(activity)
        // The lambda handed to the dialog finishes the activity whenever the dialog invokes it.
        SubstituteExitAppDialog {
            activity.finish()
        }.show(activity.supportFragmentManager, "")
        return true
    }

    /**
     * 加载退出界面对应广告位
     */
    fun loadExitAd(activity: FragmentActivity) {
        if (!isAdAllowed(EXIT_AD_POSITION)) return
        // The callbacks read the exitAd field when they fire instead of capturing the worker, so
        // this assignment must happen before load is called.
        exitAd = AdWorker(
            activity,
            AdEventListener(EXIT_AD_POSITION),
            NotificationParams(),
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    exitAd?.showDefault(activity)
                }

                // Failure, close and dismiss all end the worker the same way, so releaseAds and
                // later loads find no live worker.
                override fun onAdFailed(reason: String?) {
                    exitAd?.destroy()
                    exitAd = null
                }

                override fun onAdClosed() {
                    exitAd?.destroy()
                    exitAd = null
                }

                override fun onAdDismissed() {
                    exitAd?.destroy()
                    exitAd = null
                }
            }
        )
        exitAd?.load()
        exitAd?.onFillTimeoutNow()
    }

    /**
     * 加载预加载对应广告位
     */
    fun loadPreloadAd(activity: FragmentActivity) {
        // Follows the same lifecycle as loadExitAd, using the preload position and the preloadAd
        // field.
        if (!isAdAllowed(PRELOAD_AD_POSITION)) return
        preloadAd = AdWorker(
            activity,
            AdEventListener(PRELOAD_AD_POSITION),
            NotificationParams(),
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    preloadAd?.showDefault(activity)
                }

                override fun onAdFailed(reason: String?) {
                    preloadAd?.destroy()
                    preloadAd = null
                }

                override fun onAdClosed() {
                    preloadAd?.destroy()
                    preloadAd = null
                }

                override fun onAdDismissed() {
                    preloadAd?.destroy()
                    preloadAd = null
                }
            }
        )
        preloadAd?.load()
        preloadAd?.onFillTimeoutNow()
    }

    /**
     * Fields that are already null are skipped, so calling this twice, or before any load, has no
     * further effect.
     */
    fun releaseAds(){
        preloadAd?.destroy()
        preloadAd = null
        exitAd?.destroy()
        exitAd = null
        splashAd?.destroy()
        splashAd = null
    }
}
