/*
 * Static checks of the running SDK level. The N through R checks compare Build.VERSION.SDK_INT
 * with the named version code, and isDevelopmentPreviewRelease also reads the codename. The
 * remaining older-release checks return true without reading the SDK level.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
@VisibleForTesting
public final class VersionUtils {

    @KeepForSdk
    public static boolean isAtLeastN() {
        // Each check uses >=, so a device exactly on that level returns true. SDK_INT does not
        // change while the app runs, so the results stay the same.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @KeepForSdk
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @KeepForSdk
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @KeepForSdk
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @KeepForSdk
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    @KeepForSdk
    public static boolean isDevelopmentPreviewRelease() {
        // The codename is read only on R or later. It counts as a preview only when it is one
        // letter from S to Z: "S" passes, while "REL" and "R" do not.
        if (!isAtLeastR()) {
            return false;
        } else {
            String codeName = android.os.Build.VERSION.CODENAME;
            return codeName.length() == 1 && codeName.charAt(0) >= 'S' && codeName.charAt(0) <= 'Z';
        }
    }

    // The checks below are always satisfied on every supported SDK level
    @KeepForSdk
    public static boolean isAtLeastHoneycomb() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastHoneycombMR1() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastIceCreamSandwich() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastIceCreamSandwichMR1() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastJellyBean() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastJellyBeanMR1() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastJellyBeanMR2() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastKitKat() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastKitKatWatch() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastLollipop() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastLollipopMR1() {
        return true;
    }

    @KeepForSdk
    public static boolean isAtLeastM() {
        return true;
    }
}
