package com.quaronia.finevideo.module.newuser

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogCommonCashRewardBinding
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardType
import com.robinhood.ticker.TickerView
import razerdp.basepopup.BasePopupWindow
import unnamed.ClickThrottle
import unnamed.SensorsTracker
import unnamed.ThreadUtil
import com.robinhood.ticker.TickerUtils

class CommonCashRewardDialog (
    context: Context,
    private val rewardType: NewUserCashRewardType,
    val money: String,
    private val listener: (isDouble: Boolean) -> Unit,
) : BasePopupWindow(context) {

    private lateinit var binding: DialogCommonCashRewardBinding

    private var animator: ValueAnimator? = null

    private var eventName = unnamed.StringCipher.decrypt("","")

    init {
       when (rewardType) {
           NewUserCashRewardType.NEW_USER -> {
                eventName = unnamed.StringCipher.decrypt("","")
            }
            NewUserCashRewardType.WALLPAPER_FLOAT_BALL -> {
                eventName =
                    unnamed.StringCipher.decrypt("","")
            }
            else -> {
                eventName = unnamed.StringCipher.decrypt("","")
            }
        }
    }



    private var rewardCode = ""

    init {
        rewardCode = when (rewardType) {
            NewUserCashRewardType.NEW_USER -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.HUNDRED_CASH -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.RECEIVE_REDPACKET_WITHDRAW -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.WALLPAPER_FLOAT_BALL -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.PUSH_DIALOG -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.PINNED_NOTIFICATION -> {
                unnamed.StringCipher.decrypt("","")
            }

            NewUserCashRewardType.MSG_PUSH_NOTIFICATION -> {
                unnamed.StringCipher.decrypt("","")
            }

            else -> ""
        }


        setContentView(createPopupById(R.layout.dialog_common_cash_reward))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setClipChildren(true)
        binding.ivBtnClose.setOnClickListener {
            if (ClickThrottle.tryAcquire()) {
                return@setOnClickListener
            }
            animator?.cancel()
            SensorsTracker.trackPopupClick(eventName,unnamed.StringCipher.decrypt("",""), rewardCode)
            listener.invoke(false)
            dismissDialog()
        }
        binding.ivBtnDoubleReceive.setOnClickListener {
            if (ClickThrottle.tryAcquire()) {
                return@setOnClickListener
            }
            animator?.cancel()
            SensorsTracker.trackPopupClick(eventName,unnamed.StringCipher.decrypt("",""), rewardCode)
            listener.invoke(true)
        }
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(eventName, rewardCode)
        binding.lavBackground.playAnimation()
        scheduleCloseButton()
        binding.clMain.setBackgroundResource(R.mipmap.bg_new_user_cash_main_updated)
        with(binding.tvMoney) {
            // 滚动动画和延时
            animationDuration = 1500
            animationDelay = 500
            // 滚动方向
            setPreferredScrollingDirection(TickerView.ScrollingDirection.UP)
            text = money
        }
        binding.lavGuide.visibility = View.VISIBLE
        binding.lavGuide.playAnimation()
        return super.onBeforeShow()
    }


    fun scheduleCloseButton() {
        ThreadUtil.postDelayed(
            {
                // 显示关闭按钮
                binding.ivBtnClose.visibility = View.VISIBLE
            },
            3000
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCommonCashRewardBinding.bind(contentView)
        // 设置字符列表
        binding.tvMoney.setCharacterLists(
            TickerUtils.provideNumberList()
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        animator?.cancel()
    }

    fun dismissDialog() {
        dismiss()
    }


    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
}
