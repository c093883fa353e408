package com.quaronia.finevideo.module.main.specialeffects

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentVideoShowBinding
import com.quaronia.finevideo.module.main.image_matting.bean.SingTabGuidePosition
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectsResponse
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectContainerVM
import com.quaronia.finevideo.module.main.specialeffects.vm.VideoShowVM
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.VideoListFragment
import com.quaronia.finevideo.ui.widget.dialog.TabListDialog
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.dp2px
import unnamed.isNotNullOrEmpty

class VideoShowFragment :
    BaseVBFragment<FragmentVideoShowBinding, VideoShowVM>() {
    private var pagerAdapter: FragmentPagerAdapter? = null
    private var containerVM: SpecialEffectContainerVM? = null
    private var effectsResponse: SpecialEffectsResponse? = null

    companion object {
        private val TAG = StringCipher.decrypt("", "")

        fun create(parentVM: SpecialEffectContainerVM, videoShowData: SpecialEffectsResponse?): VideoShowFragment {
            return VideoShowFragment().apply {
                containerVM = parentVM
                effectsResponse = videoShowData
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        if (containerVM == null) containerVM = (parentFragment as? SpecialEffectContainerFragment)?.viewModel
        if (effectsResponse == null) effectsResponse = containerVM?.specialEffectsResponse
        viewModel.setSpecialEffectsResponse(effectsResponse)
        binding.ivMoreTabList.setOnClickListener {
            val dialog = TabListDialog(requireContext(), object : TabListDialog.Listener {
                override fun onItemSelected(index: Int) {
                    val tab = binding.videoTabLayout.getTabAt(index)
                    if (tab != null) {
                        binding.videoTabLayout.selectTab(tab)
                    }
                }
            })
            dialog.show(
                binding.spaceTabLine,
                viewModel.getClassNames(),
                viewModel.selectedIndex
            )
            trackEvent(StringCipher.decrypt("", ""))
        }

        viewModel.responseLiveData.observe(this) { it ->
            val datas = it?.classifyList
            if (!datas.isNullOrEmpty()) {
                binding.vpVideoList.offscreenPageLimit = datas.size - 1
                pagerAdapter = FragmentPagerAdapter(childFragmentManager)
                datas.forEachIndexed { index, classify ->
                    if (classify.name.isNotNullOrEmpty()) {
                        val useWeb = classify.classifyUrl.isNotNullOrEmpty()
                        pagerAdapter?.addFragmentWithTitle(
                            VideoListFragment.newInstance(
                                index,
                                classify.id.toString(),
                                classify.name,
                                classify.type,
                                needAutoLoad = viewModel.isFlagEnabled(),
                                useWebView = useWeb,
                            ), classify.name.orEmpty()
                        )
                    }
                }

                binding.vpVideoList.adapter = pagerAdapter
                this.binding.videoTabLayout.run {
                    setupWithViewPager(binding.vpVideoList)
                    this.clearOnTabSelectedListeners()

                    for (i in 0 until this.tabCount) {
                        this.getTabAt(i)?.run {
                            val tab = this
                            this.customView =
                                LayoutInflater.from(requireContext())
                                    .inflate(R.layout.layout_template_tab,null).run {
                                        this as BLTextView
                                        this.text = tab.text
                                        this.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                                        if (tab.isSelected) {
                                            this.background = DrawableCreator.Builder()
                                                .setGradientAngle(0)
                                                .setGradientColor(
                                                    Color.parseColor(StringCipher.decrypt("", "")),
                                                    Color.parseColor(StringCipher.decrypt("", ""))
                                                )
                                                .setCornersRadius(1000f)
                                                .build()
                                        } else {
                                            this.background = DrawableCreator.Builder()
                                                .setSolidColor(Color.parseColor(StringCipher.decrypt("", "")))
                                                .setCornersRadius(1000f)
                                                .build()
                                        }
                                        this
                                    }
                            this.customView?.layoutParams?.height =
                                28.dp2px(requireContext())
                        }
                    }
                    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            binding.vpVideoList.currentItem = tab?.position ?: 0
                            viewModel.selectedIndex = tab?.position ?: 0
                            if (tab != null) {
                                trackEvent(tab.text.toString())
                                //刷新selected状态
                                if (tab.customView == null) return
                                val view = tab.customView as BLTextView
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

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            if (tab?.customView == null) return
                            val view = tab.customView as BLTextView
                            view.background = DrawableCreator.Builder()
                                .setSolidColor(Color.parseColor(StringCipher.decrypt("", "")))
                                .setCornersRadius(1000f)
                                .build()
                            view.setTypeface(null, Typeface.NORMAL)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                    })

                }
            }
            dispatchPendingEffect()
        }
        viewModel.positionLiveData.observe(this) {
            val tab = binding.videoTabLayout.getTabAt(it)
            if (tab != null) {
                binding.videoTabLayout.selectTab(tab)
                if (MmkvStore.Prefs.getBooleanOrDefault(
                        StringCipher.decrypt("", ""),
                        false
                    )
                ) return@observe
                val tab = binding.videoTabLayout
                tab.postDelayed({ showTabGuide(tab) }, 500)
            }
        }
        containerVM?.tabIndexLiveData?.observe(this) { index ->
            if (index == null) return@observe
            if (index != 1) return@observe
            val count = pagerAdapter?.count ?: 0
            if (viewModel.selectedIndex >= 0 && viewModel.selectedIndex < count && pagerAdapter?.getItem(
                    viewModel.selectedIndex
                ) != null
            ) {
                (pagerAdapter?.getItem(viewModel.selectedIndex))?.let {
                    (it as VideoListFragment).onParentTabSelected()
                }
            }
        }
        containerVM?.selectionLiveData?.observe(this) {
            if (!this.isVisible) return@observe
            dispatchPendingEffect()
        }

        viewModel.loadSpecialEffects()
    }

    private fun dispatchPendingEffect() {
        val selection = containerVM?.currentSelection ?: return
        if (selection.secondTabId != 1) return
        viewModel.selectTab(selection)
        containerVM?.currentSelection = null
    }

    private fun SingTabGuidePosition.displayVideoTab() {
        EventBus.getDefault().post(EventMessage(20020, this))
        MmkvStore.Prefs.putBoolean(StringCipher.decrypt("", ""), true)
    }

    //设置Tab引导
    private fun showTabGuide(tab: TabLayout) {
        val videoTabStatus = MmkvStore.Prefs.getInt(StringCipher.decrypt("", ""))
        if (videoTabStatus != 1) return
        pagerAdapter?.titles?.forEachIndexed { index, item ->
            if (item != StringCipher.decrypt("", "")) return@forEachIndexed
            val tabItem: TabLayout.Tab = tab.getTabAt(index) ?: return@forEachIndexed
            tabItem.view.let { view ->
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                //目标Tab的x轴坐标
                val x = location[0] + 15.dp2px(requireContext())
                //目标Tab的y轴坐标
                val y = location[1] - 45.dp2px(requireContext())
                SingTabGuidePosition(x, y).displayVideoTab()
            }
        }
    }

    override fun lazyInit() {
        dispatchPendingEffect()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoShowBinding {
        return FragmentVideoShowBinding.inflate(inflater, container, false)
    }
    /**
     * 神策埋点事件
     */
    private fun trackEvent(eventName: String) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + eventName)
    }
}
