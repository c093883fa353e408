/*
 * Exposes an untyped payload object together with an SFK value, both supplied by implementers.
 */
package unnamed;

import com.google.android.exoplayer2.SFK;

public interface PayloadSource {
    Object getPayload();

    SFK getSource();
}
