package unnamed;

import android.content.Context;
import android.provider.Settings;

/*
 * Stand-in for the ad SDK's fallback device id (com.yao.guang, not served): the system's
 * ANDROID_ID, or "" when there is none.
 */
public final class DeviceIdHelper {
    private DeviceIdHelper() {
    }

    public static String getDefaultDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
