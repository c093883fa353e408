package com.quaronia.finevideo.module.newuser

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashRuleBinding
import razerdp.basepopup.BasePopupWindow

class NewUserCashRuleDialog(
    context: Context
) : BasePopupWindow(context) {

    private lateinit var binding: DialogNewUserCashRuleBinding

    init {
        setContentView(createPopupById(R.layout.dialog_new_user_cash_rule))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogNewUserCashRuleBinding.bind(view)
        binding.ivBtnKnown.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }


    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
