package unnamed;

import android.net.Uri;

/**
 * Functions for dealing with media URIs.
 */
public final class MediaUriUtils {

    /**
     * Largest width accepted by {@link #isWithinLimits(int, int)}.
     */
    public static final int maxWidth = 512;

    /**
     * Largest height accepted by isWithinLimits.
     */
    public static final int maxHeight = 384;

    /**
     * True only for the content scheme with authority "media". A null uri gives false.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isMediaStoreImage(Uri uri) {
        return isMediaStoreUri(uri) && !hasVideoPathSegment(uri);
    }

    public static boolean isMediaStoreVideo(Uri uri) {
        return isMediaStoreUri(uri) && hasVideoPathSegment(uri);
    }

    /**
     * The uri must be non-null. A path segment must equal "video" exactly; a substring does not
     * match.
     */
    public static boolean hasVideoPathSegment(Uri uri) {
        return uri.getPathSegments().contains("video");
    }

    /**
     * Whether the media size is known and does not exceed {@link #maxHeight} and {@link #maxWidth}.
     */
    public static boolean isWithinLimits(int width, int height) {
        // Integer.MIN_VALUE marks an unknown size. For example, 512x384 passes, while 513x384
        // fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= maxWidth
                && height <= maxHeight;
    }
}
