/*
 * Marker interface whose only role is to carry the NonNullApi annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface SmartNonNullMarker {
}
