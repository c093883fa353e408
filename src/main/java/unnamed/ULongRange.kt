package unnamed

/**
 * Represents a range of values of the type [ULong].
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public class ULongRange(start: ULong, endInclusive: ULong) : ULongProgression(start, endInclusive, 1), ClosedRange<ULong>, OpenEndRange<ULong> {

    override val start: ULong get() = first
    override val endInclusive: ULong get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with ULong type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.7")
    @ExperimentalStdlibApi
    override val endExclusive: ULong
        get() {
            if (last == ULong.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1u
        }

    override fun contains(value: ULong): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = this.first > this.last

    /** Compares two ranges for equality. The ranges are equal if they are both empty, or if they have the same [start] and [endInclusive] values. */
    override fun equals(other: Any?): Boolean =
        other is ULongRange && (isEmpty() && other.isEmpty() ||
                                this.first == other.first &&
                                this.last == other.last)

    /**
     * Returns -1 for an empty range; otherwise combines the [start] and [endInclusive] values, each folded to 32 bits.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first shr 32)).toInt() + (last xor (last shr 32)).toInt())

    /**
     * Returns a string representation of this range in the form `"$start..$endInclusive"`.
     */
    override fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type ULong. */
        public val EMPTY: ULongRange = ULongRange(ULong.MAX_VALUE, ULong.MIN_VALUE - ULong.MIN_VALUE)
    }
}
