/*
 * Builds an int cache key by formatting the key and suffix, digesting that string and taking its
 * hash; the end variant formats with an extra marker so its keys differ.
 */
package unnamed;

public class CacheKeyGenerator implements CacheKeys.KeyGenerator {

  @Override
  public int generateKey(String key, String suffix, boolean isForEnd) {
    if (isForEnd) {
      return KeyUtils.digest(KeyUtils.format("%sp%s@dir", key, suffix)).hashCode();
    }
    return KeyUtils.digest(KeyUtils.format("%sp%s", key, suffix)).hashCode();
  }

  @Override
  public int generateIndexedKey(int id, String key, String suffix, boolean isForEnd) {
    // The id is not used, so an indexed key equals the plain key for the same key, suffix and
    // flag.
    return generateKey(key, suffix, isForEnd);
  }


}
