package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's upload of the risk SDK's device token (BlackBoxManager): plain, the
 * server is not served, so nothing is sent and the error listener hears so.
 */
public class BlackBoxUploader {
    public final Context context;

    public BlackBoxUploader(Context context) {
        this.context = context;
    }

    public void upload(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("black box not uploaded"));
        }
    }
}
