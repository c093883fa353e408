/*
 * Shows one wallpaper full screen and lets the user apply it. Launcher starts it either with a
 * ready ShowWallpaperItemInfo or with a local media path and optional filter info. setupViews
 * registers every view model observer and then calls loadFromIntent. Tapping the set button hands
 * saving to the view model, and the result, errors, processing state and rendered path come back
 * through those same observers.
 */
package com.quaronia.substitute.product.show.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.substitute.databinding.ShowActivityWallpaperDeatilBinding
import com.quaronia.substitute.product.show.bean.ShowWallpaperFilterInfo
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import com.quaronia.substitute.product.show.vm.ShowWallpaperDetailVM
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RadiusTransformation

/**
 * 壁纸展示详情页面
 */
class ShowWallpaperDetailActivity : BaseSubstituteActivity<ShowActivityWallpaperDeatilBinding>() {

    val viewModel by lazy { getActivityViewModel(ShowWallpaperDetailVM::class.java) }

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.white).statusBarDarkFont(false, 0.2f).transparentStatusBar().keyboardEnable(true).init()
        binding.ivBtnBack.setOnClickListener {
            onBackClick(it)
        }
        binding.tvBtnSetWallpaper.setOnClickListener {
            onSetWallpaperClick(it)
        }
        viewModel.getSaveResult().observe(this) { showSetResult(it) }
        viewModel.getErrorMessage().observe(this) { showToast(it) }
        viewModel.getProcessing().observe(this) { updateHandlingTip(it) }
        viewModel.getResultPath().observe(this) { loadCanvasImage(it) }
        viewModel.getWallpaperInfo().observe(this) { showWallpaperInfo(it) }
        viewModel.loadFromIntent(intent)
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onSetWallpaperClick(view: View) {
        // Passes the activity as context; the outcome comes back later through the getSaveResult
        // observer as a toast.
        viewModel.saveImage(this)
    }

    private fun showToast(message: String?) {
        ToastUtils.showShort(message)
    }

    /**
     * Maps the view model's boolean save result to a success toast or a failure toast.
     */
    private fun showSetResult(success: Boolean) {
        if (success) {
            ToastUtils.showShort("壁纸设置成功")
        } else {
            ToastUtils.showShort("壁纸设置失败")
        }
    }

    /**
     * Shows the processing tip while the view model reports work in progress. Otherwise it uses
     * GONE, so the tip takes no space in the layout.
     */
    private fun updateHandlingTip(isProcessing: Boolean) {
        if (isProcessing) {
            binding.tvFilterHandlingTip.visibility = View.VISIBLE
        } else {
            binding.tvFilterHandlingTip.visibility = View.GONE
        }
    }

    /**
     * This method and showWallpaperInfo both load into the same canvas view. Glide replaces an
     * earlier request on the same target, so whichever emits last decides the image shown.
     */
    private fun loadCanvasImage(path: String?) {
        Glide.with(this).load(path).centerCrop().into(binding.ivWallpaperCanvas)
    }

    private fun showWallpaperInfo(info: ShowWallpaperItemInfo) {
        binding.clUserInfo.visibility = View.VISIBLE
        binding.tvNickName.text = info.designer
        Glide.with(this).load(info.wallpaper_img).centerCrop().into(binding.ivWallpaperCanvas)
        // RoundedCorners with a 100-pixel radius makes an avatar up to 200 px across look
        // circular.
        Glide.with(this).load(info.designer_head).transform(RadiusTransformation(100)).into(binding.ivAvatar)
    }

    /**
     * Builds the intents this activity reads. EXTRA_ITEM_INFO carries a listed wallpaper, and
     * EXTRA_MEDIA_PATH, plus an optional EXTRA_FILTER_INFO, carries media the user chose.
     */
    companion object Launcher {
        const val EXTRA_ITEM_INFO = "key_wallpaper_item_info"
        const val EXTRA_MEDIA_PATH = "key_wallpaper_media_path"
        const val EXTRA_FILTER_INFO = "key_wallpaper_filter_info"

        fun launch(context: Context, wallpaperItemInfo: ShowWallpaperItemInfo) {
            val intent = Intent(context, ShowWallpaperDetailActivity::class.java).apply {
                putExtra(EXTRA_ITEM_INFO, wallpaperItemInfo)
            }
            context.startActivity(intent)
        }

        fun launchWithMedia(context: Context, mediaPath: String, info: ShowWallpaperFilterInfo? = null) {
            val intent = Intent(context, ShowWallpaperDetailActivity::class.java).apply {
                putExtra(EXTRA_MEDIA_PATH, mediaPath)
                // The filter extra is added only when info is non-null. For example, the media
                // picker flow in ShowMakeWallpaperFragment passes only a path, so its intent holds
                // just EXTRA_MEDIA_PATH.
                info?.let { this.putExtra(EXTRA_FILTER_INFO, it) }
            }
            context.startActivity(intent)
        }
    }
}
