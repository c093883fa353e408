package com.quaronia.finevideo.module.fuseface.page

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.FragmentFuseFaceDetailBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.fuseface.vm.FuseFaceDetailFragmentVM
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AdEventListener
import unnamed.AdFeatureSwitch
import unnamed.AdRequestContext
import unnamed.AdErrorInfo
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.PermissionHelper
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TipViewFactory
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class FuseFaceDetailFragment :
    BaseVBFragment<FragmentFuseFaceDetailBinding, FuseFaceDetailFragmentVM>() {

    private val logTag = StringCipher.decrypt("", "")
    private var videoDetail: VideoDetailResponse? = null
    private var rewardAd: AdRequestContext? = null
    private var picSelectAllowed = true
    private var adState = AdStateHolder()
    private var templateIndex = 0
    private var pendingTemplateId: String? = null
    private var templateSource = -1// 模板来源
    private var categoryName: String? = null


    companion object {

        fun newInstance(
            categoryName: String?, templateSource: Int,
            templateIndex: Int
        ): FuseFaceDetailFragment {
            val args = Bundle()
            args.putInt(
                StringCipher.decrypt("", ""), templateSource
            )
            args.putString(StringCipher.decrypt("", ""), categoryName)
            args.putInt(StringCipher.decrypt("", ""), templateIndex)
            return FuseFaceDetailFragment().apply { arguments = args }
        }
    }

    private var pulseAnimator: AnimatorSet? = null
    private var shimmerAnimator: AnimatorSet? = null
    override fun initData(savedInstanceState: Bundle?) {
        templateSource = arguments?.getInt(StringCipher.decrypt("", "")) ?: -1
        categoryName = arguments?.getString(StringCipher.decrypt("", "")) ?: ""
        templateIndex = arguments?.getInt(StringCipher.decrypt("", "")) ?: 0
        viewModel.init(arguments)
        viewModel.videoDetailLive.observe(this) {
            videoDetail = it
            bindDetailViews()
        }
        viewModel.collectStateData.observe(this) { result ->
            // 切换本地收藏状态
            videoDetail?.let {
                it.isCollect = !it.isCollect
                val toastMsg = if (it.isCollect) {
                    StringCipher.decrypt("", "")
                } else {
                    StringCipher.decrypt("", "")
                }
                ToastUtils2.showToast(toastMsg, requireContext())
                // 发送收藏状态变更事件
                EventBus.getDefault().post(EventMessage<Any?>(10017))
                // 更新收藏按钮图标
                val drawableRes = if (videoDetail?.isCollect == true) {
                    R.mipmap.ic_detail_collected
                } else {
                    R.mipmap.ic_detail_collect
                }
                binding.ivCollect.setImageResource(drawableRes)
            }
        }
        // 已有视频详情则直接绑定，否则请求接口
        if (videoDetail != null) {
            bindDetailViews()
        } else {
            viewModel.loadVideoDetail(pendingTemplateId)
        }
        binding.ivCollect.setOnClickListener {
            // 视频收藏、取消收藏
            videoDetail?.let {
                viewModel.collectFace(it.videoTemplateId.orEmpty(), if (it.isCollect) 1 else 0)
            }
            SensorsTracker.currentTrackInfo?.let { it ->
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decrypt("", ""),
                    it,
                    null
                )
            }
        }
        binding.btnSelectPic.setOnClickListener {
            SensorsTracker.currentTrackInfo?.let { it ->
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decrypt("", ""),
                    it
                )
            }
            onDownloadMaterialBtnClick()
        }
        binding.tvVipTips.setOnClickListener {
            // 打开开通VIP页面
            if (!VipManager.isVipNow()) {
                VipActivity.LAUNCHER.launchWithExtras(
                    requireActivity(),
                    getString(R.string.title_upgrade_vip),
                    toolId = 1009,
                    trackPage = videoDetail?.name,
                    source = StringCipher.decrypt("", "")
                )
            }
        }
    }

    override fun onDestroyView() {
        pulseAnimator?.cancel()
        shimmerAnimator?.cancel()
        rewardAd?.destroy()
        videoDetail = null
        super.onDestroyView()
    }

    fun applyDetailOrId(templateId: String?, detail: VideoDetailResponse?) {
        if (detail != null) {
            videoDetail = detail
        } else if (templateId.isNotNullOrEmpty()) {
            pendingTemplateId = templateId
        }
    }

    private fun bindDetailViews() {
        val lockType = videoDetail?.templateLockType ?: 2
        handleLockType(lockType)
        // 作者头像
        binding.ivHead.isVisible = true
        // 若接口未返回头像地址，则使用应用启动器logo
        if (videoDetail?.userAvatarUrl.isNotNullOrEmpty()) {
            ImageLoaderUtils.loadCircleWithRes(
                requireContext(),
                videoDetail?.userAvatarUrl, binding.ivHead,
                R.mipmap.ic_mine_default_avatar,
                R.mipmap.ic_mine_default_avatar
            )
        } else {
            ImageLoaderUtils.loadLauncher(_mActivity, binding.ivHead)
        }
        binding.tvUsername.text = if (videoDetail?.userNickname.isNotNullOrEmpty()) {
            videoDetail?.userNickname
        } else {
            getString(R.string.app_name)
        }
        if (videoDetail?.isCollect == true) {
            binding.ivCollect.setImageResource(R.mipmap.ic_detail_collected)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_detail_collect)
        }
        ImageLoaderUtils.loadWebpAware(
            requireContext(),
            0,
            videoDetail?.coverUrl,
            videoDetail?.coverGifUrl,
            binding.ivCover
        )
        var trackInfo = VideoEffectTrackInfo(
            lockType = videoDetail?.templateLockType ?: 2,
            templateType = StringCipher.decrypt("", ""),
            templateCategory = categoryName.toString(),
            templateName = videoDetail?.name.toString(),
            template = "$categoryName-${videoDetail?.name}",
            templateId = "${videoDetail?.id}",
        )

        SensorsTracker.currentTrackInfo = trackInfo
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decrypt("", ""),
                it
            )
        }
    }

    private fun handleLockType(lockType: Int) {
        // 看广告解锁的模板，预加载激励广告
        if (lockType == 1 && picSelectAllowed) {
            if (VipManager.isVipNow()) {
                trackEvent(StringCipher.decrypt("", ""))
                return
            }
            picSelectAllowed = false
            binding.btnSelectPic.setText(StringCipher.decrypt("", ""))
            loadRewardAd()
        }
    }

    private fun loadRewardAd() {
        // 销毁旧的广告
        rewardAd?.destroy()
        trackEvent(StringCipher.decrypt("", ""))
        adState.state = AdState.PREPARING

        val config = NotificationParams().apply {
            // 特殊视频类型使用不同的文案
            subtitle = if (isSpecialVideoType()) {
                StringCipher.decrypt("", "")
            } else StringCipher.decrypt("", "")
        }

        rewardAd = AdRequestContext(
            context, AdEventListener(AdProductIdConst.commonVideoAdId),
            config, object : NoOpAdListener() {
                override fun onAdLoaded() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    adState.state = AdState.LOADED
                }

                override fun onAdError(adError: AdErrorInfo?) {
                    trackEvent(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "") + adError?.code +
                                StringCipher.decrypt("", "") + adError?.message
                    )
                    showAdSideTip(isAdClosed = true)
                    showAdCenterTip(isAdClosed = true)
                    showAdHeaderTip(isAdClosed = true)
                }

                override fun onAdFailed(fillError: String?) {
                    trackEvent(StringCipher.decrypt("", ""), fillError)
                    Logger.d(logTag, StringCipher.decrypt("", "") + fillError)
                    adState.state = AdState.LOAD_FAILED
                    showAdSideTip(isAdClosed = true)
                    showAdCenterTip(isAdClosed = true)
                    showAdHeaderTip(isAdClosed = true)
                }

                override fun onAdShowFailed() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    ToastUtils.showShort(StringCipher.decrypt("", ""))
                    adState.state = AdState.SHOW_FAILED
                }

                override fun onAdShown() {
                    showAdHeaderTip(isAdClosed = true)
                }

                override fun onAdShowed() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    adState.state = AdState.SHOWED
                    showAdSideTip()
                    showAdCenterTip()
                    showAdHeaderTip()
                }

                override fun onVideoFinish() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    adState.state = AdState.VIDEO_FINISHED
                    showAdSideTip(isAdClosed = true)
                    showAdCenterTip(isAdClosed = true)
                    showAdHeaderTip(isAdClosed = true)
                }

                override fun onRewardFinish() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    adState.state = AdState.VIDEO_FINISHED
                    showAdSideTip(isAdClosed = true)
                    showAdCenterTip(isAdClosed = true)
                    showAdHeaderTip(isAdClosed = true)
                }


                override fun onSkippedVideo() {
                    // 记录用户跳过了视频
                    adState.setSkippedVideo(true)
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                }

                override fun onAdClosed() {
                    Logger.d(logTag, StringCipher.decrypt("", ""))
                    adState.state = AdState.CLOSED
                    showAdSideTip(isAdClosed = true)
                    showAdCenterTip(isAdClosed = true)
                    showAdHeaderTip(isAdClosed = true)
                    checkAdThenEdit()
                }

            }
        ).apply { adState.state = AdState.LOADING }
        rewardAd?.load()
    }

    private suspend fun checkPermission(): Boolean {
        return suspendCoroutine { continuation ->
            PermissionHelper.requestPermissions(
                activity = requireActivity(),
                permissionList = listOf(StringCipher.decrypt("", "")),
                usageDescription = StringCipher.decrypt(
                    "",
                    ""
                ),
                onAllGranted = {
                    continuation.resume(true)
                    return@requestPermissions
                },
                onGrantDenied = {
                    continuation.resume(false)
                    return@requestPermissions
                },
                showDeniedToast = true
            )
        }
    }

    private fun goToEdit() {
        if (videoDetail == null) {
            showToast(getString(R.string.toast_get_template_detail_faild))
            return
        }
        val id = videoDetail?.videoTemplateId
        val configJsonUrl = videoDetail?.configJsonUrl
        val uiJsonUrl = videoDetail?.uiJsonUrl
        val extraJsonUrl = videoDetail?.extraJsonUrl
        val videoModel = VideoDetailModel(
            videoDetail?.videoTemplateId,
            videoDetail?.name,
            getTrackTemplateType(),
            videoDetail?.description ?: "",
            templateSource,
            videoDetail?.coverUrl,
            videoDetail?.coverUrlShort,
            videoDetail?.coverGifUrl, // 封面图片gif地址
            "",
            videoDetail?.sharePath,
            videoDetail?.originalId,
            categoryName,
            "",
            "",
            videoDetail!!.templateLockType,
            templateIndex,
            0L,
            videoDetail!!.replaceSeconds,
            videoDetail!!.captureYCoordinate,
            videoDetail!!.picNums,
            videoDetail!!.textNums,
            videoDetail?.backgroundPicMode == 0,
            -1,
            videoDetail!!.vipTryTimes
        ).apply {
            this.configJsonUrl = configJsonUrl
            this.uiJsonUrl = uiJsonUrl
            this.extraJsonUrl = extraJsonUrl
            videoType = videoDetail?.videoType ?: 3
        }
        // 模板信息完整时申请权限后进入编辑页
        if (id.isNotNullOrEmpty() &&
            configJsonUrl.isNotNullOrEmpty() && uiJsonUrl.isNotNullOrEmpty() && extraJsonUrl.isNotNullOrEmpty()
        ) {
            PermissionHelper.requestPermissions(
                activity = requireActivity(),
                permissionList = listOf(StringCipher.decrypt("", "")),
                usageDescription = StringCipher.decrypt(
                    "",
                    ""
                ),
                onAllGranted = {
                    FuseFaceEditActivity.Launcher.start(requireContext(), videoModel)
                },
                onGrantDenied = {},
                showDeniedToast = true
            )
        } else {
            showToast(getString(R.string.toast_get_template_detail_faild))
        }
    }

    // 模板类型：特殊视频类型为3，否则为1
    private fun getTrackTemplateType() =
        if (isSpecialVideoType()) 3
        else 1

    private fun isSpecialVideoType() = videoDetail?.videoType in listOf(2, 3)

    // 下载模板材料按钮点击后逻辑
    private fun onDownloadMaterialBtnClick() {
        lifecycleScope.launch {
            if (!checkPermission()) return@launch
            // VIP用户直接进入编辑
            if (VipManager.isVipNow()) {
                goToEdit()
                return@launch
            }
            when (videoDetail?.templateLockType) {
                // 免费模板，直接进入编辑
                0 -> goToEdit()
                // 看广告解锁
                1 -> {
                    Logger.d(
                        logTag,
                        StringCipher.decrypt("", "") +
                                adState.isFinished() +
                                StringCipher.decrypt("", "") +
                                adState.isSkippedVideo()
                    )
                    if (adState.isFinished() && !adState.isSkippedVideo()) {
                        goToEdit()
                    } else {
                        showRewardAd()
                    }
                }
                // 展示订阅弹窗
                2, 4 -> {
                    showSubscribeVipDialog()
                }
            }
        }
    }

    private fun showRewardAd() {
        rewardAd?.onFillTimeoutNow()
        if (adState.state == AdState.LOADED) {
            rewardAd?.showDefault(requireActivity())
            Logger.d(
                logTag,
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        } else {
            // 广告加载中
            if (adState.state == AdState.LOADING) {
                ToastUtils.showShort(getString(R.string.loading_plz_wait))
            } else {
                // 广告未加载或加载失败
                ToastUtils.showShort(getString(R.string.ad_load_failed_reloading_plz_wait))
                loadRewardAd()
            }
        }
    }

    private fun showSubscribeVipDialog() {
        var vipLockType = videoDetail?.templateLockType ?: 0
        var from = if (vipLockType == 2) {
            StringCipher.decrypt("", "")
        } else {
            ""
        }
        VipSubscribePlanDialog.newInstance(
            vipLockType = vipLockType,
            trackInfo = SensorsTracker.currentTrackInfo,
            validDays = from,
            entrance = StringCipher.decrypt("", ""),
            callback = {
                if (it.isSuccess) {
                    SensorsTracker.currentTrackInfo?.let { trackInfo ->
                        SensorsTracker.trackMaterialStatus(
                            StringCipher.decrypt("", ""),
                            trackInfo
                        )
                    }
                    // 用户订阅完成，检测是否需要绑定手机号码
                    if (VipManager.isPhoneVerifiedVip(true)) {
                        LoginActivity.launcher.launch(this)
                    }
                } else if (it.isCanceled) {
                    goToEdit()
                    SensorsTracker.currentTrackInfo?.let { trackInfo ->
                        SensorsTracker.trackMaterialStatus(
                            StringCipher.decrypt("", ""),
                            trackInfo
                        )
                    }
                }
            },
            sourceType = 10
        ).show(
            childFragmentManager,
            StringCipher.decrypt("", "")
        )
    }

    /**
     * 已获得奖励或未跳过广告时进入编辑，否则提示并重新加载广告
     */
    private fun checkAdThenEdit() {
        if (rewardAd?.succeedAdInfo?.isRewarded == true || !adState.isSkippedVideo()) {
            goToEdit()
        } else {
            ToastUtils2.showToast(
                getString(R.string.ad_has_not_watch_finished_cannot_use),
                requireContext()
            )
            loadRewardAd()
        }
    }

    private fun showAdCenterTip(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag = this@FuseFaceDetailFragment.javaClass.simpleName +
                    StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag = tag)
            } else {
                // 创建提示 View
                val gifTipLayoutParams = TipViewFactory.createLoadingLayoutParams(requireContext())
                val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
                val gifTipView = TipViewFactory.inflateTipView(inflater)
                AdTipViewHelper.addTipView(tag = tag, view = gifTipView, layoutParams = gifTipLayoutParams)
                //2.5秒后移除提示
                delay(2500L)
                AdTipViewHelper.removeTipView(tag = tag)
            }
        }
    }

    private fun showAdHeaderTip(isAdClosed: Boolean = false) {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) {
            return
        }
        lifecycleScope.launch {
            val tag = this@FuseFaceDetailFragment.javaClass.simpleName +
                    StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag = tag)
                return@launch
            } else {
                AdTipViewHelper.showRewardTip(tag = tag)
            }
        }
    }

    private fun showAdSideTip(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tag = this@FuseFaceDetailFragment.javaClass.simpleName +
                    StringCipher.decrypt("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tag = tag)
            } else {
                AdTipViewHelper.showTip(
                    StringCipher.decrypt("", ""),
                    tag
                )
            }
        }
    }

    fun trackEvent(eventName: String, params: String? = null) {

        SensorsTracker.trackAdStatus(
            eventName,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.commonVideoAdId,
            params
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFuseFaceDetailBinding {
        return FragmentFuseFaceDetailBinding.inflate(inflater)
    }
}
