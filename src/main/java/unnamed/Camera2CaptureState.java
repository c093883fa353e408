/*
 * Tracks one capture state for a camera capture session and tells registered listeners each time
 * it changes. The session attaches it through onActive and detaches it through onReady. When the
 * session already has a capture result for this state, attachment finishes at once; otherwise it
 * waits for the first onCaptureStarted. Integer.MAX_VALUE marks the closed state, and reaching it
 * reports completion to the session and then runs onSessionDetached.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = 21)
public abstract class Camera2CaptureState implements CaptureSessionCallback {

    public Camera2CaptureCallback session;

    public boolean pendingStart;

    /**
     * Integer.MAX_VALUE means closed, as isClosed checks.
     */
    public int state;

    public final List<ListenerCallback> stateListeners = new ArrayList<ListenerCallback>();

    public boolean isClosed() {
        return state == Integer.MAX_VALUE;
    }

    @Override
    public final int getState() {
        return state;
    }

    /**
     * An unchanged value does nothing, so listeners hear each change once; moving to
     * Integer.MAX_VALUE also calls session.onCompleted and onSessionDetached, after all listeners
     * have been told.
     */
    public final void setState(int state) {
        if (state != this.state) {
            this.state = state;
            for (ListenerCallback listener : stateListeners) {
                listener.onStateChanged(this, this.state);
            }
            if (this.state == Integer.MAX_VALUE) {
                session.onCompleted(this);
                onSessionDetached(session);
            }
        }
    }

    @Override
    public void onClosed(@NonNull ListenerCallback listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.onStateChanged(this, getState());
        }
    }

    @Override
    public final void onReady(@NonNull Camera2CaptureCallback session) {
        session.onCompleted(this);
        // onSessionDetaching runs before setState closes the state, so a subclass still sees an
        // open state there; a state that is already closed skips both calls.
        if (!isClosed()) {
            onSessionDetaching(session);
            setState(Integer.MAX_VALUE);
        }
        pendingStart = false;
    }

    @Override
    public final void onActive(@NonNull Camera2CaptureCallback session) {
        this.session = session;
        session.onStarted(this);
        // A null capture result defers onSessionAttached until onCaptureStarted sees pendingStart.
        if (session.getCaptureResult(this) != null) {
            onSessionAttached(session);
        } else {
            pendingStart = true;
        }
    }

    @Override
    @CallSuper
    public void onCaptureStarted(@NonNull Camera2CaptureCallback session, @NonNull CaptureRequest request) {
        if (pendingStart) {
            onSessionAttached(session);
            pendingStart = false;
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull Camera2CaptureCallback session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {

    }

    @Override
    public void onCaptureCompleted(@NonNull Camera2CaptureCallback session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult captureResult) {

    }

    @Override
    public void onConfigured(@NonNull ListenerCallback listener) {
        stateListeners.remove(listener);
    }

    @CallSuper
    public void onSessionAttached(@NonNull Camera2CaptureCallback session) {
        this.session = session;
    }

    public void onSessionDetaching(@NonNull Camera2CaptureCallback session) {

    }

    public void onSessionDetached(@NonNull Camera2CaptureCallback session) {

    }

    @NonNull
    public Camera2CaptureCallback getSession() {
        return session;
    }

    @NonNull
    public <T> T getCaptureValue(@NonNull CameraCharacteristics.Key<T> key, @NonNull T defaultValue) {
        T value = session.getCameraCharacteristics(this).get(key);
        return value == null ? defaultValue : value;
    }

}
