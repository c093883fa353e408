/*
 * Builds and runs JSON network requests through Volley. RequestBuilder puts the settings into a
 * JsonNetRequest.Builder, which goes to the superclass, and keeps two success listeners that the
 * instance takes over. buildRequest wraps the payload in a CompressedJsonRequest whose callbacks
 * log method, URL, data, header string and result before handing off to errorListener or to the
 * success wrapper. That wrapper first calls successListener2 with responseJson, which
 * getRequestPayload fills with the outgoing payload, and then calls listener with the server's
 * response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequest extends JsonNetRequest {

    /**
     * Holds the object the superclass's getRequestPayload returned, not the server reply; it stays
     * null until getRequestPayload has run.
     */
    public JSONObject responseJson;

    public final Response.Listener<JSONObject> successListener2;

    public final Response.Listener<JSONObject> listener;

    /**
     * The helper builder must reach the superclass before anything else runs, so both listeners
     * are read from the builder only after super returns.
     */
    public ApiRequest(final RequestBuilder builder) {
        super(RequestBuilder.getHelper(builder));
        this.listener = RequestBuilder.getResponseListener(builder);
        this.successListener2 = RequestBuilder.getSuccessListener(builder);
        final ApiRequest apiRequest = ApiRequest.this;
        // Replaces the inherited success listener with a fan-out, so logAndDeliverSuccess reaches
        // both builder listeners through this one field.
        this.successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // successListener2 gets the stored request payload rather than the response, so it
                // can see what was sent even though the reply goes elsewhere.
                if (getSuccessListener(apiRequest) != null) {
                    getSuccessListener(apiRequest).onResponse(getResponseJson(apiRequest));
                }
                // Either listener may be null when the builder never set it; each one is skipped
                // on its own.
                if (getListener(apiRequest) != null) {
                    getListener(apiRequest).onResponse(response);
                }
            }
        };
    }

    private void logAndDeliverError(String hearerStr, VolleyError error) {
        AdLog.log("ygsdk_NET_REQUEST", "============================");
        AdLog.log("ygsdk_NET_REQUEST", "拿到结果");
        AdLog.log("ygsdk_NET_REQUEST", "Method:" + method);
        AdLog.log("ygsdk_NET_REQUEST", "RequestUrl:" + requestUrl);
        // A null request body is logged as an empty string instead of "null".
        AdLog.log("ygsdk_NET_REQUEST", "RequestData:" + ((requestData != null) ? requestData.toString() : ""));
        AdLog.log("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
        AdLog.log("ygsdk_NET_REQUEST", "Response:" + ((error != null) ? error.getMessage() : ""));
        AdLog.log("ygsdk_NET_REQUEST", "============================");

        // errorListener comes from the superclass and may be null, in which case the failure is
        // only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    private void logAndDeliverSuccess(String hearerStr, JSONObject response) {
        AdLog.log("ygsdk_NET_REQUEST", "============================");
        AdLog.log("ygsdk_NET_REQUEST", "拿到结果");
        AdLog.log("ygsdk_NET_REQUEST", "Method:" + method);
        AdLog.log("ygsdk_NET_REQUEST", "RequestUrl:" + requestUrl);
        AdLog.log("ygsdk_NET_REQUEST", "RequestData:" + ((requestData != null) ? requestData.toString() : ""));
        AdLog.log("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
        AdLog.log("ygsdk_NET_REQUEST", "Response:" + ((response != null) ? response.toString() : ""));
        AdLog.log("ygsdk_NET_REQUEST", "============================");

        // After construction this is the fan-out wrapper, so one call notifies both success
        // listeners.
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    @Override
    public JSONObject getRequestPayload() {
        // Records the payload on the instance so that the success wrapper can hand it back to
        // successListener2.
        JSONObject object = super.getRequestPayload();
        this.responseJson = object;
        return object;
    }

    @Override
    public Request<?> buildRequest(final String hearerStr, JSONObject requestPayload) {
        final ApiRequest apiRequest = ApiRequest.this;
        // Both callbacks close over hearerStr so that the result log can print the same header
        // string that the request was sent with.
        Request<JSONObject> request = new CompressedJsonRequest(this.method, this.requestUrl, requestPayload, hearerStr, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                apiRequest.logAndDeliverSuccess(hearerStr, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                apiRequest.logAndDeliverError(hearerStr, error);
            }
        }, this.requestTimeout);

        // Fall back to a default retry policy when none was configured.
        if (this.retryPolicy != null) {
            request.FNS(this.retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy arguments: 30000 ms initial timeout, 0 retries and a
            // backoff multiplier of 1.0, so a failed attempt is reported at once.
            request.FNS(new DefaultRetryPolicy(30000, 0, 1.0F));
        }

        AdLog.log("ygsdk_NET_REQUEST", "============================");
        AdLog.log("ygsdk_NET_REQUEST", "发起请求");
        AdLog.log("ygsdk_NET_REQUEST", "Method:" + method);
        AdLog.log("ygsdk_NET_REQUEST", "RequestUrl:" + requestUrl);

        // If an array body was set it is logged in place of requestData. The result logs always
        // print requestData.
        if (requestArray != null) {
            AdLog.log("ygsdk_NET_REQUEST", "RequestArray:" + requestArray.toString());
        } else {
            AdLog.log("ygsdk_NET_REQUEST", "RequestData:" + ((requestData != null) ? requestData.toString() : ""));
        }

        AdLog.log("ygsdk_NET_REQUEST", "hearerStr:" + hearerStr);
        AdLog.log("ygsdk_NET_REQUEST", "============================");

        return request;
    }

    /**
     * Static accessors through which the anonymous listener in the constructor reads the
     * instance's fields.
     */
    public static JSONObject getResponseJson(ApiRequest apiRequest) {
        return apiRequest.responseJson;
    }

    public static Response.Listener getSuccessListener(ApiRequest apiRequest) {
        return apiRequest.successListener2;
    }

    public static Response.Listener getListener(ApiRequest apiRequest) {
        return apiRequest.listener;
    }

    /**
     * Request settings go into the shared JsonNetRequest.Builder. The two success listeners are held
     * here until build().
     */
    public static class RequestBuilder {
        /**
         * Final and created once per builder, so every with call changes this same helper.
         */
        public final JsonNetRequest.Builder requestHelper;
        public Response.Listener<JSONObject> responseListener;
        public Response.Listener<JSONObject> successListener;

        public RequestBuilder(Context context) {
            requestHelper = JsonNetRequest.builder(context);
        }

        public static Response.Listener getResponseListener(RequestBuilder builder) {
            return builder.responseListener;
        }

        public static JsonNetRequest.Builder getHelper(RequestBuilder builder) {
            return builder.requestHelper;
        }

        public static Response.Listener getSuccessListener(RequestBuilder builder) {
            return builder.successListener;
        }

        public RequestBuilder withArray(JSONArray requestArray) {
            this.requestHelper.setRequestArray(requestArray);

            return this;
        }

        public RequestBuilder withMethod(int method) {
            this.requestHelper.setMethod(method);

            return this;
        }

        public RequestBuilder withBody(JSONObject requestData) {
            this.requestHelper.setRequestData(requestData);

            return this;
        }

        /**
         * Stores its argument as the request URL on the helper.
         */
        public RequestBuilder withTag(String requestUrl) {
            this.requestHelper.setRequestUrl(requestUrl);

            return this;
        }

        public RequestBuilder withTimeout(int requestTimeout) {
            this.requestHelper.setRequestTimeout(requestTimeout);

            return this;
        }

        public RequestBuilder withRetryPolicy(DefaultRetryPolicy retryPolicy) {
            this.requestHelper.setRetryPolicy(retryPolicy);

            return this;
        }

        public RequestBuilder withErrorListener(Response.ErrorListener errorListener) {
            this.requestHelper.setErrorListener(errorListener);

            return this;
        }

        /**
         * Receives the server's response object after successListener2 has run.
         */
        public RequestBuilder withResponseListener(Response.Listener<JSONObject> responseListener) {
            this.responseListener = responseListener;

            return this;
        }

        /**
         * Receives the stored request payload rather than the response, as the constructor's
         * wrapper passes it.
         */
        public RequestBuilder withSuccessListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;

            return this;
        }

        /**
         * Each call makes a new ApiRequest that reads the same helper and the listeners as they
         * stand at that moment.
         */
        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
