/*
 * A Volley request that sends an optional JSON array as its string body. It decodes the response
 * bytes into a JSONArray, with cache metadata taken from the response headers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.ParseError;
import com.android.volley.SBq9;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends JsonRequest<JSONArray> {

    /**
     * 如果 JSONArray 不为空，则体应始终为 JSONArray。
     */
    public JsonArrayRequest(int method, String url, @Nullable JSONArray jsonRequest,
                            SBq9.Y7Bw<JSONArray> listener, @Nullable SBq9.CJA errorListener) {
        // A null array gives a request with no body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(),
                listener, errorListener);
    }

    /**
     * 创建 JSONArray 请求而不传递数组主体。
     */
    public JsonArrayRequest(String url, SBq9.Y7Bw<JSONArray> listener, @Nullable SBq9.CJA errorListener) {
        // Method 0 is GET in Volley, and no body is sent.
        super(0, url, null, listener, errorListener);
    }

    @Override
    public SBq9<JSONArray> parseNetworkResponse(NetResponseData response) {
        try {
            // The charset comes from the response headers, with utf-8 used when none is declared.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return SBq9.FKavd(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and malformed JSON both become a ParseError result instead of a
            // thrown exception.
            return SBq9.CJA(new ParseError(e));
        } catch (JSONException je) {
            return SBq9.CJA(new ParseError(je));
        }
    }
}
