/*
 * Supplies the two pages of a ViewPager2: position 0 builds the main fragment and every other
 * position builds the mine fragment, each with a matching title.
 */
package com.dalnoto.mpx.substitute.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalnoto.mpx.substitute.main.page.MiaoPaiXiuMainFragment
import com.dalnoto.mpx.substitute.mine.MiaoPaiXiuMineFragment

class MiaoPaiXiuFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fixed count; the activity derives its offscreen page limit from this value.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) MiaoPaiXiuMainFragment() else MiaoPaiXiuMineFragment()

    fun getPageTitle(position: Int): String = if (position == 0) "首页" else "我的"
}
