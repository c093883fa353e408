package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Abstract lock-free list node for an operation with prepare, complete and abort steps, an
 * optional onPrepared hook and a result value.
 */
internal abstract class OpDescriptor2 : LockFreeLinkedListNode() {
    abstract fun prepare(otherOp: LockFreeLinkedListNode.U9J?): EmptyToken?
    open fun onPrepared() {}
    abstract fun complete(closed: ClosedNode<*>)
    abstract fun abort()
    abstract val resultValue: Any?
}
