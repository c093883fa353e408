package unnamed;




import com.annimon.stream.function.IndexedLongUnaryOperator;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Maps each value of the source iterator, together with its position, through the mapper.
 */
public class LongMappingIterator extends PrimitiveIterator.OfLong {

  public final StepIterators.LongStepIterator source;
  public final IndexedLongUnaryOperator mapper;

  public LongMappingIterator(StepIterators.LongStepIterator source, IndexedLongUnaryOperator mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }

  @Override
  public long nextLong() {
    // Java evaluates arguments left to right, so getPosition() is read before next() advances the
    // source.
    return mapper.applyAsLong(source.getPosition(), source.next());
  }
}
