package unnamed

/**
 * Completing side of a DeferredResult; both methods return a Boolean outcome.
 */
interface Sender<T> : DeferredResult<T> {
    fun completeExceptionally(exception: Throwable): Boolean

    fun complete(value: T): Boolean
}
