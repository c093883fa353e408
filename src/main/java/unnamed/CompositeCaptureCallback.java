/*
 * Fans camera capture events out to a fixed list of Camera2CaptureState callbacks and derives its
 * own completion from theirs. The constructor registers a listener on each wrapped callback. Every
 * state change a callback reports is checked against activeCallbacks, a shrinking copy of the
 * list. Each event override runs the superclass handler first, then the wrapped callbacks in list
 * order.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards capture events to every wrapped callback that is not closed, and moves to the
 * final state once all wrapped callbacks have reached it.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public class CompositeCaptureCallback extends Camera2CaptureState {

    /**
     * Fixed snapshot of the callbacks in constructor order. Events are forwarded over this list,
     * so a callback that already reported Integer.MAX_VALUE still receives events unless it
     * reports closed.
     */
    public final List<Camera2CaptureState> callbacks;
    /**
     * Callbacks not yet seen reporting Integer.MAX_VALUE. It starts as a second copy, so removals
     * never touch callbacks or the caller's list.
     */
    public final List<Camera2CaptureState> activeCallbacks;

    public CompositeCaptureCallback(@NonNull List<Camera2CaptureState> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
        this.activeCallbacks = new ArrayList<>(callbacks);
        for (Camera2CaptureState callback : callbacks) {
            callback.addListener(new ListenerCallback() {

                @Override
                public void onStateChanged(@NonNull CaptureSessionCallback captureSessionCallback, int state) {
                    // Only Integer.MAX_VALUE removes an entry; any other state leaves the list as
                    // it is.
                    if (state == Integer.MAX_VALUE) {
                        activeCallbacks.remove(captureSessionCallback);
                    }
                    // Checked on every reported state, so once the list is empty each further
                    // report calls setState again. Example: with A and B, A reporting the final
                    // state leaves [B]; B reporting it empties the list and moves the composite.
                    // An empty input list registers no listener, so this never runs.
                    if (activeCallbacks.isEmpty()) {
                        setState(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull Camera2CaptureCallback session,
            @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        // The composite's own handler runs before any wrapped callback sees the event.
        super.onCaptureCompleted(session, request, result);
        for (Camera2CaptureState callback : callbacks) {
            // isClosed is checked per event, so a callback closed mid-session stops receiving from
            // the next event on.
            if (!callback.isClosed()) {
                callback.onCaptureCompleted(session, request, result);
            }
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull Camera2CaptureCallback session,
            @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);
        for (Camera2CaptureState callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureProgressed(session, request, partialResult);
            }
        }
    }

    @Override
    public void onSessionConfigured(@NonNull Camera2CaptureCallback session) {
        super.onSessionConfigured(session);
        for (Camera2CaptureState callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onSessionConfigured(session);
            }
        }
    }

    @Override
    public void onCaptureStarted(@NonNull Camera2CaptureCallback session,
            @NonNull CaptureRequest captureRequest) {
        super.onCaptureStarted(session, captureRequest);
        for (Camera2CaptureState callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onCaptureStarted(session, captureRequest);
            }
        }
    }

    @Override
    public void onSessionClosed(@NonNull Camera2CaptureCallback session) {
        super.onSessionClosed(session);
        for (Camera2CaptureState callback : callbacks) {
            if (!callback.isClosed()) {
                callback.onSessionClosed(session);
            }
        }
    }
}
