package com.quaronia.finevideo.module.vip.vipcenter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityVipCenterBinding
import com.quaronia.finevideo.module.vip.vipcenter.vm.VipCenterVM
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager

class VipCenterActivity : BaseVBActivity<ActivityVipCenterBinding, VipCenterVM>() {

    companion object {
        @SensorsDataInstrumented
        private fun onBackClick(activity: VipCenterActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onUpgradeVipClick(activity: VipCenterActivity, view: View) {
            VipActivity.launch(activity, null, 1009, type = StringCipher.decrypt("", ""))
            // 埋点
            SensorsTracker.currentTrackInfo?.let { info ->
                SensorsTracker.trackPopupShownWithTemplate(
                    title = StringCipher.decrypt("", ""),
                    source = StringCipher.decrypt("", ""),
                    info = info
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onBindAccountClick(activity: VipCenterActivity, view: View) {
            LoginActivity.launch(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initView() {
        refreshUserInfo()
        if (VipManager.needLogin()) {
            LoginActivity.launch(this)
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { view ->
            onBackClick(this, view)
        }
        binding.tvBindAccount.setOnClickListener { view ->
            onBindAccountClick(this, view)
        }
        binding.tvUpgradeVip.setOnClickListener { view ->
            onUpgradeVipClick(this, view)
        }
    }

    /**
     * *状态栏的初始化,详见[ImmersionBar]
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            // 解决魅族手机修改状态栏颜色的兼容性问题
            .flymeOSStatusBarFontColor(R.color.transparent)
            .statusBarDarkFont(false)
            // 透明状态栏
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    fun refreshUserInfo() {
        VipManager.loginResponse?.let { loginResponse ->
            ImageLoaderUtils.loadAvatarColor(this, loginResponse.avatarUrl, binding.ivHead, true, true)
            binding.tvNickname.text = loginResponse.nickname
            binding.tvVipExpireTime.text = String.format(getString(R.string.text_vip_days_due),
                loginResponse.vipExpireDay
            )
            binding.tvBindAccount.isVisible = VipManager.isFirstTimeUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 账号绑定成功
        if (requestCode == 1026 && resultCode == Activity.RESULT_OK) {
            refreshUserInfo()
        }
    }
}
