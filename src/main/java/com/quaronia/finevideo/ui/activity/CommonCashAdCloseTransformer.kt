package com.quaronia.finevideo.ui.activity


private class CommonCashAdCloseTransformer(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.resetRewardState()
        activity.showCommonCashAnimation()
        activity.onCommonCashAdClosed()
    }
}
