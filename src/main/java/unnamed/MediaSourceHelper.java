/*
 * Static helpers for the iwB source type: prepareSource forwards the caller and listener to the
 * source along with RendererEventListener.Y7Bw, while the DRM helpers return fixed answers, null
 * and true.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.SFK;
import com.google.android.exoplayer2.source.iwB;

public final class MediaSourceHelper {
    @Deprecated
    public static void prepareSource(iwB source, iwB.FKavd caller, @Nullable TransferEventListener listener) {
        source.vk1K(caller, listener, RendererEventListener.Y7Bw);
    }

    @Nullable
    public static SFK createDrmSessionManager(iwB source) {
        return null;
    }

    public static boolean supportsDrm(iwB source) {
        return true;
    }
}
