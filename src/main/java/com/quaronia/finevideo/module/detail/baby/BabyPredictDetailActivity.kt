package com.quaronia.finevideo.module.detail.baby

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityBabyPredictDetailBinding
import com.quaronia.finevideo.module.detail.baby.vm.BabyPredictDetailVM
import com.quaronia.finevideo.module.making.BabyPredictEditActivity
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickThrottle
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager

class BabyPredictDetailActivity :
    BaseVBActivity<ActivityBabyPredictDetailBinding, BabyPredictDetailVM>(), View.OnClickListener {
  private var pulseAnimator: AnimatorSet? = null
  private val playerLifecycleObserver by lazy {
    LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_RESUME -> {
          mBinding.vvBg.apply {
            seekTo(viewModel.selectedIndex)
            start()
          }
        }

        Lifecycle.Event.ON_PAUSE -> {
          mBinding.vvBg.apply {
            viewModel.selectedIndex = currentPosition
            pause()
          }
        }
        Lifecycle.Event.ON_DESTROY -> {
          mBinding.vvBg.apply {
            suspend()
            setOnCompletionListener(null)
          }
        }

        else -> {

        }
      }
    }
  }

  override fun initView() {
    VipManager.markGuideShown()
    initBackgroundVideo()
    startPulseAnimation()
    SensorsTracker.trackPopupShownWithTemplate(
      viewModel.source,
      "",
      SensorsTracker.currentTrackInfo
    )
  }

  override fun initData() {
    mBinding.ivBack.setOnClickListener(this)
    mBinding.ivStartPredict.setOnClickListener(this)
  }

  override fun initStatusBar() {
    ImmersionBar.with(this)
      .flymeOSStatusBarFontColor(R.color.white)
      // 状态栏图标为浅色，true则为深色
      .statusBarDarkFont(false)
      .transparentStatusBar()
      .keyboardEnable(true)
      .init()
  }

  private fun startPulseAnimation() {
    val scaleXAnimator = ObjectAnimator.ofFloat(
      mBinding.ivStartPredict,
      StringCipher.decrypt(
        "",
        ""
      ),
      0.95f,
      1f
    ).apply {
      repeatMode = ValueAnimator.REVERSE // 使用 REVERSE 模式
      repeatCount = ValueAnimator.INFINITE // 无限循环
      duration = 300
    }

    val scaleYAnimator = ObjectAnimator.ofFloat(
      mBinding.ivStartPredict,
      StringCipher.decrypt(
        "",
        ""
      ),
      0.95f,
      1f
    ).apply {
      repeatMode = ValueAnimator.REVERSE // 使用 REVERSE 模式
      repeatCount = ValueAnimator.INFINITE // 无限循环
      duration = 300
    }

    val animatorSet = AnimatorSet().apply {
      playTogether(scaleXAnimator, scaleYAnimator)
    }
    pulseAnimator = animatorSet
    animatorSet.start()
  }

  @SensorsDataInstrumented
  override fun onClick(v: View?) {
    if (ClickThrottle.tryAcquire()) {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      return
    }

    when (v?.id) {
      com.dalnoto.mpx.R.id.iv_back -> {
        finish()
        SensorsTracker.trackPayPopupClick(
          viewModel.source,
          StringCipher.decrypt(
            "",
            ""
          ),
          null,
          "",
          SensorsTracker.currentTrackInfo
        )
      }

      R.id.iv_start_predict -> {
        val predictResultUrl =
          intent.getStringExtra(StringCipher.decrypt("", ""))
        BabyPredictEditActivity.start(this, predictResultUrl ?: "")
        SensorsTracker.trackPayPopupClick(
          viewModel.source,
          StringCipher.decrypt(
            "",
            ""
          ),
          null,
          "",
          SensorsTracker.currentTrackInfo
        )
      }

      else -> {

      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  override fun onDestroy() {
    super.onDestroy()
    pulseAnimator?.cancel()
  }

  private fun initBackgroundVideo() {
    lifecycleScope.launch {
      val isExist =
          File(FileUtils.getAppDir() + File.separator + StringCipher.decrypt("", "")).exists()
      // 本地不存在时从 assets 中拷贝
      val hasVideo = isExist || withContext(Dispatchers.IO) {
        ResourceUtils.copyFileFromAssets(
          StringCipher.decrypt(
            "",
            ""
          ), FileUtils.getAppDir()
        )
      }

      if (!hasVideo) {
        return@launch
      }

      withContext(Dispatchers.Main) {
        mBinding.vvBg.apply {
          lifecycle.addObserver(playerLifecycleObserver)
          setVideoPath(
            FileUtils.getAppDir() + File.separator + StringCipher.decrypt(
              "",
              ""
            )
          )
          start()
          setOnCompletionListener { start() }
        }
      }
    }
  }

  companion object {
    fun start(context: Context, predictResultUrl: String) {
      context.startActivity(
        Intent().putExtra(
          StringCipher.decrypt(
            "",
            ""
          ), predictResultUrl
        ).apply {
          setClass(context, BabyPredictDetailActivity::class.java)
        }
      )
    }
  }
}
