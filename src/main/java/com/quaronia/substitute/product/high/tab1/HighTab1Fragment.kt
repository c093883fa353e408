/*
 * Shows a row of pill-styled tabs above a pager, with one list page per category. initData
 * observes tabListData on the activity-scoped view model and then requests the list. Each emission
 * rebuilds the pager adapter with one HighTab1ListFragment per category and then restyles the
 * tabs. setupTabLayout has to run after the pager has its adapter, because setupWithViewPager
 * builds the tabs from the adapter's page titles. Selected and unselected tabs differ in
 * background, text weight and text colour: the styles are set once when the tab views are inflated
 * and then swapped by a selection listener.
 */
package com.quaronia.substitute.product.high.tab1

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.HighFragmentTab1Binding
import com.quaronia.substitute.product.high.FragmentPagerAdapter
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class HighTab1Fragment : BaseSubstituteFragment<HighFragmentTab1Binding>() {

    private val viewModel by lazy {
        getActivityViewModel(HighTab1ViewModel::class.java)
    }

    /**
     * Replaced by a new adapter every time setupTabs runs, so the pages always match the latest
     * tab list.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null

    private fun setupTabs(tabsData: List<HighTab1TabItem>) {

        // Keeps every page alive once created. For example, 5 tabs give a limit of 4, so no page
        // is destroyed while swiping.
        binding.vpList.offscreenPageLimit = tabsData.size - 1
        pagerAdapter = FragmentPagerAdapter(childFragmentManager)

        tabsData.forEach {
            // A null name becomes an empty string, which serves both as the page's argument and as
            // its tab title.
            val cname = it.cname ?: ""
            pagerAdapter?.addFragmentWithTitle(
                HighTab1ListFragment.newInstance(it.cid, cname),
                cname
            )
        }

        binding.vpList.run {
            adapter = pagerAdapter
        }

        setupTabLayout()
    }

    private fun setupTabLayout() {
        with(binding.tlTabLayout) {
            // This recreates the tabs from the adapter's titles, so tabCount below equals the
            // number of pages.
            setupWithViewPager(binding.vpList)
            // This also removes the pager-sync listener that setupWithViewPager added, which is
            // why onTabSelected sets currentItem itself.
            clearOnTabSelectedListeners()

            (0 until tabCount).forEach { i ->
                this.getTabAt(i)?.apply tab@{
                    // The inflated root must be a BLTextView, otherwise the cast below throws
                    // ClassCastException.
                    customView =
                        LayoutInflater.from(requireContext()).inflate(R.layout.high_tab_item, null)
                            .apply {
                                (this as BLTextView).apply {
                                    text = this@tab.text
                                    // The starting style follows the tab's current selection, so
                                    // the tab the pager shows first is drawn selected.
                                    setTypeface(null, if (this@tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                                    background = if (this@tab.isSelected) {
                                        // A 1000f corner radius exceeds half of any tab height,
                                        // which rounds both ends into a pill.
                                        DrawableCreator.Builder()
                                            .setGradientAngle(0)
                                            .setGradientColor(
                                                Color.parseColor("#EC80FF"),
                                                Color.parseColor("#9D9DF8")
                                            )
                                            .setCornersRadius(1000f)
                                            .build()
                                    } else {
                                        DrawableCreator.Builder()
                                            .setSolidColor(Color.parseColor("#F2F4F7"))
                                            .setCornersRadius(1000f)
                                            .build()
                                    }
                                    setTextColor(if (this@tab.isSelected) Color.WHITE else Color.BLACK)
                                }
                            }
                    // The height is set after customView is assigned, so it applies to the view
                    // already attached to the tab.
                    customView?.layoutParams?.height = 28.dp(this@HighTab1Fragment.requireContext())
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to page 0.
                    binding.vpList.currentItem = tab?.position ?: 0
                    // Tabs without a custom view only switch the page and keep their style.
                    when (tab?.customView) {
                        null -> {
                        }
                        else -> {
                            with(tab.customView as BLTextView) {
                                background = DrawableCreator.Builder()
                                    .setGradientAngle(0)
                                    .setGradientColor(
                                        Color.parseColor("#EC80FF"),
                                        Color.parseColor("#9D9DF8")
                                    )
                                    .setCornersRadius(1000f)
                                    .build()
                                setTypeface(null, Typeface.BOLD)
                                setTextColor(Color.WHITE)
                            }
                        }
                    }
                }

                // Restores the same unselected style that setupTabLayout applies to tabs that
                // start unselected.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {
                        with(it as BLTextView) {
                            background = DrawableCreator.Builder()
                                .setSolidColor(Color.parseColor("#F2F4F7"))
                                .setCornersRadius(1000f)
                                .build()
                            setTypeface(null, Typeface.NORMAL)
                            setTextColor(Color.BLACK)
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })

        }


    }


    override fun initViews() {

    }

    override fun initData() {
        // The observer is registered before the request so the result is not missed, and each
        // emission rebuilds the whole pager.
        viewModel.tabListData.observe(this) {
            setupTabs(it)
        }

        viewModel.getTabList(requireContext())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HighFragmentTab1Binding
            = HighFragmentTab1Binding.inflate(inflater, container, false)

}
