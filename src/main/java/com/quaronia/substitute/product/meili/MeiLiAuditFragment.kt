/*
 * Shows a bottom navigation bar tied to the activity's navigation controller for the
 * nav_main_fragment host, so tapping its items switches destinations in that host.
 */
package com.quaronia.substitute.product.meili

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragmentAuditLayoutBinding
import unnamed.MineListenerHolder

class MeiLiAuditFragment() :
    BaseSubstituteFragment<MeiliFragmentAuditLayoutBinding>() {
    /**
     * The listener is stored in the shared MineListenerHolder rather than in this fragment, so it
     * is set only when this constructor is used; the no-argument constructor sets nothing.
     */
    constructor(listener: MineListenerHolder.Listener) : this() {
        MineListenerHolder.setListener(listener)
    }
    override fun initViews() {
        val controller = requireActivity().findNavController(R.id.nav_main_fragment)
        binding.mainNavBottom.setupWithNavController(controller)
        // Clearing the tint list lets the menu icons keep their own colors.
        binding.mainNavBottom.itemIconTintList = null
    }
    override fun initData() {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MeiliFragmentAuditLayoutBinding {
        return MeiliFragmentAuditLayoutBinding.inflate(inflater, container, false)
    }
}
