package com.quaronia.finevideo.ui.activity

class CheckPaymentAgreementAction(private val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.cbPaymentAgreement.isChecked = true
        activity.handlePurchaseStatic()
    }
}
