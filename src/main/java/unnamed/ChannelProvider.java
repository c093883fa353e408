/*
 * Static lookups of channel and device identity. init stores the Application, which getAndroidId
 * uses when it is given no Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Channel and device ids for request headers and the ad SDK. Ids that need a device service
 * (advertising id, IMEI) are not read and come back empty.
 */
public class ChannelProvider {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static String getChannelId(Context context) {
        // Channel id and channel name are the same value, read from AppConfig.
        return AppConfig.INSTANCE.getChannel(context);
    }

    public static String getChannelName(Context context) {
        return getChannelId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // A null context falls back to the Application from init. If init has not run either, the
        // result is an empty string.
        Context ctx = context != null ? context : application;
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null and empty ids both come back as an empty string, so callers never receive null.
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    public static String getPhoneId(Context context) {
        return getAndroidId(context);
    }

    public static String getAdvertisingId(Context context) {
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getUserAgent() {
        // http.agent holds the runtime's default HTTP user agent, and a missing value becomes an
        // empty string.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    // 零点到10分使用缓存的二维表
    public static boolean isDebounceEnabled() {
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        // The context argument is not used; NetworkUtils performs the check by itself.
        return NetworkUtils.isConnected();
    }
}
