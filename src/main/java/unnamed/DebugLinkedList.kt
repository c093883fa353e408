package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal class DebugLinkedList : LockFreeLinkedListHead(), ListState {
    override val isActive: Boolean get() = true

    override val list: DebugLinkedList get() = this

    fun describeList(state: String) = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        // Walk the ring from the head until it comes back to the head, printing only entry nodes
        var node = this@DebugLinkedList.dAzUK() as LockFreeLinkedListNode
        while (node != this@DebugLinkedList) {
            if (node is ListEntryNode) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.wkG()
        }
        append("]")
    }

    override fun toString(): String = super.toString()
}
