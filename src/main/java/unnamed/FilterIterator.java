package unnamed;

import java.util.NoSuchElementException;

/**
 * Yields only the source elements that pass predicate. It looks one element ahead: while peeked is
 * set, nextValue and hasPending already hold the next result.
 */
public class FilterIterator extends PrimitiveIterators.IntIterator {
    public final PrimitiveIterators.IntIterator source;
    public final IntPredicate predicate;
    public boolean hasPending;
    public boolean peeked;
    public int nextValue;

    public FilterIterator(PrimitiveIterators.IntIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    public final void advance() {
        while (source.hasNext()) {
            nextValue = source.nextInt();
            if (predicate.test(nextValue)) {
                hasPending = true;
                return;
            }
        }
        hasPending = false;
    }

    @Override
    public int nextInt() {
        if (!peeked) hasPending = hasNext();
        if (!hasPending) throw new NoSuchElementException();
        peeked = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        // Advances only once per element, so repeated hasNext calls skip nothing.
        if (!peeked) {
            advance();
            peeked = true;
        }
        return hasPending;
    }
}
