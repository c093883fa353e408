/*
 * Returns these handler types unchanged as plain Throwable callbacks, and calls a
 * nullable-Throwable callback directly.
 */
package unnamed

internal fun ThrowableConsumer.asHandler(): (Throwable)->Unit = this

internal inline fun ((Throwable?)->Unit).invokeHandler(e: Throwable?) {
    invoke(e)
}

internal fun ErrorHandler.asHandler(): (Throwable)->Unit = this
