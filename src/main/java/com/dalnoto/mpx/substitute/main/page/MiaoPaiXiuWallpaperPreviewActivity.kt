/*
 * Shows a wallpaper image loaded from the URL passed in the launch intent, and lets the user
 * toggle a desktop-preview overlay with the current time and date. It also saves the image through
 * MiaoPaiXiuResourceHelper. A save click runs saveWallpaper, which saves at once if storage
 * permission is already granted. If it is not, the first click shows a pre-tips dialog whose
 * callback asks for the permission, and later clicks skip the dialog and ask directly. The saved
 * and tipsShown flags hold this state for the lifetime of the activity instance.
 */
package com.dalnoto.mpx.substitute.main.page

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteVBActivity
import com.quaronia.substitute.common.permission.PermissionPreTipsDialog
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuActivityWallpaperPreviewBinding
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuResourceHelper

import unnamed.ImageLoader
import unnamed.PermissionHelper

/**
 * 壁纸页面
 */
class MiaoPaiXiuWallpaperPreviewActivity :
    BaseSubstituteVBActivity<MiaopaixiuActivityWallpaperPreviewBinding, ViewModel>() {

    companion object {
        /**
         * Key that start writes and setupViews reads the image URL from.
         */
        const val EXTRA_URL = "key_url"

        val STORAGE_PERMISSIONS = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        fun start(context: Context, imgUrl: String) {
            val intent = Intent(context, MiaoPaiXiuWallpaperPreviewActivity::class.java)
            intent.putExtra(EXTRA_URL, imgUrl)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in setupViews before any click listener can fire, so the save paths can read it.
     */
    private lateinit var imgUrl: String
    // 防止重复点击按钮保存
    private var saved = false

    // 是否显示过存储权限不足提示弹窗
    private var tipsShown = false

    override fun setupViews(bundle: Bundle?) {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar().init()

        // A missing extra becomes an empty string, so the lateinit field is always initialized.
        imgUrl = intent.getStringExtra(EXTRA_URL) ?: ""
        ImageLoader.load(this, imgUrl, binding.ivPreview)

        binding.tvPreview.setOnClickListener {
            // The label is chosen after visibility flips, so it shows the new state, e.g. "返回壁纸"
            // while the overlay is visible.
            binding.cslPreview.visibility = if (binding.cslPreview.isVisible) View.GONE else View.VISIBLE
            binding.tvPreview.text = if (binding.cslPreview.isVisible) "返回壁纸" else "桌面预览"
        }

        // 保存壁纸
        binding.tvSave.setOnClickListener {
            // saved is set only on the paths that start a save, so a denied permission leaves it
            // false and allows another try.
            if (saved) {
                ToastUtils.showShort("已保存, 无需重复操作")
            } else {
                saveWallpaper()
            }
        }

        // Time and date are formatted once at setup and are not refreshed while the page stays
        // open.
        binding.tvTime.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        binding.tvDate.text =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM月dd日 " + TimeUtils.getChineseWeek(System.currentTimeMillis())))

    }

    /* ===== 内部工具 ===== */

    /** 真正调起系统权限弹窗 */
    private fun requestStoragePermission() {
        // On grant the image is saved at once. On denial nothing changes, so the next click reruns
        // the whole check.
        PermissionHelper.requestPermissions(
            activity = this,
            permissionList = STORAGE_PERMISSIONS,
            usageDescription = "此权限仅用于将图片保存到您的相册",
            onAllGranted = {
                // 用户允许后立即保存
                saved = true
                MiaoPaiXiuResourceHelper.saveToDisk(imgUrl, AppUtils.getAppName())
            },
            onGrantDenied = {
                // 真正被拒，什么都不做，下次再点会再次走到权限流程
            },
            showDeniedToast = true
        )
    }

    /** 用户主动点击保存 */
    private fun saveWallpaper() {
        // 1. 已授权 → 直接保存
        if (PermissionHelper.allGranted(STORAGE_PERMISSIONS)) {
            // The flag is set before the save call, so another click is refused even while the
            // write is still running.
            saved = true
            MiaoPaiXiuResourceHelper.saveToDisk(imgUrl, AppUtils.getAppName())
            return
        }

        // 2. 未授权 → 先弹“预先提示”
        if (tipsShown){
            requestStoragePermission()
            return
        }
        tipsShown = true
        // The dialog's listener is requestStoragePermission, so the system request follows only
        // through that callback.
        PermissionPreTipsDialog.LAUNCHER.show(
            this,
            tipText = "需要授予存储权限才能保存壁纸到相册",
            listener = ::requestStoragePermission
        )
    }

}
