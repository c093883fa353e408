package unnamed;

import java.util.Iterator;

/**
 * An iterator that yields elements of a backing iterator until the first one that fails the
 * predicate.
 */
public class FilteringFirstIterator<T> extends AbstractIterator<T> {

    public final TestablePredicate<? super T> predicate;
    public final Iterator<? extends T> source;

    public FilteringFirstIterator(Iterator<? extends T> source, TestablePredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Iteration stops at the first failing element. That element is consumed and stored in
        // next but reported as absent.
        hasNext = source.hasNext() && predicate.test(next = source.next());
    }
}
