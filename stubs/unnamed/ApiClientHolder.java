package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/*
 * Stand-in for the SDK's statistics client (com.yao.guang, not served): events and profile
 * properties go to the SDK's statistics server, which this build does not have. Plain: nothing is
 * sent and no listener is called.
 */
public final class ApiClientHolder {
    private static final ApiClientHolder INSTANCE = new ApiClientHolder();

    private ApiClientHolder() {
    }

    public static ApiClientHolder getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void profileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }
}
