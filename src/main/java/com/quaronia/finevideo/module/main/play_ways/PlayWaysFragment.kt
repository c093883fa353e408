package com.quaronia.finevideo.module.main.play_ways

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentPlayWaysBinding
import com.quaronia.finevideo.module.aieffect.common.AIEffectCommonViewModel
import com.quaronia.finevideo.module.aieffect.hairstyle.page.AIEffectHairStyleGuideActivity
import com.quaronia.finevideo.module.detail.baby.BabyPredictDetailActivity
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.main.main.vm.MainVM
import com.quaronia.finevideo.module.main.play_ways.adapter.PlayWaysBannerAdapter
import com.quaronia.finevideo.module.main.play_ways.adapter.PlayWaysOptionAdapter
import com.quaronia.finevideo.module.main.play_ways.bean.Banner
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.play_ways.vm.PlayWaysVM
import com.quaronia.finevideo.module.mine.MineActivity
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.ui.activity.AIEffectPreviewActivity
import com.quaronia.finevideo.ui.activity.VideoCategoryActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import org.json.JSONObject
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.AppConfig
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsTracker
import unnamed.SpecialEffectEvent
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

/**
 * 玩法首页 Fragment
 *
 * 页面结构：
 * - 顶部区域：Banner 轮播 + VIP 入口 + 用户信息
 * - 中间区域：功能选项列表
 * - 底部区域：广告
 */
class PlayWaysFragment : BaseVBFragment<FragmentPlayWaysBinding, PlayWaysVM>(),
    View.OnClickListener, PlayWaysOptionAdapter.OptionClickListener,
    PlayWaysBannerAdapter.BannerClickListener {
    companion object {
        fun newInstance(): PlayWaysFragment {
            val args = Bundle()
            val fragment = PlayWaysFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlayWaysBinding {
        return FragmentPlayWaysBinding.inflate(inflater)
    }

    private var adController: AdWorker? = null


    /** Banner 适配器 - 使用懒加载初始化 */
    private val mPlayWaysBannerAdapter by lazy { PlayWaysBannerAdapter(this) }

    /** 选项列表适配器 - 使用懒加载初始化 */
    private val mPlayWaysOptionAdapter by lazy { PlayWaysOptionAdapter(mutableListOf(), this) }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 初始化 Banner
        binding.bvpPlayWaysBanner.apply {

            // 绑定生命周期
            setLifecycleRegistry(lifecycle)
            setIndicatorSliderWidth(
                SizeUtils.dp2px(4f),
                SizeUtils.dp2px(10f)
            )
            setIndicatorHeight(SizeUtils.dp2px(4f))
            setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(32f))
            setIndicatorGravity(0)

            // 设置适配器
            setAdapter(mPlayWaysBannerAdapter)

            // Banner 切换监听，上报 Banner 曝光
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val data = binding.bvpPlayWaysBanner.data
                    // 越界时不处理
                    if (position < 0 || position >= data.size) {
                        return
                    }
                    val item = data[position]
                    if (item !is Banner) return

                    trackBannerExposure(item.adName)
                }
            })
            create()
        }

        // 初始化选项列表 RecyclerView
        binding.rvPlayWaysOptions.apply {
            adapter = mPlayWaysOptionAdapter

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = SizeUtils.dp2px(13F)
                    outRect.top = SizeUtils.dp2px(13F)
                }
            })

        }

        // 初始化 VIP 入口
        binding.lavUpdateVip.apply {
            setOnClickListener(this@PlayWaysFragment)
            isVisible = !VipManager.isVipNow()

        }

        // 初始化用户信息按钮
        binding.ivBtnMine.setOnClickListener {
            val intent = Intent()
            val activity = hostActivity ?: return@setOnClickListener
            intent.setClass(activity, MineActivity::class.java)
            activity.startActivity(intent)
        }

        // 初始化下拉刷新
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                // 下拉刷新时重新拉取首页数据
                viewModel.fetchHomeInfo()
            }
        }

        // 监听首页数据
        viewModel.homeLiveData.observe(this) {
            // 更新 Banner 数据
            if (it?.bannerList?.isNotEmpty() == true) {
                binding.bvpPlayWaysBanner.refreshData(it.bannerList)
            }
            // 更新选项列表
            if (it?.faceIconList?.isNotEmpty() == true) {
                mPlayWaysOptionAdapter.setNewData(it.faceIconList)
            }
            loadAd()
            // 结束刷新
            binding.refreshLayout.finishRefresh()
        }

        requestMainState()


        // 监听 VIP 状态
        if (!VipManager.newUserSubscribed) {
            binding.lavUpdateVip.isVisible = false
        } else {
            VipManager.vipLiveData.observe(this) { isVip ->
                if (isVip) {
                    binding.lavUpdateVip.cancelAnimation()
                }
                binding.lavUpdateVip.isVisible = !isVip
            }
        }

        // 上报页面曝光
        SensorsTracker.trackPageShown(StringCipher.decrypt("", ""))
    }

    /**
     * Banner 点击回调
     * 根据重定向类型跳转到不同页面
     *
     * @param banner 点击的 Banner 数据
     */
    override fun onBannerClick(banner: Banner) {
        if (isNullOrEmpty(banner.redirectUrl)) {
            return
        }
        when (banner.redirectType) {
            1 -> {
                val redirect =
                    viewModel.parseRedirectInfo(banner.redirectUrl)
                        ?: return
                val eventMessage = EventMessage<SpecialEffectEvent>(
                    10034,
                    SpecialEffectEvent(
                        2, if (redirect.classifyId.isNullOrEmpty()) 0 else -1,
                        redirect.classifyId
                    )
                )
                EventBus.getInstance().post(
                    eventMessage
                )
            }
            // 打开分类页
            4 -> {
                val intent = Intent()
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    banner.redirectUrl
                )
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    true
                )
                val activity = hostActivity
                if (activity != null) {
                    intent.setClass(
                        activity,
                        VideoCategoryActivity::class.java
                    )
                    activity.startActivity(intent)
                }
                trackOptionClick(banner.adName)
            }
            12 -> {
                // 从 redirectUrl 中解析跳转信息
                val redirect = viewModel.parseRedirectInfo(banner.redirectUrl) ?: return
                val eventMessage = EventMessage<SpecialEffectEvent>(
                    10034,
                    SpecialEffectEvent(
                        redirect.tabid ?: 2, if (redirect.classifyId.isNullOrEmpty()) 0 else -1,
                        redirect.classifyId
                    )
                )
                EventBus.getInstance().post(eventMessage)
            }

            10 -> {
                var actionId: String? = banner.id
                var actionType = 0
                try {
                    val json =
                        JSONObject(banner.redirectUrl)
                    actionType =
                        json.getInt(StringCipher.decrypt("", ""))
                    val redirectId = json.getString(StringCipher.decrypt("", ""))
                    if (isNotNullOrEmpty(redirectId)) {
                        actionId = redirectId
                    }
                } catch (e: Exception) {
                    return
                }
                openActionPage(actionType, banner.lockType, actionId, banner.redirectJson)
            }

            2 -> {
                val redirect = viewModel.parseRedirectInfo(banner.redirectUrl)
                    ?: return
                if (isNullOrEmpty(redirect.templateId)
                    && isNullOrEmpty(redirect.classifyId)
                ) {
                    // 模板ID和分类ID都为空时，需要有模板类型才继续
                    if ((redirect.templateType
                            ?: 0) <= 0
                    ) {
                        return
                    }
                }
                when (redirect.templateType) {
                    2 -> {
                        FaceDetailActivity.start(
                            requireActivity(),
                            0,
                            StringCipher.decrypt("", "") + banner.adName,
                            arrayListOf(redirect.templateId ?: return)
                        )

                    }

                    3 -> {
                        //抠图
                        ImageMattingDetailActivity.launcher.start(
                            requireActivity(),
                            StringCipher.decrypt("", "") + banner.adName +
                                    StringCipher.decrypt("", ""),
                            redirect.templateId
                        )
                    }

                    else -> {
                        val templateItem = VideoTemplateItem()
                        templateItem.templateId = redirect.templateId
                        templateItem.templateName = ""
                        val intent = Intent()
                        intent.putExtra(
                            StringCipher.decrypt("", ""),
                            arrayListOf(templateItem)
                        )
                        intent.putExtra(
                            StringCipher.decrypt("", ""),
                            StringCipher.decrypt("", "") + banner.adName
                        )
                        intent.putExtra(
                            StringCipher.decrypt("", ""),
                            0
                        )
                        intent.putExtra(StringCipher.decrypt("", ""), 0)
                        val activity = hostActivity
                        if (activity != null) {
                            intent.setClass(
                                activity,
                                VideoDetailActivity::class.java
                            )
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    fun openActionPage(actionType: Int, lockType: Int, id: String? = null, redirectJson: String? = null) {
        when (actionType) {
            1, 2, 4 -> {
                AIEffectPreviewActivity.launcher.startPreview(
                    requireContext(),
                    actionType,
                    lockType
                )
                trackOptionClick(AIEffectCommonViewModel.getActionName(actionType))
            }

            3, 6, 10 -> {
                val actionId = if (actionType == 10)
                    viewModel.extractRedirectUrl(
                        redirectJson
                    ) else id
                val type =
                    if (actionType == 10) 2 else 3
                val eventMessage =
                    EventMessage<SpecialEffectEvent>(
                        10034,
                        SpecialEffectEvent(
                            2,
                            type,
                            actionId
                        )
                    )
                EventBus.getInstance().post(
                    eventMessage
                )
                var statics =
                    AIEffectCommonViewModel.getActionName(actionType)
                if (actionType == 10) {
                    statics = if (isNotNullOrEmpty(redirectJson))
                        StringCipher.decrypt("", "")
                    else
                        StringCipher.decrypt("", "")
                }

                trackOptionClick(statics)
            }

            5 -> {
                val redirectUrl =
                    viewModel.extractRedirectUrl(redirectJson)
                val actionId = if (isNotNullOrEmpty(redirectUrl)) redirectUrl else id
                val eventMessage = EventMessage<SpecialEffectEvent>(
                    10034,
                    SpecialEffectEvent(
                        2,
                        1,
                        actionId
                    )
                )
                EventBus.getInstance().post(eventMessage)
                trackOptionClick(
                    AIEffectCommonViewModel.getActionName(
                        actionType
                    )
                )
            }

            7 -> {
                AIEffectHairStyleGuideActivity.start(requireActivity())
                trackOptionClick(StringCipher.decrypt("", ""))
            }

            8 -> {
                if (AppConfig.isPreviewEnabled()) {
                    val fpClassifyTypeLocal = if (!AppConfig.isPreviewEnabled()) {
                        2
                    } else {
                        0
                    }
                    AIEffectPreviewActivity.launcher.startPreview(
                        requireContext(),
                        2,
                        fpClassifyTypeLocal
                    )
                    trackOptionClick(
                        StringCipher.decrypt(
                            "",
                            ""
                        )
                    )
                } else {
                    val redirectUrl =
                        viewModel.extractRedirectUrl(redirectJson)
                    val actionId = if (isNotNullOrEmpty(redirectUrl)) redirectUrl else id
                    val eventMessage = EventMessage<SpecialEffectEvent>(
                        10034,
                        SpecialEffectEvent(
                            2,
                            1,
                            actionId
                        )
                    )
                    EventBus.getInstance().post(eventMessage)
                    trackOptionClick(StringCipher.decrypt("", ""))
                }
            }

            11 -> {
                val fallbackId = id ?: ""
                val redirectUrl = viewModel.extractRedirectUrl(
                    redirectJson
                )
                BabyPredictDetailActivity.start(
                    requireContext(),
                    if (isNotNullOrEmpty(redirectUrl)) redirectUrl!! else fallbackId
                )
                trackOptionClick(StringCipher.decrypt("", ""))
            }

            12 -> {
                val eventMessage = EventMessage<SpecialEffectEvent>(
                    10034,
                    SpecialEffectEvent(14, 0, null)
                )

                EventBus.getInstance().post(
                    eventMessage
                )
                trackOptionClick(StringCipher.decrypt("", ""))
            }

            14 -> {
                val redirectUrl =
                    viewModel.extractRedirectUrl(redirectJson)
                val actionId = if (isNotNullOrEmpty(redirectUrl)) redirectUrl else id
                val eventMessage = EventMessage<SpecialEffectEvent>(
                    10034,
                    SpecialEffectEvent(
                        2,
                        3,
                        actionId
                    )
                )
                EventBus.getInstance().post(eventMessage)
                trackOptionClick(StringCipher.decrypt("", ""))
            }

        }
    }

    /**
     * 按钮点击事件处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // VIP 入口点击
            R.id.lav_update_vip -> {
                VipActivity.LAUNCHER.launchWithExtras(
                    requireActivity(),
                    null,
                    1009,
                    source = StringCipher.decrypt(
                        "",
                        ""
                    )
                )

                // 上报弹窗曝光
                val currentTrackInfo =
                    SensorsTracker.currentTrackInfo
                if (currentTrackInfo != null) {
                    SensorsTracker.trackPopupShownWithTemplate(
                        StringCipher.decrypt(
                            "",
                            ""
                        ),
                        StringCipher.decrypt(
                            "",
                            ""
                        ), currentTrackInfo
                    )
                }
                trackOptionClick(StringCipher.decrypt("", ""))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adController?.destroy()
    }

    private fun requestMainState() {
        getActivityViewModel(MainVM::class.java).markTabLoaded(4)
    }

    private fun loadAd() {
        // 1. 设置广告容器
        val params = NotificationParams()
        params.setContainer(binding.flAdContainer)

        // 2. 创建并加载广告
        adController = AdWorker(
            requireContext(),
            AdEventListener(AdProductIdConst.playWayFlowAdId),
            params,
            object : NoOpAdListener() {
                override fun onAdError(adError: AdErrorInfo?) {
                    trackAdEvent(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "") + adError?.code +
                                StringCipher.decrypt("", "") + adError?.message
                    )
                    binding.flAdContainer.isVisible = false
                }

                override fun onAdClosed() {
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.isVisible = false
                }

                override fun onAdFailed(errorMsg: String?) {
                    trackAdEvent(StringCipher.decrypt("", ""), errorMsg)
                    binding.flAdContainer.isVisible = false
                }

                override fun onAdLoaded() {
                    binding.flAdContainer.removeAllViews()
                    binding.flAdContainer.isVisible = true
                    adController?.showDefault(this@PlayWaysFragment.requireActivity())
                }
            }
        )
        adController?.load()
        adController?.onFillTimeoutNow()
    }

    private fun trackAdEvent(name: String, value: String? = null) {
        SensorsTracker.trackAdStatus(
            name,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.playWayFlowAdId,
            value
        )
    }

    private fun trackOptionClick(optionName: String?) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + optionName)
    }

    /**
     * 上报 Banner 曝光
     *
     * @param adName Banner 的 adName
     */
    private fun trackBannerExposure(adName: String?) {
        SensorsTracker.trackMaterialExposure(StringCipher.decrypt("", "") + adName)
    }

    override fun onFaceIconClick(faceIcon: FaceIcon) {
        openActionPage(faceIcon.actionType, faceIcon.lockType, faceIcon.id, faceIcon.redirectJson)
    }
}
