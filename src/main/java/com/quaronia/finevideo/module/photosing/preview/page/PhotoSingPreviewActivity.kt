package com.quaronia.finevideo.module.photosing.preview.page

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityPhotoSingPreviewBinding
import com.quaronia.finevideo.module.adhelper.NiceAdHelper
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingExportType
import com.quaronia.finevideo.module.newuser.NewUserCashMakeDoubleRewardDialog
import com.quaronia.finevideo.module.photosing.preview.vm.PhotoSingPreviewVM
import com.quaronia.finevideo.module.preview.TemplatePreviewRetainDialog
import com.quaronia.finevideo.ui.widget.dialog.TemplatePreviewShareDialog
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AccountManager
import unnamed.AdFeatureSwitch
import unnamed.WallpaperSetListener
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.PushConfigHelper
import unnamed.SensorsTracker
import unnamed.ShareUtils
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.VipManager

class PhotoSingPreviewActivity : BaseVBActivity<ActivityPhotoSingPreviewBinding, PhotoSingPreviewVM>(), View.OnClickListener, TemplatePreviewShareDialog.ShareListener {

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt("", "")
        @JvmField
        val KEY_N: String = StringCipher.decrypt("", "")
        @JvmField
        val KEY_O: String = StringCipher.decrypt("", "")

        fun start(
            activity: Activity,
            path: String,
            fromDraft: Boolean,
            autoExport: Boolean = false,
            requestCode: Int
        ) {
            val intent = Intent(activity, PhotoSingPreviewActivity::class.java)
            intent.putExtra(StringCipher.decrypt("", ""), path)
            intent.putExtra(StringCipher.decrypt("", ""), fromDraft)
            intent.putExtra(StringCipher.decrypt("", ""), autoExport)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    var countDownTimer: CountDownTimer? = null
    var shareCompleted = false
    val saveAdHelper: NiceAdHelper by lazy {
        NiceAdHelper(this, StringCipher.decrypt("", ""))
    }

    val playerLifecycleObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // 同时释放播放器资源
                    mBinding.cvvVideo.release()
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (viewModel.faceMakingInfo != null) {
                        // 回到前台，立马重播
                        mBinding.cvvVideo.replay()
                        mBinding.cvvVideo.canPlay = true
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (viewModel.faceMakingInfo != null) {
                        // 退到后台，立马停掉播放器
                        if (!mBinding.cvvVideo.isCompleted) {
                            mBinding.cvvVideo.pauseIfPlaying()
                        }
                        mBinding.cvvVideo.canPlay = false
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }


    override fun onBackPressedSupport() {
        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow() && !viewModel.hasPublicFile()) {
            TemplatePreviewRetainDialog(this, {
                val data = Intent()
                data.putExtra(StringCipher.decrypt("", ""), true)
                setResult(RESULT_CANCELED, data)
                super.onBackPressedSupport()
            }, {
                onSaveClicked()
            }).showPopupWindow()
            return
        }
        super.onBackPressedSupport()
    }

    override fun initView() {
        viewModel.loadFromIntent(intent)
        viewModel.addExposureNum()
        viewModel.releaseResources()
        mBinding.tvSave.text = if (viewModel.isAutoExport) StringCipher.decrypt("", "") else StringCipher.decrypt("", "")
        SensorsTracker.trackPopupShownWithTemplate(viewModel.pageAction, "", SensorsTracker.currentTrackInfo)
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it)
        }

        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            // 拉取免费保存权益广告
            saveAdHelper.load()
            mBinding.tvSaveLimitedTip.visibility = View.VISIBLE
            mBinding.tvSave.compoundDrawablePadding = DensityUtil.dip2px(2, mBinding.tvSave.context)
            mBinding.tvSave.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dialog_template_preview_retain_watch_ad_save, 0, 0, 0)
        }
    }

    override fun initListener() {
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvSave.setOnClickListener(this)
        mBinding.tvSetWallpaper.setOnClickListener(this)
        mBinding.tvShare.setOnClickListener(this)

        viewModel.getPrivateOutputPathLive().observe(this) {
            if (viewModel.isAutoExport) {
                lifecycle.addObserver(playerLifecycleObserver)
                mBinding.cvvVideo.setMuteMode(false)
                mBinding.cvvVideo.prepare(it!!)
                mBinding.cvvVideo.setAutoPlay(true)
                mBinding.ivCover.visibility = View.GONE
                mBinding.cvvVideo.visibility = View.VISIBLE
            } else {
                ImageLoaderUtils.loadDefault(this, it, mBinding.ivCover)
                mBinding.ivCover.visibility = View.VISIBLE
                mBinding.cvvVideo.visibility = View.GONE
            }
        }
        viewModel.getErrorMsg().observe(this) {
            ToastUtils2.showToast(it, AppContext.getInstance())
            finish()
        }

        viewModel.getExportResult().observe(this) {
            if (!it) return@observe
            when (viewModel.faceMakingExportType) {
                FaceMakingExportType.STORE_TO_DCIM -> {
                    ToastUtils2.showToast(StringCipher.decrypt("", ""), AppContext.getInstance())
                    trackExportAction()
                }

                FaceMakingExportType.SHARE -> {
                    TemplatePreviewShareDialog(this, this).showPopupWindow()
                }

                FaceMakingExportType.SET_WALLPAPER -> {
                    if (PushConfigHelper.isNiceWallpaperActive(this@PhotoSingPreviewActivity)) {
                        ARouter.getInstance()
                            .build(StringCipher.decrypt("", ""))
                            .withString(StringCipher.decrypt("", ""), AdProductIdConst.splashHotStartWallpaperAdId)
                            .navigation()
                    } else {
                        AccountManager.pendingWallpaperSplash = true
                    }
                    PushConfigHelper.setWallpaper(viewModel.getPrivateOutputPath(), true, this@PhotoSingPreviewActivity, object : WallpaperSetListener {
                        override fun onResult(r: Boolean) {
                            onWallpaperResult(r)
                        }
                    })
                }

                FaceMakingExportType.SET_WALLPAPER_THOUGH_PREVIEW -> {
                    onWallpaperResult(true)
                }

                else -> {
                    // do nothing
                }
            }
        }

        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            saveAdHelper.run {
                setOnRewardResult {
                    if (it) {
                        exportToDcim()
                    } else {
                        release()
                        load()
                    }
                }
                setOnAdClosed {
                    // 展示插屏广告
                    checkShowInteractiveAd()
                }
            }
        }

        viewModel.getRewardDialogText().observe(this) { text ->
            NewUserCashMakeDoubleRewardDialog(this, text).showPopupWindow()
        }
        viewModel.checkNewUserCashReward()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && data.hasExtra(StringCipher.decrypt("", ""))) {
            viewModel.isRewardDialogIsShown = data.getBooleanExtra(StringCipher.decrypt("", ""), false)
        }
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            viewModel.exportWallpaperWithPreview()
        } else if (requestCode == 1037 && resultCode == RESULT_OK) {
            viewModel.saveToDcim()
        } else if (requestCode == 1038 && resultCode == RESULT_OK) {
            viewModel.shareExport()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                onBackPressedSupport()
                viewModel.reportEvent(StringCipher.decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
            }

            mBinding.tvSave.id -> {
                if (viewModel.getExportResult().value == true) {
                    ToastUtils2.showToast(StringCipher.decrypt("", ""), this)
                } else {
                    onSaveClicked()
                }
            }

            mBinding.tvSetWallpaper.id -> {
                viewModel.exportAsWallpaper()
                viewModel.reportEvent(StringCipher.decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
            }

            R.id.tv_share -> {
                viewModel.reportEvent(StringCipher.decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
                viewModel.shareExport()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        // 退到后台，停掉自动播放
        super.onPause()
        viewModel.autoPlay = false
    }

    override fun onResume() {
        // 回到前台之后，可自动播放
        super.onResume()
        viewModel.autoPlay = true
        if (shareCompleted && FileUtils.exists(viewModel.getPublicOutputPath())) {
            shareCompleted = false
            AccountManager.pendingWallpaperSplash = false
            trackExportAction()
        }
    }

    override fun onShareTarget(target: Int) {
        AccountManager.pendingSharingSplash = true
        val outputPath = viewModel.getPublicOutputPath()
        shareToPlatform(target, outputPath)
        shareCompleted = target != 2008
    }

    fun shareToPlatform(target: Int, outputPath: String) {
        when (target) {
            2001 -> {
                if (viewModel.isAutoExport) {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaWeixinWithAltType(this, outputPath, title)
                } else {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaWeixinAltComponent(this, outputPath, title)
                }
                viewModel.trackClick(StringCipher.decrypt("", ""))
            }
            2002 -> {
                if (viewModel.isAutoExport) {
                    ShareUtils.launchWeixin(this)
                } else {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaWeixin(this, outputPath, title)
                }
                viewModel.trackClick(StringCipher.decrypt("", ""))
            }
            2003 -> {
                if (viewModel.isAutoExport) {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaFourthAppWithAltType(this, outputPath, title)
                } else {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaFourthApp(this, outputPath, title)
                }
                viewModel.trackClick(StringCipher.decrypt("", ""))
            }
            2004 -> {
                val title = getString(R.string.text_share_video)
                ShareUtils.shareViaFifthAppWithAltType(this, outputPath, title)
                viewModel.trackClick(StringCipher.decrypt("", ""))
            }
            2005 -> {
                if (viewModel.isAutoExport) {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaSecondAppWithAltType(this, outputPath, title)
                } else {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaSecondApp(this, outputPath, title)
                }
                viewModel.trackClick(StringCipher.decrypt("", ""))
            }
            2008 -> {
                if (viewModel.isAutoExport) {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaChooserWithAltType(this, outputPath, title)
                } else {
                    val title = getString(R.string.text_share_video)
                    ShareUtils.shareViaChooser(this, outputPath, title)
                }
            }
        }
    }

    /**
     * 根据当前导出类型的打点
     */
    fun trackExportAction() {
        when (viewModel.faceMakingExportType) {
            FaceMakingExportType.STORE_TO_DCIM -> {
                // 保存到相册打点
                viewModel.trackEvent(StringCipher.decrypt("", ""))
            }

            FaceMakingExportType.SHARE -> {
                // 分享
                ToastUtils2.showToast(StringCipher.decrypt("", ""), AppContext.getInstance())
                viewModel.trackEvent(StringCipher.decrypt("", ""))
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * 设置壁纸结果回调
     */
    fun onWallpaperResult(result: Boolean) {
        if (result) {
            ToastUtils2.showToast(StringCipher.decrypt("", ""), AppContext.getInstance())
            SensorsTracker.trackWallpaperSet(viewModel.pageAction)
            AccountManager.pendingWallpaperSplash = false
            trackExportAction()
        } else {
            ToastUtils2.showToast(StringCipher.decrypt("", ""), AppContext.getInstance())
        }
    }

    /**
     * 插屏广告
     */
    fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        val helper = NiceTempAdHelper(activity, StringCipher.decrypt("", ""))
        Logger.log(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", "") + activity
        )
        helper.setShouldShow {
            true
        }
        helper.show()
    }

    fun exportToDcim() {
        viewModel.reportEvent(StringCipher.decrypt("", ""))
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
        }
        viewModel.saveToDcim()
    }

    fun onSaveClicked() {
        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            // 展示激励视频广告
            saveAdHelper.show()
        } else {
            exportToDcim()
        }
    }
}
