/*
 * Abstract xc1 over Throwable and t35, requiring an onError callback for nullable throwables.
 */
package unnamed

abstract class ThrowableConsumer : xc1<Throwable, t35> {
    abstract fun onError(value: Throwable?)
}
