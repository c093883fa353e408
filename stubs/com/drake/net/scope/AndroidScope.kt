// Stand-in for Drake Net's AndroidScope: a coroutine scope whose launch hands a failure to catch{}
// and the end (failure or not) to finally{}; catch/finally set after the block already ended still run.
package com.drake.net.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch as launchJob

/**
 * Unlike Drake Net's AndroidScope, this one takes no lifecycle owner, so no lifecycle event
 * cancels it; its jobs stop only through cancel() or close().
 */
open class AndroidScope(val dispatcher: CoroutineDispatcher = Dispatchers.Main) : CoroutineScope, Closeable {
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null
    private var failure: Throwable? = null
    private var failureHandled = false
    private var ended = false
    private var endCause: Throwable? = null

    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> fail(e) }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchJob(block = block).invokeOnCompletion { end(it) }
        return this
    }

    @Synchronized
    private fun fail(e: Throwable) {
        failure = e
        onCatch?.let { failureHandled = true; it(this, e) } ?: e.printStackTrace()
    }

    @Synchronized
    private fun end(cause: Throwable?) {
        ended = true
        endCause = cause
        onFinally?.invoke(this, cause)
    }

    @Synchronized
    open fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        onCatch = block
        val e = failure
        if (e != null && !failureHandled && e !is CancellationException) { failureHandled = true; block(this, e) }
        return this
    }

    @Synchronized
    open fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        onFinally = block
        if (ended) block(this, endCause)
        return this
    }

    open fun cancel(cause: CancellationException? = null) = coroutineContext.cancel(cause)

    override fun close() = cancel()
}
