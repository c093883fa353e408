/*
 * Builds and runs protobuf-over-HTTP requests on a Volley queue. A static factory takes the queue
 * from NetWorker and stores the given message as the reply template. The caller then sets the url,
 * an optional request message, listeners and a retry policy, and build() creates the task.
 * createRequest wraps these in a ProtoRequest, which sends the request message as the body.
 * ProtoRequest turns the reply bytes into a copy of the template, either directly or after
 * unwrapping a NetProtobuf.Response envelope. Results and errors come back through the task's
 * private deliver methods, which log and then call the listeners the builder supplied.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdConfigRequestTask<T extends Message> extends BaseNetRequest<AdConfigRequestTask<T>, T> {
    /**
     * Message serialized as the HTTP body. It comes from the builder's extraMessage, which
     * setExtraMessage, requestBody or pbRequest set, and may be null, in which case getBody
     * returns null.
     */
    public final Message requestMessage;
    /**
     * Template whose newBuilderForType parses each reply; it is the builder's requestBody, which
     * the static factories fill with the message they are given.
     */
    public final T responsePrototype;
    /**
     * When true the reply bytes are merged straight into the template; when false they are first
     * parsed as a NetProtobuf.Response envelope whose code is checked.
     */
    public boolean rawMode;
    /**
     * Null makes createRequest fall back to its own default policy.
     */
    public final com.android.volley.RetryPolicy retryPolicy;

    public AdConfigRequestTask(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getExtraMessage(builder);
        this.responsePrototype = (T) Builder.getBody(builder);
        this.rawMode = Builder.isRaw(builder);
        this.retryPolicy = builder.retryPolicy;
        // Sets the inherited timeout field to zero for every task; the Volley request's own
        // timeout comes from the retry policy set in createRequest.
        this.timeoutMs = 0;
    }

    @Override
    public Request<?> createRequest(String header, JSONObject jsonObject) {
        // Both lambdas capture the header so the result logs can show whether one was sent without
        // printing its value.
        com.android.volley.Response.Listener<T> listener = message -> deliverResponse(header, message);

        com.android.volley.Response.ErrorListener mErrorListener = volleyError -> deliverError(header, volleyError);

        // The header string is passed as authToken and becomes the Authorization value in
        // getHeaders when it is non-empty.
        ProtoRequest<T> mRequest = new ProtoRequest(this.method, this.url, header, this.requestMessage, this.responsePrototype, this.rawMode, listener, mErrorListener);

        com.android.volley.RetryPolicy mRetryPolicy = this.retryPolicy;
        if (mRetryPolicy != null) {
            mRequest.setRetryPolicy(mRetryPolicy);
        } else {
            // Default policy: 10000 ms initial timeout, one retry, backoff multiplier 1.0, so
            // under Volley's DefaultRetryPolicy the retry waits 10000 + 10000 × 1.0 = 20000 ms.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (AdLog.isEnabled()) {
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
            AdLog.debug("ygsdk_NET_REQUEST", "发起请求");
            AdLog.debug("ygsdk_NET_REQUEST", "Method:" + this.method);
            AdLog.debug("ygsdk_NET_REQUEST", "RequestUrl:" + this.url);
            // When arrayParams from the base request is set, the log shows it instead of the
            // protobuf message; only the log changes, and the body still comes from
            // requestMessage.
            if (this.arrayParams != null) {
                AdLog.debug("ygsdk_NET_REQUEST", "RequestArray:" + this.arrayParams.toString());
            } else {
                AdLog.debug("ygsdk_NET_REQUEST", "RequestData:" + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            }
            // The header is masked: the log shows *** when one exists and an empty value
            // otherwise.
            AdLog.debug("ygsdk_NET_REQUEST", "hearerStr:" + (TextUtils.isEmpty(header) ? "" : "***"));
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
        }
        return mRequest;
    }

    /**
     * The message passed in goes through withBody into requestBody and later becomes
     * responsePrototype, so it acts as the template for the reply type. The outgoing message is
     * set separately with requestBody or pbRequest.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T extraMessage) {
        RequestQueue mRequestQueue = NetWorker.getRequestQueue(context);

        Builder<T> mBuilder = new Builder(context, mRequestQueue);

        return Builder.withBody(mBuilder, extraMessage);
    }

    /**
     * Identical to newBuilder.
     */
    public static <T extends Message> Builder<T> create(Context context, T responsePrototype) {
        return newBuilder(context, responsePrototype);
    }

    /**
     * Identical to newBuilder.
     */
    public static <T extends Message> Builder<T> builder(Context context, T responsePrototype) {
        return newBuilder(context, responsePrototype);
    }

    /**
     * Collects settings for one task. The AdConfigRequestTask constructor copies the fields into
     * final fields through the static accessors, so setters called after build() do not change a
     * built task.
     */
    public static class Builder<T extends Message> extends BaseNetRequest.RequestBuilder<AdConfigRequestTask<T>, T> {
        /**
         * Starts false, so replies are unwrapped from the envelope unless enableRaw is called.
         */
        public boolean raw;
        /**
         * Request message to serialize; when it stays null, getBody returns null.
         */
        public Message extraMessage;
        /**
         * Becomes the task's responsePrototype, the template replies are parsed into; the outgoing
         * message is extraMessage.
         */
        public T requestBody;
        public com.android.volley.RetryPolicy retryPolicy;

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            this.raw = false;
        }

        public Builder<T> enableRaw() {
            this.raw = true;
            return this;
        }

        public static Message getExtraMessage(Builder bw) {
            return bw.extraMessage;
        }

        public static boolean isRaw(Builder bw) {
            return bw.raw;
        }

        /**
         * Raw-typed helper that lets newBuilder call setBody on a builder whose type parameter is
         * not fixed there.
         */
        public static Builder withBody(Builder bw, Message requestBodyMessage) {
            return bw.setBody(requestBodyMessage);
        }

        public static Message getBody(Builder bw) {
            return bw.requestBody;
        }

        public <M extends Message> Builder<T> setExtraMessage(M extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }

        public final Builder<T> setBody(T requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        // The callers' chained names for the setters above and the parent's.

        public Builder<T> requestBody(Message requestMessage) {
            return setExtraMessage(requestMessage);
        }

        public Builder<T> pbRequest(Message requestMessage) {
            return setExtraMessage(requestMessage);
        }

        public Builder<T> url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> retryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<T> successListener(com.android.volley.Response.Listener<T> successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder<T> errorListener(com.android.volley.Response.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder<T> success(com.android.volley.Response.Listener<T> successListener) {
            return successListener(successListener);
        }

        public Builder<T> fail(com.android.volley.Response.ErrorListener errorListener) {
            return errorListener(errorListener);
        }

        @Override
        public AdConfigRequestTask<T> build() {
            // Defaults params to an empty JSON object, so every built task carries a non-null
            // params object.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            String url = this.url;
            // A missing url is the only setting build() rejects; the method, listeners and
            // messages may stay unset.
            if (url == null)
                throw new IllegalArgumentException("Net request argument is null");
            return new AdConfigRequestTask<>(this);
        }
    }


    /**
     * At the Volley layer the result type is raw bytes; conversion to T happens in deliverResponse before the
     * listener sees it.
     */
    public static class ProtoRequest<T extends Message> extends Request<byte[]> {
        /**
         * Envelope code that means success; any other code is turned into a YGServerError.
         */
        public static final int ZERO = 0;


        /**
         * Header value from createRequest; when it is empty or null, Volley's default headers are
         * used.
         */
        public final String authToken;
        public final MessageLite requestPrototype;
        public final com.android.volley.Response.Listener<T> listener;
        public final T responseTemplate;
        /**
         * Guards the read of listener in deliverBytes.
         */
        public final Object lock = new Object();
        public final boolean rawResponse;

        public ProtoRequest(int method,
                            String url,
                            String authToken,
                            MessageLite requestMessage,
                            T response,
                            boolean rawResponse,
                            com.android.volley.Response.Listener<T> listener,
                            @Nullable com.android.volley.Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestPrototype = requestMessage;
            this.listener = listener;
            this.responseTemplate = response;
            this.rawResponse = rawResponse;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Only the Authorization header is set here; for example, a token "abc" yields
            // {Authorization=abc}.
            if (!TextUtils.isEmpty(this.authToken)) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authToken);
                return headers;
            } else {
                return super.getHeaders();
            }
        }

        @Override
        public void deliverResponse(byte[] bytes) {
            // Any Throwable here becomes a ParseError sent to the error listener. That includes a
            // failed envelope parse, a failed merge, or an exception thrown by the success
            // listener itself.
            try {
                if (this.rawResponse) {
                    // Raw mode copies the whole body and hands it to the template builder
                    // unchanged.
                    deliverBytes(ByteString.copyFrom(bytes));
                } else {
                    // 非 raw 模式下，数据包装在 NetProtobuf.Response 中
                    NetProtobuf.Response parseResponse = NetProtobuf.Response.parseFrom(bytes);

                    if (AdLog.isEnabled()) {
                        // Size in whole kilobytes by integer division: a 7999-byte payload gives 7
                        // and is printed as JSON, while 8000 bytes gives 8 and only the size is
                        // logged.
                        int logLength = parseResponse.getData().size() / 1000;
                        if (logLength <= 7) {
                            AdLog.info("ygsdk_NET_REQUEST", "NetResponse : " + new JsonFormat().printToString(parseResponse));
                        } else {
                            AdLog.info("ygsdk_NET_REQUEST", "NetResponse : 数据长度为：" + logLength + "KB，过长不打印");
                        }

                    }
                    if (parseResponse.getCode() == ZERO) {
                        deliverBytes(parseResponse.getData());
                    } else {
                        // A non-zero code skips the data field; the code and message reach the
                        // error listener inside a YGServerError.
                        YGServerError serverException = new YGServerError();
                        serverException.setErrorCode(parseResponse.getCode());
                        serverException.setMessage(parseResponse.getMsg());
                        deliverError(serverException);
                    }
                }
            } catch (Throwable err) {
                if (AdLog.isEnabled()) {
                    err.printStackTrace();
                }
                ParseError parseError = new ParseError(err);
                // Keeps the original stack trace on the wrapper, so the log points at the failing
                // call.
                parseError.setStackTrace(err.getStackTrace());
                deliverError(parseError);
            }
        }

        public final void deliverBytes(ByteString body) throws InvalidProtocolBufferException {
            if (listener != null) {
                com.android.volley.Response.Listener mListener;
                synchronized (lock) {
                    mListener = listener;
                }
                // Each reply is a new message built from a fresh builder of the template's type,
                // and the template itself is left untouched.
                mListener.onResponse(responseTemplate.newBuilderForType().mergeFrom(body).build());
            }
        }

        @Override
        public com.android.volley.Response<byte[]> parseNetworkResponse(NetworkResponse netResponseData) {
            try {
                // Keeps the body bytes unchanged and lets HttpHeaderParser derive cache entries
                // from the headers; protobuf decoding waits until deliverResponse.
                return com.android.volley.Response.success(
                        netResponseData.data,
                        HttpHeaderParser.parseCacheHeaders(netResponseData));
            } catch (Exception parseError) {
                return com.android.volley.Response.error(new ParseError(parseError));
            }
        }

        @Override
        public byte[] getBody() {
            // Serialized request message, or null when none was set.
            return this.requestPrototype == null ? null : this.requestPrototype.toByteArray();
        }

        @Override
        public String getBodyContentType() {
            return "application/x-protobuf;charset=UTF-8";
        }



    }
    /**
     * Acts as the Volley success listener of the built ProtoRequest. It logs the exchange, then
     * passes the parsed reply to the builder's success listener if one was set.
     */
    private void deliverResponse(String hearerStr, Message response) {
        if (AdLog.isEnabled()) {
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
            AdLog.debug("ygsdk_NET_REQUEST", "拿到结果");
            AdLog.debug("ygsdk_NET_REQUEST", "Method:" + this.method);
            AdLog.debug("ygsdk_NET_REQUEST", "RequestUrl:" + this.url);
            AdLog.debug("ygsdk_NET_REQUEST", "RequestData:" + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            AdLog.debug("ygsdk_NET_REQUEST", "hearerStr:" + (TextUtils.isEmpty(hearerStr) ? "" : "***"));
            // A null reply, or one whose class simple name is AdAutoStrategyResponse or
            // AdAutoStrategyFileResponse, is not printed; only a placeholder line is logged.
            if (response != null && !response.getClass().getSimpleName().equals("AdAutoStrategyResponse") && !response.getClass().getSimpleName().equals("AdAutoStrategyFileResponse")) {
                AdLog.debug("ygsdk_NET_REQUEST", "Response:" + new JsonFormat().printToString(response));
            } else {
                AdLog.debug("ygsdk_NET_REQUEST", "Response: 防止自动策略Response过长导致打印卡死，默认忽略输出Log");
            }
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
        }
        com.android.volley.Response.Listener<T> mSuccessListener = this.successListener;
        if (mSuccessListener != null) {
            ((com.android.volley.Response.Listener) mSuccessListener).onResponse(response);
        }
    }


    /**
     * Handles failures, including YGServerError and ParseError from ProtoRequest. It logs the
     * error message and forwards the same error object to the builder's error listener.
     */
    private void deliverError(String hearerStr, VolleyError volleyError) {
        if (AdLog.isEnabled()) {
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
            AdLog.debug("ygsdk_NET_REQUEST", "拿到结果E");
            AdLog.debug("ygsdk_NET_REQUEST", "Method:" + this.method);
            AdLog.debug("ygsdk_NET_REQUEST", "RequestUrl:" + this.url);
            AdLog.debug("ygsdk_NET_REQUEST", "RequestData:" + (this.requestMessage != null ? new JsonFormat().printToString(this.requestMessage) : ""));
            AdLog.debug("ygsdk_NET_REQUEST", "hearerStr:" + (TextUtils.isEmpty(hearerStr) ? "" : "***"));
            AdLog.debug("ygsdk_NET_REQUEST","Response:" + (volleyError != null ? volleyError.getMessage() : ""));
            AdLog.debug("ygsdk_NET_REQUEST", "============================");
        }
        com.android.volley.Response.ErrorListener mErrorListener = this.errorListener;
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
    }


}
