package com.quaronia.finevideo.module.newuser

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashDoubleRewardBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher

class NewUserCashDoubleRewardDialog(
    context: Context,
    private val money: String,
    private val listener: (Boolean) -> Unit
) : BasePopupWindow(context) {
    private lateinit var binding: DialogNewUserCashDoubleRewardBinding
    private val trackPage = StringCipher.decrypt("", "")
    private val trackExtra = StringCipher.decrypt("", "")

    init {
        // setContentView(createPopupById(...)) inflates the layout and runs onViewCreated, which sets binding
        setContentView(createPopupById(R.layout.dialog_new_user_cash_double_reward))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)

        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClick(
                trackPage,
                StringCipher.decrypt("", ""),
                trackExtra
            )
            listener(false)
            dismiss()
        }

        binding.tvBtnConfirm.setOnClickListener {
            SensorsTracker.trackPopupClick(
                trackPage,
                binding.tvBtnConfirm.text.toString(),
                trackExtra
            )
            listener(true)
            dismiss()
        }

        binding.lavBackground.setOnClickListener {
            SensorsTracker.trackPopupClick(
                trackPage,
                StringCipher.decrypt("", ""),
                trackExtra
            )
            listener(false)
            dismiss()
        }
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(trackPage, trackExtra)
        binding.lavBackground.playAnimation()
        return super.onBeforeShow()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogNewUserCashDoubleRewardBinding.bind(view)

        binding.tvMoney.setText(money)
        binding.tvBtnConfirm.setText(StringCipher.decrypt("", ""))
    }

    override fun onBackPressed(): Boolean {
        SensorsTracker.trackPopupClick(
            trackPage,
            StringCipher.decrypt("", ""),
            trackExtra
        )
        return super.onBackPressed()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
