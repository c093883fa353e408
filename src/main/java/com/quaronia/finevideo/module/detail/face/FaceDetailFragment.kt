package com.quaronia.finevideo.module.detail.face

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.FragmentFaceDetailBinding
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.adloading.TemplateAdLoadingAnimationDialog
import com.quaronia.finevideo.module.detail.face.adapter.SelectedLocalFaceAdapter
import com.quaronia.finevideo.module.detail.face.remain.FaceDetailRemainDialog
import com.quaronia.finevideo.module.detail.face.vm.FaceDetailVM
import com.quaronia.finevideo.module.making.TemplateMakingActivity
import com.quaronia.finevideo.module.making.VipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.module.videoeffect.aiface.AIFacePreviewRemoveImgDialog
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdFeatureSwitch
import unnamed.AdFocusedUserManager
import unnamed.AdPosition
import unnamed.AdRequestContext
import unnamed.AdStateHolder
import unnamed.AdStatusInfo
import unnamed.AdTipViewHelper
import unnamed.AppConfig
import unnamed.ClickThrottle
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as CrossFadeOptions
import unnamed.EventMessage
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation as GlideTransformation
import unnamed.ImageLoaderUtils
import com.bumptech.glide.request.transition.Transition as ImageTransition
import unnamed.LocalFace
import unnamed.NoOpAdListener
import unnamed.Logger
import unnamed.NotificationParams
import unnamed.PermissionHelper
import unnamed.RoundedBitmapTransform as RadiusTransformation
import unnamed.ResultTransformer
import unnamed.EventBus
import unnamed.SensorsTracker
import com.bumptech.glide.request.target.SimpleTarget as SimpleImageTarget
import unnamed.isNotEmpty
import unnamed.StringCipher
import unnamed.TipViewFactory
import unnamed.ToastUtils2
import unnamed.VideoSizeListener
import unnamed.VipManager

class FaceDetailFragment : BaseVBFragment<FragmentFaceDetailBinding, FaceDetailVM>(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        val LOG_TAG: String = StringCipher.decode("", "")

        fun newInstance(categoryName: String?, templateId: String): FaceDetailFragment {
            val args = Bundle().apply {
                putString(StringCipher.decode("", ""), templateId)
                putString(StringCipher.decode("", ""), categoryName)
            }
            return FaceDetailFragment().apply { arguments = args }
        }
    }

    private val mSelectedAdapter: SelectedLocalFaceAdapter by lazy { SelectedLocalFaceAdapter(arrayListOf()) }

    private var adStateHolder = AdStateHolder()

    private var subscription: Disposable? = null

    private var rewardAd: AdRequestContext? = null

    private var addPortraitDialog: FaceDetailAddPortraitDialog? = null
    private var uploadPhotoDialog: FaceDetailUploadPhotoDialog? = null

    private var adLoadingDialog: TemplateAdLoadingAnimationDialog? = null
    private var adLoaded = false

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFaceDetailBinding {
        return FragmentFaceDetailBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        VipManager.markGuideShown()
        viewModel.setDetailId(arguments?.getString(StringCipher.decode("", "")))
        viewModel.setSelectedTemplateId(arguments?.getString(StringCipher.decode("", "")))
        viewModel.loadDetail()
        viewModel.loadLocalFaceList()

        mSelectedAdapter.onItemClickListener = this
        mSelectedAdapter.onItemLongClickListener = this
        mSelectedAdapter.onItemChildClickListener = this
        binding.rvSelectedMaterial.adapter = mSelectedAdapter

        binding.ivBack.setOnClickListener(this)
        binding.ivCollect.setOnClickListener(this)
        binding.flBtnMake.setOnClickListener(this)
        binding.llFaceListManage.setOnClickListener(this)
        binding.ivBtnMake.setOnClickListener(this)

        subscription = EventBus.getDefault().toObservable(EventMessage::class.java)
            .compose(ResultTransformer<EventMessage<*>>())
            .subscribe {
                onPlayerEvent(it)
            }

        viewModel.getVideoDetailLiveData().observe(this) {
            onVideoDetailChanged(it)
        }
        viewModel.getPlayAuthLiveData().observe(this) {
            onPlayAuthReceived(it)
        }
        viewModel.getCollectLiveData().observe(this) {
            onCollectChanged(it)
        }
        viewModel.getLocalFacesLiveData().observe(this) {
            onFaceListChanged(it)
        }
        viewModel.getFuseModeLiveData().observe(this) {
            onUnlockStateChanged(it)
        }
        viewModel.getCoverUrlsLiveData().observe(this) {
            onDualFaceExamplesChanged(it)
        }
        viewModel.getShowAdLiveData().observe(this) {
            showRemainDialog(it)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        if (viewModel.getVideoDetail() == null) {
            viewModel.setDetailId(arguments?.getString(StringCipher.decode("", "")))
            viewModel.setSelectedTemplateId(arguments?.getString(StringCipher.decode("", "")))
            viewModel.loadDetail()
        } else {
            if (viewModel.matchesTemplateType(viewModel.getVideoDetail()!!.lockType)) {
                loadRewardAd()
            }
            // 更新引导提示
            updateMakeGuideTip()
        }
    }

    /**
     * 详情数据返回后绑定页面
     */
    private fun onVideoDetailChanged(it: VideoDetailResponse?) {
        if (it != null) {
            bindVideoDetail()
        }
    }

    /**
     * 切换为双人脸布局
     */
    private fun onUnlockStateChanged(fuseMode: Boolean) {
        setupDualFaceViews()
    }

    private fun onPlayAuthReceived(response: PlayResponse) {
        val builder = AliyunPlayAuth.AliyunPlayAuthBuilder().apply {
            setVid(viewModel.getVideoDetail()?.videoId!!)
            setPlayAuth(response.playAuth)
        }
        binding.cvvVideo.setAutoPlay(viewModel.isAutoPlayEnabled())
        binding.cvvVideo.prepareWithAuth(builder.build())
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decode("", ""),
                it
            )
        }
    }

    private fun onCollectChanged(it: Boolean) {
        if (it) {
            binding.ivCollect.setImageResource(if (viewModel.isCollected()) R.mipmap.ic_face_detail_collected else R.mipmap.ic_face_detail_uncollect)
            if (viewModel.isCollected()) {
                ToastUtils2.showToast(StringCipher.decode("", ""), requireContext())
                viewModel.showLoading(StringCipher.decode("", ""))
            } else {
                ToastUtils2.showToast(StringCipher.decode("", ""), requireContext())
            }
            EventBus.getDefault().post(EventMessage<Any>(10017))
        }
    }

    private fun onFaceListChanged(it: List<LocalFace>) {
        if (it.isEmpty()) {
            viewModel.setLocalFace(null)
            binding.nsvSelectedFaceContainer.visibility = View.INVISIBLE
            binding.llFaceListManage.visibility = View.GONE
            mSelectedAdapter.toggleEditMode(true)
        } else {
            val data = arrayListOf<LocalFace>()
            data.add(LocalFace(-1L, "", 0L))
            data.addAll(it)
            mSelectedAdapter.setNewData(data)
            viewModel.setLocalFace(it[0])
            binding.nsvSelectedFaceContainer.visibility = View.VISIBLE
            binding.llFaceListManage.visibility = View.VISIBLE
            if (uploadPhotoDialog != null) {
                addPortraitDialog?.dismiss()
                uploadPhotoDialog?.dismiss()
                addPortraitDialog = null
                uploadPhotoDialog = null
                unlockByLockType()
            }
        }
    }

    /**
     * 用户点击底部制作按钮时的逻辑
     */
    private fun onMakeButtonClick() {
        viewModel.setMakeClicked(true)
        viewModel.addClickMakeNum()
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decode("", ""),
                it,
                null
            )
        }
        if (viewModel.hasLocalFace()) {
            unlockByLockType()
            return
        }
        if (viewModel.isMakeBlocked()) {
            ToastUtils2.showToast(
                StringCipher.decode("", ""),
                requireContext()
            )
            return
        }
        if (AdFocusedUserManager.getCachedBusinessInfo()?.adFocusedUser == true) {
            showAddPortraitDialog()
        } else {
            if (viewModel.shouldShowAdUnlock()) {
                VipOrAdUnLockPageActivity.start(
                    requireActivity(),
                    viewModel.getVideoDetail()!!,
                    SensorsTracker.currentTrackInfo,
                    true
                )
            } else {
                showAddPortraitDialog()
            }
        }
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decode("", ""),
                it,
                null
            )
        }
    }

    /**
     * 第一项为添加入口，其余项切换当前人脸
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (position == 0) {
            // show upload photo dialog
            showUploadPhotoDialog(false)
            SensorsTracker.currentTrackInfo?.let {
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decode("", ""),
                    it,
                    null
                )
            }
        } else {
            mSelectedAdapter.setSelectedPosition(position)
            viewModel.setLocalFace(mSelectedAdapter.getSelectedItem())
        }
    }

    private fun showRemainDialog(showAd: Boolean) {
        var dialog: FaceDetailRemainDialog? = FaceDetailRemainDialog(requireActivity(), object:
            FaceDetailRemainDialog.OnMakeCallback {
            override fun onMake() {
                tryMakeWithAd()
            }
        })
        dialog?.showPopupWindow()
    }

    /**
     * 长按素材图标，弹出预览图，并可删除该素材
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        AIFacePreviewRemoveImgDialog(requireContext(), onRemoveFaceClick(adapter, position)).showPopupWindow()
        return true
    }

    /**
     * 点击删除按钮，删除该人脸
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.iv_remove) {
            val item = adapter?.getItem(position)
            if (item != null && item is LocalFace) {
                viewModel.deleteLocalFace(item)
            }
        }
    }

    /**
     * 预览弹窗中的删除点击
     */
    private fun onRemoveFaceClick(adapter: BaseQuickAdapter<*, *>?, position: Int) =
        View.OnClickListener {
            val item = adapter?.getItem(position)
            if (item != null && item is LocalFace) {
                viewModel.deleteLocalFace(item)
            }
        }

    override fun onPause() {
        super.onPause()
        viewModel.setTipsEnabled(false)
        if (viewModel.getVideoDetail() != null) {
            if (!binding.cvvVideo.isCompleted) {
                binding.cvvVideo.pauseIfPlaying()
            }
            binding.cvvVideo.canPlay = false
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setTipsEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        binding.cvvVideo.release()
    }

    fun shouldInterceptBack(): Boolean {
        return viewModel.isTipsEnabled()
    }

    /**
     * 绑定详情数据
     */
    private fun bindVideoDetail() {
        viewModel.getVideoDetail()?.let {
            // 1.视频埋点
            SensorsTracker.currentTrackInfo =
                VideoEffectTrackInfo(
                    it.templateLockType,
                    if (it.templateType == 1) {
                        StringCipher.decode("", "")
                    } else {
                        StringCipher.decode("", "")
                    },
                    viewModel.getSelectedTemplateId() ?: "",
                    it.name.orEmpty(),
                    viewModel.getSelectedTemplateId() + "-" + it.name,
                    it.id
                )
            SensorsTracker.currentTrackInfo?.let { trackInfo ->
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decode("", ""),
                    trackInfo
                )
            }

            // 2.头像与昵称
            if (it.userAvatarUrl.isNotEmpty())
                ImageLoaderUtils.loadCircleWithRes(
                    requireContext(),
                    it.userAvatarUrl,
                    binding.ivAvatar,
                    R.mipmap.ic_mine_default_avatar,
                    R.mipmap.ic_mine_default_avatar)
            else
                ImageLoaderUtils.loadDefaultAvatar(requireContext(), null, binding.ivAvatar)
            binding.tvNickname.text = if (it.userNickname.isNotEmpty()) it.userNickname else
                this.getString(R.string.app_name)

            // 3.收藏按钮图片
            binding.ivCollect.setImageResource(
                if (viewModel.isCollected()) R.mipmap.ic_face_detail_collected else
                    R.mipmap.ic_face_detail_uncollect
            )

            // 4.封面
            ImageLoaderUtils.loadWebpAware(
                requireContext(),
                0, it.coverUrl, it.coverGifUrl, binding.ivCover
            )
            loadCoverSize()

            // 5.视频播放器
            if (viewModel.isVideoTemplate()) {
                binding.cvvVideo.apply {
                    setMuteMode(false)
                    mVideoSizeListener = object : VideoSizeListener {
                        override fun onVideoSizeChanged(width: Int, height: Int) {
                            viewModel.setCanvasSize(Pair(width, height))
                        }
                    }
                    enablePlayingCache(true, FileUtils.getPlayingCacheDir(), 3600, 50L)
                    setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    onFirstFrameStartListener = IAliyunVodPlayer.OnFirstFrameStartListener { binding.ivCover.visibility = View.GONE }
                }
                viewModel.init()
            } else {
                val fromActivity = requireActivity() is FaceDetailActivity
            }

            // 6.显示该显示的
            binding.ivCollect.visibility = View.VISIBLE
            binding.llUserInfo.visibility = View.VISIBLE
            // 7.广告解锁标识
            binding.ivIconAd.visibility = if (it.lockType == 1) View.VISIBLE else View.GONE
            if (viewModel.matchesTemplateType(it.lockType) || it.lockType == 1) {
                loadRewardAd()
            }

            // 7.5 更新引导提示
            updateMakeGuideTip()

            // 8.设置底部按钮文本
            var btnMakeRes = R.mipmap.anim_bg_fragment_face_detail_btn_make_text_same
            when (it.lockType) {
                1, 2 -> {
                    binding.tvBtnMake.text = StringCipher.decode("", "")
                    btnMakeRes = R.mipmap.anim_bg_fragment_face_detail_btn_make_text_free
                }
            }

            // 9.制作按钮动画
            val transformation = RadiusTransformation(requireContext(), 0)
            Glide.with(requireContext())
                .load(btnMakeRes)
                .transition(CrossFadeOptions.withCrossFade(300))
                .placeholder(R.mipmap.img_placeholder)
                .transform(transformation)
                .transform(WebpDrawable::class.java, GlideTransformation(transformation))
                .into(binding.ivBtnMake)
        }
    }

    /**
     * 更新引导提示
     */
    private fun updateMakeGuideTip() {
        val tipView = binding.tvMakeGuideTip
        val newUserCash = (NewUserCashActivityMgr.getCachedConfig()?.materialCashStatus ?: -1) == 0
        val config = AdFocusedUserManager.getCachedWheelConfig()
        val availableUsageCount = config?.freeUseMaterial ?: 0

        // 优先级：新用户现金活动 > 免费使用次数 > 隐藏
        when {
            newUserCash -> {
                tipView.text = StringCipher.decode("", "")
                tipView.visibility = View.VISIBLE
            }
            availableUsageCount > 0 -> {
                tipView.text = String.format(
                    StringCipher.decode("", ""),
                    availableUsageCount
                )
                tipView.visibility = View.VISIBLE
            }
            else -> {
                tipView.visibility = View.GONE
            }
        }

        // ===== 简单动画 =====

        val scaleXAnim = ObjectAnimator.ofFloat(tipView, StringCipher.decode("", ""), 1f, 1.05f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val scaleYAnim = ObjectAnimator.ofFloat(tipView, StringCipher.decode("", ""), 1f, 1.05f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val shakeAnim = ObjectAnimator.ofFloat(tipView, StringCipher.decode("", ""), 0f, -5f, 5f, 0f).apply {
            repeatCount = 2
            duration = 300
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
        }
        val scaleXEnd = ObjectAnimator.ofFloat(tipView, StringCipher.decode("", ""), 1.05f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val scaleYEnd = ObjectAnimator.ofFloat(tipView, StringCipher.decode("", ""), 1.05f, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(scaleXAnim, shakeAnim, scaleXEnd)
        animatorSet.playTogether(scaleXAnim, scaleYAnim)
        animatorSet.playTogether(scaleXEnd, scaleYEnd)
        animatorSet.start()
    }

    /**
     * 加载封面图尺寸
     */
    private fun loadCoverSize() {
        viewModel.getVideoDetail()?.let {
            val url = if (it.coverGifUrl.isNullOrEmpty()) it.coverUrl else it.coverGifUrl

            Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .into(object : SimpleImageTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                        viewModel.setCanvasSize(Pair(resource.width, resource.height))
                    }
                })
        }
    }

    /**
     * 双人脸：选择人物0的素材
     */
    private fun onDualFaceUser0Click(view: View) {
        selectMaterial(1032)
    }

    /**
     * 双人脸：选择人物1的素材
     */
    private fun onDualFaceUser1Click(view: View) {
        selectMaterial(1033)
    }

    /**
     * 处理选择素材、解锁页等返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isBindingInitialized) return
        when (requestCode) {
            1028 -> {
                if (resultCode != Activity.RESULT_OK) return
                mSelectedAdapter.setSelectedPosition(1)
            }

            1032 -> {
                if (data == null || !data.hasExtra(StringCipher.decode("", ""))) return
                val file = data.getSerializableExtra(StringCipher.decode("", "")) as LocalFile
                if (file.path.isNullOrEmpty()) return
                binding.ivDualFaceReplaceIcon0.visibility = View.VISIBLE
                if (binding.lavDualFaceUser0.visibility == View.VISIBLE) {
                    binding.lavDualFaceUser0.cancelAnimation()
                    binding.lavDualFaceUser0.visibility = View.GONE
                }
                ImageLoaderUtils.loadCircleColor(
                    requireContext(), file.path, binding.ivDualFaceUser0, 2f,
                    Color.parseColor(StringCipher.decode("", "")))
                viewModel.setPreviewPaths(file.path to viewModel.getPreviewPaths().second)
            }

            1033 -> {
                if (data == null || !data.hasExtra(StringCipher.decode("", ""))) return
                val file = data.getSerializableExtra(StringCipher.decode("", "")) as LocalFile
                if (file.path.isNullOrEmpty()) return
                binding.ivDualFaceReplaceIcon1.visibility = View.VISIBLE
                if (binding.lavDualFaceUser1.visibility == View.VISIBLE) {
                    binding.lavDualFaceUser1.cancelAnimation()
                    binding.lavDualFaceUser1.visibility = View.GONE
                }
                ImageLoaderUtils.loadCircleColor(
                    requireContext(), file.path, binding.ivDualFaceUser1, 2f,
                    Color.parseColor(StringCipher.decode("", "")))
                viewModel.setPreviewPaths(viewModel.getPreviewPaths().first to file.path)
            }

            1039 -> {
                if (resultCode != Activity.RESULT_OK) return
                gotoMakingPage()
            }

            1040 -> {
                if (data?.getBooleanExtra(
                        StringCipher.decode("", ""),
                        false
                    ) == true
                ) {
                    requireActivity().finish()
                }
                viewModel.setLoading(resultCode != Activity.RESULT_OK)
            }

            1041 -> {
                if (resultCode != Activity.RESULT_OK) return
                val unlockedByAd =
                    data?.getBooleanExtra(StringCipher.decode("", ""), false) ?: false
                val unlocked =
                    data?.getBooleanExtra(StringCipher.decode("", ""), false) ?: false
                if (!unlockedByAd && !unlocked) return
                if (unlockedByAd) {
                    SensorsTracker.currentTrackInfo?.videoAdLockType =
                        StringCipher.decode("", "")
                }
                val eventName = if (unlockedByAd) {
                    StringCipher.decode("", "")
                } else {
                    StringCipher.decode("", "")
                }
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(eventName, it, null)
                }
                if (viewModel.hasLocalFace()) {
                    gotoMakingPage()
                    return
                }
                viewModel.setLoading(true)
                showAddPortraitDialog()
            }

            else -> return
        }
    }

    /**
     * 视频播放事件
     */
    private fun onPlayerEvent(event: EventMessage<*>) {
        if (event.type == 20001 && viewModel.getVideoDetail() != null) {
            binding.cvvVideo.pauseIfPlaying()
            binding.cvvVideo.canPlay = false
        } else if (event.type == 20002
            && event.data != null
            && event.data is String
            && event.data == viewModel.getDetailId()) {
            binding.cvvVideo.replay()
            binding.cvvVideo.canPlay = true
        }
    }

    private fun onDualFaceExamplesChanged(examplePaths: List<String?>) {
        if (examplePaths.size < 2) return
        ImageLoaderUtils.loadCircleColor(requireContext(), examplePaths[0], binding.ivDualFaceExample0, 2f,
            Color.parseColor(StringCipher.decode("", "")))
        ImageLoaderUtils.loadCircleColor(requireContext(), examplePaths[1], binding.ivDualFaceExample1, 2f,
            Color.parseColor(StringCipher.decode("", "")))
    }

    private fun setAdHeaderRewardTipView(isAdClosed: Boolean = false) {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) return
        lifecycleScope.launch {
            val tipToken = this@FaceDetailFragment.javaClass.simpleName +
                    StringCipher.decode("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTip(tipToken)
            } else {
                AdTipViewHelper.showHeaderRewardTip(tipToken)
            }
        }
    }

    /**
     * 设置广告中间提示View，展示5秒后移除
     */
    private fun setAdShowCenterTipView(isAdClosed: Boolean = false) {
        val tipText = StringCipher.decode("", "")
        lifecycleScope.launch {
            val tipToken =
                this@FaceDetailFragment.javaClass.simpleName + StringCipher.decode("", "")
            if (isAdClosed) {
                AdTipViewHelper.removeTip(tipToken)
            } else {
                val params = TipViewFactory.createLoadingLayoutParams(requireContext())
                val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
                val tipView = TipViewFactory.inflateTipView(inflater, tipText)
                AdTipViewHelper.addTipView(tipToken, tipView, params)
                delay(5000L)
                AdTipViewHelper.removeTip(tipToken)
            }
        }
    }

    private fun checkShowInteractiveAd() {
        if (!VipManager.canAccessVip()) return
        val activity = ActivityUtils.getTopActivity()
        val vivoHelper: NiceTempAdHelper = NiceTempAdHelper(activity, StringCipher.decode("", ""))
        Logger.d(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + activity
        )
        vivoHelper.show {}
    }

    private fun dismissAdLoadingDialog(loadSuccessful: Boolean) {
        adLoadingDialog?.finish(loadSuccessful)
        adLoadingDialog = null
    }

    private fun setupDualFaceViews() {
        binding.rvSelectedMaterial.visibility = View.GONE
        binding.llFaceListManage.visibility = View.GONE
        binding.clDualFaceContainer.visibility = View.VISIBLE

        binding.ivDualFaceUser0.setOnClickListener { onDualFaceUser0Click(it) }
        binding.ivDualFaceUser1.setOnClickListener { onDualFaceUser1Click(it) }
    }

    private fun loadRewardAd() {
        rewardAd?.destroy()
        adStateHolder.setState(AdState.PREPARING)

        val params = NotificationParams()
        rewardAd = AdRequestContext(context,
            AdPosition(AdProductIdConst.commonVideoAdId), params, object : NoOpAdListener() {
                override fun onRewardFinish() {
                    adStateHolder.setState(AdState.VIDEO_FINISHED)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onVideoFinish() {
                    adStateHolder.setState(AdState.VIDEO_FINISHED)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdShowFailed() {
                    ToastUtils.showShort(StringCipher.decode("", ""))
                    adStateHolder.setState(AdState.SHOW_FAILED)
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdClosed() {
                    adStateHolder.setState(AdState.CLOSED)
                    tryMakeWithAd()
                    setAdShowCenterTipView(true)
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdFailed(s: String?) {
                    adStateHolder.setState(AdState.LOAD_FAILED)
                    dismissAdLoadingDialog(false)
                    Logger.d(
                        StringCipher.decode("", ""),
                        StringCipher.decode("", "")
                    )

                    if (!AppConfig.isRelease()) {
                        ToastUtils.showShort(StringCipher.decode("", ""))
                    }
                }

                override fun onAdLoaded() {
                    adStateHolder.setState(AdState.LOADED)
                    if (!adLoaded) return
                    adLoaded = false
                    dismissAdLoadingDialog(true)
                    rewardAd?.showDefault(requireActivity())
                }

                override fun onAdShowed() {
                    adStateHolder.setState(AdState.SHOWED)
                    setAdShowCenterTipView()
                    setAdHeaderRewardTipView()
                    checkShowInteractiveAd()
                }

                override fun onAdClicked() {
                    setAdHeaderRewardTipView(true)
                }

                override fun onAdError(info: AdStatusInfo?) {
                    dismissAdLoadingDialog(false)
                }

                override fun onSkippedVideo() {
                    adStateHolder.setSkippedVideo(true)
                }
            })
        adStateHolder.setState(AdState.LOADING)
        rewardAd?.load()
        Logger.d(LOG_TAG, StringCipher.decode("", ""))
    }

    /**
     * 点击制作后 视频或广告解锁逻辑
     */
    private fun unlockByLockType() {
        // 满足任一条件则直接进入制作
        if (VipManager.isVipNow() || viewModel.hasFreeMaterialUse() || viewModel.isAdUnlocked() || (AdFocusedUserManager.getCachedBusinessInfo()?.adFocusedUser == true)) {
            gotoMakingPage()
            return
        }

        // 根据锁定类型执行不同逻辑
        when (viewModel.getVideoDetail()?.lockType) {
            0 -> gotoMakingPage()
            4 -> {
                // VIP解锁页
                if (viewModel.getVideoDetail() == null) {
                    ToastUtils2.showToast(StringCipher.decode("", ""), requireContext())
                    return
                }

                if (viewModel.isAdWatched()) {
                    showAd()
                } else {
                    VipActivity.launchFromVideoDetail(requireActivity(), viewModel.getVideoDetail()!!, 1039, "", "")
                }
            }
            2 -> {
                // VIP或广告解锁页
                if (viewModel.getVideoDetail() == null) {
                    ToastUtils2.showToast(StringCipher.decode("", ""), requireContext())
                    return
                }

                if (viewModel.isAdWatched()) {
                    showAd()
                } else {
                    VipOrAdUnLockPageActivity.start(
                        requireActivity(),
                        viewModel.getVideoDetail()!!,
                        SensorsTracker.currentTrackInfo
                    )
                }
            }
            1 -> showAd()
        }
    }

    override fun onClick(view: View?) {
        if (viewModel.getVideoDetail() == null || ClickThrottle.tryAcquire()) {
            return
        }
        when (view?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                viewModel.showLoading(StringCipher.decode("", ""))
                if (!viewModel.isTipsEnabled()) {
                    requireActivity().finish()
                }
            }
            R.id.iv_collect -> {
                // Update collection status
                viewModel.updateCollectStatus()
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(
                        StringCipher.decode("", ""),
                        it,
                        null
                    )
                }
            }
            binding.flBtnMake.id, binding.ivBtnMake.id -> onMakeButtonClick() // Handle make button click
            binding.llFaceListManage.id -> {
                mSelectedAdapter.toggleEditMode()
            }
        }
    }

    /**
     * 广告关闭后，未看完视频则提示并重新加载，否则进入制作
     */
    private fun tryMakeWithAd() {
        val isRewardedBefore = rewardAd?.succeedAdInfo?.isRewarded == true
        if (!isRewardedBefore && adStateHolder.isSkippedVideo()) {
            Logger.d(
                LOG_TAG,
                StringCipher.decode("" +
                        "", "")
            )
            ToastUtils2.showToast(
                getString(R.string.ad_has_not_watch_finished_cannot_use),
                requireContext()
            )
            loadRewardAd()
        } else {
            gotoMakingPage()
        }
    }

    private fun selectMaterial(requestCode: Int = 1028) {
        lifecycleScope.launch {
            val allGranted = checkPermission()
            if (!allGranted) return@launch
            viewModel.showLoading(StringCipher.decode("", ""))
            SelectMaterialActivity.startWithOptions(
                requireActivity(),
                10,
                requestCode,
                requestCode == 1028
            )
        }
    }

    /* ===== 跳转制作页面 ===== */

    fun gotoMakingPage() {
        lifecycleScope.launch {
            val templateId = viewModel.getTemplateId()
            if (templateId.isNotEmpty()) {
                TemplateMakingActivity.startWithParams(
                    requireActivity(), templateId,
                    viewModel.isVideoTemplate(),
                    viewModel.isMultiTemplate(),
                    !viewModel.isMultiTemplate() && viewModel.isAdUnlocked()
                )
            } else {
                ToastUtils2.showToast(StringCipher.decode("", ""), requireContext())
            }
            viewModel.setLoading(false)

            SensorsTracker.currentTrackInfo?.let {
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decode("", ""),
                    it,
                    null
                )
            }
        }
    }

    private fun showAd() {
        rewardAd?.onFillTimeoutNow()

        if (adStateHolder.getState() == AdState.LOADED) {
            showAdLoadingDialog(true) {
                rewardAd?.showDefault(context as Activity)
            }
            return
        }
        adLoaded = true
        showAdLoadingDialog()
        val toastText = if (adStateHolder.getState() == AdState.LOADING) {
            requireContext().getString(R.string.loading_plz_wait)
        } else {
            val text = requireContext().getString(R.string.ad_load_failed_reloading_plz_wait)
            loadRewardAd()
            text
        }
        ToastUtils2.showToast(toastText, requireContext())
    }

    private fun showAdLoadingDialog(loadSuccessful: Boolean = false, onAutoDismiss: () -> Unit = {}) {
        dismissAdLoadingDialog(false)
        adLoadingDialog = TemplateAdLoadingAnimationDialog(requireContext(), loadSuccessful, onAutoDismiss)
        adLoadingDialog?.showPopupWindow()
    }

    fun showAddPortraitDialog() {
        viewModel.showLoading(StringCipher.decode("", ""))
        val listener = object : FaceDetailAddPortraitDialog.OnActionListener {
            override fun onCloseClicked() {
                viewModel.showLoading(StringCipher.decode("", ""))
                addPortraitDialog = null
            }

            override fun onAddClicked() {
                viewModel.showLoading(StringCipher.decode("", ""))
                showUploadPhotoDialog(true)
            }
        }
        addPortraitDialog = FaceDetailAddPortraitDialog(requireContext(), listener).also { it.showPopupWindow() }
    }

    private fun showUploadPhotoDialog(takePhoto: Boolean = false) {
        viewModel.showLoading(StringCipher.decode("", ""))
        val listener = object : FaceDetailUploadPhotoDialog.UploadPhotoListener {
            override fun onCloseClicked() {
                viewModel.showLoading(StringCipher.decode("", ""))
                uploadPhotoDialog = null
            }

            override fun onSelectFromAlbumClicked() {
                viewModel.showLoading(StringCipher.decode("", ""))
                selectMaterial()
            }

            override fun onTakePhotoClicked() {
                lifecycleScope.launch {
                    takePhotoClicked()
                }
            }
        }
        uploadPhotoDialog = FaceDetailUploadPhotoDialog(requireContext(), listener, takePhoto).also { it.showPopupWindow() }
    }

    suspend fun checkCameraPermission(): Boolean = suspendCoroutine { continuation ->
        PermissionHelper.requestPermissions(
            requireActivity(),
            listOf(
                StringCipher.decode("", ""),
                StringCipher.decode("", "")
            ),
            StringCipher.decode(
                "" +
                        "",
                ""
            ),
            { continuation.resume(true) },
            { continuation.resume(false) },
            true
        )
    }

    private suspend fun checkPermission(): Boolean = suspendCoroutine { continuation ->
        PermissionHelper.requestPermissions(
            requireActivity(),
            listOf(StringCipher.decode("", "")),
            StringCipher.decode(
                "" +
                        "" +
                        "",
                ""
            ),
            { continuation.resume(true) },
            { continuation.resume(false) },
            true
        )
    }
}
