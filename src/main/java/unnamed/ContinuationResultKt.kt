/*
 * Converts between raw coroutine states and Result. A CompletedExceptionally state becomes a
 * failure with its cause, and any other state is cast to T. In the other direction, failures
 * become CompletedExceptionally, and a success is wrapped in CompletedWithCancellation only when a
 * handler is given.
 */
package unnamed

internal fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally)
        Result.failure(state.cause)
    else
        Result.success(state as T)

internal fun <T> Result<T>.toState(onCancellation: ((cause: Throwable) -> Unit)? = null): Any? =
    fold(
        onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
        onFailure = { CompletedExceptionally(it) }
    )

/**
 * Converts this result to a state like [toState], without a cancellation handler.
 */
internal fun <T> Result<T>.toSafeState(caller: CancellableContinuation2<*>): Any? =
    fold(
        onSuccess = { it },
        onFailure = { exception -> CompletedExceptionally(exception) }
    )
