package unnamed;

/**
 * A wrapper for {@code LongIterator} where elements are transformed by a given mapping function
 * into the {@code int} numerical value.
 */
public class MappingIterator extends PrimitiveIterators.IntIterator {
    /**
     * Not copied; advancing this iterator elsewhere also advances this wrapper.
     */
    public final PrimitiveIterators.LongIterator source;
    public final LongToIntMapper mapper;

    public MappingIterator(PrimitiveIterators.LongIterator iterator, LongToIntMapper mapper) {
        this.source = iterator;
        this.mapper = mapper;
    }

    /**
     * Pulls exactly one long per call, so the sequence has the same length as the source.
     */
    @Override
    public int nextInt() {
        return mapper.map(source.nextLong());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
