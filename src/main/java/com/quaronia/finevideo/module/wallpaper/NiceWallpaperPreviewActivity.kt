package com.quaronia.finevideo.module.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.TimeUtils
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityNiceWallpaperPreviewBinding
import com.quaronia.finevideo.ui.activity.VipActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.IOException
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.PushConfigHelper
import unnamed.RomChecker
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.TypefaceUtils
import unnamed.WallpaperSetCallback

class NiceWallpaperPreviewActivity :
    BaseVBActivity<ActivityNiceWallpaperPreviewBinding, NiceWallpaperPreviewVM>() {

    companion object {
        const val REQUEST_VIP = 1004
        @JvmField
        val EXTRA_PATH = StringCipher.decrypt("", "")
        @JvmField
        val EXTRA_FREE_PREVIEW = StringCipher.decrypt("", "")

        fun start(activity: Activity, path: String, freePreview: Boolean = false) {
            val intent = Intent(activity, NiceWallpaperPreviewActivity::class.java)
            intent.putExtra(EXTRA_PATH, path)
            intent.putExtra(EXTRA_FREE_PREVIEW, freePreview)
            activity.startActivityForResult(intent, 1003)
        }

        @SensorsDataInstrumented
        private fun onBackClick(activity: NiceWallpaperPreviewActivity, view: View) {
            // 埋点
            SensorsTracker.trackPayPopupClick(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                null,
                null,
                SensorsTracker.currentTrackInfo
            )
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onBottomButtonClick(activity: NiceWallpaperPreviewActivity, view: View) {
            if (!VipManager.isVipNow() && !activity.viewModel.autoPlay) {
                val isVip = !activity.intent.getBooleanExtra(EXTRA_FREE_PREVIEW, false)
                VipActivity.launchForResult(activity, activity.wallpaperPath, REQUEST_VIP, isVip)
                // 埋点
                SensorsTracker.trackPayPopupClick(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""),
                    null,
                    null,
                    SensorsTracker.currentTrackInfo
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            PushConfigHelper.setWallpaper(activity.wallpaperPath, true, activity, object : WallpaperSetCallback {
                override fun onResult(success: Boolean) {
                    activity.finishWithResult(success)
                }
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        SensorsTracker.trackPayPopupClick(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", ""),
            null,
            null,
            SensorsTracker.currentTrackInfo
        )
    }

    override fun initView() = Unit

    override fun initData() {
        SensorsTracker.trackPopupShownWithTemplate(title = StringCipher.decrypt("", ""),
            source = "" ,
            info = SensorsTracker.currentTrackInfo)
        wallpaperPath = intent.getStringExtra(EXTRA_PATH) ?: ""

        binding.ivBack.setOnClickListener { view ->
            onBackClick(this, view)
        }

        binding.tvClock.apply {
            TypefaceUtils.applyTypeface(context,this,false,StringCipher.decrypt("", ""))
            text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringCipher.decrypt("", "")))
        }
        binding.tvDate.text = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(
                StringCipher.decrypt("", "") + TimeUtils.getChineseWeek(System.currentTimeMillis()))
        )

        binding.clBtnBottom.setOnClickListener { view ->
            onBottomButtonClick(this, view)
        }

        try {
            setupPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            binding.root.post {
                ToastUtils2.showToast(StringCipher.decrypt("", ""), this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (RomChecker.isSpecialRom()) {
                finishWithResult(PushConfigHelper.isNiceWallpaperActive(this));
            } else {
                finishWithResult(resultCode == Activity.RESULT_OK)
            }
        } else if (requestCode == REQUEST_VIP) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.autoPlay = data?.getBooleanExtra(StringCipher.decrypt("", ""), false) ?: false
                if (viewModel.autoPlay) {
                    binding.clBtnBottom.performClick()
                }
            }
        }

        Logger.d(StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + requestCode + StringCipher.decrypt("", "") + resultCode)
    }


    override fun onResume() {
        super.onResume()
        val targetText = StringCipher.decrypt("", "")
        if(VipManager.isVipNow() && binding.tvBtnBottom.text != targetText){
            binding.tvBtnBottom.text = targetText
        }
    }

    @Throws(IOException::class)
    fun setupPreview() {
        if (!viewModel.containsSubstring(wallpaperPath)) {
            binding.viewFullTexture.isVisible = false
            ImageLoaderUtils.loadDefault(this, wallpaperPath, binding.ivPreview)
            return
        }

        val mediaPlayer = mediaPlayer
        mediaPlayer.isLooping = true
        mediaPlayer.setVolume(0f, 0f)
        lifecycle.addObserver(lifecycleObserver)
        mediaPlayer.setDataSource(wallpaperPath)
        mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
            binding.viewFullTexture.post {
                binding.viewFullTexture.apply {
                    setVideoSize(width, height)
                }
            }
        }
        binding.viewFullTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mediaPlayer.apply {
                    setSurface(Surface(surface))
                    prepareAsync()
                    setOnPreparedListener {
                        playerReady = true
                        start()
                    }
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

        }
    }

    private var wallpaperPath: String = ""

    private var playerReady = false

    private val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer()
    }

    private val lifecycleObserver: LifecycleEventObserver by lazy {
        LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (!playerReady) return@LifecycleEventObserver
                    if (!mediaPlayer.isPlaying) mediaPlayer.start()
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (!playerReady) return@LifecycleEventObserver
                    if (mediaPlayer.isPlaying) mediaPlayer.pause()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    mediaPlayer.release()
                }

                else -> Unit
            }
        }
    }

    /**
     * *状态栏的初始化,详见[ImmersionBar]
     */
    override fun initStatusBar() = Unit

    private fun finishWithResult(setSuccess: Boolean) {
        if (setSuccess) {
            ToastUtils2.showToast(StringCipher.decrypt("", ""), this)
            // 埋点
            SensorsTracker.trackWallpaperSet(popupTitle = StringCipher.decrypt("", ""))
            val data = Intent().putExtra(StringCipher.decrypt("", ""), viewModel.autoPlay)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            ToastUtils2.showToast(StringCipher.decrypt("", ""), this)
        }
    }
}
