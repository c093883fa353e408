/*
 * Converts between dp and px using the system display density, read once at class load; it stays
 * 1.0 if no system resources exist.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils2 {
    public static float density = 1.0f;

    static {
        Resources resources = Resources.getSystem();

        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }
    }


    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds positive values, e.g. 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }


}
