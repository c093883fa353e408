package com.quaronia.finevideo.ui.activity

import unnamed.ValueProducer

private object CashAdLoadingNoOpAction : ValueProducer<Unit> {
    override fun invoke() {}
}
