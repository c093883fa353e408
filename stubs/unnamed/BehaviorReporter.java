package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's user behaviour report request (AttributionManager.reportBehaviorAsync):
 * plain, the server is not served, so nothing is sent and the error listener hears so.
 */
public class BehaviorReporter {
    public final Context context;

    public BehaviorReporter(Context context) {
        this.context = context;
    }

    public void report(String eventType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("behavior report not sent"));
        }
    }
}
