/*
 * Marker type that adds no members to Keyed.
 */
package unnamed;

public interface CacheEvents extends Keyed {
}
