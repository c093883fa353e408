package unnamed

class IndexedSequence<out T>(
    private val sequence: Sequence<T>
) : Sequence<IndexedValue<T>> {

    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(this)

    private class IndexingIterator<out T>(owner: IndexedSequence<T>) : Iterator<IndexedValue<T>> {
        private val iterator = owner.sequence.iterator()

        private var index = 0
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): IndexedValue<T> {
            val current = index++
            // the counter wrapped past Int.MAX_VALUE
            if (current < 0) throw ArithmeticException("Index overflow")
            return IndexedValue(current, iterator.next())
        }
    }
}
