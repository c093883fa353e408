/*
 * Wraps a capture action so that a completion arriving too long after the capture started aborts
 * the capture through the supplied Camera2CaptureState. onStarted records the start time, and each
 * onCaptureCompleted compares the current time with that start time plus mTimeoutMs.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Detect capture timeout and invoke callback.
 */
@RequiresApi(21)
public class CaptureTimeoutTracker extends CaptureActionWrapper {

    public long mTimeoutMs;
    public Camera2CaptureState mTimeoutHandler;

    /** Time at which the capture was started. */
    public long mLastCaptureTimeMs;

    public CaptureTimeoutTracker(long timeoutMs,
            @NonNull Camera2CaptureState timeoutHandler) {
        mTimeoutMs = timeoutMs;
        mTimeoutHandler = timeoutHandler;
    }

    /** {@inheritDoc} */
    @Override
    public void onCaptureCompleted(
            @NonNull Camera2CaptureCallback captureCallback,
            @NonNull CaptureRequest request,
            @NonNull TotalCaptureResult result) {

        super.onCaptureCompleted(captureCallback, request, result);

        // Actions that are already completed are never aborted. With mTimeoutMs 3000 and a start
        // at 10000, a completion at 12500 (not above 13000) returns here, while one at 13500
        // aborts.
        if (isCompleted() ||
                System.currentTimeMillis() <= mLastCaptureTimeMs + mTimeoutMs) {
            return;
        }

        getCaptureState().abort(captureCallback);
    }

    /** {@inheritDoc} */
    @Override
    public void onStarted(@NonNull Camera2CaptureCallback captureCallback) {
        mLastCaptureTimeMs = System.currentTimeMillis();

        super.onStarted(captureCallback);
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public Camera2CaptureState getCaptureState() {
        return mTimeoutHandler;
    }
}
