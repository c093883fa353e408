/*
 * Lazily yields only the ints from source that pass predicate, reading one element ahead so
 * hasNext can answer. peeked records that advance already ran for the current position, and
 * nextValue plus hasPending hold its outcome. nextInt clears peeked so the following hasNext pulls
 * again. For source 1,2,3,4 with an even test, hasNext skips 1 and holds 2, and nextInt returns 2.
 */
package unnamed;




import com.annimon.stream.iterator.PrimitiveIterator;

import com.annimon.stream.function.IntPredicate;

import java.util.NoSuchElementException;

public class FilterIterator extends PrimitiveIterator.OfInt {
    public final PrimitiveIterator.OfInt source;
    public final IntPredicate predicate;
    public boolean hasPending;
    public boolean peeked;
    public int nextValue;

    public FilterIterator(PrimitiveIterator.OfInt source, IntPredicate predicate) {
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
        if (!peeked) {
            advance();
            peeked = true;
        }
        return hasPending;
    }
}
