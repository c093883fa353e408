/*
 * Small helpers that build a cancellation exception carrying an optional cause and attach
 * suppressed throwables to an existing exception.
 */
@file:JvmName("CoroutineExceptions")

package unnamed

import java.util.concurrent.CancellationException

fun createCancellationException(message: String?, cause: Throwable?): CancellationException {
    val exception = CancellationException(message)
    exception.initCause(cause)
    return exception
}

fun addSuppressed(exception: Throwable, suppressed: Throwable) {
    exception.addSuppressed(suppressed)
}
