package com.quaronia.finevideo.module.babypredict

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.ActivityBabyPredictVipOrAdUnlockPageBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdFeatureSwitch
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.AdWorker
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.TipViewFactory
import unnamed.VipManager

class BabyPredictVipOrAdUnLockPageActivity :
    BaseVBActivity<ActivityBabyPredictVipOrAdUnlockPageBinding, BabyPredictVipOrAdUnLockPageVM>() {

    private var adHelper: AdWorker? = null
    private val adState = AdStateHolder()

    private val playerObserverLazy = lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    binding.vvBg.seekTo(viewModel.pageState)
                    binding.vvBg.start()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    viewModel.pageState = binding.vvBg.currentPosition
                    binding.vvBg.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    binding.vvBg.suspend()
                    binding.vvBg.setOnCompletionListener(null)
                }

                else -> {}
            }
        }
    }
    private val playerLifecycleObserver by playerObserverLazy

    companion object Navigator {
        fun start(activity: FragmentActivity) {
            val intent = Intent()
            intent.setClass(activity, BabyPredictVipOrAdUnLockPageActivity::class.java)
            activity.startActivityForResult(intent, 1041)
        }

        fun startWithExtra(activity: FragmentActivity, isUnLock: Boolean) {
            val intent = Intent()
            intent.putExtra(StringCipher.decrypt("", ""), isUnLock)
            intent.setClass(activity, BabyPredictVipOrAdUnLockPageActivity::class.java)
            activity.startActivityForResult(
                intent,
                1041
            )
        }
    }

    @SensorsDataInstrumented
    fun onWatchAdClick(view: View) {
        viewModel.reportSelection(StringCipher.decrypt("", ""))
        showRewardAdOrRetry()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onBuyVipClick(view: View) {
        viewModel.reportSelection(StringCipher.decrypt("", ""))
        val detail = intent.getSerializableExtra(StringCipher.decrypt("", "")) as? VideoDetailResponse
        if (detail != null) {
            VipActivity.LAUNCHER.startWithDetail(this, detail, 1041, "", "")
        } else {
            VipActivity.LAUNCHER.start(this, "", "", 1041, 11)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    fun onBackClick(view: View) {
        viewModel.reportSelection(StringCipher.decrypt("", ""))
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportSelection(StringCipher.decrypt("", ""))
    }

    private fun showRewardAdOrRetry() {
        adHelper?.onFillTimeoutNow()
        if (adState.state == AdState.LOADED) {
            adHelper?.showDefault(this)
            return
        }
        val toastContent: String
        if (adState.state == AdState.LOADING) {
            toastContent = getString(R.string.loading_plz_wait)
        } else {
            toastContent = getString(R.string.ad_load_failed_reloading_plz_wait)
            loadRewardAd()
        }
        ToastUtils2.show(toastContent, this)
    }

    override fun initView() {
        viewModel.unlocked = intent.getBooleanExtra(StringCipher.decrypt("", ""), false)

        initBackgroundVideo()

        // 广告部分
        loadRewardAd()

        //埋点
        SensorsTracker.trackPopupShownWithTemplate(
            viewModel.pageId, "", VideoEffectTrackInfo(
                2,
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                "",
            )
        )
    }

    override fun initData() {
        binding.ivBtnWatchAd.setOnClickListener { onWatchAdClick(it) }
        binding.ivBtnBuyVip.setOnClickListener { onBuyVipClick(it) }
        binding.ivBtnBack.setOnClickListener { onBackClick(it) }

        if (!VipManager.newUserSubscribed) {
            binding.ivBtnBuyVip.isVisible = false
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1041 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, viewModel.buildResultIntent(false, true))
            finish()
        }
    }

    private fun completeUnlock() {
        val rewarded = adHelper?.getSucceedAdInfo()?.isRewarded() ?: false
        if (rewarded || adState.finished) {
            setResult(Activity.RESULT_OK, viewModel.buildResultIntent(true))
            finish()
        } else {
            ToastUtils2.show(getString(R.string.ad_has_not_watch_finished_cannot_use), this)
            loadRewardAd()
        }
    }

    private fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) return
        val top = ActivityUtils.getTopActivity()
        val helper = NiceTempAdHelper(top, StringCipher.decrypt("", ""))
        Logger.log(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + top)
        helper.setShouldShow { true }
        helper.setOnResult {
            helper.show()
        }
    }

    private fun loadRewardAd() {
        adHelper?.destroy()
        adState.state = AdState.PREPARING
        adHelper = AdWorker(
            this,
            AdEventListener(AdProductIdConst.commonVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    adState.state = AdState.LOADED
                }

                override fun onAdShowed() {
                    adState.state = AdState.SHOWED
                    setAdShowSideTipView()
                    setAdShowCenterTipView()
                    setAdHeaderRewardTipView()
                    checkShowInteractiveAd()
                }

                override fun onAdFailed(errMsg: String?) {
                    adState.state = AdState.LOAD_FAILED
                }

                override fun onAdError(error: AdErrorInfo?) {
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdShowFailed() {
                    ToastUtils.showShort(StringCipher.decrypt("", ""))
                    adState.state = AdState.SHOW_FAILED
                }

                override fun onVideoFinish() {
                    adState.state = AdState.VIDEO_FINISHED
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onRewardFinish() {
                    adState.state = AdState.VIDEO_FINISHED
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdClosed() {
                    adState.state = AdState.CLOSED
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                    completeUnlock()
                }

                override fun onSkippedVideo() {
                    adState.isSkipped = true
                }

                override fun onAdClicked() {
                    setAdHeaderRewardTipView(true)
                }
            }
        )
        adState.state = AdState.LOADING
        adHelper?.load()
    }


    /**
     * 设置激励广告头部提示条
     * @param isAdClosed 是否广告已关闭—这里用来当做是否隐藏tip用
     */
    private fun setAdHeaderRewardTipView(isAdClosed: Boolean = false) {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) return
        lifecycleScope.launch {
            val tag =
                this@BabyPredictVipOrAdUnLockPageActivity::class.java.simpleName + StringCipher.decrypt(
                    "",
                    ""
                )
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                AdTipViewHelper.showRewardTip(tag)
            }
        }
    }

    /**
     * 设置激励广告中心提示条
     * @param isAdClosed 是否广告已关闭
     */
    private fun setAdShowCenterTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag =
                this@BabyPredictVipOrAdUnLockPageActivity::class.java.simpleName + StringCipher.decrypt(
                    "",
                    ""
                )
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                val layoutParams =
                    TipViewFactory.createLoadingLayoutParams(this@BabyPredictVipOrAdUnLockPageActivity)
                val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
                val tipView = TipViewFactory.inflateTipView(
                    inflater,
                    StringCipher.decrypt("", "")
                )
                AdTipViewHelper.addTipView(tag, tipView, layoutParams)
                delay(2500)
                AdTipViewHelper.removeTipView(tag)
            }
        }
    }

    /**
     * 设置激励广告侧边提示条
     * @param isAdClosed 是否广告已关闭
     */
    private fun setAdShowSideTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag =
                this@BabyPredictVipOrAdUnLockPageActivity::class.java.simpleName + StringCipher.decrypt(
                    "",
                    ""
                )
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                AdTipViewHelper.showTip(StringCipher.decrypt("", ""), tag)
            }
        }
    }

    private fun initBackgroundVideo() {
        lifecycleScope.launch {
            var fileIsExists = File(FileUtils.dirPath + File.separator + StringCipher.decrypt(
                "",
                ""
            )).exists()
            if (!fileIsExists) {
                fileIsExists = withContext(Dispatchers.IO) {
                    ResourceUtils.copyFileFromAssets(StringCipher.decrypt("", ""), FileUtils.dirPath)
                }
            }
            if (!fileIsExists) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                binding.vvBg.apply {
                    this@BabyPredictVipOrAdUnLockPageActivity.lifecycle.addObserver(playerLifecycleObserver)
                    setVideoPath(
                        FileUtils.dirPath + File.separator + StringCipher.decrypt(
                            "",
                            ""
                        )
                    )
                    start()
                }
                binding.vvBg.setOnCompletionListener {
                    binding.vvBg.start()
                }
            }
        }
    }
}
