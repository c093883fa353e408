/*
 * Shows a face-swap template while it is being made and moves on to the preview once the result
 * exists. TemplateMakingVM reads the intent and then supplies the cover image, the template
 * video's play auth, errors and finally the private result path. This activity renders each of
 * these and launches TemplatePreviewActivity when a non-empty path arrives. observeMaking is
 * shared with the other making page: it plays the video once an auth arrives and closes the page
 * on any error message, and until a path exists, back asks for confirmation before the job is
 * cancelled.
 */
package com.quaronia.finevideo.module.making

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityTemplateMakingBinding
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.module.making.vm.TemplateMakingVM
import com.quaronia.finevideo.module.preview.TemplatePreviewActivity
import com.quaronia.finevideo.ui.widget.dialog.ExitTemplateMakingDialog
import com.quaronia.finevideo.ui.widget.paly.DesPlayView
import unnamed.ImageLoaderUtils
import unnamed.StringCipher
import unnamed.ToastUtils2

/**
 * 换脸模板制作页：制作中展示模板，完成后进入预览页；中途返回时确认终止
 */
class TemplateMakingActivity : BaseVBActivity<ActivityTemplateMakingBinding, TemplateMakingVM>() {

    companion object {
        private const val KEY_IS_VIDEO = "isVideo"

        /**
         * TemplateMakingVM.readIntent reads the making info and its flags under its own keys.
         */
        fun startWithParams(
            activity: Activity,
            faceInfoJson: String,
            isVideo: Boolean,
            templateMode: Boolean,
            pendingSave: Boolean
        ) {
            activity.startActivity(Intent(activity, TemplateMakingActivity::class.java).apply {
                putExtra(KEY_IS_VIDEO, isVideo)
                putExtra(StringCipher.decode("", ""), pendingSave)
                putExtra(StringCipher.decode("", ""), templateMode)
                putExtra(StringCipher.decode("", ""), faceInfoJson)
            })
        }
    }

    /**
     * Read from the intent on every access rather than cached; false when the extra is missing.
     */
    private val isVideo: Boolean
        get() = intent.getBooleanExtra(KEY_IS_VIDEO, false)

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false).transparentStatusBar().init()
    }

    override fun initData() {
        viewModel.coverData.observe(this) {
            ImageLoaderUtils.loadDefault(this, it, binding.ivTemplate)
        }
        observeMaking(viewModel.errorData, viewModel.playResponseData, binding.cvVideo, binding.videoView)
        viewModel.privatePathData.observe(this) {
            // Empty values are skipped, so only a finished result opens the preview.
            if (it.isNullOrEmpty()) return@observe
            TemplatePreviewActivity.launch(this, viewModel.faceMakingInfoJson(), false, isVideo, 0)
            // Finishing takes the making page off the back stack, so back from the preview does
            // not return here.
            finish()
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        // The back listener is set first; readIntent then hands the launch extras to the view
        // model.
        viewModel.readIntent(intent)
    }

    override fun onBackPressedSupport() {
        // An empty path means making is still running, so leaving goes through the dialog, whose
        // callback cancels the job; once a path exists, back simply closes the page.
        if (viewModel.privatePathData.value.isNullOrEmpty()) {
            ExitTemplateMakingDialog(this, isVideo) { viewModel.cancelJobIfNeeded() }.showPopupWindow()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super, so its playback resources do not outlive the page.
        binding.videoView.release()
    }
}

/**
 * 制作页共用(换脸、照片唱歌)：拿到播放凭证后播放模板视频；出错时提示并关闭
 */
internal fun BaseVBActivity<*, *>.observeMaking(
    error: LiveData<String>, playResponse: LiveData<PlayResponse>, cvVideo: View, videoView: DesPlayView
) {
    // The Aliyun auth is built from the response's video id and play auth; the video card is shown
    // only once there is something to play.
    playResponse.observe(this) {
        val auth = AliyunPlayAuth.AliyunPlayAuthBuilder().apply {
            setVid(it.videoMeta.videoId)
            setPlayAuth(it.playAuth)
        }.build()
        cvVideo.visibility = View.VISIBLE
        videoView.prepareWithAuth(auth)
    }
    error.observe(this) {
        // An empty message is ignored, so a blank value never closes the page.
        if (it.isNullOrEmpty()) return@observe
        ToastUtils2.showToast(it, this)
        finish()
    }
}
