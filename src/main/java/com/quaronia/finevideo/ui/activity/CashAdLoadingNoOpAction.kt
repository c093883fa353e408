package com.quaronia.finevideo.ui.activity

private object CashAdLoadingNoOpAction : Function0<Unit> {
    override fun invoke() {}
}
