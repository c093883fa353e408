package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl

/**
 * A slot is free exactly when index is negative; allocate and free are called with the flow's lock
 * held.
 */
class SharedFlowSlot : AbstractSharedFlowSlot<SharedFlowImpl<*>>() {
    /**
     * Next index that this slot will be trying emit from. Set to -1 when the slot is free.
     */
    @JvmField
    var index = -1L

    /**
     * Continuation of the collector using this slot; cleared when the slot is freed.
     */
    @JvmField
    var cont: Continuation<Unit>? = null

    override fun allocateLocked(flow: SharedFlowImpl<*>): Boolean {
        // Refuses a slot already in use so two collectors never share one.
        if (index >= 0) return false // not free
        index = flow.V5s0x()
        return true
    }

    override fun freeLocked(flow: SharedFlowImpl<*>): Array<Continuation<Unit>?> {
        // Index is read before reset because the flow needs the old position to release waiting
        // emitters.
        val oldIndex = index
        index = -1L
        cont = null
        return flow.Wdq31(oldIndex)
    }
}
