package com.quaronia.finevideo.module.newuser

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashRuleBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimationFactory
import unnamed.PopupAnimationIds

class NewUserCashRuleDialog(
    context: Context
) : BasePopupWindow(context) {

    private lateinit var binding: DialogNewUserCashRuleBinding

    init {
        i(R45dU(R.layout.dialog_new_user_cash_rule))
        M(true)
        J16(true)
        O(true)
    }

    override fun XDX(view: View) {
        super.XDX(view)
        binding = DialogNewUserCashRuleBinding.bind(view)
        binding.ivBtnKnown.setOnClickListener {
            SBq9()
        }
    }

    override fun Wdq31(): Animation {
        return AnimationFactory.getInstance().loadPopup(PopupAnimationIds.SHOW).build()
    }


    override fun FKd(): Animation {
        return AnimationFactory.getInstance().loadPopup(PopupAnimationIds.DISMISS).build()
    }
}
