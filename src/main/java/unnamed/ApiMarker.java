/*
 * Declares a marker type that extends BaseMarker and adds no members of its own.
 */
package unnamed;

public interface ApiMarker extends BaseMarker
{
}
