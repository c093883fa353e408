package com.quaronia.finevideo.module.detail.face

private object NoOpAdLoadingAction : () -> Unit {
    override fun invoke() = Unit
}
