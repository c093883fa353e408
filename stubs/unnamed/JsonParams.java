package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's request parameter and address helper (com.yao.guang, not served). The
 * SDK's servers are not part of this build: every host is the one setting "ygsdk.baseUrl", which
 * points at this machine unless set otherwise. The common parameters are the app and device
 * facts the SDK has at hand; requests carry no signature (Convert signs nothing).
 */
public final class JsonParams {
    private JsonParams() {
    }

    /** The SDK's server address (setting "ygsdk.baseUrl"), ending in "/". */
    public static String getBaseUrl() {
        String url = System.getProperty("ygsdk.baseUrl", "http://127.0.0.1:8687/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getHost() {
        return getBaseUrl();
    }

    public static String getDefaultHost() {
        return getBaseUrl();
    }

    public static String getPrimaryHost() {
        return getBaseUrl();
    }

    public static String getAltHost() {
        return getBaseUrl();
    }

    public static String getFallbackHost() {
        return getBaseUrl();
    }

    public static String getServiceHost() {
        return getBaseUrl();
    }

    /** host + service + path, with one "/" between the parts. */
    public static String joinUrl(String host, String service, String path) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        for (String part : new String[]{service, path}) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            boolean slashEnd = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            boolean slashStart = part.startsWith("/");
            if (slashEnd && slashStart) {
                url.append(part.substring(1));
            } else if (!slashEnd && !slashStart && url.length() > 0) {
                url.append('/').append(part);
            } else {
                url.append(part);
            }
        }
        return url.toString();
    }

    public static String buildUrl(String host, String service, String path) {
        return joinUrl(host, service, path);
    }

    public static String buildServiceUrl(String host, String service, String path) {
        return joinUrl(host, service, path);
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The common parameters: product, channel, app version and device facts. */
    public static JSONObject getBaseParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            params.put("prdId", SceneAdSdk.getProductId());
            params.put("channel", context == null ? "0" : SceneAdSdk.getChannel(context));
            params.put("deviceId", context == null ? "" : SceneAdSdk.getDeviceId(context));
            params.put("androidId", getAndroidId(context));
            params.put("platform", "android");
            params.put("sysVersion", Build.VERSION.RELEASE);
            params.put("phoneType", Build.MODEL);
            params.put("sdkVersion", SceneAdSdk.getSdkVersion());
            params.put("versionCode", SceneAdSdk.getVersionCode());
        } catch (JSONException ignored) {
        }
        return params;
    }

    public static JSONObject buildParams(Context context) {
        return getBaseParams(context);
    }

    public static JSONObject buildCommonParams(Context context) {
        return getBaseParams(context);
    }

    public static JSONObject commonParams(Context context) {
        return getBaseParams(context);
    }

    /** An array payload, sent as the "data" of the body. */
    public static JSONObject wrapArray(JSONArray array) {
        JSONObject body = new JSONObject();
        try {
            body.put("data", array == null ? new JSONArray() : array);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** An object payload is the body itself; none gives an empty body. */
    public static JSONObject wrapObject(JSONObject object) {
        return object == null ? new JSONObject() : object;
    }

    public static JSONObject arrayParams(JSONArray array) {
        return wrapArray(array);
    }

    public static JSONObject objectParams(JSONObject object) {
        return wrapObject(object);
    }
}
