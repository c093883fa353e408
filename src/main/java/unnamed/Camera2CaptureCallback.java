/*
 * Declares the hooks a camera action uses from its host: creating a capture request builder and
 * applying it, reading the camera characteristics and the latest total capture result, and
 * receiving start, completion and failure notices.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface Camera2CaptureCallback {

    @NonNull
    CaptureRequest.Builder createRequestBuilder(@NonNull CameraAction cc);

    /**
     * The camera access exception is declared here, so whoever calls applyRequest has to handle a
     * failed request.
     */
    void applyRequest(@NonNull CameraAction cc, @NonNull CaptureRequest.Builder builder)
            throws CameraAccessException;

    @NonNull
    CameraCharacteristics getCameraCharacteristics(@NonNull CameraAction cc);

    /**
     * Returns a {@link TotalCaptureResult}.
     *
     * @return The {@link TotalCaptureResult} or null if not available.
     */
    @Nullable
    TotalCaptureResult getCaptureResult(@NonNull CameraAction cc);

    void onStarted(@NonNull CameraAction cc);

    void onCompleted(@NonNull CameraAction cc);

    void onFailed(@NonNull CameraAction cc);
}
