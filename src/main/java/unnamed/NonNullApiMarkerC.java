/*
 * Empty interface with no members that carries only ExoPlayer's NonNullApi annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullApiMarkerC {
}
