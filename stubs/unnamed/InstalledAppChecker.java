package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/*
 * Stand-in for the ad SDK's installed-app check (com.yao.guang, not served): asks the package
 * manager whether a package is installed.
 */
public final class InstalledAppChecker {
    private InstalledAppChecker() {
    }

    public static void init(Application application) {
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
