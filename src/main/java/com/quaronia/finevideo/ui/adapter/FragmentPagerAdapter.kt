/*
 * Holds fragments in a list served through FragmentStatePagerAdapter, with page titles kept in a
 * parallel list.
 */
package com.quaronia.finevideo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val mFragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    fun addFragmentWithTitle(
        fragment: Fragment,
        fragmentTitle: String = ""
    ) {
        mFragments.add(fragment)
        titles.add(fragmentTitle)
    }

    /**
     * Adds no title. titles is indexed by page, so pages added this way leave it shorter than the
     * fragment list, and later titles shift onto earlier pages.
     */
    fun addFragment(
        fragment: Fragment,
    ) {
        mFragments.add(fragment)
    }

    fun getFragments(): List<Fragment> {
        return mFragments
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
