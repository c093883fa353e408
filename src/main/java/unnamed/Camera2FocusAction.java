/*
 * Prepares a Camera2 autofocus request for an optional metering rectangle. The region is written
 * into the request builder only when the device reports at least one autofocus region. A trigger
 * value of 1 left in the last capture result is replaced by 2 on the builder. Either change makes
 * the action report to the callback through onFailed.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.CameraLogger;

@RequiresApi(21)
public class Camera2FocusAction extends CameraAction {
    public static final String TAG = "qa1";
    public static final CameraLogger LOG = CameraLogger.create(Camera2FocusAction.class.getSimpleName());

    public Camera2FocusAction() {
        super(true);
    }

    @Override
    public void applyFocusArea(@NonNull Camera2CaptureCallback camera2CaptureCallback, @Nullable MeteringRectangle meteringRectangle) {
        boolean needRestart = false;
        int maxCount = getCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
        // A null rectangle or a region count of 0 leaves the region unset, and that alone does not
        // call onFailed.
        if (meteringRectangle != null && maxCount > 0) {
            needRestart = true;
            camera2CaptureCallback.createRequestBuilder(this).set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{meteringRectangle});
        }
        CaptureResult lastResult = camera2CaptureCallback.getCaptureResult(this);

        Integer lastTrigger = lastResult == null ? null : lastResult.get(CaptureResult.CONTROL_AF_TRIGGER);
        LOG.hKwVZ("onStarted:", "last focus trigger is", lastTrigger);

        // In Camera2, trigger value 1 is START and 2 is CANCEL; a null result or a null trigger
        // skips this step.
        if (lastTrigger != null && lastTrigger == 1) {
            camera2CaptureCallback.createRequestBuilder(this).set(CaptureRequest.CONTROL_AF_TRIGGER, 2);
            needRestart = true;
        }

        if (needRestart) {
            camera2CaptureCallback.onFailed(this);
        }
        setTimeout(Integer.MAX_VALUE);
    }
}
