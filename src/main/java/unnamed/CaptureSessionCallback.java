/*
 * Declares the events a camera2 session observer receives. Configuration and close arrive with a
 * ListenerCallback. Readiness, activity, and each request's capture start, progress and completion
 * arrive with a Camera2CaptureCallback. An integer state getter completes the interface.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Requires API level 21, where the camera2 classes used in these signatures were added.
 */
@RequiresApi(21)
public interface CaptureSessionCallback {
    int INVALID_SEQUENCE_ID = Integer.MAX_VALUE;

    void onConfigured(@NonNull ListenerCallback configHandler);

    void onClosed(@NonNull ListenerCallback configHandler);

    void onReady(@NonNull Camera2CaptureCallback callback);

    void onActive(@NonNull Camera2CaptureCallback callback);

    void onCaptureStarted(@NonNull Camera2CaptureCallback callback,
            @NonNull CaptureRequest request);

    void onCaptureProgressed(@NonNull Camera2CaptureCallback callback,
            @NonNull CaptureRequest request, @NonNull CaptureResult result);

    void onCaptureCompleted(@NonNull Camera2CaptureCallback callback,
            @NonNull CaptureRequest request, @NonNull TotalCaptureResult result);

    int getState();
}
