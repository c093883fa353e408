package com.quaronia.finevideo.module.adfocuseduser.wheel.ui

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogAdFocusedUserWheelMultiRewardBinding
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelReward
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TypefaceUtils

/**
 * 多倍奖励弹窗
 */
class AdFocusedUserWheelMultiRewardDialog(
    context: Context,
    private val reward: AdFocusedUserWheelReward,
    private val listener: () -> Unit,
    source: String
) : BasePopupWindow(context) {
    private lateinit var binding: DialogAdFocusedUserWheelMultiRewardBinding

    private val trackingName = StringCipher.decode("", "")

    init {
        setContentView(createPopupById(R.layout.dialog_ad_focused_user_wheel_multi_reward))
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)

        binding.ivBtnConfirm.setOnClickListener {
            listener.invoke()
            SensorsTracker.trackPopupClick(trackingName, StringCipher.decode("", ""), source)

            dismiss()
        }
    }

    override fun onBeforeShow(): Boolean {
        binding.lavBackground.playAnimation()
        binding.tvMultiCardRewardTimes.text =
            String.format(StringCipher.decode("", ""), reward.awardNum * reward.multiple)
        TypefaceUtils.applyTypeface(
            context,
            binding.tvMultiCardRewardTimes,
            false,
            StringCipher.decode("", "")
        )
        highlightMultiple()
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAdFocusedUserWheelMultiRewardBinding.bind(contentView)
    }

    /**
     * 设置高亮字体
     */
    private fun highlightMultiple() {
        val multipleStr = "${reward.multiple}"
        val congratulations = StringCipher.decode("", "") + multipleStr + "\u500d"
        val spannableString = SpannableString(congratulations)
        val highlightColor = Color.parseColor(StringCipher.decode("", ""))
        spannableString.setSpan(
            AbsoluteSizeSpan(32, true),
            congratulations.indexOf(multipleStr),
            congratulations.indexOf(multipleStr) + multipleStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(highlightColor),
            congratulations.indexOf(multipleStr),
            congratulations.indexOf(multipleStr) + multipleStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCongratulation.text = spannableString
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
