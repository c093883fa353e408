/*
 * Watches the device's physical orientation through the orientation sensor and the display's
 * rotation through DisplayManager, and reports changes to a RotationCallback. Sensor angles are
 * snapped to 0, 90, 180 or 270 and reported only when the snapped value changes. Display events
 * call onDisplayChanged only when the rotation read from WindowManager differs from the cached
 * one. start and stop register and unregister both listeners, and repeated calls do nothing. stop
 * also resets both cached values to -1.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * 旋转监听
 * 说明：监听屏的旋转事件
 */
public class RotationWatcher {
    public final Context context;
    /**
     * Display callbacks are delivered on this main-thread handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no value has been seen yet; stop sets it back to -1.
     */
    public int orientation = -1;
    public int displayRotation = -1;

    public boolean started = false;
    public final RotationCallback callback;

    @VisibleForTesting
    public final OrientationEventListener orientationListener;

    @VisibleForTesting
    public final DisplayManager.DisplayListener displayListener;


    public int getLastOrientation() {
        return orientation;
    }

    public int getLastDisplayRotation() {
        return displayRotation;
    }

    public RotationWatcher(@NonNull Context context, @NonNull RotationCallback callback) {
        this.context = context;
        this.callback = callback;
        orientationListener = new OrientationEventListener(context.getApplicationContext(),
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int fakeOrientation) {
                int newOrientation;
                if (fakeOrientation == ORIENTATION_UNKNOWN) {
                    // An unknown reading keeps the last snapped value, so it raises no callback.
                    // Before any value has been seen, it reports 0.
                    newOrientation = orientation == -1 ? 0 : orientation;
                } else if (fakeOrientation >= 315 || fakeOrientation < 45) {
                    newOrientation = 0;
                } else if (fakeOrientation >= 45 && fakeOrientation < 135) {
                    newOrientation = 90;
                } else if (fakeOrientation >= 135 && fakeOrientation < 225) {
                    newOrientation = 180;
                } else if (fakeOrientation >= 225 && fakeOrientation < 315) {
                    newOrientation = 270;
                } else {
                    newOrientation = 0;
                }

                // Only changes reach the callback, so steady readings within one bucket raise
                // nothing.
                if (newOrientation != orientation) {
                    orientation = newOrientation;
                    callback.onOrientationChanged(orientation);
                }
            }
        };

        displayListener = new android.hardware.display.DisplayManager.DisplayListener() {
            @Override
            public void onDisplayAdded(int displayId) {
                // Do nothing
            }

            @Override
            public void onDisplayRemoved(int displayId) {
                // Do nothing
            }

            @Override
            public void onDisplayChanged(int displayId) {
                int oldRotation = displayRotation;
                int newRotation = getCurrentRotation();
                if (newRotation != oldRotation) {
                    displayRotation = newRotation;
                    callback.onDisplayChanged();
                }
            }
        };
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // Seeds the cached rotation before registering, so a display event fires the callback only
        // on a real change, not against the -1 starting value.
        displayRotation = getCurrentRotation();
        ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                .registerDisplayListener(displayListener, mainHandler);
        orientationListener.enable();
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        orientationListener.disable();
        ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE))
                .unregisterDisplayListener(displayListener);
        // Clearing both values means the next start re-seeds the rotation, and the first sensor
        // reading after it always reports.
        displayRotation = -1;
        orientation = -1;
    }

    public final int getCurrentRotation() {
        // Maps the Surface rotation constants to degrees; ROTATION_0 and any other value give 0.
        switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public interface RotationCallback {

        void onOrientationChanged(int orientation);

        void onDisplayChanged();
    }
}
