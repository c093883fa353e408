/*
 * Adapts a PrimitiveIterator.OfLong into an iterator of R, using a LongFunction on each value.
 */
package unnamed;




import com.annimon.stream.function.LongFunction;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Turns a primitive long iterator into an object iterator by mapping each value lazily as it is
 * read.
 */
public class LongToObjMappingIterator<R> extends ComputedIterator<R> {

    public final PrimitiveIterator.OfLong iterator;
    public final LongFunction<? extends R> mapper;

    /**
     * Neither argument is copied. Reading from this iterator consumes the source, and mapper runs
     * once for each value read.
     */
    public LongToObjMappingIterator(PrimitiveIterator.OfLong iterator, LongFunction<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public R computeNext() {
        // Each call reads exactly one value from the source, so hasNext must be checked first.
        return mapper.apply(iterator.nextLong());
    }

    /**
     * Delegates straight to the source, so checking never consumes a value or calls mapper.
     */
    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
