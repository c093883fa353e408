package com.quaronia.finevideo.module.main.specialeffects

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentSpecialEffectContainerBinding
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import com.quaronia.finevideo.module.aieffect.hairstyle.page.AIEffectHairStyleGuideActivity
import com.quaronia.finevideo.module.detail.baby.BabyPredictDetailActivity
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.main.main.vm.MainVM
import com.quaronia.finevideo.module.main.specialeffects.adapter.SpecialEffectsTopicAdapter
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectGuidePosition
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectContainerVM
import com.quaronia.finevideo.module.sign.SignDialog
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.ui.activity.AIEffectPreviewActivity
import com.quaronia.finevideo.ui.activity.VideoCategoryActivity
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.Disposable
import unnamed.AppConfig
import unnamed.DensityUtil
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.MmkvStore
import unnamed.ResultTransformer
import unnamed.ScreenUtils
import unnamed.SignConfigFetcher
import unnamed.SpecialEffectEvent
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.StringUtil

/**
 * @Description: 特效容器页面
 */
class SpecialEffectContainerFragment :
    BaseVBFragment<FragmentSpecialEffectContainerBinding, SpecialEffectContainerVM>(),
    SpecialEffectsTopicAdapter.OnTopicClickListener {

    private val topicBannerAdapter by lazy {
        SpecialEffectsTopicAdapter(mutableListOf(), this)
    }

    private lateinit var pagerAdapter: FragmentPagerAdapter
    private var disposable: Disposable? = null

    companion object {
        fun create(): SpecialEffectContainerFragment {
            return SpecialEffectContainerFragment()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSpecialEffectContainerBinding {
        return FragmentSpecialEffectContainerBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 最小高度为状态栏高度加 5dp
        binding.collapsingToolbarLayout.minimumHeight =
            ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(5f)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.updateTabIndexLiveData() }

        if (!SignConfigFetcher.isActivityActive()) {
            binding.lavEntranceSign.visibility = View.GONE
        }
        binding.lavEntranceSign.setOnClickListener {
            val signConfig = SignConfigFetcher.getCachedSignConfig()
            if (signConfig != null) {
                SignDialog(
                    requireActivity(),
                    StringCipher.decrypt("", ""),
                    signConfig
                ).showPopupWindow()
            }
        }

        observeMainVM()
        setupTopicRecycler()
        setupViewPager()
        viewModel.switchTopBannerConfigList(1)
        setupTabLayout()

        viewModel.selectionLiveData.observe(this) { selection ->
            val tabIndex = when (selection.secondTabId) {
                1 -> 0
                2 -> 1
                3 -> 2
                else -> -1
            }
            if (tabIndex != -1) {
                binding.tabLayoutParent.selectTab(binding.tabLayoutParent.getTabAt(tabIndex))
            }
        }

        disposable =
            EventBus.getDefault().toObservable(EventMessage::class.java).compose(
                ResultTransformer()
            ).subscribe { message ->
                when (message.code) {
                    20019 -> binding.refreshLayout.finishRefresh()
                    20021 -> {
                        if (message.data == null) {
                            val bannerList = viewModel.topBannerConfigLiveData.value
                            if (bannerList.isNullOrEmpty()) {
                                return@subscribe
                            }
                            val isCacheToday = MmkvStore.getBooleanOrDefault(
                                StringCipher.decrypt(
                                    "", ""
                                ), false
                            )
                            if (!isCacheToday) {
                                val position = SpecialEffectGuidePosition(
                                    ScreenUtils.dp2px(16f),
                                    ScreenUtils.dp2px(96f),
                                    ScreenUtils.dp2px(160f),
                                    ScreenUtils.dp2px(92f),
                                    viewModel.topBannerConfigLiveData.value?.firstOrNull()?.picUrl
                                        ?: ""
                                )
                                if (viewModel.topBannerConfigLiveData.value?.firstOrNull()?.redirectUrl == StringCipher.decrypt(
                                        "", ""
                                    )
                                ) {
                                    EventBus.getDefault().post(
                                        EventMessage(
                                            20021,
                                            position
                                        )
                                    )
                                    MmkvStore.putBoolean(
                                        StringCipher.decrypt(
                                            "", ""
                                        ), true
                                    )
                                }
                            }
                        }
                    }
                }
            }
        viewModel.fetchAllTabListInfo()
    }

    override fun lazyInit() {
        super.lazyInit()
        binding.lavEntranceSign.playAnimation()
    }

    private fun observeMainVM() {
        getActivityViewModel(MainVM::class.java).messageLive.observe(this) { event ->
            when (event.mainTabId) {
                2 -> {
                    viewModel.selectEffect(event)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
    }

    override fun onItemClick(config: SpecialEffectTopBannerConfig) {
        val redirectUrl = config.redirectUrl
        if (StringUtil.isNullOrEmpty(redirectUrl)) return
        when (config.redirectType) {
            // 跳转分类
            1 -> {
                val redirectJsonInfo = viewModel.parseRedirectJson(redirectUrl) ?: return
                val classifyId = redirectJsonInfo.classifyId
                val event = SpecialEffectEvent(
                    2,
                    if (classifyId.isNullOrEmpty()) 0 else -1,
                    redirectJsonInfo.classifyId
                )
                EventBus.getDefault().post(EventMessage(10034, event))
            }
            // 跳转模版
            2 -> {
                val redirectJsonInfo = viewModel.parseRedirectJson(redirectUrl) ?: return
                if (StringUtil.isNullOrEmpty(redirectJsonInfo.templateId) &&
                    StringUtil.isNullOrEmpty(redirectJsonInfo.classifyId) &&
                    (redirectJsonInfo.templateType ?: 0) <= 0
                ) {
                    return
                }
                when (redirectJsonInfo.templateType) {
                    // 洗照片模版
                    2 -> {
                        FaceDetailActivity.start(
                            requireActivity(),
                            0,
                            StringCipher.decrypt("", "") + config.adName,
                            arrayListOf(redirectJsonInfo.templateId ?: return)
                        )
                    }
                    // 照片模版
                    3 -> {
                        ImageMattingDetailActivity.start(
                            requireActivity(),
                            StringCipher.decrypt("", "") + config.adName +
                                StringCipher.decrypt("", ""),
                            redirectJsonInfo.templateId
                        )
                    }
                    // 视频模版
                    else -> {
                        val videoTemplateId = VideoTemplateItem().apply {
                            this.templateId = redirectJsonInfo.templateId
                            this.templateName = ""
                        }
                        val intent = Intent().apply {
                            putExtra(
                                StringCipher.decrypt("", ""), arrayListOf(
                                    videoTemplateId
                                )
                            )
                            putExtra(
                                StringCipher.decrypt("", ""),
                                StringCipher.decrypt("", "") + config.adName
                            )
                            putExtra(StringCipher.decrypt("", ""), 0)
                            putExtra(StringCipher.decrypt("", ""), 0)
                        }
                        hostActivity?.apply {
                            intent.setClass(this, VideoDetailActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
            // 跳转落地页
            4 -> {
                Intent().apply {
                    putExtra(StringCipher.decrypt("", ""), config.redirectUrl)
                    putExtra(StringCipher.decrypt("", ""), true)
                    hostActivity?.let {
                        this.setClass(it, VideoCategoryActivity::class.java)
                        it.startActivity(this)
                    }
                    reportEvent(config.adName)
                }
            }
            // 跳转指定tab
            12 -> {
                val redirectJsonInfo = viewModel.parseRedirectJson(redirectUrl) ?: return
                val classifyId = redirectJsonInfo.classifyId
                val event = SpecialEffectEvent(
                    redirectJsonInfo.tabid ?: 2,
                    if (classifyId.isNullOrEmpty()) 0 else -1,
                    redirectJsonInfo.classifyId
                )
                EventBus.getDefault().post(EventMessage(10034, event))
            }
            // AI特效跳转
            10 -> {
                val redirectJsonInfo = viewModel.parseRedirectJson(redirectUrl) ?: return
                val actionType = redirectJsonInfo.actionType ?: return
                handleAiEffectRedirect(actionType, config.lockType, redirectJsonInfo.classifyId ?: "")
            }
        }
    }

    private fun handleAiEffectRedirect(actionType: Int, lockType: Int, classifyId: String) {
        when (actionType) {
            1, 2, 4 -> {
                AIEffectPreviewActivity.startPreview(requireContext(), actionType, lockType)
                reportEvent(AIEffectCommonViewModel.actionNameOf(actionType))
            }

            3, 6, 10 -> {
                val tabType =
                    if (actionType == 10) 2 else 3
                val event = SpecialEffectEvent(
                    2, tabType, classifyId
                )
                EventBus.getDefault().post(EventMessage(10034, event))
                val actionName = AIEffectCommonViewModel.actionNameOf(actionType)
                reportEvent(
                    if (actionType == 10) {
                        if (StringUtil.isNotNullOrEmpty(classifyId)) {
                            StringCipher.decrypt("", "")
                        } else {
                            StringCipher.decrypt("", "")
                        }
                    } else {
                        actionName
                    }
                )
            }

            5 -> {
                val event = SpecialEffectEvent(
                    2,
                    1,
                    classifyId
                )
                EventBus.getDefault().post(EventMessage(10034, event))
                reportEvent(AIEffectCommonViewModel.actionNameOf(actionType))
            }

            7 -> {
                AIEffectHairStyleGuideActivity.start(requireActivity())
                reportEvent(StringCipher.decrypt("", ""))
            }

            8 -> {
                if (AppConfig.isFeatureEnabled()) {
                    val previewLockType = if (!AppConfig.isFeatureEnabled()) 2 else 0
                    AIEffectPreviewActivity.startPreview(
                        requireContext(),
                        2,
                        previewLockType
                    )
                    reportEvent(StringCipher.decrypt("", ""))
                } else {
                    val event = SpecialEffectEvent(
                        2,
                        1,
                        classifyId
                    )
                    EventBus.getDefault().post(EventMessage(10034, event))
                    reportEvent(StringCipher.decrypt("", ""))
                }
            }

            12 -> {
                val event =
                    SpecialEffectEvent(14, 0, null)
                EventBus.getDefault().post(EventMessage(10034, event))
                reportEvent(StringCipher.decrypt("", ""))
            }

            14 -> {
                val event = SpecialEffectEvent(
                    2,
                    3,
                    classifyId
                )
                EventBus.getDefault().post(EventMessage(10034, event))
                reportEvent(StringCipher.decrypt("", ""))
            }

            11 -> {
                BabyPredictDetailActivity.start(
                    requireContext(),
                    classifyId
                )
                reportEvent(StringCipher.decrypt("", ""))
            }
        }
    }

    private fun setupTopicRecycler() {
        binding.rvSpecialEffectsTopic.adapter = topicBannerAdapter
        binding.rvSpecialEffectsTopic.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dpToPx(13, requireContext())
            }
        })
        // 获取数据回调刷新
        viewModel.topBannerConfigLiveData.observe(this) { bannerList ->
            binding.rvSpecialEffectsTopic.visibility = View.VISIBLE
            if (bannerList.isNullOrEmpty()) {
                binding.rvSpecialEffectsTopic.visibility = View.GONE
            } else topicBannerAdapter.setNewData(bannerList)
        }
    }

    private fun setupTabLayout() {
        binding.tabLayoutParent.setupWithViewPager(binding.vpContainer)
        binding.tabLayoutParent.clearOnTabSelectedListeners()
        for (i in 0 until binding.tabLayoutParent.tabCount) {
            val tab = binding.tabLayoutParent.getTabAt(i) ?: continue
            val customTabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_special_effect_parent_tab, null)
            val textView = customTabView.findViewById<TextView>(R.id.tv_tab_name)!!
            textView.text = tab.text
            // Typeface.BOLD = 1
            textView.setTypeface(null, if (tab.isSelected) 1 else 0)
            textView.textSize = if (tab.isSelected) 24f else 16f
            textView.setTextColor(if (tab.isSelected) Color.BLACK else Color.parseColor(StringCipher.decrypt("", "")))
            // 文字与图片间隔
            textView.layoutParams?.let { textParams ->
                (textParams as ConstraintLayout.LayoutParams).setMargins(
                    0,
                    0,
                    if (tab.isSelected) {
                        DensityUtil.dpToPx(7, requireContext())
                    } else 0,
                    0
                )
                textView.layoutParams = textParams
            }
            customTabView.findViewById<ImageView>(R.id.iv_bg_decor)!!.visibility =
                if (tab.isSelected) View.VISIBLE else View.GONE
            // customTabView layoutParams处理
            val params = customTabView.layoutParams ?: LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(32, requireContext())
            )
            params.width = if (tab.isSelected) DensityUtil.dpToPx(80, requireContext())
            else ViewGroup.LayoutParams.WRAP_CONTENT
            customTabView.layoutParams = params
            tab.customView = customTabView
        }

        binding.tabLayoutParent.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                selectTabPosition(position)
                tab?.let {
                    reportEvent(it.text.toString())
                    if (tab.customView == null) return@let
                    // tab.customView 会为空
                    val customView = tab.customView
                    customView?.findViewById<TextView>(R.id.tv_tab_name)?.let { tv ->
                        tv.setTypeface(null, Typeface.BOLD)
                        tv.textSize = 24f
                        tv.setTextColor(Color.BLACK)
                        // 文字与图片间隔
                        tv.layoutParams?.let { textParams ->
                            (textParams as ConstraintLayout.LayoutParams).setMargins(
                                0,
                                0,
                                DensityUtil.dpToPx(7, requireContext()),
                                0
                            )
                            tv.layoutParams = textParams
                        }
                    }
                    customView?.let { cv ->
                        val params = cv.layoutParams ?: LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(32, requireContext())
                        )
                        params.width = DensityUtil.dpToPx(80, requireContext())
                        cv.layoutParams = params
                        cv.findViewById<ImageView>(R.id.iv_bg_decor)?.visibility = View.VISIBLE
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView == null) return@let
                    val customView = it.customView
                    customView?.findViewById<TextView>(R.id.tv_tab_name)?.let { tv ->
                        tv.setTypeface(null, Typeface.NORMAL)
                        tv.textSize = 16f
                        tv.setTextColor(Color.parseColor(StringCipher.decrypt("", "")))
                        tv.layoutParams?.let { textParams ->
                            (textParams as ConstraintLayout.LayoutParams).setMargins(
                                0,
                                0,
                                0,
                                0
                            )
                            tv.layoutParams = textParams
                        }
                    }
                    customView?.let { cv ->
                        val params = cv.layoutParams ?: LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(32, requireContext())
                        )
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        cv.layoutParams = params
                        cv.findViewById<ImageView>(R.id.iv_bg_decor)?.visibility = View.GONE
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun setupViewPager() {
        binding.vpContainer.offscreenPageLimit = 2
        pagerAdapter = FragmentPagerAdapter(childFragmentManager).apply {
            addFragmentWithTitle(
                VideoShowFragment.create(
                    viewModel,
                    viewModel.specialEffectsResponse
                ),
                StringCipher.decrypt("", "")
            )
            if (!AppConfig.isFeatureEnabled()) {
                addFragmentWithTitle(
                    PhotoShowFragment.newInstance(viewModel, viewModel.photoStudioTabs),
                    StringCipher.decrypt("", "")
                )
                addFragmentWithTitle(
                    PlayWayShowFragment.newInstance(viewModel, viewModel.faceIcons),
                    StringCipher.decrypt("", "")
                )
            }
        }
        binding.vpContainer.adapter = pagerAdapter
    }

    private fun selectTabPosition(index: Int) {
        binding.vpContainer.currentItem = index
        // 设置特效当前页的页签索引
        viewModel.tabIndex = index
        // 切换对应的头部滑动页表
        val bannerPosition = when (index) {
            0 -> {
                1
            }

            1 -> {
                2
            }

            2 -> {
                3
            }

            else -> 1
        }
        viewModel.switchTopBannerConfigList(bannerPosition)
    }

    private fun reportEvent(adName: String?) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + adName)
    }


}
