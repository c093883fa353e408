/*
 * Shows a two-column grid of wallpaper image URLs from the MiaoPaiXiuWallpaperInfo passed in the
 * launching intent, titled with its typeName. Tapping an item opens the preview activity, and
 * tapping its download button saves the image through MiaoPaiXiuResourceHelper once write-storage
 * permission is held. When permission is missing, the first attempt shows a tip dialog before the
 * system request, and later attempts request directly. savedUrls remembers started saves so repeat
 * taps only show a toast.
 */
package com.dalnoto.mpx.substitute.main.page

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.base.BaseSubstituteVBActivity
import com.quaronia.substitute.common.permission.PermissionPreTipsDialog
import com.dalnoto.mpx.substitute.R
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuActivityWallpaperListBinding
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuItemActivityWallpaperListBinding
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuResourceHelper
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuWallpaperInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.PermissionHelper

/**
 * 喵拍秀壁纸列表
 */
class MiaoPaiXiuWallpaperListActivity :
    BaseSubstituteVBActivity<MiaopaixiuActivityWallpaperListBinding, ViewModel>() {

    /**
     * Set when the tip dialog is first shown and never cleared, so the dialog appears at most once
     * per activity instance.
     */
    private var requestingPermission = false
    /**
     * Keyed by image URL and set to true only when a save is started. It lives in memory only, so
     * it is empty again after the activity is recreated.
     */
    private val savedUrls = HashMap<String, Boolean>()

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(com.quaronia.substitute.R.color.black)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .init()

        // The cast throws if the extra is missing or of another type, so callers should launch
        // through start.
        val info = intent.getSerializableExtra(EXTRA_INFO) as MiaoPaiXiuWallpaperInfo
        binding.tvTitle.text = info.typeName
        binding.ivBack.setOnClickListener { finish() }

        // Two columns, with 7dp vertical and 10dp horizontal dividers.
        binding.rvList.grid(2).divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(DensityUtil.dp2px(7, this@MiaoPaiXiuWallpaperListActivity))
        }.divider {
            orientation = DividerOrientation.HORIZONTAL
            setDivider(DensityUtil.dp2px(10, this@MiaoPaiXiuWallpaperListActivity))
        }.setup {
            addType<String>(R.layout.miaopaixiu_item_activity_wallpaper_list)
            onClick(R.id.csl_container) {
                MiaoPaiXiuWallpaperPreviewActivity.start(context, getModel<String>())
            }
            onClick(R.id.iv_btn_download) {
                val imgUrl = getModel<String>()
                // An absent key reads as null, which fails the == true test, so an unsaved URL
                // falls through to saveWallpaper.
                if (savedUrls[imgUrl] == true) {
                    ToastUtils.showShort("已保存, 无需重复操作")
                    return@onClick
                }
                saveWallpaper(imgUrl)
            }
            onBind {
                val imgUrl = getModel<String>()
                val listBinding = getBinding<MiaopaixiuItemActivityWallpaperListBinding>()
                // All four corners are rounded with a 12dp radius and zero margin.
                ImageLoader.loadRoundedImage(
                    context,
                    imgUrl,
                    listBinding.image,
                    R.mipmap.ic_folder_arrow_right,
                    DensityUtil.dp2px(12, context),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            }
        }.models = info.urlList
    }

    private fun saveWallpaper(imgUrl: String) {
        if (PermissionHelper.allGranted(PERMISSIONS)) {
            // The flag is set before saveToDisk runs, so it means a save was started, not that it
            // succeeded.
            savedUrls[imgUrl] = true
            MiaoPaiXiuResourceHelper.saveToDisk(imgUrl, AppUtils.getAppName())
            return
        }
        if (requestingPermission) {
            requestStoragePermission(imgUrl)
        } else {
            requestingPermission = true
            PermissionPreTipsDialog.show(this, "需要授予存储权限才能保存壁纸到相册") {
                requestStoragePermission(imgUrl)
            }
        }
    }

    private fun requestStoragePermission(imgUrl: String) {
        // The grant callback repeats the granted branch of saveWallpaper. The denial callback is
        // empty, so the URL stays unmarked and can be tried again.
        PermissionHelper.requestPermissions(
            this, PERMISSIONS,
            "此权限仅用于将图片保存到您的相册",
            {
                savedUrls[imgUrl] = true
                MiaoPaiXiuResourceHelper.saveToDisk(imgUrl, AppUtils.getAppName())
            },
            { },
            true
        )
    }

    companion object {
        private val PERMISSIONS = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        const val EXTRA_INFO = "key_info"

        fun start(context: Context, info: MiaoPaiXiuWallpaperInfo) {
            context.startActivity(Intent(context, MiaoPaiXiuWallpaperListActivity::class.java).apply {
                putExtra(EXTRA_INFO, info)
            })
        }
    }
}
