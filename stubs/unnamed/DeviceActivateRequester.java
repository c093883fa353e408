package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's device-activation (attribution) request (com.yao.guang, not served).
 * Plain: there is no attribution server, so the request answers through its error listener.
 */
public class DeviceActivateRequester {

    public final Context context;

    public DeviceActivateRequester(Context context) {
        this.context = context;
    }

    public void requestActivate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no attribution server"));
        }
    }
}
