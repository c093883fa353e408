/*
 * Wraps a double iterator so it yields at most limit values, counting what has been taken.
 */
package unnamed;




import com.annimon.stream.iterator.PrimitiveIterator;

public class BoundedDoubleIterator extends PrimitiveIterator.OfDouble {
    public final PrimitiveIterator.OfDouble delegate;
    public final long limit;
    public long count;

    /**
     * A limit of zero or less gives an empty iterator, because hasNext is false from the start.
     */
    public BoundedDoubleIterator(PrimitiveIterator.OfDouble delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0L;
    }

    @Override
    public double nextDouble() {
        // The count goes up before the delegate call and there is no hasNext check here, so
        // callers must check hasNext first.
        count++;
        return delegate.nextDouble();
    }

    @Override
    public boolean hasNext() {
        return count < limit && delegate.hasNext();
    }
}
