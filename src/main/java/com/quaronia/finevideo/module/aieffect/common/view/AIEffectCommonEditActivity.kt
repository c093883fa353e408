package com.quaronia.finevideo.module.aieffect.common.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.LayoutToolbarBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.aieffect.consts.VolcEngineSaveState
import com.quaronia.finevideo.module.making.VipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.VipActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdEventListener
import unnamed.AdFeatureSwitch
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.AdWorker
import unnamed.AdErrorInfo
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TipViewFactory
import unnamed.ToastUtils2
import unnamed.DensityUtil
import unnamed.VipManager

/**
 * 所有特效编辑页界面
 */
abstract class AIEffectCommonEditActivity<VB : ViewBinding, VM : AIEffectCommonViewModel> :
    BaseVBActivity<VB, VM>() {
    private var adapter: AIEffectCommonListAdapter? = null
    private var progressAnimator: ObjectAnimator? = null
    private var adLoader: AdWorker? = null
    private var adStateHolder: AdStateHolder = AdStateHolder()

    abstract fun getToolbarBinding(): LayoutToolbarBinding
    abstract fun getClassifyRecyclerView(): RecyclerView
    abstract fun getProgressContainer(): ViewGroup
    abstract fun getProgressBar(): ProgressBar
    abstract fun getProgressText(): TextView
    abstract fun getGenerateButton(): TextView
    abstract fun getCoverImageView(): ImageView

    override fun getStatusBarColorRes(): Int = R.color.black

    override fun initView() {
        setupToolbar()

        val coverImage = FileUtils.getFileByPath(
            (intent.getSerializableExtra(StringCipher.decrypt("", "")) as LocalFile).path
        )
        val base64 = Base64.encodeToString(coverImage.readBytes(), Base64.NO_WRAP)
        viewModel.setProtectedImage(base64)
        viewModel.restoreFromIntent(intent)
        viewModel.reportClickEvent()
    }

    override fun initData() {
        setupProgressAnimator()
        viewModel.trackInfo =
            intent.getSerializableExtra(
                StringCipher.decrypt("", "")
            ) as AIEffectTrackInfo

        viewModel.loadingLiveData.observe(this, ::handleVisibilityChange)
        viewModel.errorMessageLiveData.observe(this) { message ->
            ToastUtils2.showToast(message, this@AIEffectCommonEditActivity)
        }
        viewModel.protectedImagePathLiveData.observe(this, ::loadCoverImage)
        viewModel.classifyListLiveData.observe(this) { list ->
            setupAgeInfoList(list)
            if (list.any { it.lockType == 1 }) {
                loadInteractiveAd()
            }
        }
        viewModel.lockTypeLiveData.observe(this) { type ->
            when (type) {
                1 -> showRewardAd()
                4 -> VipActivity.LAUNCHER.start(
                    this,
                    "${viewModel.pendingItem.actionType}-${viewModel.pendingItem.name}",
                    "${viewModel.pendingItem.actionType}",
                    1035,
                    viewModel.pendingItem.actionType,
                )

                else -> {
                    VipOrAdUnLockPageActivity.Launcher.start(
                        this,
                        viewModel.pendingItem.bgUrl,
                        viewModel.pendingItem.actionType,
                        VideoEffectTrackInfo.fromAIEffect(viewModel.trackInfo)
                    )
                }
            }
        }
        viewModel.saveStateLiveData.observe(this) { state ->
            when (state) {
                VolcEngineSaveState.SUCCESS -> {
                    ToastUtils2.showToast(
                        StringCipher.decrypt(
                            "",
                            ""
                        ),
                        this@AIEffectCommonEditActivity
                    )
                }

                VolcEngineSaveState.SAVED -> ToastUtils2.showToast(
                    StringCipher.decrypt(
                        "",
                        ""
                    ),
                    this@AIEffectCommonEditActivity
                )

                VolcEngineSaveState.FAILED -> ToastUtils2.showToast(
                    StringCipher.decrypt("", ""),
                    this@AIEffectCommonEditActivity
                )

                else -> Unit
            }
        }
        viewModel.currentIndexLiveData.observe(this) { index ->
            if (index >= 0) {
                adapter?.setSelectedPosition(index)
            }
        }
        getGenerateButton().setOnClickListener {
            viewModel.onGenerateClicked()
            if (viewModel.isLoading) {
                viewModel.trackOperationEvent(
                    false,
                    StringCipher.decrypt("", "")
                )
                showGeneratingToast()
            } else if (viewModel.isNotSaved) {
                ToastUtils2.showToast(
                    StringCipher.decrypt("", ""),
                    this@AIEffectCommonEditActivity
                )
                viewModel.ensureImageSaved()
            } else {
                ToastUtils2.showToast(
                    StringCipher.decrypt(
                        "",
                        ""
                    ),
                    this@AIEffectCommonEditActivity
                )
                viewModel.trackOperationEvent(
                    false,
                    StringCipher.decrypt("", "")
                )
            }
        }
    }

    private fun setupToolbar() {
        getToolbarBinding().tbToolbar.apply {
            setBackgroundColor(Color.BLACK)
            navigationIcon = AppCompatResources.getDrawable(
                context,
                R.mipmap.ic_back_white
            )
            setNavigationOnClickListener {
                if (viewModel.isLoading) {
                    viewModel.cancelRequest()
                }
                finish()
            }
        }

        getToolbarBinding().tvToolbarTitle.apply {
            setTextColor(Color.WHITE)
            text = AIEffectCommonViewModel.actionNameOf(viewModel.actionType)
        }
    }

    private fun setupProgressAnimator() {
        progressAnimator =
            ObjectAnimator.ofInt(
                getProgressBar(),
                StringCipher.decrypt("", ""),
                0,
                9900
            ).apply {
                addUpdateListener { animator ->
                    val percentage = animator.animatedValue as Int / 100
                    getProgressText().text = "$percentage%"
                }

                duration = 5_000L
                interpolator = AccelerateDecelerateInterpolator()
            }
    }

    private fun handleVisibilityChange(isLoading: Boolean) {
        if (isLoading) {
            getProgressContainer().visibility = View.VISIBLE
            progressAnimator?.start()
        } else {
            progressAnimator?.cancel()
            getProgressContainer().visibility = View.GONE
        }
    }

    private fun setupAgeInfoList(list: List<AIEffectClassifyInfoItem>) {
        getClassifyRecyclerView().apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = DensityUtil.dp2px(12, context)
                }
            })
        }
        adapter = AIEffectCommonListAdapter().apply {
            bindToRecyclerView(getClassifyRecyclerView())
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                item ?: return@setOnItemClickListener
                if (viewModel.isCurrentItem(item)) {
                    return@setOnItemClickListener
                }
                viewModel.recordTemplateSelection(
                    AIEffectCommonViewModel.actionNameOf(item.actionType),
                    item.name,
                    item.lockType
                )
                viewModel.requestItem(item)
            }
            setNewData(list)
        }
    }

    private fun loadInteractiveAd() {
        adLoader?.destroy()
        reportAdEvent(StringCipher.decrypt("", ""))
        adStateHolder.setState(AdState.PREPARING)
        adLoader = AdWorker(
            this,
            AdEventListener(AdProductIdConst.commonVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    adStateHolder.setState(AdState.LOADED)
                }

                override fun onAdFailed(errorMsg: String?) {
                    reportAdEvent(
                        StringCipher.decrypt("", ""),
                        errorMsg
                    )
                    Logger.d(
                        viewModel.logTag,
                        StringCipher.decrypt("", "") + errorMsg
                    )
                    adStateHolder.setState(AdState.LOAD_FAILED)
                }

                override fun onAdShowed() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    adStateHolder.setState(AdState.SHOWED)
                    setAdShowSideTipView(false)
                    setAdShowCenterTipView(false)
                    setAdHeaderRewardTipView(false)
                    checkShowInteractiveAd()
                }

                override fun onAdShowFailed() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    ToastUtils.showShort(
                        StringCipher.decrypt(
                            "",
                            ""
                        )
                    )
                    adStateHolder.setState(AdState.SHOW_FAILED)
                }

                override fun onAdClicked() {
                    setAdHeaderRewardTipView(true)
                }

                override fun onRewardFinish() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    adStateHolder.setState(AdState.VIDEO_FINISHED)
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onVideoFinish() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    adStateHolder.setState(AdState.VIDEO_FINISHED)
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdClosed() {
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                    adStateHolder.setState(AdState.CLOSED)
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                    checkAdBeforeUse()
                }

                override fun onAdError(zx: AdErrorInfo?) {
                    reportAdEvent(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "") + zx?.code +
                            StringCipher.decrypt("", "") + zx?.message
                    )
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onSkippedVideo() {
                    adStateHolder.isSkipped = true
                    Logger.d(viewModel.logTag, StringCipher.decrypt("", ""))
                }
            }
        )
        adStateHolder.setState(AdState.LOADING)
        adLoader?.load()
    }

    private fun setAdShowSideTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag = this@AIEffectCommonEditActivity.javaClass.simpleName +
                StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                AdTipViewHelper.showTip(
                    StringCipher.decrypt("", ""),
                    tag
                )
            }
        }
    }

    private fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) return
        val activity: Activity = ActivityUtils.getTopActivity()
        val interactiveAdHelper =
            NiceTempAdHelper(activity, StringCipher.decrypt("", ""))
        Logger.d(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt(
                "",
                ""
            ) + activity
        )
        interactiveAdHelper.setShouldShow { true }
        interactiveAdHelper.setOnResult {
            interactiveAdHelper.show()
        }
    }

    private fun setAdShowCenterTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag = this@AIEffectCommonEditActivity.javaClass.simpleName +
                StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                val layoutParams = TipViewFactory.createLoadingLayoutParams(this@AIEffectCommonEditActivity)
                LayoutInflater.from(ActivityUtils.getTopActivity())
                    .let { TipViewFactory.inflateTipView(it) }
                    .apply {
                        AdTipViewHelper.addTipView(tag, this, layoutParams)
                        delay(2500)
                        AdTipViewHelper.removeTipView(tag)
                    }
            }
        }
    }

    private fun setAdHeaderRewardTipView(isAdClosed: Boolean = false) {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) return
        lifecycleScope.launch {
            val tag = this@AIEffectCommonEditActivity.javaClass.simpleName +
                StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag)
            } else {
                AdTipViewHelper.showRewardTip(tag)
            }
        }
    }

    private fun showRewardAd() {
        adLoader?.onFillTimeoutNow()
        if (adStateHolder.getState() == AdState.LOADED) {
            Logger.d(
                viewModel.logTag,
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
            adLoader?.showDefault(this)
            return
        }
        if (adStateHolder.getState() == AdState.CLOSED) {
            adLoader?.showDefault(this)
            return
        }
        viewModel.retryCurrent()
        val message: String
        if (adStateHolder.getState() == AdState.LOADING) {
            message = getString(R.string.loading_plz_wait)
        } else {
            message = getString(R.string.ad_load_failed_reloading_plz_wait)
            loadInteractiveAd()
        }
        ToastUtils.showShort(message)
    }

    private fun checkAdBeforeUse() {
        val rewarded = adLoader?.succeedAdInfo?.isRewarded ?: false
        if (!rewarded && !adStateHolder.finished) {
            ToastUtils2.showToast(getString(R.string.ad_has_not_watch_finished_cannot_use), this)
            loadInteractiveAd()
        } else {
            viewModel.refreshSelection()
        }
    }

    private fun loadCoverImage(coverImageBase64: String) {
        Glide.with(this)
            .asBitmap()
            .load(Base64.decode(coverImageBase64, Base64.NO_WRAP))
            .into(getCoverImageView())
    }

    private fun showGeneratingToast() {
        ToastUtils2.showToast(getString(R.string.toast_ai_generating_plz_wait), this)
    }

    private fun reportAdEvent(event: String, msg: String? = null) {
        SensorsTracker.trackAdStatus(
            event,
            viewModel.trackInfo.templateType,
            null,
            AdProductIdConst.commonVideoAdId,
            msg
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1035 -> {
                if (resultCode == RESULT_OK) {
                    if (VipManager.newUserSubscribed) {
                        viewModel.refreshSelection()
                    }
                } else {
                    viewModel.retryCurrent()
                }
            }

            1041 -> {
                if (resultCode == RESULT_OK) {
                    val sharedSuccess = data?.getBooleanExtra(
                        StringCipher.decrypt("", ""),
                        false
                    ) ?: false
                    val isVipUser = data?.getBooleanExtra(
                        StringCipher.decrypt("", ""),
                        false
                    ) ?: false
                    if (sharedSuccess || isVipUser) {
                        viewModel.refreshSelection()
                        val purchaseMethod = if (sharedSuccess) {
                            StringCipher.decrypt("", "")
                        } else {
                            StringCipher.decrypt("", "")
                        }
                        SensorsTracker.trackMaterialStatus(
                            purchaseMethod,
                            VideoEffectTrackInfo.fromAIEffect(viewModel.trackInfo),
                            null
                        )
                    } else {
                        viewModel.retryCurrent()
                    }
                } else {
                    viewModel.retryCurrent()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoader?.destroy()
    }
}
