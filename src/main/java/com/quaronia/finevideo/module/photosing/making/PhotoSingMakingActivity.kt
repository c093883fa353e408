package com.quaronia.finevideo.module.photosing.making

import android.app.Activity
import android.content.Intent
import android.view.View
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityPhotoSingMakingBinding
import com.quaronia.finevideo.module.photosing.making.vm.PhotoSingMakingVM
import com.quaronia.finevideo.ui.widget.dialog.ExitTemplateMakingDialog
import unnamed.ImageLoaderUtils
import unnamed.StringCipher
import unnamed.ToastUtils2

/**
 * 照片唱歌制作页：制作中播放模板视频，人脸驱动任务完成后播放生成的视频；中途返回时确认终止
 */
class PhotoSingMakingActivity : BaseVBActivity<ActivityPhotoSingMakingBinding, PhotoSingMakingVM>() {

    companion object {
        /** PhotoSingMakingVM.parseIntent reads the making info under its own key. */
        fun start(activity: Activity, faceMakingJson: String) {
            activity.startActivity(Intent(activity, PhotoSingMakingActivity::class.java).apply {
                putExtra(StringCipher.decrypt("", ""), faceMakingJson)
            })
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false).transparentStatusBar().init()
    }

    override fun initData() {
        viewModel.playResponse.observe(this) {
            val auth = AliyunPlayAuth.AliyunPlayAuthBuilder().apply {
                setVid(it.videoMeta.videoId)
                setPlayAuth(it.playAuth)
            }.build()
            binding.cvVideo.visibility = View.VISIBLE
            binding.videoView.prepareWithAuth(auth)
        }
        viewModel.error.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            ToastUtils2.showToast(it, this)
            finish()
        }
        viewModel.cachePath.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            binding.pbMaking.visibility = View.GONE
            binding.pbMakingVip.visibility = View.GONE
            binding.lavFace.visibility = View.GONE
            binding.cvVideo.visibility = View.VISIBLE
            binding.videoView.prepareUrl(it)
            setResult(Activity.RESULT_OK)
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        viewModel.parseIntent(intent)
        viewModel.faceMakingInfo?.let { ImageLoaderUtils.loadDefault(this, it.coverImg, binding.ivTemplate) }
    }

    override fun onBackPressedSupport() {
        if (viewModel.cachePath.value.isNullOrEmpty()) {
            ExitTemplateMakingDialog(this, true) { viewModel.cancelFaceFusionJob() }.showPopupWindow()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }
}
