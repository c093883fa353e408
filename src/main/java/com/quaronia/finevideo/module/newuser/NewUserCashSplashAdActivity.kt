package com.quaronia.finevideo.module.newuser

import androidx.lifecycle.ViewModel
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityNewUserCashSplashAdBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdLog
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.StringCipher

class NewUserCashSplashAdActivity : BaseVBActivity<ActivityNewUserCashSplashAdBinding, ViewModel>() {
    private var adPosId = StringCipher.decrypt("", "")

    private var adManager: AdWorker? = null
    var timerDisposable: Disposable? = null
    companion object {
        private val PAGE_NAME = StringCipher.decrypt("", "")
    }
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .transparentBar()
            .init()
    }
    fun onAdSlotReady() {}

    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun initView() {
        initSplashAd()
    }

    override fun initData() {
    }

    private fun initSplashAd() {
        val params = NotificationParams().apply {
            container = binding.flStartAdContainer
        }
        adManager = AdWorker(
            this,
            AdEventListener(adPosId),
            params, adListener
        )
        adManager?.load()
        adManager?.onFillTimeoutNow()
        startTimeout()
    }

    private fun startTimeout() {
        timerDisposable?.dispose()
        timerDisposable = Observable.timer(
            10000L,
            TimeUnit.MILLISECONDS
        ).subscribe {
            finish()
        }
    }



    private val adListener = object : NoOpAdListener() {

        override fun onAdShown() {}

        override fun onAdLoaded() {
            timerDisposable?.dispose()
            adManager?.showDefault(this@NewUserCashSplashAdActivity)
        }

        override fun onSkippedVideo() {
            finish()
        }

        override fun onAdFailed(errorMessage: String?) {
            finish()
        }

        override fun onAdError(error: AdErrorInfo?) {
            finish()
        }

        override fun onAdClosed() {
            AdLog.log(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager?.destroy()
    }
}
