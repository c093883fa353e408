package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's attribution event requests (com.yao.guang, not served): the pre-judge
 * request, status and behaviour reports. Plain: there is no server, so the pre-judge request
 * answers through its error listener and the reports go nowhere.
 */
public class EventRequester {

    public final Context context;

    public EventRequester(Context context) {
        this.context = context;
    }

    public void requestPrejudge(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no attribution server"));
        }
    }

    public void reportStatus(int status) {
    }

    public void sendBehavior(int eventType, String sceneInfo) {
    }
}
