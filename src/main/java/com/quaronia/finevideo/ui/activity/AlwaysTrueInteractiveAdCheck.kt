package com.quaronia.finevideo.ui.activity

object AlwaysTrueInteractiveAdCheck : (Boolean) -> Boolean {
    override fun invoke(result: Boolean): Boolean {
        return true
    }
}
