/*
 * Hosts the same tab pager as the detail screen, built from HighTab2ViewModel's tab list, plus an
 * entry point for picking a custom image. initData observes the tab LiveData and triggers loading.
 * onTabsLoaded then creates one HighTab2ListFragment per tab inside childFragmentManager and
 * styles the tab strip. Tapping the custom image control opens SubstituteSelectMaterialActivity,
 * and a successful pick is handed on to HighTab2DetailActivity by its path.
 */
package com.quaronia.substitute.product.high.tab2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
import com.quaronia.substitute.databinding.HighFragmentTab2Binding
import com.quaronia.substitute.product.high.FragmentPagerAdapter
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import unnamed.DensityUtil

class HighTab2Fragment : BaseSubstituteFragment<HighFragmentTab2Binding>() {

    private val viewModel: HighTab2ViewModel by lazy { getActivityViewModel(HighTab2ViewModel::class.java) }
    private var pagerAdapter: FragmentPagerAdapter? = null

    override fun initData() {
        // Uses the fragment itself as lifecycle owner, so tab lists are delivered only while it is
        // active. requireContext throws if the fragment is not attached.
        viewModel.tabLiveData.observe(this) { tabs ->
            onTabsLoaded(tabs)
        }
        viewModel.loadTabList(requireContext())
    }

    private fun onTabsLoaded(list: List<HighTab2TabItem>) {
        // One fewer than the tab count keeps every page built; for example, 3 tabs give a limit of
        // 2.
        binding.vpList.offscreenPageLimit = list.size - 1
        // The pages are nested in this fragment, so the child manager owns them rather than the
        // activity's manager.
        pagerAdapter = FragmentPagerAdapter(childFragmentManager)
        for (tab in list) {
            val cname = tab.cname ?: ""
            val fragment = HighTab2ListFragment.newInstance(tab.cid, cname)
            pagerAdapter?.addFragmentWithTitle(fragment, cname)
        }
        binding.vpList.adapter = pagerAdapter
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // As on the detail screen, clearing listeners also drops the one setupWithViewPager added,
        // which is why onTabSelected sets currentItem itself.
        binding.tlTabLayout.setupWithViewPager(binding.vpList)
        binding.tlTabLayout.clearOnTabSelectedListeners()
        val mCustomView = R.layout.high_tab_item
        for (i in 0 until binding.tlTabLayout.tabCount) {
            val tab: TabLayout.Tab = binding.tlTabLayout.getTabAt(i) ?: continue
            tab.let {
                val view = LayoutInflater.from(requireContext()).inflate(mCustomView, null) as BLTextView
                view.text = it.text
                view.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                // The initially selected tab gets the gradient pill with white bold text; all
                // other tabs start grey with black text.
                view.background = if (tab.isSelected) {
                    DrawableCreator.Builder()
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#EC80FF"), Color.parseColor("#9D9DF8"))
                        .setCornersRadius(1000f)
                        .build()
                } else {
                    DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                }
                view.setTextColor(if (tab.isSelected) Color.WHITE else Color.BLACK)

                // The 28 dp height can only be applied once the tab holds the view, because that
                // is when the view receives layout params.
                it.customView = view
                it.customView?.layoutParams?.let { layoutParams ->
                    layoutParams.height = DensityUtil.dp2px(28, requireContext())
                }
            }

        }
        binding.tlTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moves the pager by hand. The styling below is skipped for tabs that lack a
                // custom view.
                binding.vpList.currentItem = tab?.position ?: 0

                if (tab != null) {
                    if (tab.customView == null) {
                        return
                    }
                    val view = tab.customView as BLTextView
                    view.background = DrawableCreator.Builder()
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#EC80FF"), Color.parseColor("#9D9DF8"))
                        .setCornersRadius(1000f)
                        .build()
                    view.setTypeface(null, Typeface.BOLD)
                    view.setTextColor(Color.WHITE)
                }
            }

            // Restores the unselected look so that only the current tab keeps the gradient.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.customView == null) {
                        return
                    }
                    val view = tab.customView as BLTextView
                    view.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                    view.setTypeface(null, Typeface.NORMAL)
                    view.setTextColor(Color.BLACK)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A LocalFile extra with a non-empty path opens the detail screen for that path; other
            // results, including a cancel, are ignored.
            if (data != null && data.hasExtra("localFile")) {
                val localFile = data.getSerializableExtra("localFile") as LocalFile
                if (localFile.path.isEmpty()) {
                    return
                }
                HighTab2DetailActivity.start(requireActivity(), localFile.path)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HighFragmentTab2Binding {
        return HighFragmentTab2Binding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The picker is started through startFromFragment with this fragment, and its result is
        // handled by onActivityResult above.
        binding.ivCustomImage.setOnClickListener { onSelectClick(it) }
    }

    private fun onSelectClick(view: View) {
        SubstituteSelectMaterialActivity.startFromFragment(this)
    }
}
