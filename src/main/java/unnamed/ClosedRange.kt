/*
 * Decides both containment and emptiness only through the implementer's lessThanOrEqual, so a
 * custom ordering changes both.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
public interface ClosedRange<T: Comparable<T>>: ClosedRange2<T> {
    fun lessThanOrEqual(a: T, b: T): Boolean

    override operator fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)
}
