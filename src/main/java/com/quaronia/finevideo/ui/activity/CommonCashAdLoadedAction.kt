package com.quaronia.finevideo.ui.activity

private class CommonCashAdLoadedAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.commonCashAd?.showDefault(activity)
    }
}
