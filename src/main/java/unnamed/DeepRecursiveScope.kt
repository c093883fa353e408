/*
 * Declares the scope a deep recursive function body runs in. callRecursive and callInScope suspend
 * so that recursion uses the heap, and @RestrictsSuspension blocks any other suspend calls inside.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.RestrictsSuspension

@SinceKotlin("1.7")
@WasExperimental(ExperimentalStdlibApi::class)
@RestrictsSuspension
public abstract class DeepRecursiveScope<T, R> {

    public abstract suspend fun callRecursive(value: T): R
    public abstract suspend fun <U, S> DeepRecursiveFunction<U, S>.callInScope(value: U): S

    @Deprecated(
        message = "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        level = DeprecationLevel.ERROR,
        replaceWith = ReplaceWith("this.callRecursive(value)")
    )
    /**
     * Hides the normal invoke inside the scope. The ERROR deprecation stops compilation, and the
     * throw covers any call that gets past it.
     */
    public operator fun DeepRecursiveFunction<*, *>.invoke(value: Any?): Nothing {
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
    }
}
