/*
 * Makes a subclass supply size, set, add and removeAt to get a mutable list on top of
 * java.util.AbstractList.
 */
package unnamed

import java.util.AbstractList

import kotlin.SinceKotlin

@SinceKotlin("1.1")
abstract class AbstractSizedList<E> constructor() : AbstractList<E>(), MutableList<E> {
    abstract override val size: Int
    abstract override fun set(index: Int, element: E): E
    abstract override fun add(index: Int, element: E)
    abstract override fun removeAt(index: Int): E
}
