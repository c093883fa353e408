/*
 * Sends a JSON request with a compressed body. It keeps ApiJsonRequest's setup, passes the
 * parent's serialized body through JsonDecoder.compress, and adds a Content-Encoding header naming
 * that scheme.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class CompressedJsonRequest extends ApiJsonRequest {
    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String reqId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, reqId, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Adds to the parent's header map instead of building a new one, so headers the parent
        // sets are kept.
        Map<String, String> headers = super.getHeaders();
        headers.put("Content-Encoding", "xmzip");
        return headers;
    }

    @Override
    public byte[] getBody() {
        return JsonDecoder.compress(super.getBody());
    }

    /**
     * Works like the first constructor, but also passes a timeout in milliseconds on to the
     * parent.
     */
    public CompressedJsonRequest(int method, String url, JSONObject jsonRequest, String reqId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int timeoutMs) {
        super(method, url, jsonRequest, reqId, listener, errorListener, timeoutMs);
    }
}
