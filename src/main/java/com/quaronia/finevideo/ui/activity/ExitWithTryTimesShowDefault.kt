package com.quaronia.finevideo.ui.activity

class ExitWithTryTimesShowDefault(private val activity: VipActivity) : () -> Unit {
    override fun invoke() {
        activity.adHelper?.showDefault(activity)
    }
}
