/*
 * Iterates over every limit-th long of a source iterator, starting with its first element.
 */
package unnamed;




import com.annimon.stream.iterator.PrimitiveIterator;

public class SkipLongIterator extends PrimitiveIterator.OfLong {
   public final PrimitiveIterator.OfLong source;
   public final int limit;

   public SkipLongIterator(PrimitiveIterator.OfLong source, int count) {
      this.source = source;
      this.limit = count;
   }

   @Override
   public long nextLong() {
      // Takes one value, then discards up to limit-1 more; e.g. limit 3 over 1..7 yields 1, 4, 7,
      // and a limit of 1 or less skips nothing.
      long value = this.source.nextLong();

      // Skip the following (limit - 1) elements
      for(int i = 1; i < this.limit && this.source.hasNext(); ++i) {
         this.source.nextLong();
      }

      return value;
   }

   @Override
   public boolean hasNext() {
      // Checked after the skip, so a short trailing group still yields its first element.
      return this.source.hasNext();
   }
}
