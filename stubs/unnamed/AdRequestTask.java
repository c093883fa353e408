package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JSON request task (com.yao.guang, not served), the JSON sibling of
 * AdConfigRequestTask: the request goes out through the SDK's Volley queue as an ApiJsonRequest
 * carrying the signed header BaseNetRequest builds, with the retry policy the caller set.
 */
public class AdRequestTask extends BaseNetRequest<AdRequestTask, JSONObject> {

    public final RetryPolicy retryPolicy;

    public AdRequestTask(Builder builder) {
        super(builder);
        this.retryPolicy = builder.retryPolicy;
    }

    public static Builder create(Context context) {
        return new Builder(context, NetWorker.getRequestQueue(context));
    }

    public static Builder builder(Context context) {
        return create(context);
    }

    @Override
    public Request<?> createRequest(String header, JSONObject params) {
        Request<JSONObject> request = new ApiJsonRequest(method, url, params, header, successListener, errorListener);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        return request;
    }

    public static class Builder extends BaseNetRequest.RequestBuilder<AdRequestTask, JSONObject> {
        public RetryPolicy retryPolicy;

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder json(JSONObject params) {
            return params(params);
        }

        public Builder successListener(Response.Listener<JSONObject> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> successListener) {
            return successListener(successListener);
        }

        public Builder errorListener(Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder fail(Response.ErrorListener errorListener) {
            return errorListener(errorListener);
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder encrypt(boolean encrypt) {
            this.signRequired = encrypt;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        @Override
        public AdRequestTask build() {
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new AdRequestTask(this);
        }
    }
}
