package com.quaronia.finevideo.module.preview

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
import com.quaronia.finevideo.databinding.ActivityTemplatePreviewBinding
import com.quaronia.finevideo.module.adhelper.NiceAdHelper
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.completed.CompletedActivity
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingExportType
import com.quaronia.finevideo.module.newuser.NewUserCashMakeDoubleRewardDialog
import com.quaronia.finevideo.module.preview.vm.TemplatePreviewVM
import com.quaronia.finevideo.ui.widget.dialog.TemplatePreviewShareDialog
import com.quaronia.finevideo.utils.FileUtils
import unnamed.AccountManager
import unnamed.AdFeatureSwitch
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.PushConfigHelper
import unnamed.SensorsTracker
import unnamed.ShareUtils
import unnamed.StringCipher.decrypt
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.WallpaperResultListener

class TemplatePreviewActivity : BaseVBActivity<ActivityTemplatePreviewBinding, TemplatePreviewVM>(),
    View.OnClickListener, TemplatePreviewShareDialog.ShareListener {

    val saveAdHelper by lazy {
        NiceAdHelper(this, decrypt("", ""))
    }

    var shouldCheckOnResume: Boolean = false

    var countDownTimer: CountDownTimer? = null

    val playerLifecycleObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> binding.cvvVideo.release()
                Lifecycle.Event.ON_RESUME -> {
                    binding.cvvVideo.apply {
                        if (viewModel.faceMakingInfo != null) {
                            replay()
                            canPlay = true
                        }
                    }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    binding.cvvVideo.apply {
                        if (viewModel.faceMakingInfo != null) {
                            if (!isCompleted) {
                                pauseIfPlaying()
                            }
                            canPlay = false
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onBackPressedSupport() {
        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            TemplatePreviewRetainDialog(this, onGiveUpClicked = {
                val resultData = Intent().apply {
                    putExtra(decrypt("", ""), true)
                }
                setResult(Activity.RESULT_CANCELED, resultData)
                super.onBackPressedSupport()
            }, onSaveClicked = {
                onSaveClicked()
            }).showPopupWindow()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun initView() {
        viewModel.apply {
            loadFromIntent(intent)
            addExposureNum()
            releaseResources()
        }

        binding.tvSave.text = if (viewModel.isAutoPlay) {
            decrypt("", "")
        } else {
            decrypt("", "")
        }

        SensorsTracker.trackPopupShownWithTemplate(
            viewModel.eventName,
            "",
            SensorsTracker.currentTrackInfo
        )
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(decrypt("", ""), it)
        }

        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            saveAdHelper.load()

            binding.tvSaveLimitedTip.visibility = View.VISIBLE
            binding.tvSave.apply {
                compoundDrawablePadding = DensityUtil.dp2px(2, context)
                setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_dialog_template_preview_retain_watch_ad_save,
                    0,
                    0,
                    0
                )
            }
        }
    }

    override fun onShareTarget(socialType: Int) {
        AccountManager.pendingSharingSplash = true
        shareToPlatform(socialType, viewModel.getPublicOutputPath())
        // Except for the system chooser, returning from the share target means the export may be done
        shouldCheckOnResume = socialType != 2008
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvSetWallpaper.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)

        viewModel.getPrivatePath().observe(this) { path ->
            if (viewModel.isAutoPlay) {
                lifecycle.addObserver(playerLifecycleObserver)
                binding.cvvVideo.setMuteMode(false)
                binding.cvvVideo.prepare(path)
                binding.cvvVideo.setAutoPlay(true)
                binding.ivCover.visibility = View.GONE
                binding.cvvVideo.visibility = View.VISIBLE
            } else {
                ImageLoaderUtils.loadDefault(this, path, binding.ivCover)
                binding.ivCover.visibility = View.VISIBLE
                binding.cvvVideo.visibility = View.GONE
            }
        }

        viewModel.getErrorMessage().observe(this) { message ->
            ToastUtils2.showToast(message, AppContext.getInstance())
            finish()
        }

        viewModel.getSaveResult().observe(this) { isSucceed ->
            if (!isSucceed) {
                return@observe
            }
            when (viewModel.exportType) {
                FaceMakingExportType.STORE_TO_DCIM -> {
                    ToastUtils2.showToast(
                        decrypt("", ""),
                        AppContext.getInstance()
                    )
                    completeExport()
                }
                FaceMakingExportType.SHARE -> {
                    TemplatePreviewShareDialog(this, this).showPopupWindow()
                }
                FaceMakingExportType.SET_WALLPAPER -> {
                    if (PushConfigHelper.isNiceWallpaperActive(this)) {
                        ARouter.getInstance()
                            .build(decrypt("", ""))
                            .withString(
                                decrypt("", ""),
                                AdProductIdConst.splashHotStartWallpaperAdId
                            )
                            .navigation()
                    } else {
                        AccountManager.pendingWallpaperSplash = true
                    }
                    PushConfigHelper.setWallpaper(
                        viewModel.getPrivateOutputPath(),
                        true,
                        this,
                        object : WallpaperResultListener {
                            override fun onResult(isSucceed: Boolean) {
                                onWallpaperResult(isSucceed)
                            }
                        }
                    )
                }
                FaceMakingExportType.SET_WALLPAPER_THOUGH_PREVIEW -> onWallpaperResult(true)
                else -> {}
            }
        }

        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            saveAdHelper.apply {
                setOnRewardResult {
                    if (it) {
                        continueSave()
                    } else {
                        release()
                        load()
                    }
                }
                setOnAdClosed {
                    checkShowInteractiveAd()
                }
            }
        }

        viewModel.getRewardMessage().observe(this) {
            NewUserCashMakeDoubleRewardDialog(this, it).showPopupWindow()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        intent?.let {
            if (it.hasExtra(decrypt("", ""))) {
                viewModel.hasUsedFreeTrial =
                    it.getBooleanExtra(decrypt("", ""), false)
            }
        }
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            viewModel.setWallpaperThroughPreview()
        } else if (requestCode == 1037 && resultCode == Activity.RESULT_OK) {
            viewModel.exportToDcim()
        } else if (requestCode == 1038 && resultCode == Activity.RESULT_OK) {
            viewModel.shareTemplate()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                onBackPressedSupport()
                viewModel.reportEvent(decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(
                        decrypt("", ""),
                        it,
                        null
                    )
                }
            }
            binding.tvSave.id -> {
                onSaveClicked()
            }
            R.id.tv_set_wallpaper -> {
                viewModel.setWallpaper()
                viewModel.reportEvent(decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(
                        decrypt("", ""),
                        it,
                        null
                    )
                }
            }
            R.id.tv_share -> {
                viewModel.reportEvent(decrypt("", ""))
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(
                        decrypt("", ""),
                        it,
                        null
                    )
                }
                viewModel.shareTemplate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        viewModel.exportAllowed = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.exportAllowed = true
        if (shouldCheckOnResume) {
            if (FileUtils.fileExists(viewModel.getPublicOutputPath())) {
                AccountManager.pendingWallpaperSplash = false
                completeExport()
            }
        }
    }

    fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) return
        val activity = ActivityUtils.getTopActivity()
        val interactiveAdHelper = NiceTempAdHelper(activity, decrypt("", ""))
        Logger.logInfo(
            decrypt("", ""),
            decrypt("", "") + activity
        )
        interactiveAdHelper.setShouldShow { true }
        interactiveAdHelper.show()
    }

    fun continueSave() {
        viewModel.reportEvent(decrypt("", ""))
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                decrypt("", ""),
                it,
                null
            )
        }
        viewModel.exportToDcim()
    }

    fun onSaveClicked() {
        if (AdFeatureSwitch.isSpecifyUserAddAdScene && !VipManager.isVipNow()) {
            saveAdHelper.show()
        } else {
            continueSave()
        }
    }

    fun onWallpaperResult(isSucceed: Boolean) {
        if (isSucceed) {
            ToastUtils2.showToast(
                decrypt(
                    "",
                    ""
                ),
                AppContext.getInstance()
            )
            SensorsTracker.trackWallpaperSet(
                viewModel.eventName
            )
            AccountManager.pendingWallpaperSplash = false
            completeExport()
        } else {
            ToastUtils2.showToast(
                decrypt(
                    "",
                    ""
                ),
                AppContext.getInstance()
            )
        }
    }

    fun shareToPlatform(socialType: Int, path: String) {
        when (socialType) {
            2001 -> {
                if (viewModel.isAutoPlay) {
                    ShareUtils.shareViaWeixinWithAltType(this, path, getString(R.string.text_share_video))
                } else {
                    ShareUtils.shareViaWeixinAltComponent(
                        this,
                        path,
                        getString(R.string.text_share_video)
                    )
                }
                viewModel.reportPageEvent(decrypt("", ""))
            }
            2002 -> {
                if (viewModel.isAutoPlay) {
                    ShareUtils.launchWeixin(this)
                } else {
                    ShareUtils.shareViaWeixin(this, path, getString(R.string.text_share_video))
                }
                viewModel.reportPageEvent(decrypt("", ""))
            }
            2003 -> {
                if (viewModel.isAutoPlay) {
                    ShareUtils.shareViaFourthAppWithAltType(this, path, getString(R.string.text_share_video))
                } else {
                    ShareUtils.shareViaFourthApp(this, path, getString(R.string.text_share_video))
                }
                viewModel.reportPageEvent(decrypt("", ""))
            }
            2004 -> {
                ShareUtils.shareViaFifthAppWithAltType(this, path, getString(R.string.text_share_video))
                viewModel.reportPageEvent(decrypt("", ""))
            }
            2005 -> {
                if (viewModel.isAutoPlay) {
                    ShareUtils.shareViaSecondAppWithAltType(this, path, getString(R.string.text_share_video))
                } else {
                    ShareUtils.shareViaSecondApp(this, path, getString(R.string.text_share_video))
                }
                viewModel.reportPageEvent(decrypt("", ""))
            }
            2008 -> {
                if (viewModel.isAutoPlay) {
                    ShareUtils.shareViaChooserWithAltType(
                        this,
                        path,
                        getString(R.string.text_share_video)
                    )
                } else {
                    ShareUtils.shareViaChooser(
                        this,
                        path,
                        getString(R.string.text_share_video)
                    )
                }
            }
        }
    }

    fun completeExport() {
        val info = viewModel.serializeInfo()
        when (viewModel.exportType) {
            FaceMakingExportType.STORE_TO_DCIM -> {
                viewModel.trackEvent(decrypt("", ""))
            }
            FaceMakingExportType.SHARE -> {
                viewModel.trackEvent(
                    decrypt(
                        "",
                        ""
                    )
                )
            }
            else -> {}
        }
        CompletedActivity.launch(
            this,
            info,
            viewModel.isAutoPlay,
            canUseFreeTrial = viewModel.canUseFreeTrial(),
            hasUsedFreeTrial = viewModel.hasUsedFreeTrial
        )
        finish()
    }

    companion object {
        @JvmField
        val encodedTagA = decrypt(
            "",
            ""
        )
        @JvmField
        val encodedTagB = decrypt(
            "",
            ""
        )
        @JvmField
        val encodedTagC = decrypt(
            "",
            ""
        )

        fun launch(
            activity: Activity,
            path: String,
            isFromDraft: Boolean,
            isAutoPlay: Boolean = false,
            requestCode: Int
        ) {
            Intent(activity, TemplatePreviewActivity::class.java).apply {
                putExtra(decrypt("", ""), path)
                putExtra(decrypt("", ""), isFromDraft)
                putExtra(decrypt("", ""), isAutoPlay)
            }.let { activity.startActivityForResult(it, requestCode) }
        }
    }

}
