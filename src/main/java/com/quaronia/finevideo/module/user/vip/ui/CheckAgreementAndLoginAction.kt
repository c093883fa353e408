package com.quaronia.finevideo.module.user.vip.ui

internal class CheckAgreementAndLoginAction(private val dialog: VipSubscribePlanDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.binding.cbPaymentAgreement.isChecked = true
        dialog.onLoginPurchase()
    }
}
