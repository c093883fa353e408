package com.quaronia.finevideo.module.newuser

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashBinding
import com.quaronia.finevideo.module.adhelper.NiceAdHelper
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardType
import com.quaronia.finevideo.ui.activity.MainActivity
import com.robinhood.ticker.TickerView
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import unnamed.AdFeatureSwitch
import unnamed.ClickThrottle
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ThreadUtil
import com.robinhood.ticker.TickerUtils
import unnamed.ToastUtils2

class NewUserCashDialog(private val activity: MainActivity) : BasePopupWindow(activity) {
    private val pageTag: String = StringCipher.decode("", "")
    private val pageSource: String = StringCipher.decode("", "")
    private lateinit var binding: DialogNewUserCashBinding

    // 进度动画
    private var progressAnimator: ValueAnimator? = null

    // 奖励到账状态
    var rewardReceived = false

    // 双倍奖励弹窗
    private var doubleRewardDialog: NewUserCashDoubleRewardDialog? = null

    // 广告加载状态
    private val adLoadStates = HashMap<String, Boolean>()

    private val mainAdHelper: NiceAdHelper by lazy {
        NiceAdHelper(
            activity, AdProductIdConst.newUserDrawVideoAdId
        )
    }

    private val fullScreenAdHelper: NiceAdHelper by lazy {
        NiceAdHelper(
            activity, StringCipher.decode("", "")
        )
    }

    private val splashAdHelper: NiceAdHelper by lazy {
        NiceAdHelper(
            activity, StringCipher.decode("", "")
        )
    }

    private val doubleRewardAdHelper by lazy {
        NiceAdHelper(
            activity, AdProductIdConst.newUserDrawVideoAdId
        )
    }

    init {
        setContentView(createPopupById(R.layout.dialog_new_user_cash))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayNavigationBar(false)
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(pageTag, pageSource)
        setLoadingVisible(true)
        initAllAds()
        return super.onBeforeShow()
    }

    private fun initAllAds() {
        adLoadStates[AdProductIdConst.newUserDrawVideoAdId] = false
        if (AdFeatureSwitch.isSpecifyUserAddAdScene) {
            adLoadStates[StringCipher.decode("", "")] = false
            adLoadStates[StringCipher.decode("", "")] = false
        }
        mainAdHelper.apply {
            setAdSource(
                getAdKey(StringCipher.decode("", "")),
                getDefaultSource()
            )
            load()
            setAutoShow(true)
            setOnAdClosed {
                markAdLoaded(this)
                loadExtraAd()
            }
            setOnAdReward { markAdLoaded(this) }
            setOnAdLoaded { finishProgress() }
            setOnAdTimeout { loadExtraAd() }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mainAdHelper.release()
        if (AdFeatureSwitch.isSpecifyUserAddAdScene) {
            fullScreenAdHelper.release()
            splashAdHelper.release()
        }
        progressAnimator?.cancel()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewUserCashBinding.bind(contentView)
        binding.tvMoney.setCharacterLists(TickerUtils.provideNumberList())
        binding.ivBtnClose.setOnClickListener {
            if (ClickThrottle.tryAcquire()) return@setOnClickListener
            SensorsTracker.trackPopupClick(pageTag, StringCipher.decode("", ""), pageSource)
            dismiss()
        }
        binding.ivBtnDoubleReceive.setOnClickListener {
            if (ClickThrottle.tryAcquire()) return@setOnClickListener
            SensorsTracker.trackPopupClick(pageTag, StringCipher.decode("", ""), pageSource)
            doubleRewardAdHelper.apply {
                load()
                setAutoShow(true)
                setOnAdClosed {
                    ToastUtils2.showToast(
                        StringCipher.decode("", ""),
                        this@NewUserCashDialog.activity
                    )
                }
                setOnAdReward { receiveDoubleReward() }
                setOnAdTimeout {
                    val topActivity = ActivityUtils.getTopActivity()
                    NiceTempAdHelper(topActivity, StringCipher.decode("", ""))
                        .show()
                }
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.apply {
            if (!visible) {
                clLoading.visibility = View.GONE
                return
            }
            clLoading.visibility = View.VISIBLE
            startProgressAnimation()
        }
    }

    private fun receiveReward() {
        activity.lifecycleScope.launch {
            val reward = NewUserCashActivityMgr.requestReward(
                NewUserCashRewardType.NEW_USER,
            )
            if (reward == null) {
                ToastUtils2.showToast(
                    StringCipher.decode("", ""),
                    activity
                )
                dismiss()
            } else {
                setLoadingVisible(false)
                showReward(reward)
            }
        }
    }

    private fun showReward(reward: String) {
        binding.apply {
            clMain.visibility = View.VISIBLE
            lavBackground.playAnimation()
            scheduleCloseButton()
            tvMoney.setAnimationDuration(1500L)
            tvMoney.setAnimationDelay(500L)
            tvMoney.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
            tvMoney.text = reward
            lavGuide.visibility = View.VISIBLE
            lavGuide.playAnimation()
        }
    }

    private fun startProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(1000, binding.pbProgress.max).apply {
            duration = 5000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                binding.pbProgress.progress = animation.animatedValue as Int
            }
        }
        progressAnimator?.start()
    }

    private fun scheduleCloseButton() {
        ThreadUtil.postDelayed({
            binding.ivBtnClose.visibility = View.VISIBLE
        }, 3000L)
    }

    // 领取双倍奖励
    private fun receiveDoubleReward() {
        if (rewardReceived) return
        activity.lifecycleScope.launch {
            val reward = NewUserCashActivityMgr.requestReward(
                NewUserCashRewardType.NEW_USER,
                true,
            )
            if (reward != null) {
                binding.flContainer.visibility = View.GONE
                doubleRewardDialog = NewUserCashDoubleRewardDialog(activity, reward) {
                    dismiss()
                }
                doubleRewardDialog?.showPopupWindow()
            } else {
                ToastUtils2.showToast(
                    StringCipher.decode("", ""),
                    activity
                )
                dismiss()
            }
        }
    }

    private fun markAdLoaded(helper: NiceAdHelper) {
        if (adLoadStates[helper.adId] == true) return
        adLoadStates[helper.adId] = true
        if (allAdsLoaded()) {
            Logger.i(
                StringCipher.decode("", ""),
                StringCipher.decode("", "")
            )
            receiveReward()
        } else {
            Logger.w(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + helper.adId +
                    StringCipher.decode("", "")
            )
        }
    }

    private fun loadExtraAd() {
        if (!AdFeatureSwitch.isSpecifyUserAddAdScene) return
        fullScreenAdHelper.apply {
            load()
            setAutoShow(true)
            setOnAdClosed { markAdLoaded(this) }
            setOnAdReward { markAdLoaded(this) }
        }
        splashAdHelper.apply {
            show()
            activity.setPendingCallback { markAdLoaded(this) }
            setOnAdLoaded { activity.onAdLoaded() }
            setOnAdClosed { markAdLoaded(this) }
        }
        NiceTempAdHelper(ActivityUtils.getTopActivity(), StringCipher.decode("", "")).show()
    }

    private fun finishReward() {
        rewardReceived = true
        doubleRewardDialog?.dismiss()
        dismiss()
    }

    private fun allAdsLoaded(): Boolean {
        return adLoadStates.values.all { it }
    }

    private fun finishProgress() {
        if (binding.pbProgress.progress == binding.pbProgress.max) return
        progressAnimator?.cancel()
        binding.pbProgress.progress = binding.pbProgress.max
    }
}
