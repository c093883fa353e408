package unnamed

import java.util.NoSuchElementException

import kotlin.SinceKotlin

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
@SinceKotlin("1.3")
internal class LongRangeIterator(first: ULong, private val end: ULong, stepArg: Long) : Iterator<ULong> {
    // The step kept as an unsigned value so it can be added to the current element
    private val step = stepArg.toULong()
    private var hasNextValue: Boolean = if (stepArg > 0) first <= end else first >= end
    private var next = if (hasNextValue) first else end

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): ULong {
        val value = next
        // hasNextValue is cleared only when next equals end exactly, so end must be reachable from
        // first in whole steps.
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            // A negative stepArg wraps to 2^64 - |step|, so adding it decrements; for example, -1
            // becomes ULong.MAX_VALUE.
            next += step
        }
        return value
    }
}
