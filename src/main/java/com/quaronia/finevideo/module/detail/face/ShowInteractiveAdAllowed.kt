package com.quaronia.finevideo.module.detail.face

private object ShowInteractiveAdAllowed : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean = true
}
