/*
 * Gives up the thread by redispatching the current coroutine on its dispatcher, after
 * checkCompletion on its context; a continuation that is not a DispatchedContinuation returns at
 * once without suspending.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

public suspend fun yieldCoroutine() = suspendCoroutineUninterceptedOrReturn<Unit> sc@ { cont ->
    val context = cont.context
    context.checkCompletion()
    // Not a dispatched continuation: return without suspending
    val cancellable = cont.intercepted() as? DispatchedContinuation<Unit>
        ?: return@sc Unit
    if (cancellable.dispatcher.isDispatchNeeded(context)) {
        cancellable.dispatchYield(context, Unit)
    } else {
        // When the dispatcher needs no dispatch, the marker in the context shows whether
        // dispatchYield actually queued the resumption; if not, yieldUndispatched decides between
        // suspending and returning at once.
        val marker = UndispatchedMarker()
        cancellable.dispatchYield(context + marker, Unit)
        if (marker.isUndispatched) {
            // Resume directly if undispatched
            return@sc if (cancellable.yieldUndispatched()) COROUTINE_SUSPENDED else Unit
        }
    }
    COROUTINE_SUSPENDED
}
