package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's privacy-policy version request (com.yao.guang, not served): the
 * version lives on the SDK's server, which this build does not have, so the request fails at
 * once through the error listener and the stored version stays.
 */
public final class PrivacyPolicyController {
    private static final PrivacyPolicyController INSTANCE = new PrivacyPolicyController();

    private PrivacyPolicyController() {
    }

    public static PrivacyPolicyController getInstance() {
        return INSTANCE;
    }

    public void requestPolicyVersion(String version, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        PolicyRequestState.setState(0);
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no privacy policy server in this build"));
        }
    }
}
