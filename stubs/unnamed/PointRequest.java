package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's "has point" request to its commerce server (not reachable): plain.
 * The request fails through the caller's error listener, so the checker reports no point.
 */
public class PointRequest {

    public PointRequest(Context context) {
    }

    public void requestHasPoint(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        errorListener.onErrorResponse(new VolleyError("the ad SDK's commerce server is not available"));
    }
}
