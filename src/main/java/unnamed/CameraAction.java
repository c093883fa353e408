/*
 * Base for Camera2 capture states that set a metering region. apply first runs the parent's apply.
 * When metering is enabled, it builds a rectangle covering the sensor's whole active array, then
 * passes that rectangle, or null when metering is disabled, to the subclass's applyMetering.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public abstract class CameraAction extends Camera2CaptureState {

  /**
   * Public and mutable; it is read again on each call to apply.
   */
  public boolean meteringEnabled;

  public CameraAction(boolean meteringEnabled) {
    this.meteringEnabled = meteringEnabled;
  }

  @Override
  public final void apply(@NonNull Camera2CaptureCallback cameraController) {
    super.apply(cameraController);
    MeteringRectangle meteringRectangle = null;
    if (meteringEnabled) {
      Rect sensorSize = getCaptureValue(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());
      // METERING_WEIGHT_DONT_CARE is weight 0, so the whole-sensor region carries no metering
      // preference.
      meteringRectangle = new MeteringRectangle(sensorSize, MeteringRectangle.METERING_WEIGHT_DONT_CARE);
    }
    applyMetering(cameraController, meteringRectangle);
  }

  /**
   * meteringRectangle is null whenever meteringEnabled is false.
   */
  public abstract void applyMetering(@NonNull Camera2CaptureCallback cameraController,
      @Nullable MeteringRectangle meteringRectangle);

}
