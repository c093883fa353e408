package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's ad error statistics request (AdEventReporter.reportAdStat): plain, the
 * server is not served, so nothing is sent and the error listener hears so.
 */
public class AdStatisticController {
    public final Context context;

    public AdStatisticController(Context context) {
        this.context = context;
    }

    public void reportEvent(int event, String adPlacement, String adSourceId, String adSource, String reason,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("ad statistics not sent"));
        }
    }
}
