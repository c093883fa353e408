package unnamed;

/**
 * Maps each value of the source iterator, together with its position, through the mapper.
 */
public class LongMappingIterator extends PrimitiveIterators.LongIterator {

  public final StepIterators.LongStepIterator source;
  public final IndexedLongOperator mapper;

  public LongMappingIterator(StepIterators.LongStepIterator source, IndexedLongOperator mapper) {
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
