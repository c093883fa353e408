/*
 * Shows the photo-sing making screen while PhotoSingMakingVM runs the face job, and moves to
 * PhotoSingPreviewActivity once the job reports a result path. The view model's cachePath is the
 * shared signal. While it is empty the job is still running and back asks to cancel it, and once
 * it is non-empty the job has finished.
 */
package com.quaronia.finevideo.module.photosing.making

import android.app.Activity
import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityPhotoSingMakingBinding
import com.quaronia.finevideo.module.making.observeMaking
import com.quaronia.finevideo.module.photosing.making.vm.PhotoSingMakingVM
import com.quaronia.finevideo.module.photosing.preview.page.PhotoSingPreviewActivity
import com.quaronia.finevideo.ui.widget.dialog.ExitTemplateMakingDialog
import unnamed.ImageLoaderUtils
import unnamed.StringCipher

/**
 * 照片唱歌制作页：制作中播放模板视频，人脸驱动任务完成后进入预览页；中途返回时确认终止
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
        observeMaking(viewModel.error, viewModel.playResponse, binding.cvVideo, binding.videoView)
        viewModel.cachePath.observe(this) {
            // Empty values mean there is no result yet. The first non-empty path opens the preview
            // and finishes this page, so pressing back from the preview does not return here.
            if (it.isNullOrEmpty()) return@observe
            PhotoSingPreviewActivity.start(this, viewModel.getFaceInfoJson(), false, true, 0)
            finish()
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        // The intent is parsed before faceMakingInfo is read for the cover, and without parsed
        // info no cover is loaded.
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
        // Releases the video player when the page is destroyed.
        binding.videoView.release()
    }
}
