/*
 * Continuation subclass whose onTimeout always returns false. Everything else comes from
 * ContinuationBase.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class TimeoutContinuation<T>(
    context: CoroutineContext,
    uCont: SuspendContinuation<T>
) : ContinuationBase<T>(context, uCont) {
    override fun onTimeout(cause: Throwable): Boolean {
        return false
    }
}
