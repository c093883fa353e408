package unnamed;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's request debug printer (com.yao.guang, not served): logs the request
 * parameters in debug mode.
 */
public final class RequestDebugger {
    private RequestDebugger() {
    }

    public static void log(JSONObject params) {
        if (SceneAdSdk.isDebugMode() && params != null) {
            AdLog.debug("ygsdk_NET", params.toString());
        }
    }

    public static void print(JSONObject params) {
        log(params);
    }
}
