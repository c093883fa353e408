package unnamed

/**
 * A range of values of type [T].
 */
public interface ClosedRange2<T : Comparable<T>> {
    /**
     * Minimum value in the range.
     */
    public val start: T

    /**
     * Maximum value in the range (inclusive).
     */
    public val endInclusive: T

    public operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    /**
     * Empty when start exceeds endInclusive; contains() is then false for every value.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
