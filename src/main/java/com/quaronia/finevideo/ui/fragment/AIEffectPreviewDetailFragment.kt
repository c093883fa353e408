/*
 * Shows a preview of one AI effect item and gates its main button before the material picker
 * opens. The item comes in through the fragment arguments; initData stores it in the view model
 * before anything else reads it. A tap checks storage permission, then routes by action type, VIP
 * status and lock type: it opens the picker, plays a rewarded ad, or opens an unlock or VIP page.
 * For lock type 1, loadAd builds an AdRequestContext whose listener updates the shared adState and
 * the tip overlays, and closing the ad calls onUseTemplate. A picked file comes back through
 * onActivityResult and is forwarded to an editor screen.
 */
package com.quaronia.finevideo.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.FragmentAiEffectPreviewDetailBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.making.VipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.AIEffectPreviewDetailActivity
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.utils.FileUtils
import com.quaronia.finevideo.vm.AIEffectPreviewDetailVM
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AIEffectNavigator
import unnamed.AdErrorInfo
import unnamed.AdFeatureSwitch
import unnamed.AdPosition
import unnamed.AdRequestContext
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.PermissionHelper
import unnamed.SensorsTracker
import unnamed.TipViewFactory
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class AIEffectPreviewDetailFragment : BaseVBFragment<FragmentAiEffectPreviewDetailBinding, AIEffectPreviewDetailVM>() {
    /**
     * The current ad request. loadAd destroys the previous one before replacing it, and onDestroy
     * destroys the last one.
     */
    private var adManager: AdRequestContext? = null
    /**
     * Ad status read by onTryoutClick, onUseTemplate and handleLockedTemplate. Only loadAd and its
     * listener change the state, and only onSkippedVideo sets isSkipped; nothing in this class
     * clears isSkipped.
     */
    private var adState = AdStateHolder()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Bundle key that newInstance writes the item under and initData reads it back from.
         */
        const val templateItemKey = "templateItem"

        /**
         * The item travels in arguments rather than a field, so the framework restores it when it
         * re-creates the fragment.
         */
        fun newInstance(aiEffectClassifyInfoItem: AIEffectClassifyInfoItem): AIEffectPreviewDetailFragment {
            val bundle = Bundle()
            bundle.putParcelable(templateItemKey, aiEffectClassifyInfoItem)
            return AIEffectPreviewDetailFragment().apply {
                arguments = bundle
            }
        }

    }

    /**
     * View model scoped to the host activity, separate from this fragment's own viewModel. Its
     * classifyList supplies the list that onLocalFileSelected forwards, and it must be set by
     * initViewModel before that runs.
     */
    private lateinit var ownerActivityVM: AIEffectPreviewDetailVM


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAiEffectPreviewDetailBinding.inflate(inflater)

    private fun initViewModel() {
        // Keyed to the activity, so every fragment in that activity gets the same instance. The
        // cast throws if the host is a different activity.
        ownerActivityVM = ViewModelProvider(requireActivity() as AIEffectPreviewDetailActivity)
            .get(AIEffectPreviewDetailVM::class.java)
    }

    /**
     * Order matters: selectedItem must be set before setPreviewView, updateAdBottomButton and the
     * tracking calls read it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViewModel()

        viewModel.selectedItem = arguments?.getParcelable(templateItemKey)
        // The !! throws when the argument is missing, so a newInstance-built fragment is required.
        // The list holds only this one item.
        viewModel.classifyList = listOf(viewModel.selectedItem!!)

        binding.flBottomBtn.setOnClickListener {
            onPreviewClick()
        }

        viewModel.reportTrack()

        setPreviewView()

        updateAdBottomButton()

        if (requireActivity() is AIEffectPreviewDetailActivity) {
            (requireActivity() as AIEffectPreviewDetailActivity).showGuideIfNeeded()
        }

        // The tracked event name depends on whether the view model has specified items.
        SensorsTracker.trackMaterialStatus(
            if (viewModel.hasSpecifiedItems()) {
                "玩法进入AI特效类功能页"
            } else {
                "进入AI特效类功能页"
            },
            VideoEffectTrackInfo.fromTrackInfo(viewModel.trackInfo),
            null
        )
    }

    /**
     * Returns early when there is no result intent, so a pick cancelled without data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return

        when (requestCode) {
            1028 -> {
                // Proceeds only with RESULT_OK and a localFile extra; otherwise the result is
                // ignored.
                if (resultCode == Activity.RESULT_OK && data.hasExtra("localFile")) {
                    onLocalFileSelected(data.getSerializableExtra("localFile") as LocalFile)
                }
            }

            1041 -> {
                // resultCode is not checked here. Either flag set to true is enough to open the
                // picker.
                val isWatchAdFinished = data.getBooleanExtra(
                    "watchedAd",
                    false
                )
                val isSubscribedVipNow = data.getBooleanExtra(
                    "subscribedVip",
                    false
                )
                if (isWatchAdFinished || isSubscribedVipNow) {
                    openMaterialPicker()
                }
            }
        }
    }


    /**
     * The click is tracked before the permission request, so it is recorded even when permission
     * is denied.
     */
    private fun onPreviewClick() {
        trackSelectImageClick()
        // Runs in lifecycleScope, so a pending permission wait is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (checkPermission()) {
                handleLockedTemplate()
            }
        }
    }

    private fun trackSelectImageClick() {
        SensorsTracker.trackMaterialStatus(
            "点击选择图片",
            VideoEffectTrackInfo.fromTrackInfo(viewModel.trackInfo),
            null
        )
    }

    /**
     * Wraps the callback API as a suspend call: it resumes true from onAllGranted and false from
     * onGrantDenied. If neither fires, the coroutine stays suspended until lifecycleScope is
     * cancelled.
     */
    private suspend fun checkPermission(): Boolean {
        return suspendCoroutine { continuation ->
            PermissionHelper.requestPermissions(
                requireActivity(),
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "权限仅用于获取相册图片进行作品制作，用完即删，不会保留您的人脸照片和数据信息，请知悉",
                onAllGranted = {
                    continuation.resume(true)
                },
                onGrantDenied = {
                    continuation.resume(false)
                },
                showDeniedToast = true
            )
        }
    }

    /**
     * Acts only for a specified item with lockType 1 and a non-VIP user. It relabels the button,
     * adds an icon and preloads the ad, so the ad is often already loaded when tapped. In every
     * other case the button is left unchanged and no ad is requested.
     */
    private fun updateAdBottomButton() {
        if (!viewModel.hasSpecifiedItems()) {
            return
        }
        if (viewModel.selectedItem?.lockType != 1) {
            return
        }
        if (VipManager.isVipNow()) {
            trackAdEvent("当前是VIP用户，不展示广告")
            return
        }

        val view = binding.tvBottomBtn
        view.text = "免费试用"
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.drawable_ic_ai_effect_preview_bottom_btn_ad),
            null,
            null,
            null
        )
        view.compoundDrawablePadding = DensityUtil.dp2px(6, view.context)

        loadAd()
    }

    private fun loadAd() {
        // Destroys any earlier request first, so only one AdRequestContext is alive at a time.
        adManager?.destroy()
        trackAdEvent("广告发起请求")
        // PREPARING covers the construction of the context; LOADING is set just before load(), so
        // a callback that arrives during load() overwrites it.
        adState.setState(AdState.PREPARING)
        adManager = AdRequestContext(
            requireContext(),
            AdPosition(AdProductIdConst.commonVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {
                // This error path only tracks the error and removes the tips; adState keeps
                // whatever value it had.
                override fun onAdError(errorInfo: AdErrorInfo?) {
                    trackAdEvent("广告展示失败", "code = ${errorInfo?.code}, msg = ${errorInfo?.message}")

                    setAdShowSideTipView(isAdClosed = true)
                    setAdShowCenterTipView(isAdClosed = true)
                    setAdHeaderRewardTipView(isAdClosed = true)
                }

                override fun onAdShowFailed() {
                    Logger.log(viewModel.tag, "onAdShowFailed")
                    ToastUtils.showShort("广告展示失败, 请稍后重试")
                    adState.setState(AdState.SHOW_FAILED)
                }

                // Closing hands control to onUseTemplate, which either opens the picker or
                // reloads, based on the reward info and adState.
                override fun onAdClosed() {
                    Logger.log(viewModel.tag, "onAdClosed")
                    adState.setState(state = AdState.CLOSED)

                    setAdShowSideTipView(isAdClosed = true)
                    setAdShowCenterTipView(isAdClosed = true)
                    setAdHeaderRewardTipView(isAdClosed = true)

                    //广告播放完成, 则立即使用模板
                    onUseTemplate()
                }

                override fun onAdFailed(errMsg: String?) {
                    trackAdEvent("广告请求失败", errMsg)
                    Logger.log(viewModel.tag, "onAdFailed, msg = $errMsg")
                    adState.setState(state = AdState.LOAD_FAILED)
                }

                override fun onAdLoaded() {
                    Logger.log(viewModel.tag, "onAdLoaded")
                    adState.setState(AdState.LOADED)
                }

                override fun onAdClicked() {
                    setAdHeaderRewardTipView(isAdClosed = true)
                }

                // Shows all three tip overlays and may also show an interstitial from the top
                // activity.
                override fun onAdShowed() {
                    Logger.log(viewModel.tag, "onAdShowed")
                    adState.setState(AdState.SHOWED)

                    setAdShowSideTipView(isAdClosed = false)
                    setAdShowCenterTipView(isAdClosed = false)
                    setAdHeaderRewardTipView(isAdClosed = false)

                    checkShowInteractiveAd()
                }

                // Sets the same state and removes the same tips as onVideoFinish, so either
                // callback alone is enough.
                override fun onRewardFinish() {
                    Logger.log(viewModel.tag, "onRewardFinish")
                    adState.setState(AdState.VIDEO_FINISHED)

                    setAdShowSideTipView(isAdClosed = true)
                    setAdShowCenterTipView(isAdClosed = true)
                    setAdHeaderRewardTipView(isAdClosed = true)
                }

                override fun onSkippedVideo() {
                    adState.isSkipped = true
                    Logger.log(viewModel.tag, "onSkippedVideo")
                }

                override fun onVideoFinish() {
                    Logger.log(viewModel.tag, "onVideoFinish")
                    adState.setState(AdState.VIDEO_FINISHED)

                    setAdShowSideTipView(isAdClosed = true)
                    setAdShowCenterTipView(isAdClosed = true)
                    setAdHeaderRewardTipView(isAdClosed = true)
                }
            }
        )

        // onTryoutClick treats LOADING as "please wait" rather than as a failure.
        adState.setState(AdState.LOADING)
        adManager?.load()
    }

    /**
     * Resolves any pending fill timeout first, then acts on the state. LOADED and CLOSED show the
     * ad, LOADING only shows a wait toast, and every other state starts a fresh load.
     */
    private fun onTryoutClick() {
        adManager?.onFillTimeoutNow()

        when (adState.state) {
            AdState.LOADED -> {
                adManager?.showDefault(requireActivity())
                Logger.log(viewModel.tag, "点击免费试用播放广告, 广告加载完毕 播放视频")
            }

            AdState.CLOSED -> {
                adManager?.showDefault(requireActivity())
            }

            else -> {
                // Example: with state LOAD_FAILED, loadAd runs again and the "reloading" message
                // is shown; with LOADING, no new request is made.
                val message = if (adState.state == AdState.LOADING) {
                    getString(R.string.loading_plz_wait)
                } else {
                    loadAd()
                    getString(R.string.ad_load_failed_reloading_plz_wait)
                }
                ToastUtils.showShort(message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the ad can outlive the view
        // hierarchy.
        adManager?.destroy()
    }

    /**
     * Opens the picker when the succeeded ad reports a reward, or when adState is not finished.
     * Example: succeedAdInfo is null and isFinished() is true, so the user gets a toast and the ad
     * reloads.
     */
    private fun onUseTemplate() {
        val succeedAd = adManager?.succeedAdInfo
        if (succeedAd?.isRewarded == true || !adState.isFinished()) {
            openMaterialPicker()
            return
        }

        ToastUtils2.showToast(getString(R.string.ad_has_not_watch_finished_cannot_use), requireContext())
        loadAd()
    }

    private fun openMaterialPicker() {
        val selItem = viewModel.selectedItem
        // -1 stands in for a missing item or action type when starting the picker.
        val actionType = selItem?.actionType ?: -1
        ToastUtils2.showToastRes(R.string.toast_start_tryout_vip_template, requireActivity())
        SelectMaterialActivity.start(requireActivity(), actionType)
    }

    /**
     * Checks run in order: action type 7 first, then VIP status or no specified items, then lock
     * type. A null lockType counts as 0, and a value such as 3 matches no branch, so the tap does
     * nothing.
     */
    private fun handleLockedTemplate() {
        // 该类型模板直接放行，不进行会员校验
        if (viewModel.selectedItem?.actionType == 7) {
            openMaterialPicker()
            return
        }

        if (VipManager.isVipNow() || !viewModel.hasSpecifiedItems()) {
            openMaterialPicker()
            return
        }

        when (viewModel.selectedItem?.lockType ?: 0) {
            //无锁，直接选择素材
            0 -> {
                openMaterialPicker()
            }
            //免费试用
            1 -> {
                // A skipped but unfinished ad lets the user through without showing a new ad.
                if (adState.isSkipped && !adState.isFinished()) {
                    openMaterialPicker()
                } else {
                    onTryoutClick()
                }
            }
            //广告或VIP
            2 -> {
                // Falls back to an empty image URL and action type -1 when the item lacks them.
                VipOrAdUnLockPageActivity.start(
                    requireActivity(),
                    viewModel.selectedItem?.bgUrlSmall ?: "",
                    viewModel.selectedItem?.actionType ?: -1,
                    VideoEffectTrackInfo.fromTrackInfo(viewModel.trackInfo),
                    isFromAIEffectType = true
                )
            }
            //会员
            4 -> {
                // The intent is started only when hostActivity is non-null; otherwise it is built
                // and dropped.
                val intent = Intent().apply {
                    putExtra("key_track_source", viewModel.categoryName)
                    putExtra("key_order_source", viewModel.categoryName)
                    putExtra("key_action_type", viewModel.selectedItem?.actionType ?: 1)
                    putExtra("outOfTrialMode", true)
                    hostActivity?.let {
                        setClass(it, VipActivity::class.java)
                        it.startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Specified items show only their remote image and return. Otherwise a bundled preview is
     * chosen by action type: 5 plays a local video, and 8 or any unlisted value leaves the view as
     * it is.
     */
    private fun setPreviewView() {
        if (viewModel.hasSpecifiedItems()) {
            if (viewModel.selectedItem?.bgUrlSmall.isNotNullOrEmpty()) {
                ImageLoaderUtils.loadWebpRounded(
                    requireActivity(),
                    viewModel.selectedItem?.bgUrlSmall ?: "",
                    binding.ivImagePreview,
                    10
                )
            }
            return
        }
        when (viewModel.selectedItem?.actionType ?: -1) {
            1 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_volcengine_cartoon_preview)
            }

            2 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_volcengine_face_pretty_preview)
            }

            3 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_volcengine_all_age_generation_preview)
            }

            4 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_volcengine_convert_photo_preview)
            }

            5 -> {
                lifecycleScope.launch {
                    val dstFile =
                        FileUtils.getMaterialDir() + File.separator + "image_animation_preview_v402.mp4"
                    // The video is copied once: if the file already exists, the asset copy on the
                    // IO dispatcher is skipped.
                    var result = File(dstFile).exists()
                    if (!result) {
                        withContext(Dispatchers.IO) {
                            result = ResourceUtils.copyFileFromAssets(
                                "volcengine", FileUtils.getMaterialDir()
                            )
                        }
                    }
                    // If the copy fails, the player view stays in its laid-out visibility and
                    // nothing plays.
                    if (!result) {
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        binding.viewPlayer.run {
                            visibility = View.VISIBLE
                            setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                            prepareUrl(FileUtils.getMaterialDir() + File.separator + "image_animation_preview_v402.mp4")
                            setAutoPlay(true)
                            // From here on, lifecycle events drive start, pause and release of the
                            // player through onLifecycleEvent.
                            lifecycle.addObserver(lifecycleObserver)
                        }
                    }
                }
            }

            6 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_swap_gender_preview)
            }

            7 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_volcengine_hair_style_preview)
            }

            9 -> {
                binding.ivImagePreview.setImageResource(R.drawable.img_style_trans_preview)
            }
        }
    }

    /**
     * Initialized when the fragment is constructed, even though it is declared below
     * setPreviewView, so it is non-null by the time initData adds it.
     */
    private val lifecycleObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
        onLifecycleEvent(source, event)
    }

    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                binding.viewPlayer.startPlayer()
            }

            Lifecycle.Event.ON_PAUSE -> {
                binding.viewPlayer.pausePlayer()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Releases the player when the observed lifecycle reaches ON_DESTROY.
                binding.viewPlayer.release()
            }

            else -> Unit
        }
    }

    /**
     * Does nothing unless the feature switch is on. The tag is built from the runtime class name,
     * so the remove call finds what the show call added.
     */
    private fun setAdHeaderRewardTipView(isAdClosed: Boolean = false) {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) {
            return
        }

        lifecycleScope.launch {
            val tipViewTag = "${this@AIEffectPreviewDetailFragment.javaClass.simpleName}-HeaderRewardTip"
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tipViewTag)
            } else {
                AdTipViewHelper.showRewardTip(tipViewTag)
            }
        }
    }

    /**
     * Same show/remove pattern as the header tip, but without a feature switch.
     */
    private fun setAdShowSideTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tipViewTag = "${this@AIEffectPreviewDetailFragment.javaClass.simpleName}-SideTip"
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tipViewTag)
            } else {
                AdTipViewHelper.showTip(msg = "加载特效资源中，请稍等", tag = tipViewTag)
            }
        }
    }

    /**
     * The centre tip removes itself 2500 ms after being added; a close, error or finish event
     * removes it sooner.
     */
    private fun setAdShowCenterTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tipViewTag = "${this@AIEffectPreviewDetailFragment.javaClass.simpleName}-CenterTip"
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tipViewTag)
            } else {
                // The layout params use this fragment's activity, while the view is inflated from
                // whichever activity is on top.
                val params = TipViewFactory.createLoadingLayoutParams(requireActivity())
                val tipView = TipViewFactory.inflateTipView(
                    LayoutInflater.from(ActivityUtils.getTopActivity())
                )
                AdTipViewHelper.addTipView(tag = tipViewTag, tipView, params)

                delay(2500)
                AdTipViewHelper.removeTipView(tipViewTag)
            }
        }
    }

    /**
     * Runs only when ads are available. The interstitial is tied to the current top activity, and
     * the always-true predicate means show() is called whenever the result callback fires.
     */
    private fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) {
            return
        }
        val topActivity = ActivityUtils.getTopActivity()
        val interactiveAdHelper = NiceTempAdHelper(
            topActivity,
            "99998"
        )
        Logger.log("AddAdScene", "展示插屏广告, show on topActivity$topActivity")
        interactiveAdHelper.setShouldShow {
            true
        }
        interactiveAdHelper.setOnResult {
            interactiveAdHelper.show()
        }
    }

    /**
     * Skips navigation once the fragment is detached, because the calls below need its context.
     */
    private fun onLocalFileSelected(file: LocalFile) {
        if (isDetached) {
            return
        }
        val actionType = viewModel.selectedItem?.actionType ?: -1
        val classifyUrl = viewModel.selectedItem?.classifyUrl ?: ""
        // Only entries whose itemType is 0 are forwarded to the list handler; with no activity
        // list this is null.
        val normalList =
            ownerActivityVM.classifyList?.filter {
                it.itemType == 0
            }

        // 该类型使用单独的处理流程
        if (actionType == 7) {
            AIEffectNavigator.startHairStyleEdit(
                requireContext(),
                file,
                viewModel.trackInfo,
                viewModel.templateId2,
                viewModel.classifyId2
            )
        } else {
            AIEffectNavigator.startEditActivity(
                requireContext(),
                actionType,
                file,
                viewModel.trackInfo,
                normalList?.toMutableList(),
                classifyUrl
            )
        }
    }

    /**
     * Every ad event is tagged with the category name and the common video ad id; additional
     * carries error details when there are any.
     */
    private fun trackAdEvent(title: String, additional: String? = null) {
        SensorsTracker.trackAdStatus(
            title,
            viewModel.categoryName,
            null,
            AdProductIdConst.commonVideoAdId,
            additional
        )
    }
}
