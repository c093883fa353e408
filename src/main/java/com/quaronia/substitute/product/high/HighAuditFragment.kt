/*
 * Sets up an immersive status bar and binds the bottom navigation view to the activity's nav
 * controller. After the first destination change, every change loads the exit ad. The second
 * constructor stores a listener in MineListenerHolder, which the mine page rows call on click.
 */
package com.quaronia.substitute.product.high

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.HighFragmentAuditLayoutBinding
import unnamed.MineListenerHolder

class HighAuditFragment : BaseSubstituteFragment<HighFragmentAuditLayoutBinding> {
    constructor()

    /**
     * A fragment the system recreates goes through the no-argument constructor, so the listener is
     * set only when this constructor is used directly.
     */
    constructor(listener: MineListenerHolder.Listener) : this() {
        MineListenerHolder.setListener(listener)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()

        // The activity's layout must contain nav_main_fragment, or the lookup throws.
        val navController = requireActivity().findNavController(R.id.nav_main_fragment)
        binding.mainNavBottom.setupWithNavController(navController)
        // A null tint list makes the menu icons draw in their own colors.
        binding.mainNavBottom.itemIconTintList = null
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            // The listener fires once for the start destination; skip that call.
            if (skipFirstNavigation) {
                skipFirstNavigation = false
                return@addOnDestinationChangedListener
            }
            SubstituteAdUtils.loadExitAd(requireActivity())
        }
    }

    override fun initData() {

    }

    /**
     * Each new instance starts this flag as true, so the first destination callback after
     * construction is skipped.
     */
    private var skipFirstNavigation = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = HighFragmentAuditLayoutBinding.inflate(inflater, container, false)
}
