/*
 * Abstract camera controller base that adds a shared CameraLogger and a tag constant, and hands
 * its callback and optional listener straight to CameraControllerCore.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraLogger;

public abstract class BaseCameraController extends CameraControllerCore {

    public static final CameraLogger LOG = CameraLogger.create(BaseCameraController.class.getSimpleName());
    public static final String TAG = "kh4";

    public BaseCameraController(@NonNull com.otaliastudios.cameraview.CJA.CJA_2 callback, @Nullable CameraControllerListener listener) {
        super(callback, listener);
    }

}
