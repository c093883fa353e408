package com.quaronia.finevideo.module.sign

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogSignDoubleRewardBinding
import com.quaronia.finevideo.module.main.main.vm.MainVM
import com.quaronia.finevideo.module.sign.bean.SignConfig

import razerdp.basepopup.BasePopupWindow

import unnamed.DensityUtil
import unnamed.SensorsTracker
import unnamed.SignConfigFetcher
import unnamed.StringCipher

class SignDoubleRewardDialog(
        val activity: FragmentActivity,
        val popupSource: String,
        val reward: String,
        private val signConfig: SignConfig
) : BasePopupWindow(activity) {

    private lateinit var binding: DialogSignDoubleRewardBinding

    private var trackTag = StringCipher.decrypt("", "")

    val prizePoolAnimator by lazy {
        ValueAnimator().apply {
            duration = 1000
            addUpdateListener {
                binding.tvTotalPrizePool.text = StringCipher.decrypt("", "").format(it.animatedValue)
            }
        }
    }

    init {
        setContentView(createPopupById(R.layout.dialog_sign_double_reward))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)
    }

    /**
     * 开始奖池金额的动画
     */
    fun startPrizePoolAnimation() {
        try {
            val totalPoolAmount = signConfig.signMoney.toFloat()
            val originalReward = reward.toFloat()
            val startValue = totalPoolAmount - originalReward
            prizePoolAnimator.cancel()
            binding.tvTotalPrizePool.text = startValue.toString()
            prizePoolAnimator.setFloatValues(startValue, totalPoolAmount)
            prizePoolAnimator.start()
        } catch (e: NumberFormatException) {
            ToastUtils.showShort(StringCipher.decrypt("", ""))
        }
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(trackTag, popupSource)
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSignDoubleRewardBinding.bind(contentView)
        binding.flBtnBottomBtn.setOnClickListener {
            SensorsTracker.trackPopupClick(trackTag, StringCipher.decrypt("", ""), popupSource)
            dismiss()
        }
        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClick(trackTag, StringCipher.decrypt("", ""), popupSource)
            dismiss()
        }
        binding.tvCongratulation.text = StringCipher.decrypt("", "").format(reward)
        startPrizePoolAnimation()
        binding.tvMoneyRight.text = SignConfigFetcher.getDayLabel(7, signConfig)
        binding.tvMoneySeventh.text = SignConfigFetcher.getDayLabel(7, signConfig)
        if (signConfig.signDay < 6) {
            binding.tvPbLeft.text = StringCipher.decrypt("", "").format(signConfig.signDay + 1)
            binding.tvMoneyLeft.text = SignConfigFetcher.getDayLabel(signConfig.signDay)
            binding.tvMoneyRight.text = SignConfigFetcher.getDayLabel(7, signConfig)
        } else {
            binding.groupRedpacketLeft.visibility = View.GONE
            if (signConfig.signDay == 7) {
                binding.groupPb.visibility = View.GONE
                binding.groupRedpacketRight.visibility = View.GONE
                binding.groupRedpacketSeventh.visibility = View.VISIBLE
            } else {
                binding.ivBgRedpacketRight.apply {
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginEnd = DensityUtil.dp2px(116, activity)
                    }
                }
                binding.pbSign.progress = 4
                binding.ivIndicator.apply {
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = DensityUtil.dp2px(46, activity)
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        prizePoolAnimator.cancel()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(MainVM::class.java)
            .postSignConfig(signConfig)
    }

    override fun onCreateShowAnimation(): Animation =
        AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()

}
