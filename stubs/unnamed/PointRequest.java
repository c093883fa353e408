package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's "has point" request (com.yao.guang, not served): the answer lives on
 * the SDK's server, which this build does not have, so the request fails at once through the
 * error listener.
 */
public class PointRequest {
    public final Context context;

    public PointRequest(Context context) {
        this.context = context;
    }

    public void requestHasPoint(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no point server in this build"));
        }
    }
}
