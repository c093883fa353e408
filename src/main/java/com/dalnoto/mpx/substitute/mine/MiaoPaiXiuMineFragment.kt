package com.dalnoto.mpx.substitute.mine

import android.view.LayoutInflater
import android.view.ViewGroup

import com.quaronia.substitute.base.BaseSubstituteFragment
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuFragmentMineBinding

import unnamed.ActivityLauncher
import unnamed.MineActions
import unnamed.PageNavigator

class MiaoPaiXiuMineFragment: BaseSubstituteFragment<MiaopaixiuFragmentMineBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaopaixiuFragmentMineBinding {
        return MiaopaixiuFragmentMineBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initViews() {
        // MineActions.instance may be null, in which case these taps do nothing.
        binding.g.setOnClickListener { MineActions.instance?.firstAction() }
        binding.b.setOnClickListener { MineActions.instance?.secondAction() }
        binding.e.setOnClickListener { MineActions.instance?.thirdAction() }
        // requireActivity and requireContext throw if the fragment is detached; clicks only arrive
        // while views exist, so they are attached then.
        binding.f.setOnClickListener { ActivityLauncher.launch(requireActivity()) }
        binding.d.setOnClickListener { PageNavigator.openPersonalInfoList(requireContext()) }
        binding.c.setOnClickListener { PageNavigator.openThirdPartySdkList(requireContext()) }
    }

}
