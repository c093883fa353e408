package com.quaronia.finevideo.module.main.image_matting

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentImageMattingBinding
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabItem
import com.quaronia.finevideo.module.main.image_matting.vm.ImageMattingVM
import com.quaronia.finevideo.module.main.main.vm.MainVM
import com.quaronia.finevideo.module.mine.MineActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.dialog.TabListDialog
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import unnamed.AppConfig
import unnamed.DensityUtil
import unnamed.SensorsTracker
import unnamed.SpecialEffectEvent
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class ImageMattingFragment : BaseVBFragment<FragmentImageMattingBinding, ImageMattingVM>(), View.OnClickListener, TabListDialog.Listener {

    private var pagerAdapter: FragmentPagerAdapter? = null

    private val tabListDialog: TabListDialog by lazy {
        TabListDialog(requireContext(), this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        observeMainState()
        binding.lavUpdateVip.isVisible = !AppConfig.isUpdateHidden && !VipManager.isVipNow()
        binding.lavUpdateVip.setOnClickListener(this)
        binding.ivBtnMine.setOnClickListener(this)
        binding.ivMoreTabList.setOnClickListener(this)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            refreshCurrentList()
        }

        viewModel.tabListLiveData.observe(this) {
            setupPages(it)
            viewModel.tabsLoaded = false
        }

        viewModel.tabIndexLiveData.observe(this) { index ->
            binding.tabLayout.getTabAt(index)?.let {
                binding.tabLayout.selectTab(it)
            }
        }

        if (!VipManager.newUserSubscribed) {
            binding.lavUpdateVip.isVisible = false
        } else {
            VipManager.vipLiveData.observe(this) {
                binding.lavUpdateVip.isVisible = !it
                if (it) {
                    binding.lavUpdateVip.cancelAnimation()
                }
            }
        }

        SensorsTracker.trackPageShown(StringCipher.decrypt("", ""))
    }

    private fun refreshCurrentList() {
        val position = viewModel.selectedIndex
        val fragment = pagerAdapter?.getItem(position) ?: return
        val listFragment = fragment as ImageMattingListFragment
        listFragment.reloadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lav_update_vip -> {
                VipActivity.LAUNCHER.launchWithExtras(
                    requireActivity(),
                    null,
                    1009,
                    source = StringCipher.decrypt("", "")
                )
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackPopupShownWithTemplate(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""),
                        it
                    )
                }
                SensorsTracker.trackElementClick(StringCipher.decrypt("", ""))
            }
            R.id.iv_more_tab_list -> {
                tabListDialog.show(binding.spaceTabLine, viewModel.tabNames, viewModel.selectedIndex)
                SensorsTracker.trackElementClick(StringCipher.decrypt("", ""))
            }
            binding.ivBtnMine.id -> {
                val intent = Intent()
                hostActivity?.let {
                    intent.setClass(it, MineActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }
    }

    private fun setupTabs() {
        binding.tabLayout.setupWithViewPager(binding.vpVideoList)
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.let { tab ->
                    val view = LayoutInflater.from(requireContext()).inflate(R.layout.layout_template_tab, null) as BLTextView
                    view.text = tab.text
                    view.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                    view.background = if (tab.isSelected)  DrawableCreator.Builder()
                        .setGradientAngle(0)
                        .setGradientColor(
                            Color.parseColor(StringCipher.decrypt("", "")),
                            Color.parseColor(StringCipher.decrypt("", ""))
                        )
                        .setCornersRadius(1000f)
                        .build() else DrawableCreator.Builder().setSolidColor(Color.parseColor(StringCipher.decrypt("", ""))).setCornersRadius(1000f).build()
                    tab.customView = view
                    tab.customView?.layoutParams?.height = DensityUtil.dp2px(28, requireContext())
                }
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.vpVideoList.currentItem = tab?.position ?: 0
                    if (tab != null) {
                        viewModel.selectedIndex = tab.position
                        viewModel.logMessage("${tab.text}")
                        tab.customView?.let { p ->
                            val view = ((p) as BLTextView)
                            view.background = DrawableCreator.Builder()
                                .setGradientAngle(0)
                                .setGradientColor(
                                    Color.parseColor(StringCipher.decrypt("", "")),
                                    Color.parseColor(StringCipher.decrypt("", ""))
                                )
                                .setCornersRadius(1000f)
                                .build()
                            view.setTypeface(null, Typeface.BOLD)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let {  p ->
                        val view = ((p) as BLTextView)
                        view.background = DrawableCreator.Builder().setSolidColor(Color.parseColor(StringCipher.decrypt("", ""))).setCornersRadius(1000f).build()
                        view.setTypeface(null, Typeface.NORMAL)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun setupPages(templateTypes: List<ImageMattingTabItem>) {
        binding.vpVideoList.offscreenPageLimit = templateTypes.size - 1
        pagerAdapter = with(FragmentPagerAdapter(childFragmentManager)) {
            for ((index, p) in templateTypes.withIndex()) {
                if (p.name.isNotNullOrEmpty())
                    addFragmentWithTitle(ImageMattingListFragment.newInstance(p.id, p.name, index), p.name)
            }
            this
        }
        binding.vpVideoList.adapter = pagerAdapter
        setupTabs()
    }

    private fun observeMainState() {
        getActivityViewModel(MainVM::class.java).messageLive.observe(this) { event ->
            onEventReceived(event)
        }
    }

    private fun onEventReceived(dr: SpecialEffectEvent) {
        // only events of type 14 are passed on to the view model
        when (dr.secondTabId) {
            14 -> {
                viewModel.selectTab(dr)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImageMattingBinding {
        return FragmentImageMattingBinding.inflate(inflater)
    }

    override fun onItemSelected(position: Int) {
        binding.tabLayout.getTabAt(position)?.select()
    }

    fun finishRefreshing() {
        binding.refreshLayout.finishRefresh()
    }

    companion object {
        fun newInstance(): ImageMattingFragment {
            val args = Bundle()
            val fragment = ImageMattingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
