/*
 * Represents an inclusive range of UInt values as a progression with step 1; start and
 * endInclusive are read from first and last. A range is empty when first > last, and all empty
 * ranges are equal and hash to -1, whatever their bounds. endExclusive adds one to last and fails
 * for a range that ends at UInt.MAX_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public class UIntRange(start: UInt, endInclusive: UInt): UIntProgression(start, endInclusive, 1), ClosedRange2<UInt>, OpenEndRange<UInt> {
    public override val start: UInt get() = first
    public override val endInclusive: UInt get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with UInt type, " +
            "for example, when the range includes MAX_VALUE. " +
            "It's recommended to use 'endInclusive' property that doesn't throw.")
    @ExperimentalStdlibApi
    @SinceKotlin("1.7")
    public override val endExclusive: UInt
        get() {
            // For a range ending at UInt.MAX_VALUE, last + 1u would wrap around to 0u, so the
            // check fails instead.
            check(last != UInt.MAX_VALUE) { "Cannot return the exclusive upper bound of a range that includes MAX_VALUE." }
            return last + 1u
        }

    /** Checks if the specified [value] belongs to this range. */
    public override operator fun contains(value: UInt): Boolean = first <= value && value <= last

    public override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean = other is UIntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)
    public override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())
    public override fun toString(): String = "${first}..${last}"

    /**
     * EMPTY starts at MAX_VALUE, above its end of 0u, so it is empty and equal to every other
     * empty range.
     */
    public companion object {
        /**
         * An empty range of values of type UInt.
         */
        public val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, 0u)
    }
}
