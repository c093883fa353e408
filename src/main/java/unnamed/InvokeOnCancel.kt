/*
 * Wraps a cancellation callback as a CancelHandler and passes the cause, which may be null,
 * straight to it.
 */
package unnamed

internal class InvokeOnCancel(
    @JvmField val handler: (cause: Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) { handler.invoke(cause) }
    override fun toString() = "InvokeOnCancel[${handler.classSimpleName}@$hexAddress]"
}
