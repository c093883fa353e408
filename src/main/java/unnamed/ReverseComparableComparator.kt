/*
 * Orders Comparable values in descending order by swapping the arguments, and reversed() returns
 * the standard library's natural-order comparator, reached by suppressing the visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Comparator
import kotlin.comparisons.NaturalOrderComparator

object ReverseComparableComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
