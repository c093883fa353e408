package unnamed;

import java.util.Iterator;

/**
 * An iterator that skips the leading elements of a backing iterator while they match the
 * predicate, then yields all remaining elements.
 */
public class FilteringIterator<T> extends AbstractIterator<T> {

  public final Iterator<? extends T> source;
  public final TestablePredicate<? super T> predicate;

  public FilteringIterator(
      Iterator<? extends T> source,
      TestablePredicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  @Override
  public void computeNext() {
    if (!initialized) {
      // The assignment in the condition leaves hasNext false if the source ends while every
      // element still matched.
      while (hasNext = source.hasNext()) {
        T element = source.next();
        next = element;
        // The first non-matching element stays in next and is yielded as is.
        if (!predicate.test(element)) {
          return;
        }
      }
    }
    // Once hasNext is false it stays false.
    hasNext = hasNext && source.hasNext();
    if (!hasNext) {
      return;
    }
    next = source.next();
  }
}
