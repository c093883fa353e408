/*
 * Lets implementers expose a Long identifier through the itemId property.
 */
package unnamed

public interface HasItemId {
    val itemId: Long
}
