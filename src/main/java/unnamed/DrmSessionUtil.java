/*
 * Swaps one nullable DRM session for another by acquiring the new one before releasing the old
 * one. isPlaceholder returns false for every input.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionUtil {

    // Acquires the new session before releasing the old one.
    public static void replaceSessions(
            @Nullable DrmSession oldSession, @Nullable DrmSession newSession) {
        // Both are the same object, or both are null, so there is nothing to swap.
        if (oldSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (oldSession != null) {
            oldSession.release(null);
        }
    }

    public static boolean isPlaceholder(DrmSession drmSession) {
        return false;
    }
}
