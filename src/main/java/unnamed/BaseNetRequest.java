/*
 * A base for Volley requests built through a fluent builder. A concrete builder sets the fields,
 * the request copies them, and execute() signs the base parameters, builds the body and queues the
 * request. The signed base parameters travel as the first argument of createRequest, and the body
 * comes from buildParams. T is the concrete request type, which ties each builder's generics to
 * the request it builds, and U is the type the success listener receives.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base request. It copies all builder fields once, and subclasses only decide how the Volley
 * request is built.
 */
public abstract class BaseNetRequest<T extends BaseNetRequest<T, U>, U> {

    public static final String TAG = "ygsdk_NET_REQUEST";

    public JSONObject params;

    public JSONArray arrayParams;

    @NonNull
    public String url;

    public Response.Listener<U> successListener;

    public Response.ErrorListener errorListener;

    public Context context;

    /**
     * requestConfig, timeoutMs and signRequired are copied from the builder but never read by
     * execute or buildSignedUrl. A subclass may use them in createRequest.
     */
    public RequestConfig requestConfig;

    public RequestQueue requestQueue;

    public int method;

    public int timeoutMs;

    public boolean signRequired;

    public BaseNetRequest(RequestBuilder<T, U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.requestConfig = builder.requestConfig;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeoutMs = builder.timeoutMs;
        this.signRequired = builder.signRequired;
    }

    /**
     * With arrayParams [1,2] and params {a:1}, the array wins and is wrapped. With an empty or
     * null array, params is passed to wrapObject, even when params is null.
     */
    public JSONObject buildParams() {
        JSONObject _params;
        JSONArray _arrayParams;
        // A non-empty array payload takes priority over object params; an empty array falls back
        // to params.
        if (null != arrayParams && arrayParams.length() > 0) {
            _arrayParams = arrayParams;
            _params = JsonParams.wrapArray(_arrayParams);
        } else {
            _params = params;
            _params = JsonParams.wrapObject(_params);
        }
        return _params;
    }

    /**
     * The signed base parameters, with timestamp and signature added, are returned as a JSON
     * string and passed on as the request URL argument.
     */
    public String buildSignedUrl(boolean differentOrder) throws JSONException {
        // The timestamp is in milliseconds since the epoch.
        JSONObject baseParams = JsonParams.getBaseParams(context);
        // The timestamp must be added before signing so that it is covered by the signature.
        baseParams.put("timestamp", System.currentTimeMillis());
        // 两种签名方式按参数选择
        String signature;
        if (differentOrder){
            signature = Convert.signAlternate(baseParams);
        }else {
            signature = Convert.sign(baseParams);
        }
        // The signature is added after it is computed, so it is not part of its own input.
        baseParams.put("signature", signature);
        RequestDebugger.print(baseParams);
        return baseParams.toString();
    }

    public final void execute() {
        try {
            // Always uses the default signing order; a JSONException here means the request is
            // never queued and no listener is called.
            String fullUrl = buildSignedUrl(false);
            Request<?> request = this.createRequest(fullUrl, this.buildParams());
            // Volley sends the request on its own threads. The listeners run later, through
            // whatever Request the subclass built.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * url receives the signed JSON string, not a plain address. params is the body built by
     * buildParams.
     */
    public abstract Request<?> createRequest(String url, JSONObject params);


    public static abstract class RequestBuilder<T extends BaseNetRequest<T, U>, U> {
        public JSONObject params;
        public JSONArray arrayParams;
        public String url;
        public Response.Listener<U> successListener;
        public Response.ErrorListener errorListener;
        public Context context;
        public RequestConfig requestConfig;
        public RequestQueue requestQueue;
        /**
         * Requests default to POST with signing turned on.
         */
        public int method = Request.Method.POST;
        public boolean signRequired;
        /**
         * timeoutMs stays 0 unless setTimeout is called.
         */
        public int timeoutMs;

        /**
         * The context and queue are required up front. Everything else is optional and set through
         * chained setters, each of which returns this builder.
         */
        public RequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.signRequired = true;
        }

        public RequestBuilder<T, U> setMethod(int method) {
            this.method = method;
            return this;
        }

        public RequestBuilder<T, U> setSignRequired(boolean signRequired) {
            this.signRequired = signRequired;
            return this;
        }

        public RequestBuilder<T, U> setTimeout(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public RequestBuilder<T, U> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public RequestBuilder<T, U> setArrayParams(JSONArray arrayParams) {
            this.arrayParams = arrayParams;
            return this;
        }


        public RequestBuilder<T, U> setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder<T, U> setSuccessListener(Response.Listener<U> successListener) {
            this.successListener = successListener;
            return this;
        }

        public RequestBuilder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public RequestBuilder<T, U> setRequestConfig(RequestConfig requestConfig) {
            this.requestConfig = requestConfig;
            return this;
        }

        /**
         * A concrete builder creates T, whose constructor copies this builder's fields through the
         * BaseNetRequest constructor.
         */
        public abstract T build();
    }


}
