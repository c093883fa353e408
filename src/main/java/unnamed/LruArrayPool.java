/*
 * Pools int[] and byte[] arrays for reuse, keyed by class and by the value indexOf gives for an
 * array, and evicts through KeyPool.removeLast once the running total passes maxSize. put files an
 * array in KeyPool, counts it in sizeCounts and adds indexOf × size() of its adapter to
 * currentSize. get2 and require take a match back out and subtract the same amounts, or make a new
 * array when none is pooled. KeyPool, sizeCounts and currentSize must change together; put, get2,
 * require, remove and clear do so under the instance lock.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool implements TypedStore {
  public static final int DEFAULT_SIZE_BYTES = 4 * 1024 * 1024;
  @VisibleForTesting
  public static final int MAX_SIZE_MULTIPLIER = 8;
  public static final int MIN_SIZE_DIVISOR = 2;

  public final KeyFactory keyFactory = new KeyFactory();
  public final GroupedLinkedMap<Key, Object> KeyPool = new GroupedLinkedMap<>();
  /**
   * Per class, a sorted map from indexOf value to how many pooled arrays have it; get2 relies on
   * its ordering to find the nearest larger entry.
   */
  public final Map<Class<?>, NavigableMap<Integer, Integer>> sizeCounts = new HashMap<>();
  public final Map<Class<?>, TaggedArrayFactory<?>> arrayPools = new HashMap<>();
  public final int maxSize;
  public int currentSize;

  @VisibleForTesting
  public LruArrayPool() {
    maxSize = DEFAULT_SIZE_BYTES;
  }

  public LruArrayPool(int size) {
    maxSize = size;
  }

  @Override
  @Deprecated
  public <T> void putTyped(T array, Class<T> arrayClass) {
    put(array);
  }

  @Override
  public synchronized <T> void put(T array) {
    @SuppressWarnings("unchecked")
    Class<T> arrayClass = (Class<T>) array.getClass();
    TaggedArrayFactory<T> arrayPool = getArrayPool(arrayClass);
    int size = arrayPool.indexOf(array);
    // Anything whose product exceeds half of maxSize, 2,097,152 with the default, is returned from
    // without being stored or counted.
    int arrayPoolSize = size * arrayPool.size();
    if (!isSmallEnoughForReuse(arrayPoolSize)) {
      return;
    }
    Key key = keyFactory.buildKey(size, arrayClass);
    KeyPool.put(key, array);

    NavigableMap<Integer, Integer> sizes = getSizeMap(arrayClass);
    Integer current = sizes.get(key.size);
    sizes.put(key.size, current == null ? 1 : current + 1);

    currentSize += arrayPoolSize;
    evictToFree();
  }

  @Override
  public synchronized void remove(int level) {
    // With ComponentCallbacks2 levels, BACKGROUND (40) and higher empty the pool, UI_HIDDEN (20)
    // up to that or RUNNING_CRITICAL (15) cut it to half of maxSize, and other levels such as
    // RUNNING_LOW (10) change nothing.
    if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      clear();
    } else if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      evictToSize(maxSize / 2);
    }
  }

  @Override
  public synchronized <T> T get2(int size, Class<T> arrayClass) {
    // Smallest recorded indexOf value for this class that is not below size, or null when there is
    // none.
    Integer possibleSize = getSizeMap(arrayClass).ceilingKey(size);
    // Example with size 100 and ceiling 900: at most half full, the 900 key is used; fuller, 900
    // exceeds 100 × 8 = 800, so the exact key 100 is built and a miss makes a new array.
    Key key =
        isSizeAcceptable(size, possibleSize)
            ? keyFactory.buildKey(possibleSize, arrayClass)
            : keyFactory.buildKey(size, arrayClass);
    return allocateArray(key, arrayClass);
  }

  @Override
  public synchronized <T> T require(int size, Class<T> arrayClass) {
    Key key = keyFactory.buildKey(size, arrayClass);
    return allocateArray(key, arrayClass);
  }

  public int getCurrentSize() {
    // Rebuilt from sizeCounts rather than read from the currentSize field, so the two agree only
    // while put, allocateArray and evictToSize keep them in step.
    int currentSize = 0;
    for (Class<?> type : sizeCounts.keySet()) {
      for (Integer size : sizeCounts.get(type).keySet()) {
        @SuppressWarnings("unchecked")
        TaggedArrayFactory<Object> arrayPool = getArrayPool((Class<Object>) type);
        currentSize += size * sizeCounts.get(type).get(size) * arrayPool.size();
      }
    }
    return currentSize;
  }

  @Override
  public synchronized void clear() {
    evictToSize(0);
  }

  public final void evictToFree() {
    evictToSize(maxSize);
  }

  public final void evictToSize(int size) {
    // Each pass removes one array and subtracts its share, repeating until currentSize is at or
    // below size; clear passes 0 to empty the pool.
    while (currentSize > size) {
      @SuppressWarnings("unchecked")
      Object evicted = KeyPool.removeLast();
      Synthetic.checkNotNull(evicted);
      TaggedArrayFactory<Object> arrayPool = getArrayPoolFor(evicted);
      currentSize -= arrayPool.indexOf(evicted) * arrayPool.size();
      decrementSize(arrayPool.indexOf(evicted), evicted.getClass());
      if (Log.isLoggable(arrayPool.getTag(), Log.VERBOSE)) {
        Log.v(arrayPool.getTag(), "evicted: " + arrayPool.indexOf(evicted));
      }
    }
  }

  public final NavigableMap<Integer, Integer> getSizeMap(Class<?> arrayClass) {
    NavigableMap<Integer, Integer> sizes = sizeCounts.get(arrayClass);
    if (sizes == null) {
      sizes = new TreeMap<>();
      sizeCounts.put(arrayClass, sizes);
    }
    return sizes;
  }

  public final void decrementSize(int size, Class<?> arrayClass) {
    NavigableMap<Integer, Integer> sizes = getSizeMap(arrayClass);
    Integer current = sizes.get(size);
    if (current == null) {
      // A missing count means sizeCounts has drifted from KeyPool, and that is thrown rather than
      // ignored.
      throw new NullPointerException(
          "Tried to decrement empty size"
              + ", size: " + size
              + ", this: " + this);
    } else if (current == 1) {
      // Dropping the entry at count 1 keeps get2's ceilingKey from choosing a size that has
      // nothing pooled.
      sizes.remove(size);
    } else {
      sizes.put(size, current - 1);
    }
  }

  public final <T> T allocateArray(Key key, Class<T> arrayClass) {
    TaggedArrayFactory<T> arrayPool = getArrayPool(arrayClass);

    T result = getArrayForKey(key);
    // A pooled hit leaves the pool, so its share and count are taken off here to match KeyPool.
    if (result != null) {
      currentSize -= arrayPool.indexOf(result) * arrayPool.size();
      decrementSize(arrayPool.indexOf(result), arrayClass);
    }

    if (result == null) {
      if (Log.isLoggable(arrayPool.getTag(), Log.VERBOSE)) {
        Log.v(arrayPool.getTag(), "Allocated " + key.size + " bytes");
      }
      // A new array is made at key.size and counts toward currentSize only once it is put back.
      result = arrayPool.newArray(key.size);
    }
    return result;
  }

  public final boolean isSmallEnoughForReuse(int byteSize) {
    return byteSize <= maxSize / MIN_SIZE_DIVISOR;
  }

  public final boolean isSizeAcceptable(int requestedSize, Integer actualSize) {
    return actualSize != null
        && (isNoMoreThanHalfFull() || actualSize <= requestedSize * MAX_SIZE_MULTIPLIER);
  }

  public final boolean isNoMoreThanHalfFull() {
    // Integer division: with maxSize 4,194,304, currentSize 2,000,000 gives 2 and passes, while
    // 2,200,000 gives 1 and fails.
    return currentSize == 0 || maxSize / currentSize >= MIN_SIZE_DIVISOR;
  }

  public final <T> TaggedArrayFactory<T> getArrayPoolFor(T array) {
    @SuppressWarnings("unchecked")
    Class<T> arrayClass = (Class<T>) array.getClass();
    return getArrayPool(arrayClass);
  }

  public final <T> TaggedArrayFactory<T> getArrayPool(Class<T> arrayClass) {
    @SuppressWarnings("unchecked")
    TaggedArrayFactory<T> result = (TaggedArrayFactory<T>) arrayPools.get(arrayClass);

    // Adapters are made on first use and cached; only int[] and byte[] are known, so any other
    // class makes put, get2 or require throw IllegalArgumentException.
    if (result == null) {
      if (arrayClass.equals(int[].class)) {
        result = new IntegerArrayAdapter();
      } else if (arrayClass.equals(byte[].class)) {
        result = new ByteArrayAdapter();
      } else {
        throw new IllegalArgumentException(
            "No array pool found for: " + arrayClass.getSimpleName());
      }

      arrayPools.put(arrayClass, result);
    }
    return result;
  }

  @Nullable
  public final <T> T getArrayForKey(Key key) {
    @SuppressWarnings("unchecked")
    T result = (T) KeyPool.get(key);
    return result;
  }

  /**
   * Mutable lookup key; two keys are equal when sizes match and they hold the identical Class
   * object, consistent with hashCode.
   */
  public static final class Key implements Poolable {
    public final KeyFactory factory;
    public int size;
    public Class<?> arrayClass;

    public Key(KeyFactory factory) {
      this.factory = factory;
    }

    public void set(int size, Class<?> arrayClass) {
      this.size = size;
      this.arrayClass = arrayClass;
    }

    @Override
    public void offer() {
      factory.recycle(this);
    }

    @Override
    public String toString() {
      return "Key{" + "size=" + size + "array=" + arrayClass + '}';
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof Key) {
        Key other = (Key) o;
        return size == other.size && arrayClass == other.arrayClass;
      }

      return false;
    }

    @Override
    public int hashCode() {
      int result = size;
      result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
      return result;
    }
  }

  public static final class KeyFactory extends ObjectPool2<Key> {
    /**
     * Fills a Key from acquire() rather than allocating one per lookup; createInstance ties each
     * new Key to this factory, so offer hands it back here.
     */
    public Key buildKey(int size, Class<?> arrayClass) {
      Key result = acquire();
      result.set(size, arrayClass);
      return result;
    }

    @Override
    public Key createInstance() {
      return new Key(this);
    }
  }
}
