@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.getProgressionLastElement

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
/**
 * Creates CharProgression within the specified bounds of a closed range.
 *
 * The progression starts with the [start] element.
 * The elements then continue to be incremented by [step] up to the last element that does not pass the [endInclusive] element.
 *
 * @param start first element of the progression
 * @param endInclusive ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 *
 * @throws IllegalArgumentException if [step] is zero.
 * @throws IllegalArgumentException if [step] is [Int.MIN_VALUE], because its negation cannot be represented.
 */
internal constructor(start: Char, endInclusive: Char, step: Int) : Iterable<Char> {

    override fun equals(other: Any?): Boolean {
        // All empty progressions are equal whatever their bounds or step, which matches the fixed
        // hash of -1 below.
        return other is CharProgression &&
                (isEmpty() && other.isEmpty() ||
                        first == other.first && last == other.last && step == other.step)
    }


    override fun hashCode(): Int {
        // The hash is built from the computed last element, not endInclusive, so it agrees with
        // equals.
        return if (isEmpty()) -1 else (31 * (31 * first.code + last.code) + step)
    }

    // Emptiness depends on the direction of the step: 'z' to 'a' is empty with a positive step but
    // not with a negative one.
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // A negative step prints as downTo with its magnitude, which works because Int.MIN_VALUE is
    // rejected and -step cannot overflow.
    public override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    /**
     * Returns an iterator that iterates through all the elements in this progression.
     */
    public override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    /**
     * The first element in the progression.
     */
    public val first: Char

    /**
     * The last element in the progression.
     */
    public val last: Char

    /**
     * The number that is added to each element of the progression.
     */
    val step: Int

    init {
        // A zero step would never advance past first.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        first = start
        // Equality, hashing and iteration all use this computed last element rather than
        // endInclusive.
        last = getProgressionLastElement(start.code, endInclusive.code, step).toChar()
        this.step = step
    }

    companion object {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] element.
         * The elements then continue to be incremented or decremented by [step] depending on its sign,
         * up to the last element that does not pass the [rangeEnd] element.
         *
         * @param step increment, or difference of successive elements in the progression
         *
         * @throws IllegalArgumentException if [step] is zero or [Int.MIN_VALUE].
         */
        public fun create(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression {
            return CharProgression(rangeStart, rangeEnd, step)
        }
    }
}
