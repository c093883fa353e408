/*
 * Lazily yields only the first element of source seen for each key produced by keySelector.
 */
package unnamed

class DistinctIterator<T, K>(
    val source: Iterator<T>,
    val keySelector: (T) -> K
) : AbstractIterator<T>() {
    /**
     * Grows by one entry per distinct key and is held for the iterator's whole lifetime.
     */
    val seenKeys = HashSet<K>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            // add returns false for a repeated key, so keys a, b, a yield only the first two
            // elements.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        // Reached only once source is exhausted, ending the iteration.
        done()
    }
}
