package unnamed;

import android.os.Build;
import android.view.Surface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's device/property helper (com.yao.guang, not served): copies report
 * properties from one JSON object into another, the maker's name and the portrait screen size.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Puts every key of from into to; a null side copies nothing. */
    public static void merge(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void copyProperties(JSONObject from, JSONObject to) {
        merge(from, to);
    }

    public static void mergeProperties(JSONObject from, JSONObject to) {
        merge(from, to);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER.trim();
    }

    /** The width in the natural (rotation 0) orientation. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) ? height : width;
    }

    /** The height in the natural (rotation 0) orientation. */
    public static int getScreenHeight(int rotation, int width, int height) {
        return (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) ? width : height;
    }
}
