/*
 * Exposes the values of a MapBuilder as a live mutable collection. Size, lookup, removal, clearing
 * and iteration go straight to the backing map. Adding throws, because a value alone has no key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.builders.MapBuilder

internal class MapValuesView<V>(val backingMap: MapBuilder<*, V>) : MutableCollection<V>, AbstractMutableCollection<V>() {

    override fun removeAll(elements: Collection<V>): Boolean {
        // Checks mutability before the inherited bulk removal, so a read-only builder fails before
        // any element is compared.
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }

    override val size: Int get() = backingMap.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun clear() = backingMap.clear()

    override fun contains(element: V): Boolean = backingMap.containsValue(element)

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<V> = backingMap.valuesIterator()

    override fun remove(element: V): Boolean = backingMap.removeValue(element)
}
