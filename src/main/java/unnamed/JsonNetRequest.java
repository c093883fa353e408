/*
 * Builds and queues one Volley JSON request to requestUrl. A Builder collects the URL, an object
 * or array body, the method (POST by default), the listeners, the retry policy, the timeout and
 * the queue. build() defaults the body and checks the URL, and the constructor then copies those
 * fields. A send first builds a signed string from the common params, a timestamp and a signature.
 * It then wraps requestData or requestArray as the payload, creates an ApiJsonRequest whose
 * callbacks log before they deliver, and adds that request to the queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This holds one JSON request, configured through Builder and queued by sendSignedRequest or
 * sendUnsignedRequest.
 */
public class JsonNetRequest {

    /**
     * Tag for every AdLog line this class writes, both when a request is built and when each
     * result arrives.
     */
    public final static String LOG_TAG = "ygsdk_NET_REQUEST";

    /**
     * Object body, which build() replaces with an empty JSONObject when it is null. A non-empty
     * requestArray is sent in its place.
     */
    public JSONObject requestData;
    public JSONArray requestArray;

    /**
     * Never null after build(), because build() throws when the URL is missing.
     */
    @NonNull
    public String requestUrl;
    public RequestQueue requestQueue;

    /**
     * A Volley Request.Method value, which stays POST unless setMethod changes it.
     */
    public int method;
    /**
     * Passed unchanged to ApiJsonRequest, and 0 unless setRequestTimeout sets it.
     */
    public int requestTimeout;

    /**
     * Either listener may be null, in which case the result is only logged.
     */
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    /**
     * Read by buildSignedBody to get JsonParams.commonParams.
     */
    public Context context;
    /**
     * When null, buildRequest installs its own default policy.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * Copies the builder's fields as they stand. The body default and the URL check happen only in
     * build(), so constructing directly skips both.
     */
    public JsonNetRequest(Builder builder) {
        this.requestData = Builder.getRequestData(builder);
        this.requestArray = Builder.getRequestArray(builder);
        this.requestUrl = Builder.getRequestUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.requestTimeout = Builder.getRequestTimeout(builder);
    }


    /**
     * Mutable and reusable: each build() makes a new JsonNetRequest from the current fields, and
     * each setter returns this so calls can be chained.
     */
    public static class Builder {

        public JSONObject requestData;
        public JSONArray requestArray;

        public int method = Request.Method.POST;
        public String requestUrl;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public Context context;
        public DefaultRetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public int requestTimeout = 0;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The public constructor leaves requestQueue null. This factory fills it, and
         * JsonNetRequest.builder calls it with the NetWorker queue.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            return builder;
        }


        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestData(JSONObject requestData) {
            this.requestData = requestData;
            return this;
        }

        public Builder setRequestArray(JSONArray requestArray) {
            this.requestArray = requestArray;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setRequestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }


        /**
         * A missing body becomes an empty JSONObject, and a missing URL throws
         * IllegalArgumentException. requestQueue is not checked, so a null queue fails only when a
         * request is sent.
         */
        public JsonNetRequest build() {
            // The default is written back into the builder, so a later build() from the same
            // builder also sees the empty object.
            if (requestData == null) {
                requestData = new JSONObject();
            }
            if (requestUrl == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new JsonNetRequest(this);
        }

        /**
         * Static accessors, one per field, through which the JsonNetRequest constructor reads the
         * builder.
         */
        public static int getRequestTimeout(Builder builder) {
            return builder.requestTimeout;
        }

        public static int getMethod(Builder builder) {
            return builder.method;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            return builder.requestQueue;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            return builder.retryPolicy;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            return builder.errorListener;
        }

        public static Response.Listener getSuccessListener(Builder builder) {
            return builder.successListener;
        }

        public static String getRequestUrl(Builder builder) {
            return builder.requestUrl;
        }

        public static JSONObject getRequestData(Builder builder) {
            return builder.requestData;
        }

        public static JSONArray getRequestArray(Builder builder) {
            return builder.requestArray;
        }


    }





    /**
     * The log runs before delivery, and error may be null in the log. Nothing is delivered when no
     * errorListener was set.
     */
    private void logAndDeliverError(String hearerStr, VolleyError error) {
        AdLog.log(LOG_TAG, "============================");
        AdLog.log(LOG_TAG, "拿到结果");
        AdLog.log(LOG_TAG, "Method:" + method);
        AdLog.log(LOG_TAG, "RequestUrl:" + requestUrl);
        AdLog.log(LOG_TAG, "RequestData:" + (requestData != null ? requestData.toString() : ""));
        AdLog.log(LOG_TAG, "hearerStr:" + hearerStr);
        AdLog.log(LOG_TAG, "Response:" + (error != null ? error.getMessage() : ""));
        AdLog.log(LOG_TAG, "============================");

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

    }

    /**
     * Writes the same log block as the error path, then hands the response to successListener if
     * one is set. A null response is logged as an empty string and is still delivered.
     */
    private void logAndDeliverSuccess(String hearerStr, JSONObject response) {
        AdLog.log(LOG_TAG, "============================");
        AdLog.log(LOG_TAG, "拿到结果");
        AdLog.log(LOG_TAG, "Method:" + method);
        AdLog.log(LOG_TAG, "RequestUrl:" + requestUrl);
        AdLog.log(LOG_TAG, "RequestData:" + (requestData != null ? requestData.toString() : ""));
        AdLog.log(LOG_TAG, "hearerStr:" + hearerStr);
        AdLog.log(LOG_TAG, "Response:" + (response != null ? response.toString() : ""));
        AdLog.log(LOG_TAG, "============================");
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    /**
     * The requestData parameter is the body actually sent. The field of the same name only appears
     * in the log. hearerStr carries the output of buildSignedBody.
     */
    public Request<?> buildRequest(final String hearerStr, JSONObject requestData) {
        // Both callbacks capture hearerStr, so the result log shows the same signed string as the
        // request log.
        Request<JSONObject> request = new ApiJsonRequest(
                        method, //请求方式
                        requestUrl, //请求url
                        requestData,
                        hearerStr,
                        response -> {
                            logAndDeliverSuccess(hearerStr, response);
                        }, error -> {
                            logAndDeliverError(hearerStr, error);
                        }, requestTimeout);


        // A caller-supplied policy wins. Otherwise every request gets a fresh policy built from 10
        // * 1000, 1 and 1f.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // In Volley's terms, this is a 10000 ms initial timeout, at most one retry and a
            // backoff multiplier of 1.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(10 * 1000, 1, 1f);
            request.setRetryPolicy(policy);
        }

        // This log is written when the request is built, before the caller adds it to the queue.
        AdLog.log(LOG_TAG, "============================");
        AdLog.log(LOG_TAG, "发起请求");
        AdLog.log(LOG_TAG, "Method:" + method);
        AdLog.log(LOG_TAG, "RequestUrl:" + requestUrl);
        // Only one of the two bodies is logged, and the array takes precedence.
        if (requestArray != null) {
            AdLog.log(LOG_TAG, "RequestArray:" + requestArray.toString());
        } else {
            AdLog.log(LOG_TAG, "RequestData:" + (this.requestData != null ? this.requestData.toString() : ""));
        }
        AdLog.log(LOG_TAG, "hearerStr:" + hearerStr);
        AdLog.log(LOG_TAG, "============================");

        return request;
    }

    /**
     * 请求接口（实现接口签名）
     */
    public String buildSignedBody(boolean isSign) throws JSONException {
        //生成请求参数并添加公共参数
        JSONObject params = JsonParams.commonParams(context);

        //把本次的请求时间加上
        params.put("timestamp", System.currentTimeMillis());
        // The signature is computed before the "signature" key is added, so it covers only the
        // common params and the timestamp. The timestamp changes on every call, so each body
        // differs.
        Object sign;
        if (isSign) {
            sign = Convert.signature(params);
        } else {
            sign = Convert.alternateSignature(params);
        }
        params.put("signature", sign);

        // 打印debug日志
        RequestDebugger.log(params);

        // Returned as JSON text. The send methods pass it to buildRequest as hearerStr, and it is
        // not the body.
        return params.toString();
    }

    /**
     * A JSONException from signing or from building the payload drops the request after printing a
     * stack trace. The errorListener is never called in that case.
     */
    public final void sendSignedRequest() {
        // Only JSONException is caught, so any other exception thrown by these steps reaches the
        // caller. The request is queued only after the signed string, the payload and the request
        // have all been built.
        try {
            String signedBody = buildSignedBody(true);
            JSONObject requestPayload = getRequestPayload();

            Request<?> request = buildRequest(signedBody, requestPayload);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every send. Because the fields are public, a change to requestArray or requestData
     * between sends affects the next payload.
     */
    public JSONObject getRequestPayload() {
        JSONObject requestPayload;
        // An empty array falls back to requestData, which build() has already made non-null.
        if (requestArray != null && requestArray.length() > 0) {
            requestPayload = JsonParams.arrayParams(requestArray);
        } else {
            requestPayload = JsonParams.objectParams(requestData);
        }
        return requestPayload;
    }

    /**
     * The queue comes from NetWorker for this context, so requests share that queue.
     */
    public static Builder builder(Context context) {
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        return Builder.create(context, requestQueue);
    }

    /**
     * This is the same as sendSignedRequest, except the body is signed with
     * Convert.alternateSignature.
     */
    public final void sendUnsignedRequest() {
        try {
            String signedBody = buildSignedBody(false);
            JSONObject requestBody = getRequestPayload();

            Request<?> request = buildRequest(signedBody, requestBody);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
