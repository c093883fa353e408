package com.quaronia.finevideo.module.adfocuseduser.wheel.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.common.ad.AdState
import com.quaronia.finevideo.databinding.ActivityAdFocusedUserWheelBinding
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelReward
import com.quaronia.finevideo.module.adfocuseduser.wheel.type.AdFocusedUserWheelPendingShowAd
import com.quaronia.finevideo.module.adfocuseduser.wheel.type.AdFocusedUserWheelRewardType
import com.quaronia.finevideo.module.adfocuseduser.wheel.view.AdFocusedUserWheelInnerPanView
import com.quaronia.finevideo.module.adfocuseduser.wheel.vm.AdFocusedUserWheelVM
import com.quaronia.finevideo.module.user.adfocused.AdFocusedUserDrawRewardLoginActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdErrorInfo
import unnamed.AdPosition
import unnamed.AdRequestContext
import unnamed.NotificationParams
import unnamed.AdStateHolder
import unnamed.AdTipViewHelper
import unnamed.AppConfig
import unnamed.DensityUtil
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TipViewFactory
import unnamed.ToastUtils2

class AdFocusedUserWheelActivity :
    BaseVBActivity<ActivityAdFocusedUserWheelBinding, AdFocusedUserWheelVM>(),
    AdFocusedUserWheelInnerPanView.OnWheelStateListener {

    private var wheelAd: AdRequestContext? = null
    private var wheelState: AdStateHolder? = null
    private var doubleAd: AdRequestContext? = null
    private var doubleState: AdStateHolder? = null
    private var giftAd: AdRequestContext? = null
    private var giftState: AdStateHolder? = null

    private var normalRewardDialog: AdFocusedUserWheelNormalRewardDialog? = null
    private var pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE

    companion object {
        val TAG = StringCipher.decode(
            "",
            ""
        )

        fun start(context: Context, rewardName: String) {
            val intent = Intent(context, AdFocusedUserWheelActivity::class.java).apply {
                putExtra(
                    StringCipher.decode(
                        "",
                        ""
                    ),
                    rewardName
                )
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        viewModel.rewardName = intent.getStringExtra(
            StringCipher.decode(
                "",
                ""
            )
        ) ?: ""
        SensorsTracker.trackPopupShown(viewModel.logTag, viewModel.sourceName)

        lifecycleScope.launch {
            viewModel.fetchConfigs()
        }

        // 普通抽奖视频广告
        initWheelAd()
        // 双倍抽奖视频广告
        initDoubleAd()
        // 礼品盒广告
        initGiftAd()
    }

    override fun initView() {
        binding.ivBtnBack.setOnClickListener {
            viewModel.trackEvent(
                StringCipher.decode(
                    "",
                    ""
                )
            )
            finish()
        }

        binding.viewWheel.setWheelListener(this)

        // 礼盒广告动画监听
        binding.lavGiftBox.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.lavGiftBox.visibility = View.GONE
                // 礼盒动画结束后播放礼盒广告
                giftAd?.showDefault(this@AdFocusedUserWheelActivity)
            }
        })

        if (AppConfig.isDebugMode()) {
            // 调试：点击次数文字重置转盘
            binding.tvTimesCardNum.setOnClickListener {
                binding.viewWheel.resetWheel()
            }

            binding.clActivityRule.setOnClickListener {
            }
        }

        viewModel.configLiveData.observe(this) { config ->
            if (config == null) return@observe
            // 更新转盘配置
            updateWheelConfig(config)
            // 更新剩余次数标签
            updateRemainTimesTag(config)
            // 设置转一次按钮
            setDrawButton(viewModel.hasDrawChances(config))
            // 设置转盘引导动画
            setDrawGuideVisible(viewModel.hasDrawChances(config))
            // 更新VIP进度
            updateVipProgress(config)
            // 更新抽奖规则
            updateRuleText(config.totalDrawNum)

            // 底部文案
            binding.tvTimesCardNum.text =
                String.format(
                    StringCipher.decode(
                        "",
                        ""
                    ) + config.freeUseMaterial
                )
        }
    }

    private fun initWheelAd() {
        if (wheelAd != null) {
            return
        }
        wheelAd = AdRequestContext(
            this,
            AdPosition(AdProductIdConst.wheelVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {

                override fun onAdLoaded() {
                    wheelState?.state = AdState.LOADED
                    if (pendingShowAd == AdFocusedUserWheelPendingShowAd.WHEEL) {
                        pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                        wheelAd?.showDefault(this@AdFocusedUserWheelActivity)
                    }
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdFailed(message: String?) {
                    wheelState?.state = AdState.LOAD_FAILED
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdShown() {
                    super.onAdShown()
                    setAdShowCenterTipView()
                    setAdShowSideTipView()
                }

                override fun onAdShowFailed(error: AdErrorInfo?) {
                    wheelState?.state = AdState.SHOW_FAILED
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }

                override fun onAdClosed() {
                    pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                    setAdShowSideTipView(true)
                    setAdShowCenterTipView(true)
                    // 广告结束后，开始转转盘
                    startWheel()
                    wheelState?.state = AdState.LOADING
                    wheelAd?.load()
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onSkippedVideo() {
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }

                override fun onAdCompleted() {
                    super.onAdCompleted()
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }
            }
        )
        wheelState = AdStateHolder().also {
            it.state = AdState.INITIALIZED
        }
        wheelAd?.load()
        wheelState?.state = AdState.LOADING
        Logger.info(
            TAG, StringCipher.decode(
                "",
                ""
            )
        )
    }

    private fun initDoubleAd() {
        if (doubleAd != null) {
            return
        }
        doubleAd = AdRequestContext(
            this,
            AdPosition(AdProductIdConst.mainPageDrawVipDoubleVideoAdId),
            NotificationParams(),
            object : NoOpAdListener() {

                override fun onAdLoaded() {
                    doubleState?.state = AdState.LOADED
                    if (pendingShowAd == AdFocusedUserWheelPendingShowAd.DOUBLE) {
                        pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                        doubleAd?.showDefault(this@AdFocusedUserWheelActivity)
                    }
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdFailed(message: String?) {
                    doubleState?.state = AdState.LOAD_FAILED
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdShown() {
                    super.onAdShown()
                    setAdShowSideTipView()
                }

                override fun onAdShowFailed(error: AdErrorInfo?) {
                    doubleState?.state = AdState.SHOW_FAILED
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }

                override fun onAdClosed() {
                    pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                    // 广告结束后，发放双倍奖励
                    onRewardDialogDismissed()
                    doubleState?.state = AdState.LOADING
                    doubleAd?.load()
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onSkippedVideo() {
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }

                override fun onAdCompleted() {
                    setAdShowCenterTipView(true)
                    setAdShowSideTipView(true)
                }
            }
        )
        doubleState = AdStateHolder().also {
            it.state = AdState.INITIALIZED
        }
        doubleAd?.load()
        doubleState?.state = AdState.LOADING
        Logger.info(
            TAG, StringCipher.decode(
                "",
                ""
            )
        )
    }

    private fun initGiftAd() {
        if (giftAd != null) {
            return
        }
        giftAd = AdRequestContext(
            this,
            AdPosition(AdProductIdConst.wheelGiftInteractiveAdId),
            NotificationParams(),
            object : NoOpAdListener() {

                override fun onAdLoaded() {
                    giftState?.state = AdState.LOADED
                    if (pendingShowAd == AdFocusedUserWheelPendingShowAd.GIFT) {
                        pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                        giftAd?.showDefault(this@AdFocusedUserWheelActivity)
                    }
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdFailed(message: String?) {
                    giftState?.state = AdState.LOAD_FAILED
                    pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdShowFailed(error: AdErrorInfo?) {
                    giftState?.state = AdState.SHOW_FAILED
                    pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                    Logger.error(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }

                override fun onAdClosed() {
                    pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
                    giftState?.state = AdState.LOADING
                    // 预加载下一个礼盒广告
                    giftAd?.load()
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                }
            }
        )
        giftState = AdStateHolder().also {
            it.state = AdState.INITIALIZED
        }
        giftAd?.load()
        giftState?.state = AdState.LOADING
        Logger.info(
            TAG, StringCipher.decode(
                "",
                ""
            )
        )
    }

    private fun setDrawGuideVisible(hasDrawChances: Boolean) {
        binding.lavDrawGuide.apply {
            if (hasDrawChances) {
                isVisible = true
                playAnimation()
            } else {
                isGone = true
                cancelAnimation()
            }
        }
    }

    private fun updateRemainTimesTag(config: AdFocusedUserActivityWheelConfig) {
        if (!viewModel.hasDrawChances(config)) {
            binding.tvTagRemainTimes.isVisible = true
            binding.tvTagRemainTimes.text = StringCipher.decode(
                "",
                ""
            )
            return
        }
        if (config.haveDrawVip != 0) {
            binding.tvTagRemainTimes.isGone = true
        } else {
            binding.tvTagRemainTimes.isVisible = true
            binding.tvTagRemainTimes.text = String.format(
                StringCipher.decode(
                    "",
                    ""
                ), config.haveNeedVipNum
            )
        }
    }

    private fun setDrawButton(hasDrawChances: Boolean) {
        val btnImgResId = if (hasDrawChances) {
            R.mipmap.img_activity_ad_focused_user_wheel_btn_draw_immediately
        } else {
            R.mipmap.img_activity_ad_focused_user_wheel_btn_come_back_tomorrow
        }
        binding.ivBtnDraw.apply {
            setImageResource(btnImgResId)
            setOnClickListener {
                if (!hasDrawChances) {
                    ToastUtils2.showToast(
                        StringCipher.decode(
                            "",
                            ""
                        ), this@AdFocusedUserWheelActivity
                    )
                    return@setOnClickListener
                }
                if (viewModel.doubleReward) {
                    ToastUtils2.showToast(
                        StringCipher.decode(
                            "",
                            ""
                        ), this@AdFocusedUserWheelActivity
                    )
                    return@setOnClickListener
                }
                if (pendingShowAd != AdFocusedUserWheelPendingShowAd.NONE) {
                    ToastUtils2.showToast(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        this@AdFocusedUserWheelActivity
                    )
                }
                viewModel.trackEvent(StringCipher.decode("", ""))
                // 点击播放普通抽奖视频广告
                showWheelAd()
            }
        }
    }

    private fun updateVipProgress(config: AdFocusedUserActivityWheelConfig) {
        val isReceivedVip = config.haveDrawVip > 0
        val curNum = config.haveVipNum - config.haveNeedVipNum
        binding.pbProgressToEarnVip.max = config.haveVipNum
        binding.tvProgressToEarnVip.text = String.format(
            StringCipher.decode(
                "",
                ""
            ), curNum, config.haveVipNum
        )

        if (isReceivedVip) {
            // VIP已领取：显示印章，进度拉满
            binding.ivReceivedVipStamp.isVisible = true
            binding.tvTitleProgressTimesToEarnVip.text = StringCipher.decode(
                "",
                ""
            )
            binding.pbProgressToEarnVip.progress = binding.pbProgressToEarnVip.max
        } else {
            // VIP未领取：隐藏印章，标题按HTML显示
            binding.ivReceivedVipStamp.isGone = true
            val textVipPart = String.format(
                StringCipher.decode(
                    "",
                    ""
                ), config.haveVipNum
            )
            val textOthers = StringCipher.decode(
                "",
                ""
            )
            binding.tvTitleProgressTimesToEarnVip.text = Html.fromHtml(textVipPart + textOthers)
            binding.pbProgressToEarnVip.progress = curNum
        }
    }

    private fun updateRuleText(totalTimes: Int) {
        val highlightColor = Color.parseColor(
            StringCipher.decode(
                "",
                ""
            )
        )

        val rulePoint1 = StringCipher.decode(
            "",
            ""
        )
        val timesTextPart = StringCipher.decode(
            "",
            ""
        )
        SpannableString(rulePoint1 + timesTextPart).apply {
            setSpan(
                ForegroundColorSpan(highlightColor),
                indexOf(timesTextPart),
                lastIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvActivityRule1.text = this
        }

        val rulePoint2 = StringCipher.decode(
            "",
            ""
        )
        SpannableString(rulePoint2).apply {
            val highlightText = StringCipher.decode(
                "", ""
            )
            setSpan(
                ForegroundColorSpan(highlightColor),
                indexOf(highlightText),
                rulePoint2.indexOf(highlightText) + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvActivityRule2.text = this
        }

        val rulePoint3Part1 = "${totalTimes}次"
        SpannableString(
            String.format(
                getString(R.string.ad_focused_user_wheel_activity_rule_third),
                rulePoint3Part1
            )
        ).apply {
            setSpan(
                ForegroundColorSpan(highlightColor),
                indexOf(rulePoint3Part1),
                indexOf(rulePoint3Part1) + rulePoint3Part1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvActivityRule3.text = this
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    /**
     * 开始转转盘
     */
    private fun startWheel() {
        lifecycleScope.launch {
            if (viewModel.nextRewardConfig != null) {
                binding.viewWheel.startWheel()
            } else {
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ),
                    this@AdFocusedUserWheelActivity
                )
                viewModel.fetchConfigs()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wheelAd?.destroy()
        doubleAd?.destroy()
        giftAd?.destroy()
    }

    private fun updateWheelConfig(config: AdFocusedUserActivityWheelConfig) {
        binding.viewWheel.postConfig(config)
    }

    /**
     * 转盘开始，隐藏转盘引导动画
     */
    override fun onWheelStart() {
        viewModel.doubleReward = true
        setDrawGuideVisible(false)
    }

    /**
     * 转盘停止，根据配置判断需要执行的动作：会员、礼盒、次卡
     */
    override fun onWheelEnd() {
        viewModel.doubleReward = false
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                delay(1000)
            }
            issueReward(isDouble = false)
        }
    }

    private fun issueReward(isDouble: Boolean) {
        lifecycleScope.launch {
            val reward = viewModel.requestReward(isDouble) ?: run {
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ), this@AdFocusedUserWheelActivity
                )
                return@launch
            }
            when (reward.type) {
                AdFocusedUserWheelRewardType.WEEK_VIP.type,
                AdFocusedUserWheelRewardType.FULL_LIFE_VIP.type -> {
                    Logger.info(
                        StringCipher.decode(
                            "",
                            ""
                        ),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )

                    AdFocusedUserDrawRewardLoginActivity.start(this@AdFocusedUserWheelActivity)
                }

                // 单次/双次/三次次卡奖励
                AdFocusedUserWheelRewardType.SINGLE_TIME_CARD.type,
                AdFocusedUserWheelRewardType.TWICE_TIMES_CARD.type,
                AdFocusedUserWheelRewardType.THREE_TIMES_CARD.type -> {
                    if (isDouble) {
                        AdFocusedUserWheelMultiRewardDialog(
                            this@AdFocusedUserWheelActivity,
                            reward,
                            {},
                            viewModel.sourceName
                        ).showPopupWindow()
                    } else {
                        // 展示主转盘奖励
                        showNormalRewardDialog(reward)
                    }
                }

                // 礼盒奖励
                AdFocusedUserWheelRewardType.GIFT_BOX.type -> {
                    // 播放礼品盒广告
                    showGiftAd()
                }
            }
        }
    }

    /**
     * 显示次数卡奖励弹窗
     */
    private fun showNormalRewardDialog(reward: AdFocusedUserWheelReward) {
        normalRewardDialog = AdFocusedUserWheelNormalRewardDialog(
            this@AdFocusedUserWheelActivity,
            reward,
            if (viewModel.config!!.haveDrawVip > 0) -1 else viewModel.config!!.haveNeedVipNum,
            viewModel.config!!.totalDrawNum - viewModel.config!!.remainDraw,
            object :
                AdFocusedUserWheelNormalRewardDialog.ButtonListener {

                override fun onOneMoreTime() {
                    // 再抽一次
                    showWheelAd()
                    normalRewardDialog?.dismiss()
                    normalRewardDialog = null
                }

                override fun onMultiTimes() {
                    // 双倍领取
                    showDoubleAd()
                }

                override fun onClose() {
                }
            },
            viewModel.sourceName
        ).also { it.showPopupWindow() }
    }

    private fun showWheelAd() {
        when (wheelState?.state) {
            AdState.LOADED -> wheelAd?.showDefault(this)
            AdState.LOAD_FAILED, AdState.SHOW_FAILED -> {
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ), this
                )
                pendingShowAd = AdFocusedUserWheelPendingShowAd.WHEEL
                wheelAd?.load()
            }

            else -> {
                pendingShowAd = AdFocusedUserWheelPendingShowAd.WHEEL
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ), this
                )
            }
        }
    }

    private fun showDoubleAd() {
        when (doubleState?.state) {
            AdState.LOADED -> doubleAd?.showDefault(this)
            AdState.LOAD_FAILED, AdState.SHOW_FAILED -> {
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        "",
                    ),
                    this
                )
                pendingShowAd = AdFocusedUserWheelPendingShowAd.DOUBLE
                doubleAd?.load()
            }

            else -> {
                pendingShowAd = AdFocusedUserWheelPendingShowAd.DOUBLE
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        "",
                    ),
                    this
                )
            }
        }
    }

    private fun showGiftAd() {
        val state = giftState ?: return
        when (state.state) {
            AdState.LOADED -> {
                binding.lavGiftBox.isVisible = true
                binding.lavGiftBox.playAnimation()
            }

            AdState.LOAD_FAILED, AdState.SHOW_FAILED -> {
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ), this
                )
                pendingShowAd = AdFocusedUserWheelPendingShowAd.GIFT
                giftAd?.load()
            }

            else -> {
                pendingShowAd = AdFocusedUserWheelPendingShowAd.GIFT
                ToastUtils2.showToast(
                    StringCipher.decode(
                        "",
                        ""
                    ), this
                )
            }
        }
    }

    private fun onRewardDialogDismissed() {
        Logger.info(
            StringCipher.decode(
                "",
                ""
            ),
            StringCipher.decode(
                "",
                ""
            )
        )
        pendingShowAd = AdFocusedUserWheelPendingShowAd.NONE
        normalRewardDialog?.dismiss()
        normalRewardDialog = null

        issueReward(isDouble = true)
        Logger.error(
            StringCipher.decode(
                "",
                ""
            ),
            StringCipher.decode(
                "",
                ""
            )
        )
    }

    /**
     * 显示或移除广告中部提示浮层，显示2.5秒后自动移除
     */
    private fun setAdShowCenterTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tipTag = this@AdFocusedUserWheelActivity.javaClass.simpleName + StringCipher.decode(
                "",
                ""
            )
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tipTag)
            } else {
                val params = TipViewFactory.createLoadingLayoutParams(this@AdFocusedUserWheelActivity)
                val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
                val tipView = TipViewFactory.inflateTipView(
                    inflater,
                    StringCipher.decode(
                        "",
                        ""
                    )
                )
                AdTipViewHelper.addTipView(tipTag, tipView, params)
                delay(2500)
                AdTipViewHelper.removeTipView(tipTag)
            }
        }
    }

    /**
     * 显示或移除广告左上角提示浮层
     */
    private fun setAdShowSideTipView(isAdClosed: Boolean = false) {
        lifecycleScope.launch {
            val tipTag = this@AdFocusedUserWheelActivity.javaClass.simpleName + StringCipher.decode(
                "",
                ""
            )
            if (isAdClosed) {
                AdTipViewHelper.removeTipView(tipTag)
            } else {
                val tipView = ImageView(this@AdFocusedUserWheelActivity).apply {
                    setImageResource(R.mipmap.img_ad_focused_user_draw_vip_ad_side_tip)
                    adjustViewBounds = true
                }
                val params = WindowManager.LayoutParams().apply {
                    format = PixelFormat.TRANSPARENT
                    width = DensityUtil.dp2px(175, this@AdFocusedUserWheelActivity)
                    height = DensityUtil.dp2px(28, this@AdFocusedUserWheelActivity)
                    y = DensityUtil.dp2px(80, ActivityUtils.getTopActivity())
                    x = DensityUtil.dp2px(16, ActivityUtils.getTopActivity())
                    gravity = Gravity.START or Gravity.TOP
                    windowAnimations = 0
                    // 不获取焦点、不可触摸、不拦截外部触摸
                    flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                    type = WindowManager.LayoutParams.TYPE_APPLICATION
                }
                AdTipViewHelper.addTipView(tipTag, tipView, params)
            }
        }
    }

}
