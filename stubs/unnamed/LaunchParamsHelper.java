package unnamed;

import android.content.Intent;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's launch-extras helper (com.yao.guang, not served): copies a launch's
 * "extra" object and the launch type and address onto the page intent as plain extras.
 */
public final class LaunchParamsHelper {
    private LaunchParamsHelper() {
    }

    public static void putExtraParams(Intent intent, JSONObject param) {
        if (intent == null || param == null) {
            return;
        }
        JSONObject extra = param.optJSONObject("extra");
        if (extra != null) {
            intent.putExtra("extra", extra.toString());
        }
    }

    public static void putLaunchInfo(Intent intent, String type, String url) {
        if (intent == null) {
            return;
        }
        intent.putExtra("launchType", type);
        intent.putExtra("launchUrl", url);
    }
}
