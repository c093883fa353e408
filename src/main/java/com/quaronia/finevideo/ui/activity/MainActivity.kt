/*
 * Builds the home screen: MainVM supplies the bottom tab list, and each tab shows one fragment
 * inside flMain. switchTab keeps one fragment per tab type and hides or shows it, so switching
 * back keeps a page's state, and currentFragment tracks which one is visible. An EventBus
 * subscription selects a tab and forwards special-effect events to the view model; the
 * subscription lives until onDestroy. The new-user cash flow runs in a fixed order: onAdLoaded
 * opens the splash-ad activity for a result, and the callback stored by setPendingCallback runs
 * once that activity returns.
 */
package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityMainBinding
import com.quaronia.finevideo.module.exit.ExitAppDialog
import com.quaronia.finevideo.module.main.image_matting.ImageMattingFragment
import com.quaronia.finevideo.module.main.main.vm.MainVM
import com.quaronia.finevideo.module.main.play_ways.PlayWaysFragment
import com.quaronia.finevideo.module.main.specialeffects.SpecialEffectContainerFragment
import com.quaronia.finevideo.module.maintabswitch.MainTabSwitchHelper
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.newuser.NewUserCashDialog
import com.quaronia.finevideo.module.newuser.NewUserCashSplashAdActivity
import com.quaronia.finevideo.ui.adapter.BottomIconAdapter
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import unnamed.AdWorker
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.NotificationHelper
import unnamed.ResultTransformer
import unnamed.SignConfigFetcher
import unnamed.SpecialEffectEvent

/**
 * 首页：底部 Tab 来自服务端 Tab 列表，每个 Tab 对应一个页面，放在 flMain 中。
 */
class MainActivity : BaseVBActivity<ActivityMainBinding, MainVM>() {

    /**
     * Starts empty and is filled only by the tab-list observer in initData.
     */
    private val tabAdapter = BottomIconAdapter(mutableListOf())
    private val tabSwitchHelper by lazy { MainTabSwitchHelper(this) }
    /**
     * The tab fragment now on screen; switchTab hides it before showing another, so at most one
     * tab page is visible.
     */
    private var currentFragment: Fragment? = null
    private var disposable: Disposable? = null
    var commonCashAd: AdWorker? = null
    var interactiveAd: AdWorker? = null
    /**
     * A one-shot action that onActivityResult runs and then clears; a second call to
     * setPendingCallback before the result replaces the first action.
     */
    private var pendingCallback: (() -> Unit)? = null

    override fun initData() {
        // Each new tab list rebuilds the grid, so every emission resets the selection to the first
        // tab.
        viewModel.tabListLive.observe(this) { tabs ->
            binding.rvTabList.layoutManager = GridLayoutManager(this, tabs.size.coerceAtLeast(1))
            tabAdapter.setNewData(tabs)
            if (tabs.isNotEmpty()) {
                // An empty list leaves the current fragment as it is.
                switchTab(0)
            }
        }
        // 跳转指定 Tab：先切到该 Tab，再把事件交给 Tab 页面
        disposable = EventBus.getDefault().toObservable(EventMessage::class.java)
            .compose(ResultTransformer())
            .subscribe { message ->
                val event = message.data
                // Any other message code, or a payload that is not a SpecialEffectEvent, is
                // ignored.
                if (message.code == 10034 && event is SpecialEffectEvent) {
                    tabAdapter.selectByTabType(event.mainTabId)
                    viewModel.postMessage(event)
                }
            }
        // The observer above is already registered, so the fetched list goes straight into the tab
        // grid.
        viewModel.fetchTabList()
        // 签到：取签到配置并缓存，首页签到入口读取
        lifecycleScope.launch { SignConfigFetcher.fetchSignConfig() }
        // 常驻通知栏：取到 banner 后启动前台服务
        NotificationHelper.loadBannerData()
        // 新人现金：首页现金未领取时弹出
        if (NewUserCashActivityMgr.getCachedConfig()?.indexCashStatus == 0) {
            // A missing cached config gives null, which never equals 0, so the dialog only shows
            // when the status is known to be 0.
            NewUserCashDialog(this).showPopupWindow()
        }
    }

    /**
     * 新人现金开屏广告关闭后回调
     */
    fun setPendingCallback(callback: () -> Unit) {
        pendingCallback = callback
    }

    fun onAdLoaded() {
        // Only the request code is checked when the activity returns; its result code is ignored.
        startActivityForResult(Intent(this, NewUserCashSplashAdActivity::class.java), REQUEST_CASH_SPLASH_AD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CASH_SPLASH_AD) {
            // This runs for any result, including a cancelled one, and is cleared so a later
            // result cannot run it again.
            pendingCallback?.invoke()
            pendingCallback = null
        }
    }

    fun resetRewardState() {
        // The ad is destroyed and then dropped, so a second call does nothing.
        commonCashAd?.destroy()
        commonCashAd = null
    }

    fun showCommonCashAnimation() {
        binding.lavNewUserCashFly.visibility = View.VISIBLE
        binding.lavNewUserCashFly.addAnimatorListener(AnimatorEndHider(binding.lavNewUserCashFly))
        binding.lavNewUserCashFly.playAnimation()
    }

    /**
     * 现金广告关闭后刷新现金活动进度
     */
    fun onCommonCashAdClosed() {
        // The fetch runs in lifecycleScope, so it stops if the activity is destroyed first.
        lifecycleScope.launch { NewUserCashActivityMgr.fetchConfig() }
    }

    override fun initView() {
        binding.rvTabList.adapter = tabAdapter
        // The fragment switch happens before the helper gets the same position for its ad
        // handling.
        tabAdapter.setItemChildClickListener { _, _, position ->
            switchTab(position)
            tabSwitchHelper.showAdOnTabSwitch(position)
        }
        // The helper is lazy, so this first access creates it with this activity.
        tabSwitchHelper.init()
    }

    /**
     * Fragments are found by the tag "main_tab_" plus the tab type, e.g. type 4 gives
     * "main_tab_4", so a fragment is created only on the first visit. An unknown type returns
     * before the commit, so the queued hide is dropped and the old page and selection stay.
     */
    private fun switchTab(position: Int) {
        val tab = tabAdapter.getItem(position) ?: return
        val tag = TAB_TAG + tab.tabType
        val transaction = supportFragmentManager.beginTransaction()
        // The hide is queued in the same transaction as the show or add, so both take effect
        // together.
        currentFragment?.let { transaction.hide(it) }
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = createTabFragment(tab.tabType) ?: return
            transaction.add(binding.flMain.id, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss lets a switch that arrives after the state is saved, such as
        // from the observer or a click, go through without throwing.
        transaction.commitAllowingStateLoss()
        currentFragment = fragment
        tabAdapter.updateSelectedPosition(position)
    }

    /**
     * Only types 2, 4 and 14 have a page; any other type gives null and switchTab leaves the
     * screen unchanged.
     */
    private fun createTabFragment(tabType: Int): Fragment? = when (tabType) {
        TAB_SPECIAL_EFFECT -> SpecialEffectContainerFragment.create()
        TAB_PLAY_WAYS -> PlayWaysFragment.newInstance()
        TAB_IMAGE_MATTING -> ImageMattingFragment.newInstance()
        else -> null
    }

    override fun onBackPressedSupport() {
        // The back key never closes the activity here; it only opens the exit dialog.
        ExitAppDialog(this).showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops EventBus messages from reaching a destroyed activity.
        disposable?.dispose()
    }

    companion object {
        private const val TAB_TAG = "main_tab_"
        private const val REQUEST_CASH_SPLASH_AD = 1001
        const val TAB_SPECIAL_EFFECT = 2
        const val TAB_PLAY_WAYS = 4
        const val TAB_IMAGE_MATTING = 14
    }
}
