/*
 * Pairs a deferred T with a Transformer from T to R, with data-class equality over both.
 */
package unnamed

data class DeferredTransform<T, R>(val deferred: DeferredValue<T>, val block: Transformer<T, R>)
