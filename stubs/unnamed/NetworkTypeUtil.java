package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * Stand-in for the ad SDK's network type helper (com.yao.guang, not served): "WIFI", "MOBILE",
 * another connected type's name, or "NULL" when offline.
 */
public final class NetworkTypeUtil {
    private NetworkTypeUtil() {
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NULL";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE";
            }
            return info.getTypeName();
        } catch (Exception e) {
            return "NULL";
        }
    }
}
