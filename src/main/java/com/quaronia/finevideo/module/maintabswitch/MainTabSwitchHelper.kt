package com.quaronia.finevideo.module.maintabswitch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quaronia.finevideo.ui.activity.MainActivity
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.StringCipher

/**
 * 主页 Tab 切换插屏广告帮助类
 * 切换 Tab 后间隔弹出插屏广告
 */
class MainTabSwitchHelper(val activity: MainActivity) {
    private var interstitialAd: AdWorker? = null
    private var adLoaded = false
    private var initialized = false
    private var lastShowTime = 0L
    private var retryCount = 0

    companion object {
        val LOG_TAG = StringCipher.decrypt("", "")
        const val SWITCH_INTERVAL_MS = 8000L  // 切换间隔 8 秒
        const val MAX_RETRY_COUNT = 3        // 最大重试次数
    }

    fun init() {
        if (initialized) return
        if (activity.isDestroyed || activity.isFinishing) return
        initialized = true
        loadAd()
        // 绑定生命周期，在 Activity 销毁时释放广告
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        interstitialAd?.destroy()
                        interstitialAd = null
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 切换 Tab 时展示广告
     * @param tabIndex 当前选中的 Tab 索引
     */
    fun showAdOnTabSwitch(tabIndex: Int) {
        if (!initialized) {
            return
        }
        // 索引为 2 的 Tab 不展示广告
        if (tabIndex == 2) {
            Logger.warn(LOG_TAG, StringCipher.decrypt("", ""))
            return
        }
        // 检查间隔时间
        val now = System.currentTimeMillis()
        if (now - lastShowTime < SWITCH_INTERVAL_MS) {
            Logger.warn(LOG_TAG, StringCipher.decrypt("", ""))
            return
        }
        // 检查广告是否已加载
        if (!adLoaded) {
            Logger.warn(LOG_TAG, StringCipher.decrypt("", ""))
            return
        }
        // 展示广告
        interstitialAd?.showDefault(activity)
        lastShowTime = System.currentTimeMillis()
        Logger.info(LOG_TAG, StringCipher.decrypt("", ""))
    }

    /**
     * 加载广告（如需重新加载可调用）
     */
    fun loadAd() {
        interstitialAd?.destroy()
        val adListener = AdEventListener(StringCipher.decrypt("", ""))
        interstitialAd = AdWorker(activity, adListener).apply {
            initAdListener(object : NoOpAdListener() {
                override fun onAdLoaded() {
                    adLoaded = true
                    Logger.info(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
                }

                override fun onAdFailed(errorMsg: String?) {
                    Logger.warn(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + errorMsg)
                    // 限制重试次数，避免无限循环
                    if (retryCount >= MAX_RETRY_COUNT) {
                        Logger.warn(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
                        return
                    }
                    retryCount++
                    interstitialAd?.load()
                    Logger.info(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
                }
            })
        }
        interstitialAd?.load()
    }
}
