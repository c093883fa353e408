package com.quaronia.finevideo.module.newuser

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope

import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashProgressBinding
import com.quaronia.finevideo.module.newuser.bean.NewUserCashActivityConfig
import com.quaronia.finevideo.mvp.model.bean.RecentVipRecordResponse

import java.util.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import razerdp.basepopup.BasePopupWindow

import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import kotlinx.coroutines.Dispatchers

/**
 * @Package:        com.quaronia.finevideo.module.newuser
 * @ClassName:      NewUserCashProgressDialog
 */
class NewUserCashProgressDialog(val activity: AppCompatActivity) :
    BasePopupWindow(activity) {
    companion object {
        val pageEvent = StringCipher.decrypt("", "")
    }

    private lateinit var binding: DialogNewUserCashProgressBinding
    private var lampVisible = false
    private var translationAnimator: ObjectAnimator? = null
    private var alphaAnimator: ObjectAnimator? = null
    private var vipRecordStopped = false

    init {
        contentView = createPopupById(R.layout.dialog_new_user_cash_progress)
        setOutSideDismiss(false)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)
    }

    private fun renderConfig(config: NewUserCashActivityConfig) {
        binding.tvBalance.text = config.userCashMoney.toString()
        if (config.taskTargetNum == config.userCompleteTaskNum) {
            binding.clProgressGift.visibility = View.GONE
        } else {
            binding.tvGiftMissionTitle.text =
                StringCipher.decrypt("", "") + config.taskTargetNum + StringCipher.decrypt("", "")
            binding.tvGiftProgress.text = config.userCompleteTaskNum.toString() + "/" + config.taskTargetNum.toString()
            binding.pbGiftProgress.max = config.taskTargetNum
            binding.pbGiftProgress.progress = config.userCompleteTaskNum
        }
        // 赋值进度条
        val tipRemain =
            config.taskCash.toFloat() - config.userCashMoney.toFloat()
        val progress =
            (config.userCashMoney / config.taskCash * 100).toInt()
        updateWithdrawRemain(tipRemain)
        binding.pbWithdrawProgress.max = config.taskCash.toInt()
        binding.pbWithdrawProgress.progress = config.userCashMoney.toInt()
        updateWithdrawIndicator(progress)
        // 动态更新进度条中间指示器的位置
        val set = ConstraintSet()
        set.clone(binding.clProgressWithdraw)
        val progressHorizontalBias = progress / 100f
        set.setHorizontalBias(binding.tvProgressWithdrawIndicator.id, progressHorizontalBias)
        set.applyTo(binding.clProgressWithdraw)
    }

    private fun updateWithdrawIndicator(progress: Int) {
        val percentStr = StringCipher.decrypt("", "") + progress + "%"
        val colorRed = Color.parseColor(StringCipher.decrypt("", ""))
        val spannable = SpannableString(percentStr)
        spannable.setSpan(
            ForegroundColorSpan(colorRed),
            percentStr.indexOf(StringCipher.decrypt("", "")) + 1,
            percentStr.indexOf(StringCipher.decrypt("", "")),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvProgressWithdrawIndicator.text = spannable
    }

    private fun updateWithdrawRemain(remain: Float) {
        val remainingAmountText = String.format(StringCipher.decrypt("", ""), remain)
        val colorRed = Color.parseColor(StringCipher.decrypt("", ""))
        val spannable = SpannableString(remainingAmountText)
        spannable.setSpan(
            ForegroundColorSpan(colorRed),
            remainingAmountText.indexOf(StringCipher.decrypt("", "")) + 1,
            remainingAmountText.indexOf(StringCipher.decrypt("", "")),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvWithdrawRemain.text = spannable
    }

    private fun startVipRecordAnimator(lamps: List<RecentVipRecordResponse.LampsBean>) {
        alphaAnimator?.cancel()
        translationAnimator?.cancel()
        // 先显示出来
        binding.clRecentVipRecord.visibility = View.VISIBLE
        val lampBean = lamps[Random().nextInt(lamps.size)]
        ImageLoaderUtils.loadAvatarColor(context, lampBean.userHeadUrl, binding.ivRecentVipRecordHead, isCircle = true, showBorderColor = false)
        var userName = lampBean.userName
        userName = userName.take(4)
        userName = userName + "…" + lampBean.timeMinutes + StringCipher.decrypt("", "")
        binding.tvRecentVipRecordContent.text = userName
        // 获取一开始的距离
        val viewBlockHeight = binding.clRecentVipRecord.measuredHeight
        alphaAnimator = ObjectAnimator.ofFloat(
            binding.clRecentVipRecord,
            StringCipher.decrypt("", ""),
            0f,
            1f
        ).apply {
            duration = 750
        }
        translationAnimator = ObjectAnimator.ofFloat(
            binding.clRecentVipRecord,
            StringCipher.decrypt("", ""),
            0f,
            viewBlockHeight
                .toFloat()
        ).apply {
            duration = 750
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    activity.lifecycleScope.launchWhenResumed {
                        alphaAnimator?.cancel()
                        if (lampVisible) {
                            val lampBean = lamps[Random().nextInt(lamps.size)]
                            ImageLoaderUtils.loadAvatarColor(activity, lampBean.userHeadUrl, binding.ivRecentVipRecordHead, isCircle = true, showBorderColor = false)
                            var userName = lampBean.userName
                            userName = userName.take(4)
                            userName = userName + "…" + lampBean.timeMinutes + StringCipher.decrypt("", "")
                            binding.tvRecentVipRecordContent.text = userName
                            binding.clRecentVipRecord.translationY = 0f
                            translationAnimator?.setFloatValues(0f, viewBlockHeight.toFloat())
                            alphaAnimator?.setFloatValues(0f, 1f)
                        } else {
                            withContext(Dispatchers.IO) {
                                delay(3 * 1000L)
                            }
                            // 此时是false 下一次将要开始播放
                            translationAnimator?.setFloatValues(
                                viewBlockHeight.toFloat(),
                                viewBlockHeight.toFloat() * 2
                            )
                            alphaAnimator?.setFloatValues(1f, 0f)
                        }
                        if (vipRecordStopped) return@launchWhenResumed
                        lampVisible = !lampVisible
                        alphaAnimator?.start()
                        translationAnimator?.start()
                    }
                }
            })
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, translationAnimator)
        animatorSet.start()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewUserCashProgressBinding.bind(contentView)
        binding.viewBg.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageEvent,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }
        binding.ivBtnGoToFinish.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageEvent,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }
        binding.ivBtnWithdraw.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageEvent,
                StringCipher.decrypt("", ""),
                ""
            )
            ToastUtils2.openWebPage(
                StringCipher.decrypt("", ""),
                context
            )
        }
        binding.ivBtnQuestion.setOnClickListener {
            // 弹出规则
            NewUserCashRuleDialog(context).showPopupWindow()
        }
        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageEvent,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }
        // 显示经验值钱等
        NewUserCashActivityMgr.getCachedConfig()?.let {
            renderConfig(it)
        }
        // 渲染VIP弹幕
        NewUserCashActivityMgr.getRecentVipRecord()?.let { response ->
            response.lamps?.takeIf { it.isNotEmpty() }?.let {
                startVipRecordAnimator(it)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        vipRecordStopped = true
        translationAnimator?.cancel()
        alphaAnimator?.cancel()
    }

    override fun onBackPressed(): Boolean {
        SensorsTracker.trackPopupClick(
            pageEvent,
            StringCipher.decrypt("", ""),
            ""
        )
        return super.onBackPressed()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

}
