/*
 * Growable list of primitive longs kept in an array that doubles when full. Valid elements sit at
 * indexes 0 to size-1, and slots past size are spare capacity that get and toArray never expose.
 */
package unnamed;

import java.util.Arrays;

public final class LongList {
   public long[] values;
   public int size;
   public static final int DEFAULT_CAPACITY = 32;
   
   public LongList(int initialCapacity) {
      this.values = new long[initialCapacity];
   }
   
   public LongList() {
      this(32);
   }
   
   public void add(long newValue) {
      int length = this.values.length;
      // Growth happens only when every slot is used, e.g. the 33rd add on a default list copies
      // into a 64-slot array.
      if(this.size == length) {
         this.values = Arrays.copyOf(this.values, length * 2);
      }
      
      long[] arr = this.values;
      int idx = this.size;
      this.size = idx + 1;
      arr[idx] = newValue;
   }
   
   public long get(int idx) {
      if(idx < 0 || idx >= this.size) {
         throw new IndexOutOfBoundsException("Invalid index " + idx + ", size is " + this.size);
      }
      
      return this.values[idx];
   }
   
   public int size() {
      return this.size;
   }
   
   public long[] toArray() {
      // Copies just the first size elements, so the returned array has no spare slots and later
      // adds do not change it.
      return Arrays.copyOf(this.values, this.size);
   }
}
