package com.quaronia.finevideo.module.splash.vm

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnitOnErrorConsumer(private val cont: Continuation<Unit>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        cont.resume(Unit)
    }
}
