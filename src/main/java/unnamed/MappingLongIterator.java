package unnamed;




import com.annimon.stream.function.IntToLongFunction;

import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * Turns an int iterator into a long iterator by applying the mapper lazily, one element per
 * nextLong call; hasNext is answered directly by the underlying iterator.
 */
public class MappingLongIterator extends PrimitiveIterator.OfLong {
   public final PrimitiveIterator.OfInt iterator;
   public final IntToLongFunction mapper;

   public MappingLongIterator(PrimitiveIterator.OfInt iterator, IntToLongFunction mapper) {
      this.iterator = iterator;
      this.mapper = mapper;
   }

   @Override
   public long nextLong() {
      return this.mapper.applyAsLong(this.iterator.nextInt());
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }
}
