/*
 * Yields at most limit elements from the wrapped iterator, counting each element taken in position
 * and stopping early if the wrapped iterator runs out first.
 */
package unnamed;

import java.util.Iterator;

public class BoundedIterator<T> extends ComputedIterator<T> {
    public final Iterator<? extends T> delegate;
    public final long limit;
    public long position;

    public BoundedIterator(Iterator<? extends T> iterator, long offset) {
        this.delegate = iterator;
        this.limit = offset;
        this.position = 0;
    }

    @Override
    public T computeNext() {
        this.position++;
        return this.delegate.next();
    }

    @Override
    public boolean hasNext() {
        // With limit 3 over a 5-element source, position reaches 3 and iteration ends; a limit of
        // 0 or less yields nothing.
        return this.position < this.limit && this.delegate.hasNext();
    }
}
