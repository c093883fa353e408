package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@InternalCoroutinesApi
public interface SelectInstance<in R> {
    /**
     * Whether a clause has already been picked.
     */
    public val isSelected: Boolean

    /**
     * Tries to select this clause.
     */
    public fun trySelect(): Boolean

    /**
     * Tries to select this clause as part of another operation.
     */
    public fun trySelectOther(otherOp: LockFreeLinkedListNode.U9J?): Any?

    /**
     * Tries to select this clause using the given atomic descriptor.
     */
    public fun trySelectWithDescriptor(desc: AtomicDescriptor): Any?

    public val completion: Continuation<R>

    public fun handleException(exception: Throwable)

    public fun installHandle(handle: DisposableHandle)
}
