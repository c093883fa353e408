/*
 * Links the bottom navigation bar to the activity's navigation host. It loads an exit ad when the
 * user moves to a destination whose label differs from the last one; the flag and the stored label
 * decide which changes count.
 */
package com.quaronia.substitute.product.qulian

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.QulianFragmentSubstituteBinding

class QuLianSubstituteFragment: BaseSubstituteFragment<QulianFragmentSubstituteBinding>() {
    /**
     * NavController calls a newly added listener right away with the current destination, and this
     * flag swallows that first call.
     */
    private var skipFirstNavigation = true
    private var lastLabel = ""

    override fun initViews() {
        val navController = requireActivity().findNavController(R.id.nav_main_fragment)
        navController.addOnDestinationChangedListener { controller: NavController,
                                                        destination: NavDestination,
                                                        arguments: Bundle? ->
            if (skipFirstNavigation) {
                skipFirstNavigation = false
                return@addOnDestinationChangedListener
            }
            // Example: the start on Home is skipped and lastLabel stays empty. Tapping Mine loads
            // the ad and stores "Mine", tapping Mine again loads nothing, and going back to Home
            // loads it again. A null label compares as "null".
            if (lastLabel == destination.label.toString()) {
                return@addOnDestinationChangedListener
            }
            lastLabel = destination.label.toString()
            SubstituteAdUtils.loadExitAd(requireActivity())
        }
        binding.mainNavBottom.setupWithNavController(navController)
        // Null clears the tint so the menu icons keep their own colors.
        binding.mainNavBottom.itemIconTintList = null
    }

    override fun initData() {

    }

    /**
     * 创建对应的ViewDataBinding对象
     *
     * @param inflater 用来实例化布局的布局填充器
     * @return 生成的对应的ViewDataBinding对象
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QulianFragmentSubstituteBinding {
        return QulianFragmentSubstituteBinding.inflate(inflater, container, false)
    }
}
