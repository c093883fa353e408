package com.quaronia.finevideo.module.camera

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityFaceCameraBinding
import com.quaronia.finevideo.module.camera.dialog.NoFaceDetectedDialog
import com.quaronia.finevideo.module.camera.vm.FaceCameraVM
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import java.io.File
import com.otaliastudios.cameraview.CameraListener
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.isNotNullOrEmpty

class FaceCameraActivity : BaseVBActivity<ActivityFaceCameraBinding, FaceCameraVM>(),
    View.OnClickListener {

    private val cacheFileName = StringCipher.decrypt("", "")

    private var loadingAnimator: Animator? = null

    private val viewBinding get() = binding

    companion object Starter {
        private val EXTRA_ENABLE_FLAG = StringCipher.decrypt("", "")

        fun start(fragment: Fragment, enableFlag: Boolean = true) {
            val intent = Intent().putExtra(StringCipher.decrypt("", ""), enableFlag)
            fragment.activity?.let {
                intent.setClass(it, FaceCameraActivity::class.java)
                it.startActivityForResult(intent, 1042)
            }
        }
    }

    override fun onBackPressedSupport() {
        if (viewBinding.clPreview.isVisible) {
            super.onBackPressedSupport()
        } else {
            viewBinding.clPreview.isVisible = true
            viewBinding.clConfirm.isVisible = false
        }
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
        }
    }

    override fun initView() {
        viewModel.saveFaceRecord = intent.getBooleanExtra(EXTRA_ENABLE_FLAG, true)
        setupLoadingAnimator()

        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
        }
    }

    override fun initData() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.ivShoot.setOnClickListener(this)
        viewBinding.ivOverturn.setOnClickListener(this)
        viewBinding.ivChange.setOnClickListener(this)
        viewBinding.ivConfirm.setOnClickListener(this)
        viewBinding.pvPreview.setLifecycleOwner(this)
        viewBinding.pvPreview.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(pictureResult: PictureResult) {
                super.onPictureTaken(pictureResult)
                pictureResult.toFile(
                    File(
                        cacheDir,
                        cacheFileName
                    )
                ) { file ->
                    compressPicture(file)
                }
            }
        })
        viewModel.compressSuccess.observe(this) {
            if (it) {
                viewBinding.ivImagePreview.setImageBitmap(BitmapFactory.decodeFile(viewModel.imagePath))
                viewBinding.clConfirm.isVisible = true
                viewBinding.clPreview.isVisible = false
            } else {
                viewBinding.clPreview.isVisible = true
                viewBinding.clConfirm.isVisible = false
            }
        }
        viewModel.checkResult.observe(this) { result->
            if (result.isSuccess) {
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
                loadingAnimator?.cancel()
                viewBinding.ivLoading.setImageResource(R.mipmap.ic_face_camera_done)
                viewBinding.ivLoading.rotation = 0f
                viewBinding.tvLoading.text = StringCipher.decrypt("", "")
                viewBinding.ivLoading.postDelayed({
                    finishWithCapturedFile()
                }, 1000L)
            } else if (result.message.isNotNullOrEmpty()) {
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, result.message)
                }
                showLoading(false)
                NoFaceDetectedDialog(this) {
                    viewBinding.clPreview.isVisible = true
                    viewBinding.clConfirm.isVisible = false
                    SensorsTracker.currentTrackInfo?.let {
                        SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                    }
                }.showPopupWindow()
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    private fun finishWithCapturedFile() {
        val imagePath = viewModel.imagePath ?: return
        showLoading(false)

        val file = File(imagePath)
        finishWithFile(
            LocalFile(
                file.absolutePath,
                file.length(),
                file.lastModified()
            )
        )
    }

    private fun finishWithFile(file: LocalFile) {
        val intent = Intent().putExtra(StringCipher.decrypt("", ""), file)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                onBackPressedSupport()
            }
            R.id.iv_shoot -> {
                if (viewBinding.pvPreview.mode == Mode.VIDEO) {
                    return
                }
                if (viewBinding.pvPreview.isTakingPicture) {
                    return
                }
                viewBinding.pvPreview.takePicture()
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
            }
            R.id.iv_overturn -> {
                if (viewModel.isEnabled) {
                    viewBinding.pvPreview.facing = Facing.BACK
                } else {
                    viewBinding.pvPreview.facing = Facing.FRONT
                }
                viewModel.isEnabled = !viewModel.isEnabled
            }
            R.id.iv_change -> {
                viewBinding.clPreview.isVisible = true
                viewBinding.clConfirm.isVisible = false
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
            }
            com.dalnoto.mpx.R.id.iv_confirm -> {
                showLoading(true)
                viewModel.checkAIFaceValid()
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(StringCipher.decrypt("", ""), it, null)
                }
            }
        }
    }

    private fun compressPicture(file: File?) {
        file?.let {
            viewModel.compressFile(it)
        }
    }

    private fun setupLoadingAnimator() {
        loadingAnimator = ObjectAnimator.ofFloat(
            viewBinding.ivLoading,
            StringCipher.decrypt("", ""),
            0f,
            360f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            viewBinding.clLoading.isVisible = true
            loadingAnimator?.start()
        } else if (!show) {
            loadingAnimator?.cancel()
            viewBinding.clLoading.isVisible = false
        }
    }
}
