/*
 * Builds a tab bar and pager of ShowImageMattingListFragment pages from tab items loaded by the
 * activity-scoped ShowImageMattingVM. initData observes the tab LiveData before calling
 * loadTabList, and each emission rebuilds the adapter and tabs in onTabsLoaded. setupTabLayout
 * links the tabs to the pager, gives each tab a pill-shaped BLTextView that is yellow when
 * selected and grey otherwise, and swaps these backgrounds as the selection moves.
 */
package com.quaronia.substitute.product.show.page

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.ShowFragmentImageMattingBinding
import com.quaronia.substitute.product.high.FragmentPagerAdapter
import com.quaronia.substitute.product.high.tab1.HighTab1TabItem
import com.quaronia.substitute.product.show.vm.ShowImageMattingVM
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DensityUtil

class ShowImageMattingFragment: BaseSubstituteFragment<ShowFragmentImageMattingBinding>() {
    private val viewModel  by lazy {
        getActivityViewModel(ShowImageMattingVM::class.java)
    }
    private var pagerAdapter: FragmentPagerAdapter? = null
    private fun onTabsLoaded(productTabItems: List<HighTab1TabItem>) {
        // Size minus one keeps every page alive, e.g. 5 tabs give a limit of 4. ViewPager raises
        // values below 1 (one tab or none) to its default of 1.
        binding.vpList.offscreenPageLimit = productTabItems.size - 1
        // A new adapter is made on each emission, so repeated loads replace the pages rather than
        // adding to them.
        pagerAdapter = FragmentPagerAdapter(childFragmentManager)
        for (serverTabItem in productTabItems) {
            // A null cname becomes an empty title, which is used both as the fragment argument and
            // as the tab label.
            val title = serverTabItem.cname ?: ""
          pagerAdapter?.addFragmentWithTitle(
                ShowImageMattingListFragment.newInstance(serverTabItem.cid, title), title)
        }
        binding.vpList.adapter = pagerAdapter
        setupTabLayout()
    }
    private fun setupTabLayout() {
        val tabLayout = binding.tlTabLayout
        tabLayout.setupWithViewPager(binding.vpList)
        // This also removes the listener that setupWithViewPager added, which is why onTabSelected
        // below sets the pager's current item itself.
        tabLayout.clearOnTabSelectedListeners()

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.let {
                // Inflating with a null parent drops the layout's own size, so the height is set
                // explicitly once the view is attached to the tab.
                val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.show_image_matting_tab_item, null)
                (tabView as BLTextView).text = it.text
                if (it.isSelected) {
                    tabView.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#FBE74F"))
                        .setCornersRadius(1000f)
                        .build()
                } else {
                    tabView.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                }
                it.customView = tabView
                // The layout params exist only after the custom view is set on the tab; 28dp is
                // converted to pixels for the current screen density.
                it.customView?.layoutParams?.height = DensityUtil.dpToPx(28, requireContext())
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first page.
                binding.vpList.currentItem = tab?.position ?: 0
                tab?.customView?.let {
                    (it as BLTextView).background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#FBE74F"))
                        .setCornersRadius(1000f)
                        .build()
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    (it as BLTextView).background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                }
            }

            // Selecting the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun initViews() {

    }

    override fun initData() {
        // Observing before the load starts means the first result reaches onTabsLoaded; this
        // fragment is the lifecycle owner.
        viewModel.getTabItems().observe(this) {
            onTabsLoaded(it)
        }
        viewModel.loadTabList(requireContext())

    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ShowFragmentImageMattingBinding {
        return ShowFragmentImageMattingBinding.inflate(inflater, container, false)
    }

}
