/*
 * Builds a settings-style page whose rows open the agreement, feedback, logout, personal-info and
 * third-party SDK pages. The agreement, privacy and feedback rows call whatever listener
 * MineListenerHolder holds at click time, so they do nothing while none is set. The other rows
 * call navigation helpers directly with the host activity. initData adds a back-press handler only
 * for one app id.
 */
package com.quaronia.substitute.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.FragmentSubstituteMineStyle1Binding
import unnamed.AppConfig
import unnamed.MineListenerHolder
import unnamed.PageNavigator
import unnamed.SceneAdSdk

class SubstituteMineStyle1Fragment : BaseSubstituteFragment<FragmentSubstituteMineStyle1Binding>() {
    override fun initViews() {
        binding.clUserAgreement.setOnClickListener {
            MineListenerHolder.getListener()?.navigateAgreement()
        }

        binding.clFeedback.setOnClickListener {
            MineListenerHolder.getListener()?.launchFeedback()
        }

        binding.clPrivacyAgreement.setOnClickListener {
            MineListenerHolder.getListener()?.navigatePrivacy()
        }

        binding.clRevokeUserAgreement.setOnClickListener {
            SceneAdSdk.openLogoutPage(requireActivity())
        }

        binding.clLaunchUserInfoList.setOnClickListener {
            PageNavigator.openPersonalInfoList(requireActivity())
        }

        binding.clLaunchThirdPartySdkInfo.setOnClickListener {
            PageNavigator.openThirdPartySdkList(requireActivity())
        }
    }

    override fun initData() {
        // Every other app id returns here, so back presses keep their default behavior.
        if (AppConfig.getAppId() != "1410104") return
        val mActivity = this.activity ?: return
        // The null owner means the callback is not tied to this fragment's lifecycle. Its enabled
        // state is read once from isAdAllowed when it is registered; if that is false, the
        // callback never intercepts back.
        mActivity.onBackPressedDispatcher.addCallback(
            null,
            SubstituteAdUtils.isAdAllowed("99993")
        ) {
            // While the callback is enabled, back shows the ad-and-exit dialog instead of the
            // normal back navigation.
            SubstituteAdUtils.showAdAndExitAppDialog(mActivity)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSubstituteMineStyle1Binding.inflate(inflater, container, false)
}
