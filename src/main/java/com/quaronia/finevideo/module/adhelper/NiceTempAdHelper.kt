/*
 * Loads one ad through its own AdWorker and shows it on the given activity. setOnResult starts the
 * load, replacing any earlier worker, and reports whether it succeeded. show loads on demand when
 * no worker exists yet or the last load failed. Once that load succeeds, show calls itself again.
 */
package com.quaronia.finevideo.module.adhelper

import android.app.Activity
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams

/**
 * 临时广告(插屏)：一次性加载一个广告位，在给定页面上展示
 */
class NiceTempAdHelper(private val activity: Activity?, private val adId: String) {
    private var adWorker: AdWorker? = null
    private var loaded = false
    private var failed = false
    private var shouldShow: () -> Boolean = { true }

    /**
     * 展示前的判断，返回false时不展示
     */
    fun setShouldShow(condition: () -> Boolean) {
        shouldShow = condition
    }

    /**
     * 加载广告，结果(是否加载成功)回调给onResult
     */
    fun setOnResult(onResult: (Boolean) -> Unit) {
        adWorker?.destroy()
        loaded = false
        failed = false
        adWorker = AdWorker(activity, AdEventListener(adId), NotificationParams(), object : NoOpAdListener() {
            override fun onAdLoaded() {
                loaded = true
                onResult(true)
            }

            override fun onAdFailed(msg: String?) {
                failed = true
                onResult(false)
            }
        })
        adWorker?.load()
    }

    /**
     * 展示已加载的广告；尚未发起加载时先加载，加载成功后再展示。onShown回调是否展示了广告
     */
    fun show(onShown: (Boolean) -> Unit = {}) {
        if (!loaded) {
            if (adWorker == null || failed) {
                setOnResult { success -> if (success) show(onShown) else onShown(false) }
            } else {
                // A load is still pending, so the call answers false at once instead of waiting
                // for it.
                onShown(false)
            }
            return
        }
        val page = activity
        // With no activity, or when shouldShow returns false, the loaded ad is not shown and
        // onShown gets false. loaded stays true, so a later show can try again.
        val showing = page != null && shouldShow()
        if (showing) {
            adWorker?.showDefault(page)
        }
        onShown(showing)
    }
}
