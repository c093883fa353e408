package com.quaronia.finevideo.module.splash.vm

import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.MmkvStore
import unnamed.StringCipher

internal class ErrorFlagConsumer(private val cont: Continuation<Boolean>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        MmkvStore.putBoolean(StringCipher.decrypt(
            "",
            ""
        ), true)
        cont.resume(false)
    }
}
