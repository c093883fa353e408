/*
 * Each call to iterator() invokes the factory again and wraps the new iterator so that elements
 * come out as IndexedValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

class IteratorFactorySequence<T>(@JvmField val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    public override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
