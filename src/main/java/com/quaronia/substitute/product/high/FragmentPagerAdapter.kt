/*
 * Backs a ViewPager with fragments and titles kept in two parallel lists. getItem and getCount
 * read the fragment list, and getPageTitle reads the title at the same index. Titles match their
 * positions only if every fragment is added through addFragmentWithTitle.
 */
package com.quaronia.substitute.product.high

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val fragmentTitles: MutableList<String> = ArrayList()

    fun addFragmentWithTitle(fragment: Fragment, fragmentTitle: String = "") {
        fragments.add(fragment)
        fragmentTitles.add(fragmentTitle)
    }

    /**
     * No title is added here, so later titles shift one position away from their fragments.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun getFragments(): List<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitles[position]
    }
}
