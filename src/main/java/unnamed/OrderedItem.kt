package unnamed

public abstract class OrderedItem {
    public abstract val handle: ConsensusNode<*>?

    public abstract fun resolve(affected: Any?): Any?

    // Only true when both items have a node and this node's sequence is lower
    public fun precedes(that: OrderedItem): Boolean {
        // Without a handle on either side neither item precedes, so both calls give false.
        val thisNode = handle ?: return false
        val thatNode = that.handle ?: return false
        return thisNode.sequence < thatNode.sequence
    }

    public override fun toString(): String = "$simpleClassName@$hexIdentity"
}
