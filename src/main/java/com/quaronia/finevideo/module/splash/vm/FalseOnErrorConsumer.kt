package com.quaronia.finevideo.module.splash.vm

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FalseOnErrorConsumer(private val cont: Continuation<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        cont.resume(false)
    }
}
