/*
 * Scales dp by the system display density, truncating toward zero (3 dp at 1.5 gives 4).
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
