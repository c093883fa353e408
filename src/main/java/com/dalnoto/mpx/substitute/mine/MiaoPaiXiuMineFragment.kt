/*
 * Binds the "mine" page buttons to their actions. Agreement, feedback and privacy go through the
 * listener in MineListenerHolder, and the other buttons open their pages directly.
 */
package com.dalnoto.mpx.substitute.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quaronia.substitute.base.BaseSubstituteFragment
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuFragmentMineBinding

import unnamed.MineListenerHolder
import unnamed.PageNavigator
import unnamed.SceneAdSdk

class MiaoPaiXiuMineFragment: BaseSubstituteFragment<MiaopaixiuFragmentMineBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaopaixiuFragmentMineBinding {
        return MiaopaixiuFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    /**
     * Each safe call means the click does nothing while MineListenerHolder has no listener set.
     */
    override fun initViews() {
        // SubstituteRouter sets the listener when it opens the substitute page.
        binding.g.setOnClickListener { MineListenerHolder.getListener()?.navigateAgreement() }
        binding.b.setOnClickListener { MineListenerHolder.getListener()?.launchFeedback() }
        binding.e.setOnClickListener { MineListenerHolder.getListener()?.navigatePrivacy() }
        // These three use the host activity or context, so they need the fragment to be attached.
        binding.f.setOnClickListener { SceneAdSdk.openLogoutPage(requireActivity()) }
        binding.d.setOnClickListener { PageNavigator.openPersonalInfoList(requireContext()) }
        binding.c.setOnClickListener { PageNavigator.openThirdPartySdkList(requireContext()) }
    }

}
