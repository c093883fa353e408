/*
 * Drives start-up in a fixed order. Consent comes first, then either guest login or direct setup,
 * and the main screen opens once SplashVM posts SplashPath.TO_MAIN.
 */
package com.quaronia.finevideo.module.splash

import android.content.Intent
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActvityFullStartBinding
import com.quaronia.finevideo.launch.LaunchHandler
import com.quaronia.finevideo.module.splash.vm.SplashVM
import com.quaronia.finevideo.ui.activity.MainActivity
import com.quaronia.finevideo.ui.widget.dialog.ReadAgreementDialog
import unnamed.AppConfig
import unnamed.SdkConfigProvider
import unnamed.SubstituteRouter

/**
 * The launcher: asks for privacy consent, logs in as a guest when no user is stored, runs the
 * start-up requests of [SplashVM] and then opens the main screen, or the substitute UI in audit mode.
 */
class SplashActivity : BaseVBActivity<ActvityFullStartBinding, SplashVM>() {

    override fun initData() {
        viewModel.handleIntent(intent)
        // Guest login always ends in startSetup, so both branches of start reach the same setup.
        viewModel.guestLoginLiveData.observe(this) { viewModel.startSetup() }
        viewModel.splashPath.observe(this) { path ->
            when (path) {
                SplashPath.TO_MAIN -> openMain()
            }
        }
    }

    override fun initView() {
        if (viewModel.splashFileExists()) {
            // The splash video is prepared whether or not consent has been given.
            binding.videoView.prepareUrl(viewModel.getSplashFilePath())
        }
        // With stored consent, start runs at once. Otherwise it waits for onAgree, which saves
        // consent and starts the SDKs first.
        if (SdkConfigProvider.getInstance().hasAgreed()) {
            start()
            return
        }
        ReadAgreementDialog(this, object : ReadAgreementDialog.Listener {
            override fun onAgree() {
                SdkConfigProvider.getInstance().saveAgreement()
                LaunchHandler.initAllSdks()
                start()
            }
        }).showPopupWindow()
    }

    private fun start() {
        // privacyAgreed is set before any request is started.
        viewModel.privacyAgreed = true
        if (AppConfig.isLoggedIn()) {
            viewModel.startSetup()
        } else {
            viewModel.loginAsGuest()
        }
    }

    private fun openMain() {
        if (AppConfig.isAuditMode()) {
            SubstituteRouter.navigateToSubstitute(AppConfig.getAppId())
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishes in both branches, so back never returns to the splash.
        finish()
    }
}
