package unnamed;




import com.annimon.stream.function.LongToIntFunction;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * A wrapper for {@code LongIterator} where elements are transformed by a given mapping function
 * into the {@code int} numerical value.
 */
public class MappingIterator extends PrimitiveIterator.OfInt {
    /**
     * Not copied; advancing this iterator elsewhere also advances this wrapper.
     */
    public final PrimitiveIterator.OfLong source;
    public final LongToIntFunction mapper;

    public MappingIterator(PrimitiveIterator.OfLong iterator, LongToIntFunction mapper) {
        this.source = iterator;
        this.mapper = mapper;
    }

    /**
     * Pulls exactly one long per call, so the sequence has the same length as the source.
     */
    @Override
    public int nextInt() {
        return mapper.applyAsInt(source.nextLong());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
