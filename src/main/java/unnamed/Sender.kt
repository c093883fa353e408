package unnamed

import kotlinx.coroutines.Deferred

/**
 * Completing side of a Deferred; both methods return a Boolean outcome.
 */
interface Sender<T> : Deferred<T> {
    fun completeExceptionally(exception: Throwable): Boolean

    fun complete(value: T): Boolean
}
