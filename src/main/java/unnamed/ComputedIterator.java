/*
 * Gives iterators a next method that checks hasNext first, throwing NoSuchElementException when
 * exhausted and otherwise delegating to computeNext, and it rejects remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputedIterator<T> implements Iterator<T> {
    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return computeNext();
    }

    public abstract T computeNext();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
