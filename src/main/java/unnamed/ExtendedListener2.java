/*
 * Marker interface that adds no members to Keyed.
 */
package unnamed;

public interface ExtendedListener2 extends Keyed {
}
