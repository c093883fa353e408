package com.quaronia.finevideo.ui.activity

import unnamed.Transformer

private class CommonCashAdCloseTransformer(
    private val activity: MainActivity
) : Transformer<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        activity.resetRewardState()
        activity.showCommonCashAnimation()
        activity.onCommonCashAdClosed()
    }
}
