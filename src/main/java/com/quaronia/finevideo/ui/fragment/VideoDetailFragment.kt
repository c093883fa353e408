/*
 * Shows one template's detail page: it loads the template detail through the view model, binds the
 * preview player, author, description, VIP tips and the label of the make button, and decides what
 * a tap on that button does. initData reads the arguments, then either binds a detail already held
 * or fetches one, and finally calls observeViewModel so the LiveData observers and the event-bus
 * subscription drive the rest. Making a video either downloads the material zip, checks its MD5
 * against the detail's verification value, unzips it and builds a VideoDetailModel, or, for lock
 * type 1, first plays a reward ad whose progress is recorded in adStateTracker. onDestroyView
 * releases the player, disposes the subscription, stops the download, cancels animators, destroys
 * the ad loader and clears the held detail.
 */
package com.quaronia.finevideo.ui.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.FragmentVideoDetailBinding
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.detail.video.vm.VideoDetailVM
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.utils.ArithHelper
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdErrorInfo
import unnamed.AdFeatureSwitch
import unnamed.AdPosition
import unnamed.AdRequestContext
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.AppConfig
import unnamed.ClickThrottle
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.FileHasher
import unnamed.FileWriter
import unnamed.HttpCallback
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.NetworkHelper
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ResultTransformer
import unnamed.SensorsTracker
import unnamed.TipViewFactory
import unnamed.ToastUtils2
import unnamed.UrlHelper
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

/**
 * 模板素材详情
 */

class VideoDetailFragment : BaseVBFragment<FragmentVideoDetailBinding, VideoDetailVM>(), View.OnClickListener {

  private val tag = "VideoDetailFragment"
  /**
   * Created in observeViewModel and disposed in onDestroyView, so bus events stop reaching this
   * view once it is gone.
   */
  private var eventDisposable: Disposable? = null
  /**
   * Holds the endlessly repeating button pulse so startMaterialDownload and onDestroyView can
   * cancel it.
   */
  private var pulseAnimator: AnimatorSet? = null
  private var secondaryAnimator: AnimatorSet? = null

  /**
   * Replaced on every requestRewardAd call; reloadAd destroys the current instance before asking
   * for a new one.
   */
  private var adLoader: AdRequestContext? = null
  /**
   * Written only by the ad listener callbacks and read by onDownloadMaterialClick,
   * onPlayTryoutClick and handleAdUnlock to choose between making the video, showing the ad or
   * reloading it.
   */
  private val adStateTracker = AdStateHolder()

  /**
   * Code 20001 pauses the preview unless it has completed and blocks further playback, 20002
   * replays it, and 20017 cancels a running download; other codes are ignored.
   */
  private val eventHandler: (EventMessage<*>) -> Unit = { event ->
    when (event.code) {
      20001 -> {
        if (!binding.videoView.isCompleted()) binding.videoView.pausePlayer()
        binding.videoView.canPlay = false
      }

      20002 -> {
        val data = event.data
        // Only the page whose templateId equals the payload resumes, so one broadcast does not
        // restart every open detail page.
        if (data != null && data is String && data == viewModel.templateId) {
          binding.videoView.replay()
          binding.videoView.canPlay = true
        }
      }

      20017 -> stopDownload()
    }
  }

  private fun onPlayerEvent(eventMessage: EventMessage<*>) {
    eventHandler(eventMessage)
  }

  /**
   * Only a detail that passes isDetailComplete is stored and bound; otherwise the user gets a
   * toast and the previously held detail stays as it was.
   */
  private fun onTemplateDetailLoaded(response: VideoDetailResponse?) {
    if (viewModel.isDetailComplete(response)) {
      viewModel.setCurrentDetail(response)
      bindVideoDetail()
    } else {
      ToastUtils2.showToastRes(
        R.string.toast_get_template_detail_faild,
        requireContext()
      )
    }
  }

  /**
   * The stored isCollect flag is inverted on every emission and the emitted value is not
   * consulted, so a collected template shows the uncollected icon and the "取消收藏" toast after one
   * emission.
   */
  private fun onCollectChanged(isCollected: Boolean?) {
    val currentVideoDetailResponse: VideoDetailResponse = viewModel.getCurrentDetail() ?: return
    currentVideoDetailResponse.isCollect = !currentVideoDetailResponse.isCollect
    ToastUtils2.showToast(
      if (currentVideoDetailResponse.isCollect) "收藏成功" else "取消收藏",
      requireContext()
    )
    // Event 10017 is posted after every toggle so other subscribers can react to the change.
    EventBus.getInstance()
      .postEvent(EventMessage<Any>(10017))
    binding.ivCollect.setImageResource(if (currentVideoDetailResponse.isCollect) R.mipmap.ic_detail_collected else R.mipmap.ic_detail_collect)
    // The AI collect event is tracked only when the template is now collected and is of the
    // special type.
    if (currentVideoDetailResponse.isCollect && viewModel.isSpecialType(viewModel.getCurrentDetail())) {
      val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
      if (trackInfo != null) {
        SensorsTracker.trackMaterialStatus("AI特效收藏事件", trackInfo, null)
      }
    }
  }

  /**
   * Each progress value is written into the button text, e.g. 42 is formatted into
   * text_material_downloading; the button stays disabled until onMaterialDownloaded re-enables it.
   */
  private fun onDownloadProgress(progress: Int?) {
    viewModel.isAutoPlay = false
    binding.btnDownloadMaterial.isEnabled = false
    binding.btnDownloadMaterial.text =
      String.format(getString(R.string.text_material_downloading), progress)
  }

  private fun onMaterialDownloaded(isSuccess: Boolean?) {
    // A null result counts as failure, as does a missing detail, so both reset the download state,
    // re-enable the button and playback, and return early.
    if (viewModel.getCurrentDetail() == null || isSuccess != true) {
      viewModel.isAutoPlay = false
      viewModel.setDownloadState(false)
      ToastUtils2.showToastRes(
        R.string.toast_material_download_faild,
        requireContext()
      )
      val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
      if (trackInfo != null) {
        SensorsTracker.trackMaterialStatus("特效素材下载失败", trackInfo, "素材下载失败")
      }
      binding.btnDownloadMaterial.isEnabled = true
      binding.videoView.canPlay = true
      return
    }

    // The non-null assertion holds because the early return above covers a missing detail.
    val currentVideoDetailResponse: VideoDetailResponse = viewModel.getCurrentDetail()!!
    // Records which material URL was downloaded for this template id; checkLocalMaterialReady
    // compares it with the current URL to detect a changed material.
    MmkvStore.putString(
      currentVideoDetailResponse.id,
      currentVideoDetailResponse.materialUrl
    )
    // Auto play is enabled only if the file just downloaded passes the MD5 check.
    viewModel.isAutoPlay = checkLocalMaterialReady()
    viewModel.setDownloadState(false)

    if (VipManager.isVipNow() && !AppConfig.isPrivacyAccepted()) {
      binding.btnDownloadMaterial.setText(R.string.text_make_video_vip)
    } else {
      binding.btnDownloadMaterial.setText(R.string.text_make_video)
    }

    // Unzipping and opening the editor need isPlaying plus a local zip path (materialTag, set in
    // bindVideoDetail) and a template id; otherwise the zip is only kept.
    if (viewModel.isPlaying && viewModel.materialTag.isNotNullOrEmpty() &&
      viewModel.getVideoTemplateId().isNotNullOrEmpty()
    ) {
      try {
        FileWriter.unzip(viewModel.materialTag, FileUtils.getUnzipDir())
        ToastUtils2.showToastRes(
          R.string.toast_material_download_success,
          requireContext()
        )
        navigateToEditor()
      } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils2.showToastRes(
          R.string.toast_material_unzip_error,
          requireContext()
        )
        // The zip is deleted after a failed unzip so the next attempt downloads it again instead
        // of reusing the same file.
        if (viewModel.materialTag.isNotNullOrEmpty()) FileUtils.deleteFile(viewModel.materialTag!!)
        viewModel.isAutoPlay = false
      }
    } else if (!viewModel.getNeedRefresh()) {
      ToastUtils2.showToastRes(
        R.string.toast_material_download_faild,
        requireContext()
      )
    }

    // Reached on every successful download, whichever branch ran above, so the button and preview
    // always become usable again.
    binding.btnDownloadMaterial.isEnabled = true
    binding.videoView.canPlay = true
    val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
    if (trackInfo != null) {
      SensorsTracker.trackMaterialStatus("特效素材下载成功", trackInfo)
    }
  }

  /**
   * Special-type templates are skipped. For lock type 1 while the cover flag is set, VIP users are
   * only tracked; other users get the flag cleared so this runs once, a "免费试用" label and a reward
   * ad preloaded before any tap.
   */
  private fun applyTemplateLockState(templateLockType: Int) {
    if (viewModel.isSpecialType(viewModel.getCurrentDetail())) return
    if (templateLockType == 1 && viewModel.getShowCover()) {
      if (VipManager.isVipNow()) {
        trackEvent("当前是VIP用户，不展示广告")
      } else {
        viewModel.setShowCover(false)
        binding.btnDownloadMaterial.text = "免费试用"
        requestRewardAd()
      }
    }
  }

  /**
   * Registers click targets and the bus subscription, then binds the four LiveData streams to this
   * fragment's lifecycle; initData calls it last, after any first bind.
   */
  private fun observeViewModel() {
    binding.tvVipTips.setOnClickListener(this)
    binding.ivCollect.setOnClickListener(this)
    binding.btnDownloadMaterial.setOnClickListener(this)
    binding.videoView.mCollectionListener = this
    // Every EventMessage on the bus is passed through ResultTransformer and then handed to
    // eventHandler.
    eventDisposable = EventBus.getInstance()
      .observe(EventMessage::class.java)
      .compose(ResultTransformer())
      .subscribe { eventMessage -> onPlayerEvent(eventMessage) }

    viewModel.detailData.observe(this) { response -> onTemplateDetailLoaded(response) }
    viewModel.collectResultData.observe(this) { isCollected ->
      onCollectChanged(
        isCollected
      )
    }
    viewModel.downloadProgressData.observe(this) { progress ->
      onDownloadProgress(
        progress
      )
    }
    viewModel.downloadStateData.observe(this) { isSuccess ->
      onMaterialDownloaded(
        isSuccess
      )
    }
  }

  /**
   * Pulses the make button only when it is enabled, the host pager is idle and KEY_FIRST_INTO is
   * true; a host other than VideoDetailActivity counts as idle.
   */
  private fun startPulseAnimation() {
    val topFragment = _mActivity

    var state = ViewPager.SCROLL_STATE_IDLE
    (topFragment as? VideoDetailActivity)?.run {
      state = currentState
    }

    if (binding.btnDownloadMaterial.isEnabled &&
      state == ViewPager.SCROLL_STATE_IDLE &&
      MmkvStore.getBoolean("KEY_FIRST_INTO")
    ) {
      val videoDetailResponse: VideoDetailResponse? = viewModel.getCurrentDetail()
      val lockType = videoDetailResponse?.templateLockType ?: 0
      val isAdLockType = lockType == 1
      // Except for ad-locked templates, the label is cleared and an image background is used, so
      // the pulse animates the image instead of the text.
      if (!isAdLockType) {
        binding.btnDownloadMaterial.text = ""
        binding.btnDownloadMaterial.setBackgroundResource(R.mipmap.ic_btn_material)
      }
      // Each axis scales between 0.95 and 1 over 300 ms and reverses forever, so one full pulse
      // lasts 600 ms.
      val scaleYUp =
        ObjectAnimator.ofFloat(binding.btnDownloadMaterial, "scaleY", 0.95f, 1f)
          .apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE // 设置为无限次
            duration = 300
          }
      val scaleXUp =
        ObjectAnimator.ofFloat(binding.btnDownloadMaterial, "scaleX", 0.95f, 1f)
          .apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE // 设置为无限次
            duration = 300
          }

      pulseAnimator = AnimatorSet()
      pulseAnimator?.playTogether(scaleYUp, scaleXUp)
      pulseAnimator?.start()
    }
  }

  /**
   * Returns whether a verified zip for the current detail exists locally, and as a side effect
   * stores the saved template id read from the file named after the unzipped material.
   */
  private fun checkLocalMaterialReady(): Boolean {
    // Callers only reach here after a detail has been set; with none the assertion throws.
    val idKey = viewModel.getCurrentDetail()!!.id
    val localZipUrl = MmkvStore.getString(idKey)
    // A remembered URL that differs from the detail's current one, after trimming, means the local
    // file belongs to old material, so the check fails at once.
    if (localZipUrl.isNotNullOrEmpty()
    ) {
      //如果两个 zipUrl 一样才进行文件校验.
      if (localZipUrl.trim() != viewModel.getCurrentDetail()?.materialUrl) {
        return false
      }
    }
    if (viewModel.materialUrl.isNotNullOrEmpty() &&
      viewModel.getCurrentDetail()?.verification.isNotNullOrEmpty()
    ) {
      // The file name is whatever follows the last '/', e.g. ".../files/tpl_12.zip" gives
      // "tpl_12.zip" inside the material directory.
      val materialFullName: String =
        viewModel.materialUrl!!.substring(viewModel.materialUrl!!.lastIndexOf('/') + 1)
      val file = File(FileUtils.getMaterialDir(), materialFullName)
      if (file.exists() && file.isFile) {
        val fileHash: String? = FileHasher.md5(file)
        // equals with ignoreCase false, so the MD5 text must match the verification value exactly,
        // including letter case.
        val fileZipReady =
          fileHash.isNotNullOrEmpty() && fileHash.equals(
            viewModel.getCurrentDetail()?.verification,
            false
          )
        // On a match the extension is dropped, "tpl_12.zip" becoming "tpl_12", and that name is
        // passed to FileUtils.getStringFromFile.
        val materialTag: String =
          if (fileZipReady) materialFullName.substring(0, materialFullName.lastIndexOf(".")) else ""
        if (materialTag.isNotNullOrEmpty()) {
          viewModel.setSavedTemplateId(FileUtils.getStringFromFile(materialTag))
        }
        return fileZipReady
      }
    }
    return false
  }

  /**
   * Moves adStateTracker through PREPARING, INITIALIZED and LOADING while it builds a fresh ad
   * request on commonVideoAdId; the listener callbacks then overwrite the state as the ad
   * progresses.
   */
  private fun requestRewardAd() {
    trackEvent("广告发起请求")
    adStateTracker.state = AdState.PREPARING
    val notificationParams = NotificationParams().apply {
      setSubtitle("特效激励视频")
    }
    adLoader = AdRequestContext(
      requireContext(),
      AdPosition(AdProductIdConst.commonVideoAdId),
      notificationParams,
      object : NoOpAdListener() {
        override fun onAdError(error: AdErrorInfo?) {
          trackEvent("广告展示失败", "code = ${error?.code}, msg = ${error?.message}")
          // Passing true removes the side, center and header tips, which is how every ending
          // callback clears the loading hints.
          setAdSideTip(true)
          setAdCenterTip(true)
          setAdHeaderTip(true)
        }

        override fun onRewardFinish() {
          Logger.log(tag, "onRewardFinish")
          adStateTracker.state = AdState.VIDEO_FINISHED
          setAdSideTip(true)
          setAdCenterTip(true)
          setAdHeaderTip(true)
        }

        override fun onVideoFinish() {
          Logger.log(tag, "onVideoFinish")
          adStateTracker.state = AdState.VIDEO_FINISHED
          setAdSideTip(true)
          setAdCenterTip(true)
          setAdHeaderTip(true)
        }


        override fun onAdShowFailed() {
          Logger.log(tag, "onAdShowFailed")
          // SHOW_FAILED makes the next tryout tap reload the ad rather than try to show it again.
          ToastUtils2.showToast("广告展示失败, 请稍后重试", requireContext())
          adStateTracker.state = AdState.SHOW_FAILED
        }

        override fun onAdClosed() {
          Logger.log(tag, "onAdClosed")
          adStateTracker.state = AdState.CLOSED
          setAdSideTip(true)
          setAdCenterTip(true)
          setAdHeaderTip(true)
          // Closing the ad is the only path to handleAdUnlock, which decides whether the user
          // earned the unlock.
          handleAdUnlock()
        }

        override fun onAdFailed(msg: String?) {
          trackEvent("广告请求失败", msg)
          Logger.log(tag, "onAdFailed, msg = $msg")
          adStateTracker.state = AdState.LOAD_FAILED
          setAdSideTip(true)
          setAdCenterTip(true)
          setAdHeaderTip(true)
        }

        override fun onAdLoaded() {
          Logger.log(tag, "onAdLoaded")
          adStateTracker.state = AdState.LOADED
        }

        override fun onSkippedVideo() {
          // Only recorded here; handleAdUnlock and the lock type 1 click branch read it.
          adStateTracker.isSkipped = true
          Logger.log(tag, "onSkippedVideo")
        }

        override fun onAdShowed() {
          Logger.log(tag, "onAdShowed")
          adStateTracker.state = AdState.SHOWED
          // Without an argument the tips are shown; the center tip removes itself after 2.5
          // seconds.
          setAdSideTip()
          setAdCenterTip()
          setAdHeaderTip()
        }

        override fun onAdClicked() {
          setAdHeaderTip(true)
        }
      })
    adStateTracker.state = AdState.INITIALIZED
    adLoader?.load()
    adStateTracker.state = AdState.LOADING
  }

  /**
   * Checks are ordered: VIP users and special-type templates make at once; otherwise lock type 0
   * makes, 1 makes only after a finished, unskipped ad and otherwise runs the ad flow, 2 and 4
   * open the subscribe dialog, and any other value, including a missing detail, does nothing.
   */
  private fun onDownloadMaterialClick() {
    binding.btnDownloadMaterial.isEnabled = true
    lifecycleScope.launch {
      if (VipManager.isVipNow()) {
        startMakeVideo()
        return@launch
      }
      if (viewModel.isSpecialType(viewModel.getCurrentDetail())) {
        startMakeVideo()
        return@launch
      }
      when (viewModel.getCurrentDetail()?.templateLockType) {
        0 -> startMakeVideo()
        1 -> {
          Logger.log(
            tag,
            "点击免费试用, videoFinish = ${adStateTracker.isVideoFinished}, skippedVideo = ${adStateTracker.isSkipped}"
          )
          if (adStateTracker.isVideoFinished && !adStateTracker.isSkipped) {
            startMakeVideo()
          } else {
            onPlayTryoutClick()
          }
        }

        2, 4 -> showSubscribeVipDialog()
      }
    }
  }

  /**
   * Returns false before the binding exists; otherwise returns what the player reports for the
   * back press.
   */
  fun onBackPressed(): Boolean {
    if (!isBindingInitialized) return false
    return binding.videoView.onBackPressed()
  }

  /**
   * Hidden when AppConfig.isPrivacyAccepted() is true; the text is two colored HTML spans with no
   * leading drawable, overriding the VIP badge set elsewhere.
   */
  private fun showVipTips() {
    binding.tvVipTips.visibility =
      if (AppConfig.isPrivacyAccepted()) View.GONE else View.VISIBLE
    val msgHtml = StringBuffer()
      .append("<font color=\"#FF7D00\">一键解锁 </font>")
      .append("<font color=\"#999999\">全部模板</font>")
    binding.tvVipTips.text = Html.fromHtml(msgHtml.toString())
    binding.tvVipTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
  }

  /**
   * A missing detail is treated as lock type 2. After the lock state is applied, the player is set
   * up and play auth is requested, then the author, description, button and tips are filled, in
   * one branch for special types and another for the rest.
   */
  private fun bindVideoDetail() {
    val currentDetail = viewModel.getCurrentDetail()
    val lockType = currentDetail?.templateLockType ?: 2
    applyTemplateLockState(lockType)

    binding.videoView.setPlayingCache(true, FileUtils.getWaterMarkPath(), 3600, 50L)
    binding.videoView.setParentViewGroup(binding.cvVideoLayout)
    binding.videoView.setVideoScalingMode(
      IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    )
    binding.videoView.setCoverUrl(viewModel.getCurrentDetail()?.coverUrl)
    requestPlayAuth(
      viewModel.getCurrentDetail()?.videoId,
      viewModel.getCurrentDetail()?.id
    )
    binding.ivHead.visibility = View.VISIBLE

    if (viewModel.getCurrentDetail()?.userAvatarUrl.isNotNullOrEmpty()) {
      ImageLoaderUtils.loadCircleWithPlaceholders(
        _mActivity,
        viewModel.getCurrentDetail()?.userAvatarUrl,
        binding.ivHead,
        R.mipmap.ic_mine_default_avatar,
        R.mipmap.ic_mine_default_avatar
      )
    } else {
      ImageLoaderUtils.loadLauncher(_mActivity, binding.ivHead)
    }

    if (viewModel.getCurrentDetail()?.userNickname.isNotNullOrEmpty()) {
      binding.tvUsername.text = viewModel.getCurrentDetail()?.userNickname
    } else binding.tvUsername.text = getString(R.string.app_name)

    // content wins over description; e.g. an empty content and a description "abc" gives "abc",
    // and both empty gives null.
    val listingDescription: String? =
      if (viewModel.getCurrentDetail()?.content.isNotNullOrEmpty()) {
        viewModel.getCurrentDetail()?.content
      } else if (viewModel.getCurrentDetail()?.description.isNotNullOrEmpty()) {
        viewModel.getCurrentDetail()?.description
      } else null

    binding.videoView.setTitleAndSubtitle(
      viewModel.getCurrentDetail()?.seconds?.toString(),
      listingDescription
    )

    if (viewModel.isSpecialType(viewModel.getCurrentDetail())) {
      val adFreeBadge = viewModel.getCurrentDetail()?.templateLockType == 1
      // Special-type templates read "免费试用" for lock type 1 and the face-template label otherwise.
      binding.btnDownloadMaterial.text = when (adFreeBadge){
        true->"免费试用"
        else -> getString(R.string.text_face_template)
      }
      binding.btnDownloadMaterial.setBackgroundResource(R.drawable.bg_common_btn_selector)
      binding.btnDownloadMaterial.isEnabled = true
      if (VipManager.isVipNow() || AppConfig.isPrivacyAccepted()) {
        binding.tvVipTips.visibility = View.GONE
      } else showVipTips()
    } else {
      // The first match sets the label: VIP users, then lock types 2 and above; the third test
      // reads lockType, a separate field from templateLockType, and if none match the label is
      // left as it was.
      if (VipManager.isVipNow() && !AppConfig.isPrivacyAccepted()) {
        binding.btnDownloadMaterial.setText(R.string.text_vip_template)
        binding.tvVipTips.visibility = View.GONE
      } else if (viewModel.getCurrentDetail()!!.templateLockType >= 2 &&
        !AppConfig.isPrivacyAccepted()
      ) {
        binding.btnDownloadMaterial.setText(R.string.text_vip_template)
        binding.tvVipTemplate.visibility = View.VISIBLE
        binding.tvVipTips.visibility =
          if (AppConfig.isPrivacyAccepted()) View.GONE else View.VISIBLE
      } else if (viewModel.getCurrentDetail()!!
          .lockType != 1
      ) {
        binding.btnDownloadMaterial.setText(R.string.text_make_video)
        binding.tvVipTips.visibility =
          if (AppConfig.isPrivacyAccepted()) View.GONE else View.VISIBLE
      }

      // Only VIP users get text: lock type 3 with a positive fee shows the saving, the fee divided
      // by 100 so 1990 gives 19.9, and other lock types of 2 or more show the all-templates
      // message.
      val privacy: String = if (VipManager.isVipNow() && !AppConfig.isPrivacyAccepted()) {
        if (viewModel.getCurrentDetail()!!.templateLockType == 3 &&
          viewModel.getCurrentDetail()!!.androidFee > 0
        ) {
          "VIP已为你节省" + ArithHelper.divide(viewModel.getCurrentDetail()!!.androidFee, 100)
            .toString() + "元"
        } else if (viewModel.getCurrentDetail()!!.templateLockType >= 2) {
          "已开通VIP，可制作全部模版"
        } else {
          ""
        }
      } else {
        ""
      }
      if (privacy.isNotNullOrEmpty() && !AppConfig.isPrivacyAccepted()) {
        binding.tvVipTips.visibility = View.VISIBLE
        binding.tvVipTips.text = privacy
        binding.tvVipTips.setCompoundDrawablesWithIntrinsicBounds(
          R.mipmap.ic_mine_vip_tag,
          0,
          0,
          0
        )
      } else binding.tvVipTips.visibility = View.GONE

      if (VipManager.isVipNow() && !AppConfig.isPrivacyAccepted()) {
        binding.btnDownloadMaterial.setBackgroundResource(R.drawable.bg_vip_make_selector)
      } else {
        showVipTips()
        if (viewModel.getCurrentDetail()!!.templateLockType >= 2 && !AppConfig.isPrivacyAccepted()) {
          binding.btnDownloadMaterial.setBackgroundResource(R.drawable.bg_vip_make_selector)
        } else {
          binding.btnDownloadMaterial.setBackgroundResource(R.drawable.bg_common_btn_selector)
        }
      }

      // The material URL goes through UrlHelper.decode before use, and the decoded form names both
      // the file that is checked and the zip path stored as materialTag.
      if (viewModel.getCurrentDetail()!!.materialUrl.isNotNullOrEmpty()) {
        viewModel.materialUrl =
          UrlHelper.decode(
            viewModel.getCurrentDetail()?.materialUrl,
            "84%1>6t@)0Wc#,t3"
          )
        logDebug("*** viewModel.materialUrl = ${viewModel.materialUrl}")
        viewModel.isAutoPlay = checkLocalMaterialReady()
        viewModel.materialTag = FileUtils.getMaterialDir() + File.separator +
            viewModel.materialUrl!!.substring(viewModel.materialUrl!!.lastIndexOf('/') + 1)
        viewModel.setHasMaterialUrl(true)
      }

      viewModel.getCurrentDetail()?.apply {
        // The button is enabled only for a complete detail, so an incomplete one cannot start a
        // download.
        binding.btnDownloadMaterial.isEnabled = viewModel.isDetailComplete(this)
      }
    }

    val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
    if (trackInfo != null) {
      SensorsTracker.trackMaterialStatus(
        if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "进入AI特效素材详情页" else "进入创作素材详情页",
        trackInfo
      )
    }
    binding.ivCollect.setImageResource(if (viewModel.getCurrentDetail()!!.isCollect) R.mipmap.ic_detail_collected else R.mipmap.ic_detail_collect)
    binding.ivCollect.setOnClickListener(this)

    // Called last because it may clear the label and swap the background set above.
    startPulseAnimation()
  }

  /**
   * A complete detail is stored without rebinding the views; otherwise a non-empty id replaces
   * templateId, and both are ignored before the binding exists.
   */
  fun updateVideoDetail(videoId: String?, detail: VideoDetailResponse?) {
    if (!isBindingInitialized) return
    if (detail != null && viewModel.isDetailComplete(detail)) {
      viewModel.setCurrentDetail(detail)
    } else if (videoId.isNotNullOrEmpty()) {
      viewModel.templateId = videoId
    }
  }

  /**
   * Shows a loaded ad, reloads after a load or show failure, starts a new request if the loader
   * was destroyed, and otherwise just asks the user to wait.
   */
  private fun onPlayTryoutClick(){
    adLoader?.onFillTimeoutNow()
    if (adStateTracker.state == AdState.LOADED) {
      adLoader?.showDefault(requireActivity())
      Logger.log(tag, "点击免费试用播放广告, 广告加载完毕 播放视频")
    } else if (adStateTracker.state == AdState.LOAD_FAILED || adStateTracker.state == AdState.SHOW_FAILED) {
      ToastUtils2.showToastRes(R.string.ad_load_failed_reloading_plz_wait, requireContext())
      Logger.error(tag, "广告播放失败, adState = ${adStateTracker.state}, 重新加载广告")
      reloadAd()
    } else if (adLoader?.isDestroyed == true) {
      ToastUtils2.showToastRes(R.string.loading_plz_wait, requireContext())
      requestRewardAd()
    } else {
      ToastUtils2.showToastRes(R.string.loading_plz_wait, requireContext())
      Logger.log(tag, "点击免费试用.广告尚未加载完成, 当前状态 adState = ${adStateTracker.state}")
    }
  }

  /**
   * The "from" label is set only for lock type 2, with different text for special types. A
   * successful dismissal tracks the unlock and may open login, while a canceled one starts making
   * the video and tracks the same unlock event.
   */
  private fun showSubscribeVipDialog() {
    val lockType: Int = viewModel.getCurrentDetail()?.templateLockType ?: 0
    val from = if (lockType == 2) {
      if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "AI换脸激励视频" else "特效激励视频"
    } else ""
    VipSubscribePlanDialog.newInstance(
      lockType,
      SensorsTracker.currentTrackInfo,
      from,
      "素材详情页",
      { dismissResult ->
        if (dismissResult.isSuccess) {
          SensorsTracker.currentTrackInfo?.run {
            val eventName = if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "AI素材-VIP素材解锁成功"  else "VIP素材解锁成功"
            SensorsTracker.trackMaterialStatus(eventName, this)
          }
          if (VipManager.needLogin()) {
            LoginActivity.start(this)
          }
        } else if (dismissResult.isCanceled) {
          startMakeVideo()
          SensorsTracker.currentTrackInfo?.run {
            val eventName = if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "AI素材-VIP素材解锁成功"  else "VIP素材解锁成功"
            SensorsTracker.trackMaterialStatus(eventName, this)
          }
        }
      }).show(this.childFragmentManager, "VipSubscribePlanDialog")
  }

  /**
   * Bundle.getInt returns 0 for a missing key, so the -1 and 0 fallbacks apply only when there are
   * no arguments at all.
   */
  override fun initData(bundle: Bundle?) {
    viewModel.setSelectedIndex(arguments?.getInt("templateSource") ?: -1)
    viewModel.selectCategoryType = arguments?.getString("categoryName") ?: ""
    viewModel.retryCount = arguments?.getInt("templateIndex") ?: 0
    viewModel.templateId = arguments?.getString("templateId") ?: ""

    // A detail already held is bound at once; otherwise it is fetched by templateId, and the
    // observers registered next deliver the result.
    if (viewModel.getCurrentDetail() != null) {
      bindVideoDetail()
    } else if (viewModel.templateId.isNotNullOrEmpty()) {
      viewModel.templateId?.let { viewModel.getVideoDetail(it) }
    }

    observeViewModel()
  }

  /**
   * Refuses without a detail or network. It then clears needRefresh so the outcome toasts apply,
   * marks the download as running, stops the pulse, shows 0 percent, pauses the preview and keeps
   * the returned job so stopDownload can cancel it.
   */
  private fun startMaterialDownload() {
    if (viewModel.getCurrentDetail() == null) {
      ToastUtils2.showToastRes(
        R.string.toast_material_download_faild,
        requireContext()
      )
      return
    }

    if (!NetworkHelper.isNetworkAvailable(AppContext.getContext())) {
      ToastUtils2.showToastRes(R.string.toast_network_error, requireContext())
      return
    }

    viewModel.setNeedRefresh(false)
    viewModel.setDownloadState(true)
    pulseAnimator?.cancel()
    val bgResId = if (VipManager.isVipNow() &&
      !AppConfig.isPrivacyAccepted()
    ) R.drawable.bg_vip_make_selector
    else R.drawable.bg_common_btn_selector

    binding.btnDownloadMaterial.setBackgroundResource(bgResId)
    binding.btnDownloadMaterial.text =
      String.format(getString(R.string.text_material_downloading), 0)

    if (!binding.videoView.isCompleted()) {
      binding.videoView.pausePlayer()
      binding.videoView.canPlay = false
    }
    viewModel.setNetScope(viewModel.downloadMaterial())
  }

  /**
   * Acts only while a download is running: needRefresh marks the stop, so a result that still
   * arrives gets no failure toast, and the stored job is cancelled and dropped.
   */
  private fun stopDownload() {
    if (viewModel.isLoading()) {
      viewModel.setNeedRefresh(true)
      viewModel.setDownloadState(false)
      viewModel.getNetScope()?.cancel()
      viewModel.setNetScope(null)
    }
  }

  /**
   * isPaused() is true between onResume and onPause here, so while the page is not resumed the
   * request is only remembered and onResume replays it after 500 ms.
   */
  private fun navigateToEditor() {
    if (!viewModel.isPaused()) {
      viewModel.setPendingMake(true)
      return
    }

    ToastUtils2.showToastRes(R.string.toast_start_tryout_vip_template, requireContext())
    viewModel.setPendingMake(false)
    // The two strings are joined with no separator, so a template id of "/x/tpl/" gives
    // "/x/tpl/music.aac".
    val musicPath = viewModel.getVideoTemplateId() + "music.aac"
    val isBackgroundPicMode = viewModel.getCurrentDetail()?.backgroundPicMode == 0

    VideoDetailModel(
      viewModel.getCurrentDetail()?.videoTemplateId,
      viewModel.getCurrentDetail()?.name,
      viewModel.getPlayerType(),
      viewModel.getCurrentDetail()?.description ?: "",
      viewModel.getSelectedIndex(),
      viewModel.getCurrentDetail()?.coverUrl,
      viewModel.getCurrentDetail()?.coverUrlShort,
      viewModel.getCurrentDetail()?.coverGifUrl,
      viewModel.getCurrentDetail()?.sharePicUrl,
      viewModel.getCurrentDetail()?.sharePath,
      viewModel.getCurrentDetail()?.originalId,
      viewModel.getSourceId(),
      viewModel.getVideoTemplateId()!!,
      musicPath,
      viewModel.getCurrentDetail()!!.templateLockType,
      viewModel.retryCount,
      viewModel.getCurrentDetail()!!.replaceVideo,
      viewModel.getCurrentDetail()!!.replaceSeconds,
      viewModel.getCurrentDetail()!!.captureYCoordinate,
      viewModel.getCurrentDetail()!!.picNums,
      viewModel.getCurrentDetail()!!.textNums,
      isBackgroundPicMode,
      -1,
      viewModel.getCurrentDetail()!!.vipTryTimes
    )
  }

  /**
   * When isPlaying is true the editor path runs directly; otherwise the material is downloaded
   * first.
   */
  private fun startMakeVideo() {
    if (viewModel.isPlaying) navigateToEditor() else startMaterialDownload()
  }


  /**
   * Sends the ad event with the template type and template from the current track info, the common
   * reward ad id and an optional detail text.
   */
  private fun trackEvent(eventName: String, from: String? = null) {
    val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
    SensorsTracker.trackAdStatus(
      eventName,
      trackInfo?.templateType,
      SensorsTracker.currentTrackInfo?.template,
      AdProductIdConst.commonVideoAdId,
      from
    )
  }


  /**
   * Both the add and the remove use the same tag built from the class name, so each removal finds
   * the view added for this fragment; the added tip is taken down after 2500 ms.
   */
  private fun setAdCenterTip(isAdClosed: Boolean = false) {
    lifecycleScope.launch {
      val tipViewTag = "${this@VideoDetailFragment.javaClass.simpleName}-CenterTip"
      if (!isAdClosed) {
        val layoutParams = TipViewFactory.createLoadingLayoutParams(requireContext())
        AdTipViewHelper.addTipView(
          tipViewTag,
          TipViewFactory.inflateTipView(LayoutInflater.from(ActivityUtils.getTopActivity())),
          layoutParams
        )
        delay(2500)
        AdTipViewHelper.removeTipView(tipViewTag)
      } else {
        AdTipViewHelper.removeTipView(tipViewTag)
      }
    }
  }

  private fun setAdSideTip(isAdClosed: Boolean = false) {
    lifecycleScope.launch {
      val tipViewTag = "${this@VideoDetailFragment.javaClass.simpleName}-SideTip"
      if (!isAdClosed) {
        AdTipViewHelper.showTip("加载特效资源中，请稍等", tipViewTag)
      } else {
        AdTipViewHelper.removeTipView(tipViewTag)
      }
    }
  }

  private fun setAdHeaderTip(isAdClosed: Boolean = false) {
    // Does nothing unless AdFeatureSwitch.isSpecifyUserAddAdScene is on, for both showing and
    // removing.
    if (!AdFeatureSwitch.isSpecifyUserAddAdScene) return
    lifecycleScope.launch {
      val tipViewTag = "${this@VideoDetailFragment.javaClass.simpleName}-HeaderRewardTip"
      if (!isAdClosed) {
        AdTipViewHelper.showRewardTip(tipViewTag)
      } else {
        AdTipViewHelper.removeTipView(tipViewTag)
      }
    }
  }

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): FragmentVideoDetailBinding {
    return FragmentVideoDetailBinding.inflate(inflater)
  }

  /**
   * Clearing the held detail before super means a recreated view fetches the detail again rather
   * than binding an old one.
   */
  override fun onDestroyView() {
    binding.videoView.release()
    eventDisposable?.dispose()
    stopDownload()
    pulseAnimator?.cancel()
    secondaryAnimator?.cancel()
    adLoader?.destroy()
    viewModel.setCurrentDetail(null)
    super.onDestroyView()
  }

  @SensorsDataInstrumented
  override fun onClick(view: View?) {
    // Handles the tap only when a detail exists and ClickThrottle.tryAcquire() returns false; the
    // analytics call at the end runs for every tap.
    if (viewModel.getCurrentDetail() != null && !ClickThrottle.tryAcquire()) {
      when (view?.id) {
        R.id.iv_collect -> {
          viewModel.getCurrentDetail()?.apply {
            // The current state goes to the view model, 1 when already collected and 0 otherwise,
            // and onCollectChanged flips the flag when the result comes back.
            viewModel.collectTemplate(videoTemplateId, if (isCollect) 1 else 0)
          }
          SensorsTracker.currentTrackInfo?.apply {
            SensorsTracker.trackMaterialStatus("点击收藏模板", this, null)
          }
        }

        R.id.tv_vip_tips -> {
          if (!VipManager.isVipNow()) {
            VipActivity.launchWithExtras(
              requireActivity(),
              getString(R.string.title_upgrade_vip),
              1009,
              viewModel.getCurrentDetail()?.name,
              source = "素材详情页点击进入"
            )
          }
        }

        R.id.btn_download_material -> {
          SensorsTracker.currentTrackInfo?.apply {
            val eventName =
              if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "AI素材详情页点击制作" else "点击开始制作特效视频"
            SensorsTracker.trackMaterialStatus(eventName, this)
          }

          onDownloadMaterialClick()
        }
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Marks the page as not resumed for navigateToEditor and the play-auth callback, then pauses and
   * blocks playback if a detail is shown.
   */
  override fun onPause() {
    super.onPause()
    viewModel.setPaused(false)
    if (viewModel.getCurrentDetail() != null) {
      if (!binding.videoView.isCompleted()) binding.videoView.pausePlayer()
      binding.videoView.canPlay = false
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.setPaused(true)
    // The enabled flag triggers one refetch by videoTemplateId and is cleared first so it runs
    // once.
    if (viewModel.isEnabled()) {
      viewModel.setEnabled(false)
      viewModel.getCurrentDetail()?.videoTemplateId?.apply {
        viewModel.getVideoDetail(this)
      }
    }
    // Replays a make request deferred by navigateToEditor, 500 ms after the page comes back.
    val isDelayTaskActive = viewModel.isPendingMake() && viewModel.isPlaying
    if (isDelayTaskActive) {
      binding.btnDownloadMaterial.postDelayed({ navigateToEditor() }, 500)
    }
  }

  /**
   * Only a missing reward together with a recorded skip blocks the unlock, with a toast and a
   * reload; every other case starts making the video and tracks the unlock.
   */
  private fun handleAdUnlock() {
    val succeedAdInfo = adLoader?.succeedAdInfo
    val isVideoFinished = if (succeedAdInfo?.isRewarded == true) true else false
    if (!isVideoFinished && adStateTracker.isSkipped) {
      binding.btnDownloadMaterial.post {
        ToastUtils2.showToastRes(R.string.ad_has_not_watch_finished_cannot_use, requireContext())
      }
      reloadAd()
    } else {
      startMakeVideo()
      SensorsTracker.currentTrackInfo?.apply {
        val eventName =
          if (viewModel.isSpecialType(viewModel.getCurrentDetail())) "AI素材-VIP素材解锁成功" else "VIP素材解锁成功"
        SensorsTracker.trackMaterialStatus(eventName, this)
      }
    }
  }


  /**
   * Requests a new ad only if the old loader reports it is destroyed; with no loader nothing
   * happens.
   */
  private fun reloadAd() {
    Logger.log(tag, "reloadAd")
    adLoader?.destroy()
    when (adLoader?.isDestroyed == true) {
      true -> {
        requestRewardAd()
        Logger.log(tag, "reloadAd -> loadTryoutAd")
      }

      false -> {}
    }
  }

  /**
   * Both ids are required; without either one, no play auth is requested and the preview is never
   * prepared.
   */
  private fun requestPlayAuth(videoId: String?, id: String?) {
    videoId?.let {
      id?.let {
        RetrofitHelper.postJson(
          "example-video-service/api/alivod/play_auth/get",
          PlayRequest(videoId, id, 1),
          PlayAuthCallback(videoId, this)
        )
      }
    }
  }

  /**
   * Keeps a direct reference to the fragment and uses its binding and view model when the response
   * arrives.
   */
  private class PlayAuthCallback(
    private val vid: String,
    private val fragment: VideoDetailFragment
  ) :
    HttpCallback<HttpResult<PlayResponse>>() {
    override fun onSuccess(data: HttpResult<PlayResponse>) {
      val aliyunPlayAuthBuilder: AliyunPlayAuth.AliyunPlayAuthBuilder =
        AliyunPlayAuth.AliyunPlayAuthBuilder()
      aliyunPlayAuthBuilder.setVid(vid)
      aliyunPlayAuthBuilder.setPlayAuth(data.data.playAuth)
      // Auto play follows isPaused(), which is true while the page is resumed, so a page that is
      // already in the background prepares without starting playback.
      fragment.binding.videoView.setAutoPlay(fragment.viewModel.isPaused())
      fragment.binding.videoView.prepareWithAuth(aliyunPlayAuthBuilder.build())
      val trackInfo: VideoEffectTrackInfo? = SensorsTracker.currentTrackInfo
      if (trackInfo != null) {
        SensorsTracker.trackMaterialStatus("特效素材预览加载完毕", trackInfo)
      }
      // While showVideoDetailSlideGuide is true (it defaults to true), event 20016 is posted 500
      // ms after preparation starts.
      if (MmkvStore.getBoolean("showVideoDetailSlideGuide", true)) {
        fragment.binding.videoView.postDelayed({ fragment.postPlayStartEvent() }, 500)
      }
    }
  }

  private fun postPlayStartEvent() {
    EventBus.getInstance().postEvent(EventMessage<Any>(20016))
  }

  companion object {
    /**
     * The argument keys must match the ones initData reads back.
     */
    fun newInstance(
      categoryName: String?,
      templateSource: Int,
      templateIndex: Int,
      templateId: String
    ): VideoDetailFragment {
      val bundle = Bundle()
      bundle.putInt("templateSource", templateSource)
      bundle.putString("templateId", templateId)
      bundle.putString("categoryName", categoryName)
      bundle.putInt("templateIndex", templateIndex)
      val fragment = VideoDetailFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

}
