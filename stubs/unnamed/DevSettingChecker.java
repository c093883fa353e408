package unnamed;

import android.content.Context;
import android.provider.Settings;

/*
 * Stand-in for the ad SDK's device environment checks (com.yao.guang, not served): the
 * developer-options and USB-debugging switches from the system settings, and the SDK's device id.
 */
public final class DevSettingChecker {
    private DevSettingChecker() {
    }

    public static boolean isDevSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isUsbDebugEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static String getDeviceId(Context context) {
        return SceneAdSdk.getDeviceId(context);
    }
}
