/*
 * Models a range of doubles including start and excluding endExclusive; all empty ranges are equal
 * and hash to -1, keeping equals and hashCode consistent.
 */
package unnamed

public class OpenClosedRange(
    override val start: Double,
    override val endExclusive: Double,
) : OpenEndRange<Double> {
    override fun equals(other: Any?): Boolean {
        return other is OpenClosedRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)
    }

    override fun contains(value: Double): Boolean = value >= start && value < endExclusive

    fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }

    /**
     * Also empty when a bound is NaN, since every comparison with NaN is false.
     */
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun toString(): String = "$start..<$endExclusive"
}
