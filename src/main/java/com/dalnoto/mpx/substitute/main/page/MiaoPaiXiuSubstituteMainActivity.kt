/*
 * Hosts a two-page main screen driven by tabs: a ViewPager2 fed by the fragment adapter, and a
 * TabLayout linked to it whose tabs use a custom icon-and-label view, plus calls to the ad
 * utility. setupViews styles the status bar, wires the pager and attaches the mediator. It then
 * adds a listener that repaints tabs when the selection changes. Tab colours are set in two
 * places, first in configureTab and afterwards by selectTab and unselectTab, so both places must
 * use the same white and grey values.
 */
package com.dalnoto.mpx.substitute.main.page

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.base.BaseSubstituteVBActivity
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuActivitySubstituteMainBinding
import com.dalnoto.mpx.substitute.main.adapter.MiaoPaiXiuFragmentStateAdapter

@Route(path = "/substitute/SubstituteMiaoPaiXiuMainPage")
class MiaoPaiXiuSubstituteMainActivity :
    BaseSubstituteVBActivity<MiaopaixiuActivitySubstituteMainBinding, ViewModel>() {

    /**
     * Built on first access in setupViews; the same instance serves the pager, the offscreen limit
     * and the tab titles.
     */
    val fragmentAdapter by lazy {
        MiaoPaiXiuFragmentStateAdapter(supportFragmentManager, lifecycle)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(com.quaronia.substitute.R.color.black)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .init()

        binding.viewPager.apply {
            // Swiping is off, so pages change only when a tab is tapped.
            isUserInputEnabled = false
            adapter = fragmentAdapter
            // With two pages this is 1, which keeps both fragments alive; a single page would give
            // 0, which ViewPager2 rejects.
            offscreenPageLimit = fragmentAdapter.itemCount - 1
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let(::selectTab)
                // Every tab selection triggers an exit-ad load, not only the first one.
                SubstituteAdUtils.loadExitAd(this@MiaoPaiXiuSubstituteMainActivity)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let(::unselectTab)
            }
        })

        SubstituteAdUtils.loadPreloadAd(this)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragmentAdapter.getPageTitle(position)
        // The custom view replaces the default tab view, so the title set on tab.text is repeated
        // into tv_tab_name.
        tab.setCustomView(com.dalnoto.mpx.substitute.R.layout.miaopaixiu_main_tab_item)
        tab.customView?.let { customView ->
            customView.findViewById<TextView>(com.dalnoto.mpx.substitute.R.id.tv_tab_name)?.apply {
                text = fragmentAdapter.getPageTitle(position)
                // Tab 0 is painted white as the initially selected tab, and the other tab grey.
                setTextColor(Color.parseColor(if (position == 0) "#FFFFFF" else "#737373"))
            }
            customView.findViewById<ImageView>(com.dalnoto.mpx.substitute.R.id.iv_tab_icon)?.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    if (position == 0) {
                        com.dalnoto.mpx.substitute.R.drawable.miaopaixiu_selector_tab_main
                    } else {
                        com.dalnoto.mpx.substitute.R.drawable.miaopaixiu_selector_tab_mine
                    }
                )
            )
        }
    }

    fun selectTab(tab: TabLayout.Tab) {
        tab.customView?.let { customView ->
            customView.findViewById<TextView>(com.dalnoto.mpx.substitute.R.id.tv_tab_name)?.setTextColor(Color.parseColor("#FFFFFF"))
            // isSelected drives the selector drawable set in configureTab, which switches the icon
            // state.
            customView.findViewById<ImageView>(com.dalnoto.mpx.substitute.R.id.iv_tab_icon)?.isSelected = true
        }
    }

    fun unselectTab(tab: TabLayout.Tab) {
        tab.customView?.let { customView ->
            customView.findViewById<TextView>(com.dalnoto.mpx.substitute.R.id.tv_tab_name)?.setTextColor(Color.parseColor("#737373"))
            customView.findViewById<ImageView>(com.dalnoto.mpx.substitute.R.id.iv_tab_icon)?.isSelected = false
        }
    }

    /**
     * Falls back to default back handling only when showAdAndExitAppDialog returns false.
     */
    override fun onBackPressed() {
        // The ad utility may consume the back press itself
        if (!SubstituteAdUtils.showAdAndExitAppDialog(this)) {
            super.onBackPressed()
        }
    }
}
