/*
 * Drives one rewarded ad slot through a single AdWorker and passes its listener calls on to the
 * lambdas set here. The lambdas are read each time an event fires, so they may be set before or
 * after load. load replaces any earlier worker and keeps the loading and loaded flags. show either
 * displays a loaded ad or sets autoShow and starts a load, so the ad appears as soon as it
 * arrives; release destroys the worker.
 */
package com.quaronia.finevideo.module.adhelper

import android.app.Activity
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams

/**
 * 激励视频广告：加载一个广告位，加载成功后(自动或手动)展示，回调加载、展示、奖励、关闭、超时
 */
class NiceAdHelper(private val activity: Activity?, val adId: String) {
    private var adWorker: AdWorker? = null
    private val params = NotificationParams()
    private var loaded = false
    private var loading = false
    private var autoShow = false
    private var onAdLoaded: () -> Unit = {}
    private var onAdShown: () -> Unit = {}
    private var onAdReward: () -> Unit = {}
    private var onAdClosed: () -> Unit = {}
    private var onAdTimeout: () -> Unit = {}
    private var onRewardResult: (Boolean) -> Unit = {}

    fun setAutoShow(auto: Boolean) {
        autoShow = auto
    }

    fun setOnAdLoaded(action: () -> Unit) {
        onAdLoaded = action
    }

    fun setOnAdShown(action: () -> Unit) {
        onAdShown = action
    }

    fun setOnAdReward(action: () -> Unit) {
        onAdReward = action
    }

    fun setOnAdClosed(action: () -> Unit) {
        onAdClosed = action
    }

    /**
     * 奖励结果：看完得到奖励为true，跳过视频为false
     */
    fun setOnRewardResult(action: (Boolean) -> Unit) {
        onRewardResult = action
    }

    /**
     * 广告未能加载(无填充或出错)时回调
     */
    fun setOnAdTimeout(action: () -> Unit) {
        onAdTimeout = action
    }

    /**
     * 广告的入口和来源页，随广告事件上报
     */
    fun setAdSource(entrance: String, pageId: String) {
        params.entrance = entrance
        params.pageId = pageId
    }

    fun getAdKey(name: String): String = adId + name

    fun getDefaultSource(): String = activity?.javaClass?.simpleName ?: ""

    fun load() {
        // The old worker is destroyed before a new one is made, so one helper never holds two.
        // loaded is cleared because the new worker has no ad yet.
        adWorker?.destroy()
        loaded = false
        loading = true
        adWorker = AdWorker(activity, AdEventListener(adId), params, object : NoOpAdListener() {
            override fun onAdLoaded() {
                loading = false
                loaded = true
                onAdLoaded()
                // An early call to show ends up here. autoShow is never reset, so once it is set,
                // every later load also shows its ad at once.
                if (autoShow) show()
            }

            override fun onAdFailed(msg: String?) {
                loading = false
                onAdTimeout()
            }

            override fun onAdShowed() {
                onAdShown()
            }

            override fun onRewardFinish() {
                onAdReward()
                onRewardResult(true)
            }

            override fun onSkippedVideo() {
                onRewardResult(false)
            }

            // Clearing loaded makes the next show start a fresh load instead of showing the spent
            // ad.
            override fun onAdClosed() {
                loaded = false
                onAdClosed()
            }
        })
        adWorker?.load()
    }

    /**
     * 展示已加载的广告；尚未加载时先加载，加载成功后展示
     */
    fun show() {
        val page = activity ?: return
        if (!loaded) {
            autoShow = true
            // A load already under way is not restarted, so repeated calls before it finishes
            // start only one load.
            if (adWorker == null || !loading) load()
            return
        }
        adWorker?.showDefault(page)
    }

    fun release() {
        adWorker?.destroy()
        adWorker = null
        loaded = false
    }
}
