/*
 * Lets the user unlock a template either by watching a rewarded ad or by buying VIP, and reports
 * which one through RESULT_OK. The reward ad is preloaded when the view is built, and its listener
 * records each stage in adState. Closing the ad decides the outcome from the reward flag or
 * adState. Buying VIP goes through VipActivity with the same request code, and its RESULT_OK is
 * passed on as a VIP unlock. The background image comes from the launch extras held in
 * VipOrAdUnLockPageVM.
 */
package com.quaronia.finevideo.module.making

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.ActivityBabyPredictVipOrAdUnlockPageBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.activity.VipActivity
import unnamed.AdEventListener
import unnamed.AdStateHolder
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ToastUtils2

/**
 * 看广告或开通会员解锁模板的页面；以 RESULT_OK 返回解锁方式(watchedAd / subscribedVip)
 */
class VipOrAdUnLockPageActivity :
    BaseVBActivity<ActivityBabyPredictVipOrAdUnlockPageBinding, VipOrAdUnLockPageVM>() {

    /**
     * Replaced on every reload; the old worker is destroyed first.
     */
    private var adWorker: AdWorker? = null
    /**
     * Stage of the current ad, written only by loadRewardAd and the ad listener.
     */
    private val adState = AdStateHolder()

    companion object Launcher {
        const val KEY_WATCHED_AD = "watchedAd"
        const val KEY_SUBSCRIBED_VIP = "subscribedVip"
        private const val KEY_BG_URL = "bgUrl"
        private const val KEY_ACTION_TYPE = "actionType"
        private const val KEY_DETAIL = "videoDetail"
        private const val KEY_TRACK_INFO = "trackInfo"
        // Used both to start this page and to start VipActivity from it, and onActivityResult
        // checks it.
        private const val REQUEST_CODE = 1041

        // For callers that have only a background and an action type; no video detail is sent.
        fun start(
            activity: Activity,
            bgUrl: String,
            actionType: Int,
            trackInfo: VideoEffectTrackInfo,
            isFromAIEffectType: Boolean = false
        ) {
            val intent = Intent(activity, VipOrAdUnLockPageActivity::class.java)
            intent.putExtra(KEY_BG_URL, bgUrl)
            intent.putExtra(KEY_ACTION_TYPE, actionType)
            intent.putExtra(KEY_TRACK_INFO, trackInfo)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        // For callers that have a video detail. A missing cover becomes an empty background URL,
        // and no action type is sent, so the page reads -1.
        fun start(
            activity: Activity,
            detail: VideoDetailResponse,
            trackInfo: VideoEffectTrackInfo?,
            isFaceTemplate: Boolean = false
        ) {
            val intent = Intent(activity, VipOrAdUnLockPageActivity::class.java)
            intent.putExtra(KEY_BG_URL, detail.coverUrl ?: "")
            intent.putExtra(KEY_DETAIL, detail)
            intent.putExtra(KEY_TRACK_INFO, trackInfo)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
        // Missing extras fall back to empty, -1 or null; the serializable casts also give null for
        // a value of another type.
        viewModel.bgUrl = intent.getStringExtra(KEY_BG_URL) ?: ""
        viewModel.actionType = intent.getIntExtra(KEY_ACTION_TYPE, -1)
        viewModel.detail = intent.getSerializableExtra(KEY_DETAIL) as? VideoDetailResponse
        viewModel.trackInfo = intent.getSerializableExtra(KEY_TRACK_INFO) as? VideoEffectTrackInfo

        binding.ivBtnWatchAd.setOnClickListener { showRewardAdOrRetry() }
        // VIP is bought through VipActivity for a result, which onActivityResult handles.
        binding.ivBtnBuyVip.setOnClickListener { VipActivity.launchForResult(this, viewModel.detail?.name, REQUEST_CODE, false) }
        binding.ivBtnBack.setOnClickListener { finish() }
    }

    override fun initView() {
        // The loaded image becomes the root view's background; load failure and clearing are
        // ignored, so the background stays as it was.
        Glide.with(this).load(viewModel.bgUrl).into(object : CustomViewTarget<View, Drawable>(binding.root) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) = Unit

            override fun onResourceCleared(placeholder: Drawable?) = Unit
        })
        // Loading starts right away, so the ad may be ready by the time the button is tapped.
        loadRewardAd()
    }

    private fun showRewardAdOrRetry() {
        adWorker?.onFillTimeoutNow()
        // A loaded ad is shown at once. LOADING only asks the user to wait, and any other stage
        // (preparing, failed, shown, closed) starts a reload before telling the user.
        if (adState.state == AdState.LOADED) {
            adWorker?.showDefault(this)
            return
        }
        val toastContent = if (adState.state == AdState.LOADING) {
            getString(R.string.loading_plz_wait)
        } else {
            loadRewardAd()
            getString(R.string.ad_load_failed_reloading_plz_wait)
        }
        ToastUtils2.show(toastContent, this)
    }

    private fun loadRewardAd() {
        adWorker?.destroy()
        adState.state = AdState.PREPARING
        adWorker = AdWorker(
            this,
            AdEventListener(AdProductIdConst.commonVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    adState.state = AdState.LOADED
                }

                override fun onAdFailed(errMsg: String?) {
                    adState.state = AdState.LOAD_FAILED
                }

                override fun onAdShowed() {
                    adState.state = AdState.SHOWED
                }

                override fun onAdShowFailed() {
                    adState.state = AdState.SHOW_FAILED
                }

                override fun onVideoFinish() {
                    adState.state = AdState.VIDEO_FINISHED
                }

                // The video-finished and reward-finished callbacks both count as VIDEO_FINISHED.
                override fun onRewardFinish() {
                    adState.state = AdState.VIDEO_FINISHED
                }

                override fun onSkippedVideo() {
                    // Skipping only sets a flag and leaves the state as it was.
                    adState.isSkipped = true
                }

                override fun onAdClosed() {
                    adState.state = AdState.CLOSED
                    // Closing the ad is the only point where the unlock is decided.
                    completeUnlock()
                }
            }
        )
        // The state moves to LOADING just before load(), so a callback fired during load()
        // overwrites it instead of being overwritten.
        adState.state = AdState.LOADING
        adWorker?.load()
    }

    private fun completeUnlock() {
        // The worker's reward flag is checked first, and missing ad info counts as not rewarded;
        // adState.finished is the other way to pass.
        val rewarded = adWorker?.succeedAdInfo?.isRewarded ?: false
        if (rewarded || adState.finished) {
            setResult(Activity.RESULT_OK, viewModel.buildResultIntent(watchedAd = true))
            finish()
        } else {
            ToastUtils2.show(getString(R.string.ad_has_not_watch_finished_cannot_use), this)
            loadRewardAd()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other results, such as leaving VipActivity without buying, keep this page open.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, viewModel.buildResultIntent(subscribedVip = true))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the last worker created by loadRewardAd.
        adWorker?.destroy()
    }
}
