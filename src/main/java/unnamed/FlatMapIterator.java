/*
 * Iterates the ints produced by mapping each source int to an IntStream, and closes each stream
 * before moving to the next. hasNext does all the advancing: it skips null and empty results, and
 * it must be called before nextInt.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Flat-maps each int to an {@link IntStream} and iterates over its elements,
 * closing each stream once it is passed.
 */

public class FlatMapIterator extends PrimitiveIterators.IntIterator {
  public final PrimitiveIterators.IntIterator source;
  public PrimitiveIterators.IntIterator innerIterator;
  public final IntFunction<? extends IntStream> mapper;
  public IntStream currentResource;

  public FlatMapIterator(PrimitiveIterators.IntIterator iterator, IntFunction<? extends IntStream> mapperFunction) {
    source = iterator;
    mapper = mapperFunction;
  }
  @Override
  public int nextInt() {
    // Does not advance the source itself, so before any hasNext call this throws.
    if (innerIterator != null) {
      return innerIterator.nextInt();
    } else {
      throw new NoSuchElementException();
    }
  }

  @Override
  public boolean hasNext() {
    if (innerIterator == null || !innerIterator.hasNext()) {
      while (source.hasNext()) {
        // The previous stream is closed before the next source element is mapped.
        if (currentResource != null) {
          currentResource.close();
          currentResource = null;
        }
        int nextElement = source.nextInt();
        IntStream _currentResource = mapper.apply(nextElement);
        if (_currentResource == null) {
          continue; // skip null results
        }
        currentResource = _currentResource;
        // An empty stream stays as currentResource and is closed on the next pass or at the end.
        if (_currentResource.iterator().hasNext()) {
          innerIterator = _currentResource.iterator();
          return true;
        }
      }
    } else {
      // innerIterator.hasNext
      return true;
    }
    // Once the source is exhausted, the last open stream is closed and false is returned.
    if (currentResource != null) {
      currentResource.close();
      currentResource = null;
    }
    return false;
  }
}
