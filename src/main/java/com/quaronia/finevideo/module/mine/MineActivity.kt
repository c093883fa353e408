package com.quaronia.finevideo.module.mine

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityMineBinding
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.ui.activity.SettingActivity
import com.quaronia.finevideo.module.vip.vipcenter.VipCenterActivity
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.ui.activity.CommonWebActivity
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.PersonalEdActivity
import com.quaronia.finevideo.ui.activity.VipActivity
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.CollectFragment
import com.quaronia.finevideo.ui.fragment.CreationFragment
import com.quaronia.finevideo.ui.fragment.DraftFragment
import com.quaronia.finevideo.ui.widget.tablayout.MineTabLayout.OnTabChangeListener
import com.quaronia.finevideo.ui.widget.tablayout.MineTabLayout.TabItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import org.litepal.LitePal
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.ImageLoaderUtils
import unnamed.NoOpAdListener
import unnamed.ResultTransformer
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty

class MineActivity : BaseVBActivity<ActivityMineBinding, MineVM>(),
    View.OnClickListener {
    private var pagerAdapter: FragmentPagerAdapter? = null
    //广告封装类
    private var adLoader: AdWorker? = null
    private val disposables = CompositeDisposable()

    override fun initView() {

        viewModel.loginData.observe(this) { response: LoginResponse? ->
            if (response != null && viewModel.isLoggedOut()) {
                showUserInfo(response)
            } else {
                showLoggedOutState()
            }
        }
        loadAd()
    }

    override fun initData() {
        initStatusBar()
        setupViewPager()
        binding.ivMineCustomService.setOnClickListener(this)
        binding.ivMineSetting.setOnClickListener(this)
        binding.ivMineHead.setOnClickListener(this)
        binding.tvMineNickname.setOnClickListener(this)
        binding.ivMineVipTag.setOnClickListener(this)
        binding.clUpgradeVip.setOnClickListener(this)
        binding.llUpgradeVip.setOnClickListener(this)
        binding.ivBtnBack.setOnClickListener { view: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tlMine.setOnTabChangeListener(object : OnTabChangeListener {
            override fun onTabReselected(tabItem: TabItem) {}
            override fun onTabSelected(tabItem: TabItem) {
                viewModel.selectedTabPosition = tabItem.position
                trackEvent(
                    when (tabItem.position) {
                        TAB_CREATION -> StringCipher.decrypt("", "")
                        TAB_DRAFT -> StringCipher.decrypt("", "")
                        TAB_COLLECT -> StringCipher.decrypt("", "")
                        else -> ""
                    }
                )
            }

            override fun onTabUnselected(tabItem: TabItem) {
            }
        })
        val subscription =
            EventBus.getDefault().toObservable(EventMessage::class.java)
                .compose(ResultTransformer())
                .subscribe { mt: EventMessage<*> ->
                    when (mt.code) {
                        10002 -> viewModel.loadCachedLogin()
                        20018 -> refreshTabCounts()
                        10200 -> {
                            val count: String = if (mt.data != null) mt.data.toString() else ""
                            if (count.isNotNullOrEmpty()) {
                                val tabItem = binding.tlMine.getTab(TAB_COLLECT)
                                if (tabItem != null) {
                                   tabItem.setBadgeText(StringCipher.decrypt("", "") + count)
                                }
                            } else {
                                val tabItem = binding.tlMine.getTab(TAB_COLLECT)
                                if (tabItem != null) {
                                   tabItem.setBadgeText(StringCipher.decrypt("", ""))
                                }
                            }
                        }
                        else -> {}
                    }
                }
        disposables.add(subscription)
        val isN =  VipManager.newUserSubscribed
        if (isN){
            //是新用户的UI
            binding.tvUpgradeVipDetail3.text = if (AppConfig.isVipPromotionEnabled) StringCipher.decrypt(
                "", ""
            ) else StringCipher.decrypt("", "")
            binding.clUpgradeVip.isVisible = !AppConfig.isVipPromotionEnabled
            binding.ivMineVipTag.isVisible = !AppConfig.isVipPromotionEnabled
        }else{
            binding.clUpgradeVip.isVisible = false
            //老用户的UI
            binding.ivMineVipTag.isVisible = false
        }
        viewModel.refreshUserState()
        refreshTabCounts()
        ViewHelper.showAssessmentIfNeeded(this)
        SensorsTracker.trackPageShown(StringCipher.decrypt("", ""))
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar().keyboardEnable(true).init()
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        adLoader?.destroy()
        adLoader = AdWorker(this, AdEventListener(StringCipher.decrypt("", "")))
        adLoader?.initAdListener(object : NoOpAdListener() {
            override fun onAdFailed(s: String?) {
                adLoader?.destroy()
                adLoader = null
            }

            override fun onAdLoaded() {
                if (isDestroyed || isFinishing) {
                    return
                }
                adLoader?.showDefault(this@MineActivity)
            }
        })
        adLoader?.load()
        adLoader?.onFillTimeoutNow()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_mine_setting -> {
                //点击事件埋点
                val intent = Intent()
                intent.setClass(this, SettingActivity::class.java)
                startActivity(intent)
                trackEvent(StringCipher.decrypt(
                    "", ""))
            }
            com.dalnoto.mpx.R.id.iv_mine_head, R.id.tv_mine_nickname -> {
                if (viewModel.isLoggedOut()) {
                    val intent = Intent()
                    intent.setClass(this, PersonalEdActivity::class.java)
                    startActivity(intent)
                } else {
                    LoginActivity.start(this)
                }
                trackEvent(StringCipher.decrypt(
                    "", ""))
            }
            R.id.iv_mine_vip_tag, R.id.cl_upgrade_vip ->
            {
                    //跳转vip列表
                if (viewModel.isLocalSessionValid()) {
                    val intent = Intent()
                    intent.setClass(this, VipCenterActivity::class.java)
                    startActivity(intent)
                } else {
                    VipActivity.launchWithExtras(
                        this,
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
                }
                trackEvent(StringCipher.decrypt(
                    "", ""))
            }
            R.id.ll_upgrade_vip ->{
                //跳转会员购买页面
                val intent = Intent()
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "")
                )
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "")
                )
                intent.setClass(this, VipActivity::class.java)
                startActivity(intent)
                SensorsTracker.trackPopupShownWithTemplate(StringCipher.decrypt("", ""),StringCipher.decrypt("", ""),null)
            }
            R.id.iv_mine_custom_service -> {
                CommonWebActivity.start(this, ApiConfig.customerServiceUrl)
                trackEvent(StringCipher.decrypt("", ""))
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        adLoader?.destroy()
    }

    private fun showUserInfo(logininforesponese: LoginResponse) {
        val avatarUrl = logininforesponese.avatarUrl
        ImageLoaderUtils.loadAvatarColor(
            this,
            avatarUrl,
            binding.ivMineHead,
            true,
            viewModel.isLocalSessionValid()
        )
        binding.tvMineNickname.text = if (logininforesponese.phone.isNotNullOrEmpty()) {
            logininforesponese.phone
        } else {
            logininforesponese.nickname
        }
        updateVipState(logininforesponese)
    }

    /**
     * 根据会员状态渲染会员卡片
     */
    private fun updateVipState(logininforesponese: LoginResponse?) {
        if (viewModel.isLocalSessionValid()) {
            val vipExpireDay = logininforesponese?.vipExpireDay ?: 0L
            val vipAutoRenewal = (logininforesponese?.isAutoRenewal ?: 0) == 1
            binding.ivMineVipTag.setImageResource(R.mipmap.btn_mine_vip_tag)
            binding.clUpgradeVip.setBackgroundResource(R.mipmap.bg_mine_vip_small)
            binding.clUpgradeVipDetail.visibility = View.GONE
            if (vipExpireDay >= 1 && vipExpireDay < 30) {
                binding.tvUpgradeVipTips.text = String.format(
                    getString(R.string.text_vip_days_due),
                    vipExpireDay
                )
                if (vipAutoRenewal) {
                    binding.llUpgradeVip.visibility = View.GONE
                } else {
                    binding.llUpgradeVip.visibility = View.VISIBLE
                    binding.tvUpgradeVip.setText(R.string.text_mine_renew_immediately)
                }
            } else {
                binding.tvUpgradeVipTips.text = logininforesponese?.vipExpireTimeStr ?: ""
                binding.llUpgradeVip.visibility = View.GONE
            }
            return
        }
        binding.ivMineVipTag.setImageResource(R.mipmap.btn_mine_no_vip_tag)
        binding.llUpgradeVip.visibility = View.VISIBLE
        binding.tvUpgradeVip.setText(R.string.text_mine_no_vip_button)
        var vipText: String? = logininforesponese?.vipContext
        if (logininforesponese != null && vipText != null && vipText.isNotNullOrEmpty()) {
            binding.tvUpgradeVipTips.text =
                logininforesponese.vipContext
        } else {
            binding.tvUpgradeVipTips.setText(R.string.text_mine_no_vip_title)
        }
        binding.clUpgradeVip.setBackgroundResource(R.mipmap.bg_mine_vip_full)
        binding.clUpgradeVipDetail.visibility = View.VISIBLE
    }

    private fun setupViewPager() {
        if (pagerAdapter != null) {
            return
        }
        pagerAdapter = FragmentPagerAdapter(supportFragmentManager)
        binding.vpCreation.offscreenPageLimit = 3
        pagerAdapter?.addFragmentWithTitle(CreationFragment.newInstance(), StringCipher.decrypt("", ""))
        pagerAdapter?.addFragmentWithTitle(DraftFragment.newInstance(), StringCipher.decrypt("", ""))
        pagerAdapter?.addFragmentWithTitle(CollectFragment.newInstance(), StringCipher.decrypt("", ""))
        binding.vpCreation.adapter = pagerAdapter
        binding.vpCreation.currentItem = viewModel.selectedTabPosition
        binding.tlMine.setupWithViewPager(binding.vpCreation)
        binding.tlMine.setmTabSelectedTextSize(16f)
        binding.tlMine.setIsSelectedBold(true)
    }

    private fun showLoggedOutState() {
        binding.tvMineNickname.setText(R.string.text_mine_unlogin_tips)
        binding.ivMineHead.setImageResource(R.mipmap.ic_empty_head)
        updateVipState(viewModel.getLocalLoginResponse())
    }

    private fun refreshTabCounts() {
        val creationCount =
            LitePal.count(UploadVideo::class.java) + LitePal.count(LocalCreation::class.java)
        val creationTab = binding.tlMine.getTab(TAB_CREATION)
        creationTab?.setBadgeText(StringCipher.decrypt("", "") + creationCount)
        val draftCount = LitePal.count(DraftTemplate::class.java)
        val draftTab = binding.tlMine.getTab(TAB_DRAFT)
        draftTab?.setBadgeText(StringCipher.decrypt("", "") + draftCount)
        val loginResponse = VipManager.loginResponse
        val collectCount = if (loginResponse != null) loginResponse.collectCount else 0
        val collectTab = binding.tlMine.getTab(TAB_COLLECT)
        collectTab?.setBadgeText(StringCipher.decrypt("", "") + collectCount)
    }

    private fun trackEvent(title: String) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + title)
    }

    companion object {
        const val TAB_CREATION = 0
        const val TAB_DRAFT = 1
        const val TAB_COLLECT = 2
    }
}
