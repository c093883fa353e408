package com.quaronia.finevideo.module.user.vip.ui

internal object AlwaysTrue : (Boolean) -> Boolean {
    override fun invoke(isAdClosed: Boolean) = true
}
