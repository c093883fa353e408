package com.quaronia.finevideo.module.main.specialeffects

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentSpecialEffectsBinding
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import com.quaronia.finevideo.module.main.specialeffects.adapter.SpecialEffectsTopicAdapter
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectsVM
import com.quaronia.finevideo.ui.activity.AIEffectPreviewActivity
import com.quaronia.finevideo.ui.activity.VideoCategoryActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.VideoListFragment
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.disposables.CompositeDisposable

import unnamed.AppConfig
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

class SpecialEffectsFragment :
    BaseVBFragment<FragmentSpecialEffectsBinding, SpecialEffectsVM>(),
    SpecialEffectsTopicAdapter.OnTopicClickListener,
    View.OnClickListener{

    private var pagerAdapter: FragmentPagerAdapter? = null
    private val mSpecialEffectsTopicAdapter by lazy {
        SpecialEffectsTopicAdapter(mutableListOf(), this)
    }
    private val disposables = CompositeDisposable()

    companion object{
        fun newInstance(): SpecialEffectsFragment = SpecialEffectsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialEffectsBinding {
        return FragmentSpecialEffectsBinding.inflate(inflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.isLoaded = true
            viewModel.getSpecialEffectsInfo()
        }
        binding.lavUpdateVip.setOnClickListener(this)
        binding.lavUpdateVip.isGone = AppConfig.isAuditMode() || VipManager.isVipNow()
        binding.rvSpecialEffectsTopic.adapter = mSpecialEffectsTopicAdapter
        binding.rvSpecialEffectsTopic.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = SizeUtils.dp2px(13f)
            }
        })
        viewModel.specialEffectsLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            if (!it?.activityList.isNullOrEmpty()) {
                mSpecialEffectsTopicAdapter.setNewData(it?.activityList)
                binding.rvSpecialEffectsTopic.isVisible = true
            } else {
                binding.rvSpecialEffectsTopic.isVisible = false
            }
            val classifyListBeans = it?.classifyList
            if (!classifyListBeans.isNullOrEmpty()) {
                binding.vpVideoList.offscreenPageLimit = classifyListBeans.size - 1
                pagerAdapter = FragmentPagerAdapter(childFragmentManager)
                var index = 0
                for (classifyListBean in classifyListBeans) {
                    if (classifyListBean.name.isNotNullOrEmpty()) {
                        pagerAdapter?.addFragmentWithTitle(
                            VideoListFragment.newInstance(
                                position = index,
                                cid = classifyListBean.id.toString(),
                                cName = classifyListBean.name!!,
                                cType = classifyListBean.type,
                                needAutoLoad = index == 0 && viewModel.isLoaded
                            ), classifyListBean.name!!
                        )
                    }
                    index++
                }
                binding.vpVideoList.adapter = pagerAdapter

                binding.tabLayout.setIsSelectedBold(true)
                binding.tabLayout.tabTextSize = 14f
                binding.tabLayout.classifyListBeans = classifyListBeans
                binding.tabLayout.setNeedRedPointStyle(true)
                binding.tabLayout.setmTabSelectedTextSize(17f)
                binding.tabLayout.setTextSelectedColor(Color.parseColor(StringCipher.decrypt("", "")))
                binding.tabLayout.notifyDataSetChanged()
                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val customView = tab?.customView
                        customView?.let {
                            val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_title)
                            if (tabTextView != null) {
                                tabTextView.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.textColor_33
                                    )
                                )
                                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                                trackEvent(tabTextView.text.toString())
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val customView = tab?.customView
                        customView?.let {
                            val tabTextView = customView.findViewById<TextView>(R.id.tv_tab_title)
                            if (tabTextView != null) {
                                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

                                tabTextView.setTextColor(
                                    ContextCompat.getColor(
                                        requireActivity(),
                                        R.color.textColor_66
                                    )
                                )
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }

                })
                binding.tabLayout.setupWithViewPager(binding.vpVideoList)
            }
            viewModel.isLoaded = false
        }
        VipManager.vipLiveData.observe(this){
            updateVipAnimation(it)
        }
        SensorsTracker.trackPageShown(StringCipher.decrypt("", ""))
    }

    override fun onItemClick(item: SpecialEffectTopBannerConfig) {
        if (item.redirectUrl.isNullOrEmpty()) {
            return
        }
        if (item.redirectType == 4) {
            val intent = Intent().apply {
                putExtra(StringCipher.decrypt("", ""), item.redirectUrl)
                putExtra(StringCipher.decrypt("", ""), true)
            }
            hostActivity?.apply {
                intent.setClass(this, VideoCategoryActivity::class.java)
                startActivity(intent)
            }
            trackEvent(item.adName)
        } else if (item.redirectType == 10) {
            val effectId = try {
                item.redirectUrl.toInt()
            } catch (e: Exception) {
                return
            }
            openEffectPreview(effectId, item.lockType)
        }
    }

    fun openEffectPreview(effectId: Int, lockType: Int) {
        when(effectId) {
            8 -> {
                if(AppConfig.isAuditMode()) {
                    AIEffectPreviewActivity.launcher.startPreview(
                        requireContext(), 2, 0
                    )
                    trackEvent(StringCipher.decrypt("", ""))
                } else {
                    val intent = Intent().apply {
                        putExtra(
                            StringCipher.decrypt("", ""),
                            StringCipher.decrypt("", "")
                        )
                        putExtra(StringCipher.decrypt("", ""), true)
                        putExtra(StringCipher.decrypt("", ""), true)
                    }
                    hostActivity?.apply {
                        intent.setClass(this, VideoCategoryActivity::class.java)
                        startActivity(intent)
                    }
                    trackEvent(StringCipher.decrypt("", ""))
                }
            }
            else -> {
                AIEffectPreviewActivity.launcher.startPreview(
                    requireContext(), effectId, lockType
                )
                trackEvent(AIEffectCommonViewModel.getEventName(effectId))
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lav_update_vip -> {
                VipActivity.LAUNCHER.launchWithExtras(
                    requireActivity(), null, 1009,
                    source = StringCipher.decrypt("", "")
                )
                SensorsTracker.currentTrackInfo?.let { trackInfo ->
                    SensorsTracker.trackPopupShownWithTemplate(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""),
                        trackInfo
                    )
                }
                trackEvent(StringCipher.decrypt("", ""))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun updateVipAnimation(isVip: Boolean) {
        if (AppConfig.isAuditMode()) {
            return
        }
        if (isVip) {
            binding.lavUpdateVip.cancelAnimation()
        }
        binding.lavUpdateVip.isVisible = !isVip
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    fun trackEvent(eventName: String?) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + eventName)
    }
}
