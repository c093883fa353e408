/*
 * Marker interface limited to library-internal use by RestrictTo.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryRestrictedMarker {
}
