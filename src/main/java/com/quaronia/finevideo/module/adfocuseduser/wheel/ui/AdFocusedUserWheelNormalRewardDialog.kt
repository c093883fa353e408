package com.quaronia.finevideo.module.adfocuseduser.wheel.ui

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogAdFocusedUserWheelNormalRewardBinding
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelReward
import com.quaronia.finevideo.module.adfocuseduser.wheel.type.AdFocusedUserWheelRewardType
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TypefaceUtils

class AdFocusedUserWheelNormalRewardDialog(
    context: Context,
    private val reward: AdFocusedUserWheelReward,
    private val remainTimesToEarnVip: Int = -1,
    private val alreadyDrawTimes: Int = -1,
    private val btnListener: ButtonListener,
    private val source:String,
) : BasePopupWindow(context) {

    interface ButtonListener {
        fun onOneMoreTime()
        fun onMultiTimes()
        fun onClose()
    }

    private lateinit var binding: DialogAdFocusedUserWheelNormalRewardBinding
    private val eventId=StringCipher.decrypt("","")

    private var animatorSet:AnimatorSet?=null

    init {
        setContentView(createPopupById(R.layout.dialog_ad_focused_user_wheel_normal_reward))
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackDrawNumberPopupClick(
                eventId, StringCipher.decrypt("",""), source, alreadyDrawTimes)
            btnListener.onClose()
            dismiss()
        }
        binding.ivBtnMultiTimes.setOnClickListener {
            SensorsTracker.trackDrawNumberPopupClick(
                eventId, StringCipher.decrypt("",""), source, alreadyDrawTimes)
            btnListener.onMultiTimes()
        }
        binding.ivBtnOneMoreTime.setOnClickListener {
            SensorsTracker.trackDrawNumberPopupClick(
                eventId, StringCipher.decrypt("",""), source, alreadyDrawTimes)
            btnListener.onOneMoreTime()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    private fun startOneMoreTimeAnimation(){
        val heartsAnimator = ObjectAnimator.ofFloat(binding.ivBtnOneMoreTime, StringCipher.decrypt("",""), 1.05f, 1.0f)
        heartsAnimator.repeatMode = ObjectAnimator.REVERSE
        heartsAnimator.repeatCount = ObjectAnimator.INFINITE
        heartsAnimator.duration = 300

        val heartsAnimator2 = ObjectAnimator.ofFloat(binding.ivBtnOneMoreTime, StringCipher.decrypt("",""), 1.05f, 1.0f)
        heartsAnimator2.repeatMode = ObjectAnimator.REVERSE
        heartsAnimator2.repeatCount = ObjectAnimator.INFINITE
        heartsAnimator2.duration = 300

        animatorSet= AnimatorSet().apply {
            playTogether(
                heartsAnimator,
                heartsAnimator2
            )
        }
        animatorSet?.start()
    }

    private fun setCongratulationText(){
        val tag1 = StringCipher.decrypt("","")
        val tag2 = StringCipher.decrypt("","")
        val tag3 = StringCipher.decrypt("","")
        val descWithStyle = SpannableStringBuilder().apply {
            append(tag1)
            append(tag2)
            append(tag3)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringCipher.decrypt("",""))),
                tag1.length,
                tag1.length + tag2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvCongratulation.text = descWithStyle
    }

    private fun updateRewardTimes() {
        val times = when (reward.type) {
            AdFocusedUserWheelRewardType.THREE_TIMES_CARD.type -> {
                3
            }
            AdFocusedUserWheelRewardType.TWICE_TIMES_CARD.type -> {
                2
            }
            else -> {
                AdFocusedUserWheelRewardType.SINGLE_TIME_CARD.type
                1
            }
        }
        val timesTv=binding.tvRewardTimes
        timesTv.text = String.format(StringCipher.decrypt("",""), times)
        TypefaceUtils.animateText(context, timesTv, false, StringCipher.decrypt("",""))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAdFocusedUserWheelNormalRewardBinding.bind(contentView)
    }

    override fun onBeforeShow(): Boolean {
        binding.lavBackground.playAnimation()
        setCongratulationText()
        if (reward.remainNum<=0){
            binding.ivBtnOneMoreTime.visibility=View.GONE
            binding.tvRemainTimesTag.visibility=View.GONE
        }else{
            binding.ivBtnOneMoreTime.visibility=View.VISIBLE
            startOneMoreTimeAnimation()

            val remainTimesTagTv=binding.tvRemainTimesTag
            if (remainTimesToEarnVip<=0){
                remainTimesTagTv.visibility=View.GONE
            }else{
                remainTimesTagTv.text=String.format(StringCipher.decrypt("",""),remainTimesToEarnVip)
                remainTimesTagTv.visibility=View.VISIBLE
            }

        }
        updateRewardTimes()
        SensorsTracker.trackPopupShown(eventId, source)
        return super.onBeforeShow()
    }

    override fun onBeforeDismiss(): Boolean {
        animatorSet?.cancel()
        return super.onBeforeDismiss()
    }
}
