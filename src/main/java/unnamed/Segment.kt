package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.loop

internal abstract class Segment<S : Segment<S>>(
    val id: Long,
    prev: S?,
    pointers: Int
) : LinkedNode<S>(prev) {
    /**
     * The upper bits count the pointers to this segment,
     * the lower bits count the cleaned slots.
     */
    private val cleanedAndPointers = atomic(pointers shl POINTERS_SHIFT)

    /**
     * The number of cells in this segment.
     */
    abstract val maxSlots: Int

    /**
     * Tries to increment the pointers counter; fails if the segment is already removed.
     */
    fun tryIncPointers(): Boolean {
        // cur := cleanedAndPointers, increments the number of pointers while the segment is not marked as removed
        cleanedAndPointers.loop { cur ->
            if (cur == maxSlots && !hasNoNext) return false // the segment is removed
            // Retried through loop, so a concurrent cleanup cannot land between the removal check
            // and the increment.
            if (cleanedAndPointers.compareAndSet(cur, cur + POINTERS_INC)) return true
        }
    }

    /**
     * Decrements the pointers counter and returns `true` if the segment became removed.
     */
    fun decrementPointers(): Boolean =
        (cleanedAndPointers.addAndGet(-POINTERS_INC) == maxSlots && !hasNoNext)

    /**
     * Invoked when the corresponding slot becomes unused.
     * The segment is removed once it has no pointers and all its slots are cleaned.
     */
    fun onSlotCleaned() {
        // Only the cleanup that brings the value to exactly maxSlots calls remove;
        // decrementPointers reports that state instead.
        if (cleanedAndPointers.incrementAndGet() == maxSlots && !hasNoNext) remove()
    }

    /**
     * Returns `true` when there is no need to keep this segment in memory:
     * it has no pointers, all its slots are cleaned and it is not the last one.
     */
    override fun isRemoved(): Boolean {
        // With pointers in the upper bits, the value equals maxSlots only when no pointers remain
        // and every slot is cleaned; 2 pointers with 5 of 5 cleaned gives 131077.
        return cleanedAndPointers.value == maxSlots && !hasNoNext
    }

    /**
     * maxSlots must stay below 65536, or the cleaned count would spill into the pointer bits.
     */
    companion object {
        /**
         * Position of the pointers counter in [cleanedAndPointers].
         */
        private const val POINTERS_SHIFT = 16

        /**
         * Increment of one pointer in [cleanedAndPointers].
         */
        private const val POINTERS_INC = 1 shl POINTERS_SHIFT
    }
}
