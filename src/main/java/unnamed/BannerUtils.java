/*
 * Log output switched by one global debug flag, plus small numeric helpers: converting dp to
 * pixels, wrapping a looping index back into range, and rounding down to a multiple of a value.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

public class BannerUtils {

    /**
     * The flag is off by default, so both log methods print nothing until setDebugEnabled(true) is
     * called.
     */
    public static boolean debugEnabled = false;
    public static final String TAG="BVP";

    public static void logDefault(String msg) {
        if (isDebugEnabled())
            logError(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        if (isDebugEnabled())
            Log.e(tag, msg);
    }

    public static int dpToPx(float dp) {
        // This uses the system-wide display density, not the density of any particular Context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int wrapIndex(int index, int size) {
        // An empty list has no valid index, so 0 is returned instead of dividing by zero.
        if (size == 0) {
            return 0;
        }
        // For example, index -1 with size 5 gives 4. Only indexes from -size upward wrap into the
        // range 0..size-1.
        return (index + size) % size;
    }

    public static void setDebugEnabled(boolean enable) {
        BannerUtils.debugEnabled = enable;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    // largest multiple of value that does not exceed 500
    public static int roundDownTo500(int value) {
        // For example, value 30 gives 500 % 30 = 20, so the result is 480. A value over 500 gives
        // 0, and a value of 0 throws ArithmeticException.
        return 500 - 500 % value;
    }

}
