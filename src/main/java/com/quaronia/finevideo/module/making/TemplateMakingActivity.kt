package com.quaronia.finevideo.module.making

import android.app.Activity
import android.content.Intent
import android.view.View
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityTemplateMakingBinding
import com.quaronia.finevideo.module.making.vm.TemplateMakingVM
import com.quaronia.finevideo.ui.widget.dialog.ExitTemplateMakingDialog
import unnamed.ImageLoaderUtils
import unnamed.StringCipher
import unnamed.ToastUtils2

/**
 * 换脸模板制作页：制作中展示模板，完成后展示结果；中途返回时确认终止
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
        viewModel.playResponseData.observe(this) {
            val auth = AliyunPlayAuth.AliyunPlayAuthBuilder().apply {
                setVid(it.videoMeta.videoId)
                setPlayAuth(it.playAuth)
            }.build()
            binding.cvVideo.visibility = View.VISIBLE
            binding.videoView.prepareWithAuth(auth)
        }
        viewModel.errorData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            ToastUtils2.showToast(it, this)
            finish()
        }
        viewModel.privatePathData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            binding.pbMaking.visibility = View.GONE
            binding.pbMakingVip.visibility = View.GONE
            binding.lavFace.visibility = View.GONE
            if (isVideo) {
                binding.cvVideo.visibility = View.VISIBLE
                binding.videoView.prepareUrl(it)
            } else {
                ImageLoaderUtils.loadDefault(this, it, binding.ivTemplate)
            }
            setResult(Activity.RESULT_OK)
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        viewModel.readIntent(intent)
    }

    override fun onBackPressedSupport() {
        if (viewModel.privatePathData.value.isNullOrEmpty()) {
            ExitTemplateMakingDialog(this, isVideo) { viewModel.cancelJobIfNeeded() }.showPopupWindow()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }
}
