/*
 * An empty interface that carries the NonNullApi annotation and declares no members.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefaultMarker {}
