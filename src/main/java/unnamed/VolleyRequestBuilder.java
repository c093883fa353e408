/*
 * Builds string-response network requests on a shared Volley queue. builder(context) returns a
 * chained Builder bound to that queue, and build rejects a missing url. createRequest turns the
 * configured url into a GET StringRequest. When debug logging is on, each response or error is
 * logged with the method, url, parameters and header string, and it is then passed to the success
 * or error listener if one was set.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class VolleyRequestBuilder extends BaseNetRequest<VolleyRequestBuilder, String> {


    /**
     * The header string is passed in only for the log; without a success listener, the response
     * ends after logging.
     */
    private void handleResponse(String hearerStr, String p) {
        if (AdLog.isDebugEnabled()) {
            AdLog.log("ygsdk_NET_REQUEST", "============================");
            AdLog.log("ygsdk_NET_REQUEST", "拿到结果");
            AdLog.log("ygsdk_NET_REQUEST", "Method:" + method);
            AdLog.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            // Null params and a null response both log as empty text instead of throwing.
            AdLog.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            AdLog.log("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
            AdLog.log("ygsdk_NET_REQUEST", "Response:" + (p != null ? p : ""));
            AdLog.log("ygsdk_NET_REQUEST", "============================");
        }
        if (successListener != null) {
            successListener.onResponse(p);
        }
    }

    private void handleError(String hearerStr, VolleyError e) {
        if (AdLog.isDebugEnabled()) {
            AdLog.log("ygsdk_NET_REQUEST", "============================");
            AdLog.log("ygsdk_NET_REQUEST", "拿到结果");
            AdLog.log("ygsdk_NET_REQUEST", "Method:" + method);
            AdLog.log("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            AdLog.log("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            AdLog.log("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
            // Only the error message is logged; the error object itself goes on to the listener
            // unchanged, even when null.
            AdLog.log("ygsdk_NET_REQUEST", "Response:" + (e != null ? e.getMessage() : ""));
            AdLog.log("ygsdk_NET_REQUEST", "============================");
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(e);
        }
    }

    @Override
    public Request<?> createRequest(String hearerStr, JSONObject joData) {
        Response.Listener<String> responseListener = response -> {
            handleResponse(hearerStr, response);
        };

        Response.ErrorListener errorResponseListener = error -> {
            handleError(hearerStr, error);
        };
        // The request always uses GET; both lambdas capture the header string so the callbacks can
        // log it.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                responseListener,
                errorResponseListener
        );
        return request;
    }

    /**
     * 得到一个链式的构造器
     */
    public static BaseNetRequest.RequestBuilder<VolleyRequestBuilder, String> builder(Context context) {
        // Each builder shares the queue that NetWorker returns for this context.
        RequestQueue queue = NetWorker.getRequestQueue(context);
        return new Builder(context, queue);
    }

    public VolleyRequestBuilder(BaseNetRequest.RequestBuilder<VolleyRequestBuilder, String> builder) {
        super(builder);
    }

    public static class Builder extends BaseNetRequest.RequestBuilder<VolleyRequestBuilder, String> {

        public Builder(Context context, RequestQueue queue
        ) {
            super(context, queue);

        }

        @Override
        public VolleyRequestBuilder build() {
            // Only url is checked, so a null url fails here rather than when the request is
            // created.
            if (this.url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new VolleyRequestBuilder(this);
        }
    }
}
