@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Enumeration
import kotlin.internal.InlineOnly

/**
 * Returns a sequence which traverses the values of this enumeration.
 */
@InlineOnly
public inline fun <T> Enumeration<T>.asSequence(): Sequence<T> {
    // The sequence wraps the enumeration's iterator, so it can be iterated only once.
    return this.iterator().asSequence()
}
