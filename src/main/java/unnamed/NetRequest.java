/*
 * Sends signed, encoded JSON POST requests with OkHttp and reports results through Volley-style
 * listener and error callbacks. postJson builds common parameters, adds a timestamp and signature,
 * wraps the payload under "data" and encodes it. It then enqueues the call on a lazily built
 * shared client. The OkHttp callback decodes and parses the reply and passes each outcome to
 * ThreadUtil.execute, which logs in debug builds and then invokes the matching callback, so no
 * callback is invoked directly from the OkHttp callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    public static final String TAG = "NetRequest";
    /**
     * Shared by all requests and created on first use by getClient.
     */
    public static OkHttpClient client = null;

    public static OkHttpClient getClient() {
        // Built once with a 30-second connect timeout, retry on connection failure and the
        // project's event listener factory; later calls reuse it.
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(NetEventListenerFactory.get()).retryOnConnectionFailure(true).build();
        }
        return client;
    }

    public static void postJson(Context context, String url, JSONObject data, final com.android.volley.Response.Listener<JSONObject> callBack, final com.android.volley.Response.ErrorListener errorCallBack) {
        // The timestamp is added before signing, so the signature is computed over an object that
        // already holds it.
        JSONObject adInfo = JsonParams.buildParams(context);
        try {
            adInfo.put("timestamp", System.currentTimeMillis());
            adInfo.put("signature", Convert.sign(adInfo));
        } catch (JSONException e) {
        }
        // The signed parameters travel in the Authorization header
        final String adInfoStr = adInfo.toString();
        Headers.Builder headers = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters that the plain add
        // method would reject.
        headers.addUnsafeNonAscii("Authorization", adInfoStr);
        Request.Builder builder = new Request.Builder().url(url).headers(headers.build());
        // Without data no body is set, and OkHttp keeps the request as a GET.
        if (data != null) {
            JSONObject json = new JSONObject();
            try {
                // The payload is nested under "data", e.g. {"a":1} becomes {"data":{"a":1}} before
                // encoding.
                json.put("data", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String staring = json.toString();
            String encodeString = Convert.encode(staring);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), encodeString);
            builder.post(body);
        }
        Request request = builder.build();
        final Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                // Without an error callback a network failure is dropped, including its log entry.
                if (errorCallBack != null) {
                    ThreadUtil.execute(() -> {
                        logError(call, adInfoStr, data, e);
                        errorCallBack.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // The response body is encoded and has to be decoded before parsing
                        String decodeString = Convert.decode(body.string());
                        // A body that does not decode to valid JSON throws here and ends in the
                        // catch below as a ParseError.
                        JSONObject result = new JSONObject(decodeString);
                        // optInt yields 0 when "code" is missing, so a reply without a code counts
                        // as success.
                        int code = result.optInt("code");
                        if (code == 0) {
                            if (callBack != null) {
                                ThreadUtil.execute(() -> {
                                    logResponse(call, adInfoStr, data, result);
                                    // The callback gets only the "data" object, which is null when
                                    // that field is absent or not an object.
                                    JSONObject jsonObject = result.optJSONObject("data");
                                    callBack.onResponse(jsonObject);
                                });
                            }
                        } else {
                            //错误回调
                            String message = result.optString("msg");
                            // Any nonzero code becomes a server error carrying that code and the
                            // msg text, e.g. code 1001 with msg "denied".
                            final YGServerError error = new YGServerError();
                            error.setErrorCode(code);
                            error.setMessage(message);
                            if (errorCallBack != null) {
                                ThreadUtil.execute(() -> {
                                    logResponse(call, adInfoStr, data, result);
                                    errorCallBack.onErrorResponse(error);
                                });
                            }
                        }
                    } else {
                        // A null body is reported as a ParseError wrapping a NullPointerException,
                        // with that exception's stack trace copied onto the error.
                        RuntimeException e = new NullPointerException("response.body()为空");
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if (errorCallBack != null) {
                            ThreadUtil.execute(() -> {
                                logError(call, adInfoStr, data, e);
                                errorCallBack.onErrorResponse(error);
                            });
                        }
                    }
                } catch (Exception e) {
                    // Body-read, decode and parse failures all end here; the stack trace is
                    // printed only in debug builds.
                    if (AdLog.isDebug()) {
                        e.printStackTrace();
                    }
                    final VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorCallBack != null) {
                        ThreadUtil.execute(() -> {
                            logError(call, adInfoStr, data, e);
                            errorCallBack.onErrorResponse(error);
                        });
                    }
                }
            }
        });
    }

    /**
     * logError and logResponse only forward to logFailure and logSuccess.
     */
    public static void logError(Call call, String headersStr, JSONObject sendJsonObj, Exception error) {
        logFailure(call, headersStr, sendJsonObj, error);
    }

    public static void logResponse(Call call, String headersStr, JSONObject sendJsonObj, JSONObject response) {
        logSuccess(call, headersStr, sendJsonObj, response);
    }

    public static void logSuccess(@NonNull Call call, String headersStr, JSONObject sendJsonObj, JSONObject response) {
        // Nothing is printed unless AdLog.isDebug() is true. The output shows the method, the URL,
        // the data before wrapping and encoding, and the Authorization header string.
        if (AdLog.isDebug()) {
            AdLog.debug(TAG, "============================");
            AdLog.debug(TAG, "拿到结果");
            Request request = call.request();
            AdLog.debug(TAG, "Method:" + request.method());
            AdLog.debug(TAG, "RequestUrl:" + request.url());
            AdLog.debug(TAG, "RequestData:" + (sendJsonObj == null ? "" : sendJsonObj.toString()));
            AdLog.debug(TAG, "hearerStr:" + headersStr);
            AdLog.debug(TAG, "Response:" + response);
            AdLog.debug(TAG, "============================");
        }
    }

    /**
     * Same layout as logSuccess, but the response line holds the exception message.
     */
    public static void logFailure(@NonNull Call call, String headersStr, JSONObject sendJsonObj, Exception error) {
        if (AdLog.isDebug()) {
            AdLog.debug(TAG, "============================");
            AdLog.debug(TAG, "拿到结果");
            Request request = call.request();
            AdLog.debug(TAG, "Method:" + request.method());
            AdLog.debug(TAG, "RequestUrl:" + request.url());
            AdLog.debug(TAG, "RequestData:" + (sendJsonObj == null ? "" : sendJsonObj.toString()));
            AdLog.debug(TAG, "hearerStr:" + headersStr);
            AdLog.debug(TAG, "Response:" + error.getMessage());
            AdLog.debug(TAG, "============================");
        }
    }

}
