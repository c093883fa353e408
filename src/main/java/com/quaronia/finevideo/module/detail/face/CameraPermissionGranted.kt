package com.quaronia.finevideo.module.detail.face

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CameraPermissionGranted(
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() = continuation.resume(true)
}
