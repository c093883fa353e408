/*
 * Supplies fragments for the ViewPager2 in CollectActivity; because the count is one, only
 * position 0 is ever requested.
 */
package com.quaronia.substitute.product.meili.tab4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 1

    /**
     * Each call builds a new MeiLiTab4Fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MeiLiTab4Fragment()
            else -> MeiLiTab4Fragment()
        }
    }
}
