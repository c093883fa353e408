package com.quaronia.finevideo.module.splashad

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivitySplashAdBinding

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.internal.CancelAdapt

import unnamed.AccountManager
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdLog
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.StringCipher

@Route(path = "/app/AppSplashAdActivity")
class SplashAdActivity : BaseVBActivity<ActivitySplashAdBinding, ViewModel>(), CancelAdapt {

    private var productId: String = AdProductIdConst.splashHotStartAdId

    private var adManager: AdWorker? = null

    var timerDisposable: Disposable? = null

    private val adListener = object : NoOpAdListener() {
        override fun onAdLoaded() {
            timerDisposable?.dispose()
            adManager?.showDefault(this@SplashAdActivity)
        }

        override fun onAdFailed(reason: String?) {
            finish()
        }

        override fun onAdShown() {
            AccountManager.lastSplashTime = System.currentTimeMillis()
        }

        override fun onAdDismissed() {
            finish()
        }

        override fun onAdError(error: AdErrorInfo?) {
            finish()
        }

        override fun onAdClosed() {
            AccountManager.splashAdShown = true
            AdLog.log(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "")
            )
            finish()
        }
    }

    override fun initView() {
        if (intent.getBooleanExtra(StringCipher.decrypt("", ""), false)) {
            productId = AdProductIdConst.splashHotStartShareAdId
        }
        if (intent.getBooleanExtra(StringCipher.decrypt("", ""), false)) {
            productId = AdProductIdConst.splashHotStartWallpaperAdId
        }
        loadSplashAd()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .transparentBar()
            .init()
    }

    fun loadSplashAd() {
        val containerParams = NotificationParams().apply {
            container = binding.flStartAdContainer
        }
        val worker = AdWorker(this, AdEventListener(productId), containerParams, adListener)
        adManager = worker
        worker.load()
        adManager?.onFillTimeoutNow()
        startTimeout()
    }

    fun startTimeout() {
        timerDisposable?.dispose()
        // close the splash screen if no ad has shown up within 10 seconds
        timerDisposable = Observable.timer(
            10_000L,
            TimeUnit.MILLISECONDS
        )
            .subscribe { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager?.destroy()
        timerDisposable?.dispose()
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    companion object {
        @JvmField
        val TAG = StringCipher.decrypt("", "")
    }
}
