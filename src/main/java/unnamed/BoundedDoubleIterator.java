package unnamed;

/**
 * hasNext turns false once limit values have been read, even if the delegate has more.
 */
public class BoundedDoubleIterator extends PrimitiveIterators.DoubleIterator {
    public final PrimitiveIterators.DoubleIterator delegate;
    public final long limit;
    public long count;

    public BoundedDoubleIterator(PrimitiveIterators.DoubleIterator delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0L;
    }

    @Override
    public double nextDouble() {
        count++;
        return delegate.nextDouble();
    }

    @Override
    public boolean hasNext() {
        return count < limit && delegate.hasNext();
    }
}
