package unnamed;

/**
 * Turns a primitive long iterator into an object iterator by mapping each value lazily as it is
 * read.
 */
public class MappingIterator2<R> extends ComputedIterator<R> {

    public final PrimitiveIterators.LongIterator iterator;
    public final Mapper<? extends R> mapper;

    public MappingIterator2(PrimitiveIterators.LongIterator iterator, Mapper<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public R computeNext() {
        // Each call reads exactly one value from the source, so hasNext must be checked first.
        return mapper.apply(iterator.nextLong());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
