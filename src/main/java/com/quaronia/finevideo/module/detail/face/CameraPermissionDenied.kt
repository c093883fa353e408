package com.quaronia.finevideo.module.detail.face

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class CameraPermissionDenied(
    private val continuation: Continuation<Boolean>,
) : (List<String>) -> Unit {
    override fun invoke(denied: List<String>) = continuation.resume(false)
}
