/*
 * Hands out increasing Long numbers from a volatile counter that the field updater increments
 * atomically; the first call returns 2.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

public class NumberSequence {
    @Volatile
    private var number: Long = 1

    companion object {
        private val updater = AtomicLongFieldUpdater.newUpdater(
            NumberSequence::class.java,
            "number"
        )
    }

    fun nextNumber(): Long = updater.incrementAndGet(this)
}
