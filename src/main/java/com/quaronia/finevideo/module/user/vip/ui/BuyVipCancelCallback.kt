package com.quaronia.finevideo.module.user.vip.ui

import com.quaronia.finevideo.ui.widget.dialog.BuyVipCancelDialog
import unnamed.StringCipher

/**
 * BuyVipCancelDialog的回调
 */
class BuyVipCancelCallback(private val dialog: VipSubscribePlanDialog) : BuyVipCancelDialog.OnChoiceListener {
    override fun onChoice(isConfirm: Boolean) {
        if (isConfirm) {
            // 确认则再次触发购买
            dialog.viewModel.setPayChannel(StringCipher.decode("", ""))
            dialog.binding.clBuyVip.performClick()
        } else {
            dialog.viewModel.setPayChannel(StringCipher.decode("", ""))
        }
    }
}
