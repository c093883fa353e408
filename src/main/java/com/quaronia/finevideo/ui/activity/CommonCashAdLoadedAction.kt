package com.quaronia.finevideo.ui.activity

import unnamed.ValueProducer

private class CommonCashAdLoadedAction(
    private val activity: MainActivity
) : ValueProducer<Unit> {
    override fun invoke() {
        activity.commonCashAd?.showDefault(activity)
    }
}
