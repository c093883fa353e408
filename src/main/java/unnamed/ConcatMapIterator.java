/*
 * Flattens a source iterator by mapping each item to a closeable inner sequence and yielding that
 * sequence's elements in order. computeNext keeps one inner source open at a time and closes it
 * once it is exhausted or the source runs out.
 */
package unnamed;

import java.util.Iterator;

public class ConcatMapIterator<T, R> extends AbstractIterator<R> {

    public final Iterator<? extends T> sourceIterator;
    public final Function2<? super T, ? extends Closeable2<? extends R>> mapper;
    public Closeable2<? extends R> innerSource;
    public Iterator<? extends R> innerIterator;

    public ConcatMapIterator(
            Iterator<? extends T> sourceIterator,
            Function2<? super T, ? extends Closeable2<? extends R>> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Keep draining the current inner iterator before touching the source again.
        if (innerIterator != null && innerIterator.hasNext()) {
            nextValue = innerIterator.next();
            hasNextValue = true;
            return;
        }

        while (sourceIterator.hasNext()) {
            if (innerIterator == null || !innerIterator.hasNext()) {
                // the previous inner source is exhausted, release it before mapping the next item
                if (innerSource != null) {
                    innerSource.close();
                    innerSource = null;
                }
                T item = sourceIterator.next();
                Closeable2<? extends R> child = mapper.apply(item);
                // A null result skips the item: the old exhausted iterator stays, so the check
                // below fails and the loop maps the next item.
                if (child != null) {
                    innerIterator = child.iterator();
                    innerSource = child;
                }
            }

            if (innerIterator != null && innerIterator.hasNext()) {
                nextValue = innerIterator.next();
                hasNextValue = true;
                return;
            }
        }

        // Nothing is left in the source or the inner sequence, so report the end and close the
        // last inner source.
        hasNextValue = false;
        if (innerSource != null) {
            innerSource.close();
            innerSource = null;
        }
    }
}
