package unnamed

import kotlin.DeprecationLevel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Implementations of this interface allow scheduling a resumption of a [CancellableContinuation] after a specified delay.
 */
@InternalCoroutinesApi
public interface Delay {


    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated without replacement as an internal method never intended for public use"
    )
    /**
     * DeprecationLevel.ERROR turns any source call into a compile error. Zero or negative times
     * return at once without suspending.
     */
    public suspend fun delay(time: Long) {
        if (time <= 0) return
        // This suspends until the implementation resumes the continuation after timeMillis.
        // Cancelling the coroutine ends the wait with a CancellationException.
        return suspendCancellableCoroutine { scheduleResumeAfterDelay(time, it) }
    }

    /**
     * Resumes the specified [continuation] with [Unit] after a specified [time][timeMillis].
     *
     * @param timeMillis time in milliseconds to wait
     * @param continuation continuation to be resumed
     */
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)


    /**
     * Schedules invocation of a specified [block] after a specified delay [timeMillis].
     *
     * The default implementation uses [DefaultDelay].
     *
     * @param timeMillis time in milliseconds to wait
     * @param block block to execute
     * @param context context of the [block]
     */
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        DefaultDelay.invokeOnTimeout(timeMillis, block, context)
}
