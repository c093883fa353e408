/*
 * Drives the user's personal page: a header that shows login and VIP state, and a three-tab pager
 * of works, drafts and collects with per-tab counts. Login data arrives through the view model's
 * loginData and flows into handleLoginResponse, which picks between showUserInfo and
 * showUnloginState; both finish in updateVipState. Tab counts come from LitePal row counts and
 * VipManager, and they are refreshed on setup, on lazyInit and on event bus codes. The adapter,
 * the event subscriptions, the cached views and the selected tab are kept in fields or the view
 * model, so a rebuilt view gets them back or clears them.
 */
package com.quaronia.finevideo.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentMineBinding
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.module.setting.SettingActivityNew
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.module.vip.vipcenter.VipCenterActivity
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.ui.activity.CommonWebActivity
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.PersonalEdActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.tablayout.MineTabLayout
import com.quaronia.finevideo.module.mine.MineVM
import com.umeng.socialize.UMShareAPI
import io.reactivex.disposables.CompositeDisposable
import org.litepal.LitePal
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.SceneAdSdk
import unnamed.EventMessage
import unnamed.ImageLoaderUtils
import unnamed.ResultTransformer
import unnamed.EventBus
import unnamed.SensorsTracker
import unnamed.VipManager
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty

/**
 * Acts as its own click listener, so one onClick dispatches by view id for every header view
 * registered in initListener.
 */
class MineFragment : BaseVBFragment<FragmentMineBinding, MineVM>(), View.OnClickListener {


    /**
     * Outlives onDestroyView, so the same three child fragments are reattached to each new view
     * instead of being rebuilt.
     */
    private var pagerAdapter: FragmentPagerAdapter? = null

    companion object {

        /**
         * These indices must match the order in which initViewPager adds the fragments: works,
         * drafts, collects.
         */
        const val TAB_WORKS = 0
        const val TAB_DRAFTS = 1
        const val TAB_COLLECTS = 2

        /**
         * Attaches an empty Bundle, so arguments is non-null; this class reads none of it.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var lastClickTime = 0L

    /**
     * clear() rather than dispose() is used on this container, so it stays usable and the next
     * initData can add a new subscription to it.
     */
    private val disposables = CompositeDisposable()

    /**
     * refreshTabCounts runs after initViewPager so the tabs it labels already exist.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initViewPager()
        initListener()
        // When showImageBeautifyView is true, the third detail label reads image beautify and both
        // the upgrade card and the VIP tag are hidden; otherwise the label reads AI face swap and
        // both views show.
        binding.tvUpgradeVipDetail3.text = if (AppConfig.showImageBeautifyView) "图片美化" else "AI换脸"
        binding.clUpgradeVip.isVisible = !AppConfig.showImageBeautifyView
        binding.ivMineVipTag.isVisible = !AppConfig.showImageBeautifyView

        viewModel.refreshUserState()

        refreshTabCounts()

        ViewHelper.showAssessmentIfNeeded(requireActivity())

        SensorsTracker.trackPageShown("我的")
    }

    /**
     * Recounts the tabs each time the base class calls this, which picks up database changes made
     * since initData.
     */
    override fun lazyInit() {
        viewModel.refreshIfExpired()
        refreshTabCounts()
    }

    private fun initListener() {
        // Every value, null included, goes through handleLoginResponse, so the header is redrawn
        // on each emission.
        viewModel.loginData.observe(this) {
            handleLoginResponse(it)
        }
        binding.ivMineCustomService.setOnClickListener(this)
        binding.ivMineSetting.setOnClickListener(this)
        binding.ivMineHead.setOnClickListener(this)
        binding.tvMineNickname.setOnClickListener(this)
        binding.ivMineVipTag.setOnClickListener(this)
        binding.clUpgradeVip.setOnClickListener(this)
        binding.llUpgradeVip.setOnClickListener(this)

        binding.tlMine.addOnTabSelectedListener(object : MineTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: MineTabLayout.Tab) {
                // Stored in the view model so initViewPager can restore this page when the view is
                // rebuilt.
                viewModel.selectedTabPosition = tab.getPosition()
                // A position outside the three tabs gives an empty name, so the event is tracked
                // as the bare prefix 我的-.
                val tabName = when (tab.getPosition()) {
                    TAB_WORKS -> "作品"
                    TAB_DRAFTS -> "草稿"
                    TAB_COLLECTS -> "收藏"
                    else -> ""
                }
                trackMineEvent(tabName)
            }

            override fun onTabReselected(tab: MineTabLayout.Tab) {}

            override fun onTabUnselected(tab: MineTabLayout.Tab) {}
        })

        // 事件监听
        val disposable = EventBus.getInstance()
            .toObservable(EventMessage::class.java)
            .compose(ResultTransformer())
            .subscribe { input ->
                when (input.code) {
                    // Code 10002 reloads the cached login in the view model.
                    10002 -> {
                        viewModel.loadCachedLogin()
                    }
                    // Code 10200 carries the collect count in data. Any non-empty text is used as
                    // is, so data 12 gives 收藏 12, while null or empty text gives 收藏 0. A later
                    // refreshTabCounts overwrites this with VipManager's count.
                    10200 -> {
                        // 收藏数量
                        val result = input.data?.toString() ?: ""
                        if (result.isNotNullOrEmpty()) {
                            binding.tlMine.getTabAt(TAB_COLLECTS)?.setText("收藏 $result")

                        } else {
                            binding.tlMine.getTabAt(TAB_COLLECTS)?.setText("收藏 0")
                        }
                    }
                    20018 -> {
                        // Code 20018 recounts all three tabs.
                        refreshTabCounts()
                    }
                }
            }
        // The subscription is kept so it can be cleared when the view is destroyed. initData
        // subscribes again for each new view.
        disposables.add(disposable)

        // Only in debug mode, long presses open test entries. Each handler returns true, so the
        // long press is consumed and no click follows it.
        if (SceneAdSdk.isDebugMode()) {
            binding.ivMineSetting.setOnLongClickListener {
                SceneAdSdk.openDebugPage(requireActivity())
                return@setOnLongClickListener true
            }
            binding.ivMineCustomService.setOnLongClickListener {
                // Uses request code 1009, the same code as the VIP entry in onClick, so a
                // successful result also reloads the cached login.
                VipActivity.LAUNCHER.launchWithExtras(
                    requireActivity(), null, 1009, source = "测试入口"
                )
                SensorsTracker.currentTrackInfo?.also { trackInfo ->
                    SensorsTracker.trackPopupShownWithTemplate("VIP订购弹窗-全屏", "测试入口", trackInfo)
                }
                return@setOnLongClickListener true
            }
            binding.ivMineHead.setOnLongClickListener {
                VipSubscribePlanDialog.newInstance(2, SensorsTracker.currentTrackInfo, "测试弹窗", "测试弹窗", callback = {
                }, sourceType = 8).show(childFragmentManager, "VipSubscribePlanDialog")
                return@setOnLongClickListener true
            }
        }

    }

    /**
     * Codes 1007, 1008, 1009 and 1019 reload the cached login only with RESULT_OK. Any other code,
     * or one of these codes with a cancelled result, is passed to UMShareAPI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            viewModel.loadCachedLogin()
        } else if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            viewModel.loadCachedLogin()
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            viewModel.loadCachedLogin()
        } else if (requestCode == 1019 && resultCode == Activity.RESULT_OK) {
            viewModel.loadCachedLogin()
            // After 1019 the upgrade card is clicked in code, which runs the VIP branch of
            // onClick; that branch checks isLocalSessionValid() again.
            binding.clUpgradeVip.performClick()
        } else {
            // 分享结果回调
            UMShareAPI.get(requireContext()).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Every branch except ll_upgrade_vip records a click through trackMineEvent; that branch
     * records a popup-shown event instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_mine_head, R.id.tv_mine_nickname -> {
                // Only isLoggedOut() opens the profile editor. Otherwise the login screen is
                // launched. The condition and the branches must be read together with
                // handleLoginResponse.
                if (viewModel.isLoggedOut()) {
                    val intent = Intent()
                    // activity?.apply skips the launch when the fragment has no activity.
                    activity?.apply {
                        intent.setClass(this, PersonalEdActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    // 跳转到登录界面
                    LoginActivity.launcher.launch(this)
                }
                trackMineEvent("头像和昵称入口")
            }

            R.id.iv_mine_setting -> {
                val intent = Intent()
                activity?.let {
                    intent.setClass(it, SettingActivityNew::class.java)
                    it.startActivity(intent)
                }
                trackMineEvent("设置")
            }

            R.id.iv_mine_custom_service -> {
                CommonWebActivity.start(requireActivity(), ApiConfig.getCustomServiceUrl())
                trackMineEvent("联系客服")
            }

            R.id.iv_mine_vip_tag, R.id.cl_upgrade_vip -> {
                // A valid local session opens the member center. Otherwise the full-screen
                // subscription page opens with request code 1009, and the popup event is sent only
                // when currentTrackInfo is non-null.
                if (viewModel.isLocalSessionValid()) {
                    // 跳转至会员中心
                    val intent = Intent()
                    activity?.apply {
                        intent.setClass(this, VipCenterActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    VipActivity.LAUNCHER.launchWithExtras(
                        requireActivity(), null, 1009, source = "个人中心页商业化入口"
                    )
                    SensorsTracker.currentTrackInfo?.also { trackInfo ->
                        SensorsTracker.trackPopupShownWithTemplate("VIP订购弹窗-全屏", "个人中心页商业化入口", trackInfo)
                    }
                }
                trackMineEvent("VIP入口")
            }

            R.id.ll_upgrade_vip -> {
                // Both extras carry the same source string, and the popup event below is sent with
                // null track info.
                val intent = Intent().apply {
                    putExtra("key_track_source", "我的页面-立即续费")
                    putExtra("key_order_source", "我的页面-立即续费")
                }
                activity?.apply {
                    intent.setClass(this, VipActivity::class.java)
                    startActivity(intent)
                }
                SensorsTracker.trackPopupShownWithTemplate("VIP订购弹窗-全屏", "我的页面-立即续费", null)
            }
        }
    }

    /**
     * onDestroyView clears the same container; calling clear again on an empty composite does
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理rxbus注册
        disposables.clear()
    }

    /**
     * 登录信息
     */
    private fun handleLoginResponse(loginResponse: LoginResponse?) {
        // The user-info branch runs only when a response exists and isLoggedOut() is true. Every
        // other case shows the logged-out state, including a null response.
        if (loginResponse != null && viewModel.isLoggedOut()) {
            showUserInfo(loginResponse)
        } else {
            showUnloginState()
        }
    }

    /**
     * 显示登录态用户信息
     */
    private fun showUserInfo(loginResponse: LoginResponse) {
        // 加载用户头像
        ImageLoaderUtils.loadAvatarColor(
            _mActivity, loginResponse.avatarUrl, binding.ivMineHead, true, viewModel.isLocalSessionValid()
        )
        // A non-empty phone wins over the nickname; a null or empty phone falls back to the
        // nickname.
        binding.tvMineNickname.text = if (loginResponse.phone.isNotNullOrEmpty()) loginResponse.phone else loginResponse.nickname
        updateVipState(loginResponse)
    }

    /**
     * Has two layouts. A valid session shows the small card with the detail hidden. Otherwise the
     * full card shows with its detail and the button always visible. Example: vipExpireDay 5 with
     * isAutoRenewal 0 shows the days tip and the renew button; 5 with isAutoRenewal 1 hides the
     * button; 0 or 30 shows the expiry time string.
     */
    private fun updateVipState(loginResponse: LoginResponse?) {
        if (viewModel.isLocalSessionValid()) {
            // A null response counts as 0 days, which falls outside 1..29, so the expiry branch
            // runs and shows an empty tip.
            val vipExpireDay = loginResponse?.vipExpireDay ?: 0L
            val autoRenewal = loginResponse?.isAutoRenewal == 1
            val vipInProgress = vipExpireDay in 1L..29L
            binding.ivMineVipTag.setImageResource(R.mipmap.btn_mine_vip_tag)
            binding.clUpgradeVip.setBackgroundResource(R.mipmap.bg_mine_vip_small)
            binding.clUpgradeVipDetail.visibility = View.GONE
            if (vipInProgress) {
                // 剩余 1~29 天：显示剩余天数，非自动续费时显示立即续费按钮
                binding.tvUpgradeVipTips.text = String.format(getString(R.string.text_vip_days_due), vipExpireDay)
                if (!autoRenewal) {
                    binding.llUpgradeVip.visibility = View.VISIBLE
                    binding.tvUpgradeVip.setText(R.string.text_mine_renew_immediately)
                } else {
                    binding.llUpgradeVip.visibility = View.GONE
                }
            } else {
                // 显示到期时间
                binding.tvUpgradeVipTips.text = loginResponse?.vipExpireTimeStr ?: ""
                binding.llUpgradeVip.visibility = View.GONE
            }
        } else {
            binding.ivMineVipTag.setImageResource(R.mipmap.btn_mine_no_vip_tag)
            binding.llUpgradeVip.visibility = View.VISIBLE
            binding.tvUpgradeVip.setText(R.string.text_mine_no_vip_button)
            if (loginResponse != null && loginResponse.vipContext != null && loginResponse.vipContext.isNotNullOrEmpty()) {
                // 个人中心会员卡tips动态处理
                binding.tvUpgradeVipTips.text = loginResponse.vipContext
            } else {
                // 默认文案
                binding.tvUpgradeVipTips.setText(R.string.text_mine_no_vip_title)
            }
            binding.clUpgradeVip.setBackgroundResource(R.mipmap.bg_mine_vip_full)
            binding.clUpgradeVipDetail.visibility = View.VISIBLE
        }
    }

    private fun initViewPager() {
        // With only three pages, a limit of 3 keeps every page alive while switching tabs.
        binding.vpCreation.offscreenPageLimit = 3

        // The adapter is built once per fragment instance and attached again to each new view.
        if (pagerAdapter == null) {
            pagerAdapter = FragmentPagerAdapter(childFragmentManager)
            pagerAdapter?.addFragmentWithTitle(CreationFragment.newInstance(), "作品")
            pagerAdapter?.addFragmentWithTitle(DraftFragment.newInstance(), "草稿")
            pagerAdapter?.addFragmentWithTitle(CollectFragment.newInstance(), "收藏")
        }

        binding.vpCreation.adapter = pagerAdapter
        binding.vpCreation.currentItem = viewModel.selectedTabPosition
        // Bound after the adapter and current item are set; refreshTabCounts later replaces the
        // tab titles with counted ones.
        binding.tlMine.setupWithViewPager(binding.vpCreation)
        binding.tlMine.setmTabSelectedTextSize(16f)
        binding.tlMine.setIsSelectedBold(true)
    }

    /**
     * 未登录状态
     */
    private fun showUnloginState() {
        binding.tvMineNickname.setText(R.string.text_mine_unlogin_tips)
        binding.ivMineHead.setImageResource(R.mipmap.ic_empty_head)
        // Even in the logged-out header, the VIP card is drawn from the locally stored response,
        // and isLocalSessionValid() still picks its layout.
        updateVipState(viewModel.getLocalLoginResponse())
    }

    private fun refreshTabCounts() {
        // Works sums two tables, so 3 uploaded videos and 2 local creations give 作品 5.
        val workCount = LitePal.count(UploadVideo::class.java) + LitePal.count(LocalCreation::class.java)
        binding.tlMine.getTabAt(TAB_WORKS)?.setText("作品 $workCount")
        val draftCount = LitePal.count(DraftTemplate::class.java)
        binding.tlMine.getTabAt(TAB_DRAFTS)?.setText("草稿 $draftCount")
        // Collects come from the in-memory login response, not the database, and show 0 when
        // VipManager holds no response.
        val collectCount = VipManager.loginResponse?.collectCount ?: 0
        binding.tlMine.getTabAt(TAB_COLLECTS)?.setText("收藏 $collectCount")
    }

    private fun trackMineEvent(typeName: String) {
        // Prefixes each element name with the page name, so 设置 is tracked as 我的-设置.
        SensorsTracker.trackElementClick("我的-$typeName")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentMineBinding.inflate(inflater)

    /**
     * Keyed by view id. It is cleared with the view, so it never hands back views from an earlier
     * layout.
     */
    private val viewCache = mutableMapOf<Int, View>() // 缓存 View

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Checks the cache first, then falls back to findViewById on the current root and stores only
     * hits. A missing id or an absent root leaves the cache unchanged and returns null.
     */
    override fun findViewCacheById(resId: Int): View? {
        // 检查缓存中是否已经存在该 ID 的 View
        viewCache[resId] ?: run {
            // 如果缓存中不存在，则从根 View 中查找，找到时将其缓存起来
            view?.findViewById<View>(resId)?.let { viewCache[resId] = it }
        }
        return viewCache[resId]
    }

    /**
     * Drops cached views and event subscriptions along with the view. pagerAdapter and the
     * selected tab stay for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        disposables.clear()
    }
}
