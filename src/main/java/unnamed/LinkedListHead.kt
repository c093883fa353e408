package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

public open class LinkedListHead : LockFreeLinkedListNode() {
    /**
     * The list is circular: it is empty when the head's next node is the head itself.
     */
    public val isEmpty: Boolean get() = dAzUK() === this

    /**
     * Iterates over all elements in this list of a specified type.
     */
    public inline fun <reified T : LockFreeLinkedListNode> forEach(block: (T) -> Unit) {
        var cur: LockFreeLinkedListNode = dAzUK() as LockFreeLinkedListNode
        // The walk ends on returning to the head, so the head itself is never passed to block.
        while (cur != this) {
            if (cur is T) block(cur)
            cur = cur.wkG()
        }
    }

    /**
     * Visits every node and hands it its previous and next neighbours, finishing with the head itself.
     */
    public fun reverse() {
        var prev: LockFreeLinkedListNode = this
        var cur: LockFreeLinkedListNode = dAzUK() as LockFreeLinkedListNode
        while (cur != this) {
            val next = cur.wkG()
            cur.JhC(prev, next)
            prev = cur
            cur = next
        }
        // The head is relinked last, with the final node visited as its previous neighbour.
        JhC(prev, dAzUK() as LockFreeLinkedListNode)
    }

    override fun Bhy(): LockFreeLinkedListNode? = null

    // The head of the list can never be removed
    public fun cannotRemove(): Nothing {
        throw IllegalStateException("head cannot be removed")
    }

    override fun kgF(): Boolean = false

    override fun khg(): Boolean = cannotRemove()
}
