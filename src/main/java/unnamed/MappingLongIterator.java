package unnamed;

/**
 * Maps each int to a long lazily. The element count and the behaviour when exhausted follow the
 * wrapped iterator.
 */
public class MappingLongIterator extends PrimitiveIterators.LongIterator {
   public final PrimitiveIterators.IntIterator iterator;
   public final IntToLongMapper mapper;

   public MappingLongIterator(PrimitiveIterators.IntIterator iterator, IntToLongMapper mapper) {
      this.iterator = iterator;
      this.mapper = mapper;
   }

   @Override
   public long nextLong() {
      // The mapper runs once per element, at the moment it is taken.
      return this.mapper.applyAsLong(this.iterator.nextInt());
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }
}
