/*
 * Runs a suspending block with this coroutine as both receiver and completion, created
 * unintercepted and started cancellably.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class BlockCoroutine<in T>(
    parentContext: CoroutineContext,
    block: suspend BlockScope.() -> T
) : BaseCoroutine<T>(parentContext, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun startCoroutine() {
        continuation.startCancellable(this)
    }
}
