/*
 * Declares a store of tagged values keyed by integer tag id, with typed lookup, removal and
 * clearing, and a shared 64 KiB (65536) buffer limit constant.
 */
package unnamed;

public interface TypedStore {

  int BUFFER_LIMIT = 64 * 1024;

  <T> void put(T tag);

  void remove(int tagId);

  void clear();

  @Deprecated
  <T> void putLegacy(T tag, Class<T> clazz);

  <T> T get(int tagId, Class<T> clazz);

  <T> T require(int tagId, Class<T> clazz);

}
