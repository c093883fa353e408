package com.quaronia.finevideo.module.newuser

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashMakeDoubleRewardBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher

class NewUserCashMakeDoubleRewardDialog(
    context: Context,
    val money: String,
    val listener: Listener? = null
) : BasePopupWindow(context) {

    private lateinit var binding: DialogNewUserCashMakeDoubleRewardBinding

    interface Listener {
        fun onConfirmClick()
    }

    companion object {
        private val PAGE_NAME = StringCipher.decrypt("", "")
    }

    init {
        // setContentView(createPopupById(...)) inflates the layout and runs onViewCreated, which sets binding
        setContentView(createPopupById(R.layout.dialog_new_user_cash_make_double_reward))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)

        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClick(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }

        binding.ivBtnGoToMake.setOnClickListener {
            SensorsTracker.trackPopupClick(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            listener?.onConfirmClick()
            dismiss()
        }

        binding.lavBackground.setOnClickListener {
            SensorsTracker.trackPopupClick(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }

    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(
            PAGE_NAME,
            ""
        )
        binding.lavBackground.playAnimation()
        return super.onBeforeShow()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogNewUserCashMakeDoubleRewardBinding.bind(view)
        binding.tvMoney.setText(money)

        NewUserCashActivityMgr.getCachedConfig()?.let {
            if (it.materialCashStatus == 1) {
                binding.tvTips.setVisibility(View.GONE)
            } else {
                binding.tvTips.setText(
                    StringCipher.decrypt("", "") +
                            (it.taskTargetNum - it.userCompleteTaskNum) +
                            StringCipher.decrypt("", "")
                )
            }
        } ?: run {
            binding.tvTips.setVisibility(View.GONE)
        }
    }

    override fun onBackPressed(): Boolean {
        SensorsTracker.trackPopupClick(
            PAGE_NAME,
            StringCipher.decrypt("", ""),
            ""
        )
        return super.onBackPressed()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
