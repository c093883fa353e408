/*
 * Volley JSON request that sends a JSON body, optionally with one Authorization header, and
 * unwraps a server envelope before the caller sees it. parseNetworkResponse runs first: it decodes
 * the raw bytes with JsonDecoder into a JSONObject and turns any failure into a ParseError.
 * deliverResponse then compares the envelope's "code" with successCode. On a match the listener
 * gets the "data" object; on a mismatch the error listener gets a YGServerError carrying the code
 * and "msg".
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.yao.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_AUTH = -1;
    public static final int CODE_ERROR_NETWORK = -2;
    public static final int CODE_ERROR_TIMEOUT = -3;
    public static final int CODE_ERROR_PARSE = -4;

    /**
     * Envelope "code" value treated as success; the six-argument constructor passes 0.
     */
    public int successCode = 0;
    public String authorization;

    public ApiJsonRequest(int method, String url, JSONObject requestJson, String authorization,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, requestJson, authorization, listener, errorListener, 0);
    }

    public ApiJsonRequest(int method, String url, JSONObject requestJson, String authorization,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, requestJson, listener, errorListener);
        this.authorization = authorization;
        try {
            // An authorization string that parses as a JSON object with a "signatureD" key is sent
            // without its "deviceId" key. A non-JSON string throws JSONException here, which is
            // printed, and the string is kept unchanged.
            if (this.authorization != null && new JSONObject(this.authorization).has("signatureD")) {
                JSONObject j = new JSONObject(this.authorization);
                j.remove("deviceId");
                this.authorization = j.toString();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public String getBodyContentType() {
        return "application/json;charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty authorization replaces Volley's default headers with a map holding only the
        // Authorization entry. A null or empty value falls back to the defaults.
        if (!TextUtils.isEmpty(authorization)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            return headers;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        if (AdLog.isDebug()) {
            AdLog.debug("ygsdk_NET_REQUEST", "NetResponse : " + response);
        }

        try {
            // optInt yields 0 when "code" is missing or not numeric, so under the default
            // successCode of 0 an envelope without "code" counts as success.
            int code = response.optInt("code");
            if (code == successCode) {
                String dataJson = response.optString("data");
                // optString returns "" for a missing key and "null" for a JSON null; in both cases
                // the listener receives an empty JSONObject instead of null.
                if ("null".equals(dataJson) || "".equals(dataJson)) {
                    //非jsonString
                    super.deliverResponse(new JSONObject());
                } else {
                    // If "data" is present but is not an object, such as an array or a plain
                    // string, optJSONObject returns null and that null is delivered.
                    super.deliverResponse(response.optJSONObject("data"));
                }
            } else {
                String errorMsg = response.optString("msg");
                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(errorMsg);
                deliverError(error);
            }
        } catch (Exception e) {
            if (AdLog.isDebug()) {
                e.printStackTrace();
            }
            // Any exception thrown while dispatching is reported as a ParseError that carries the
            // original stack trace.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The cache entry comes from the response headers, so Volley caching follows the
            // server's cache directives.
            String json = JsonDecoder.decode(response.data);

            return Response.success(
                    new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
