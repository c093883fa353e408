package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineExceptionImpl

@InternalCoroutinesApi
public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        handleCoroutineExceptionImpl(context, mergeExceptions(exception, t))
        return
    }
    // If a handler is not present in the context, fall back to the global handler
    handleCoroutineExceptionImpl(context, exception)
}

internal fun mergeExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
    if (originalException === thrownException) return originalException
    val message = "Exception while trying to handle coroutine exception"
    return RuntimeException(message, thrownException).apply {
        ThrowableUtils.addSuppressed(this, originalException)
    }
}

internal fun createExceptionHandler(
    handler: (CoroutineContext, Throwable) -> Unit
): CoroutineExceptionHandler =
    object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) =
            handler.invoke(context, exception)

    }
