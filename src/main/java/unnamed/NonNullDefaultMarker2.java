/*
 * Declares no members and exists only to carry the non-null default annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefaultMarker2 {}
