/*
 * ListSentinel state with no list attached. toString shows Active or New.
 */
package unnamed

class EmptyState(override val isActive:Boolean):ListSentinel {
    override val list:DebugLinkedList?
        get() = null

    override fun toString():String = "Empty{${if (isActive) "Active" else "New"}}"
}
