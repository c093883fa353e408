package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * 为 [sequence] or [iterator] 提供 [yield] 方法的接口
 * 将生成的值 [yield] 到序列中。
 *
 * @param T element the sequence can yield.
 */
@SinceKotlin("1.3")
@RestrictsSuspension
public abstract class SequenceYieldScope<in T> {

    /**
     * Yields a value to the [Iterator] being built and suspends until the next value is requested.
     */
    public abstract suspend fun yield(value: T)

    /**
     * Yields a collection of values to the [Iterator] being built and suspends
     * until the next value is requested.
     */
    public suspend fun yieldAll(elements: Iterable<T>) {
        // An empty Collection returns at once, with no iterator and no suspension; other empty
        // Iterables still go through the iterator overload.
        if (elements is Collection && elements.isEmpty()) return
        return yieldAll(elements.iterator())
    }

    /**
     * Yields a potentially infinite sequence of values to the [Iterator] being built
     * and suspends until the next value is requested.
     */
    public suspend fun yieldAll(sequence: Sequence<T>) {
        // Delegates to the iterator overload, so elements are pulled only as they are yielded.
        return yieldAll(sequence.iterator())
    }

    /**
     * Yields a potentially infinite iterator of values to the [Iterator] being built
     * and suspends until the next value is requested.
     */
    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
