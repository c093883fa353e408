/*
 * Volley request that turns the response body into a String and attaches cache metadata parsed
 * from the response headers.
 */
package unnamed;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest {
    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetResponseData response) {
        String content = null;
        try {
            // Decodes as UTF-8 whatever charset the headers name; Java always supports UTF-8, so
            // the default-charset fallback is only a formality.
            content = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            content = new String(response.data);
        }
        // The cache entry comes from parseCacheHeaders, so the string response can be cached
        // according to its headers.
        return Response.success(content, HttpHeaderParser.parseCacheHeaders(response));
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
