package com.quaronia.finevideo.module.user.vip.ui

internal object PlanAdapterFactory : () -> DialogVipSubscribePlanListAdapter {
    override fun invoke() = DialogVipSubscribePlanListAdapter()
}
