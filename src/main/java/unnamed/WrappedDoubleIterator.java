/*
 * Adapts a DoubleSource to a double iterator. hasNext is always true, so iteration never ends by
 * itself, and each nextDouble returns source.next().
 */
package unnamed;

public class WrappedDoubleIterator extends PrimitiveIterators.DoubleIterator {
    public final DoubleSource source;

    public WrappedDoubleIterator(DoubleSource source) {
        this.source = source;
    }

    @Override
    public double nextDouble() {
        return source.next();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
