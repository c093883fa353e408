/*
 * Sends three kinds of POST requests for this client's service: user-property creation,
 * user-property updates and named events. Each method wraps its input in a fresh JSONObject and
 * builds the URL from a fixed path with buildUrl. It then hands both to createRequestConfig with
 * the same 15000, 1, 1.0f RetryPolicy and the caller's listeners. A copy of each payload is
 * written to AdLog under sensorsDataTag in encrypted form.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseAdNet {
    /**
     * Log tag that all three methods use for their encrypted payload dumps.
     */
    public static final String sensorsDataTag = "ygsdk_INNER_SENSORS_DATA";


    /**
     * Service name reported to BaseAdNet; ShenceNetController reports a different one.
     */
    @Override
    public String getBasePath() {
        return "commerce_shence_service";
    }

    public ApiClient2(Context context) {
        super(context);
    }


    /**
     * 创建用户属性
     *
     * @param postBody 用户属性
     * @param listener 返回结果回调
     * @param errorListener 错误回调
     */
    public void createUserProperty(JSONObject postBody, final com.android.volley.Response.Listener<JSONObject> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        String urlPath = "/api/common/uploadShenceUserProperty";
        String URL = buildUrl(urlPath);
        // Payload is {"create": true, "params": postBody}. The create flag is the only difference
        // from uploadUserProperty, which posts to the same path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("create", true);
            jsonObject.put("params", postBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The encrypted string is only logged; the request below carries jsonObject as built,
        // unencrypted.
        String encryptBody = LogDataEncryptor.encrypt(jsonObject.toString());
        AdLog.info(sensorsDataTag, encryptBody);
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        // Method 1 equals Volley's Request.Method.POST.
        createRequestConfig().url(URL)
                .requestData(jsonObject)
                .retryPolicy(retryPolicy)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }


    public void uploadEvent(String eventName, JSONObject properties, com.android.volley.Response.Listener<JSONObject> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        String urlPath = "/api/common/uploadShenceData";
        String URL = buildUrl(urlPath);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("eventName", eventName);
            // With null properties the payload is just {"eventName": eventName}, with no body and
            // no flag.
            if (properties != null) {
                String encryptBody = BodyEncryptor.encrypt(properties.toString());
                jsonObject.put("body", encryptBody);
                jsonObject.put("flag", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonObject.put("params", properties);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Runs only in debug mode with properties present, and logs an encrypted copy of the event
        // name with its properties. Any failure here is swallowed, so the request below still goes
        // out.
        if (SceneAdSdk.isDebugMode() && properties != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("eventName", eventName);
                params.put("properties", properties);
                AdLog.info(sensorsDataTag, LogDataEncryptor.encrypt(params.toString()));
            } catch (Exception e) {

            }
        }
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        createRequestConfig().url(URL)
                .requestData(jsonObject)
                .retryPolicy(retryPolicy)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }


    /**
     * 上传用户属性
     *
     * @param postBody 用户属性
     * @param listener 返回结果回调
     * @param errorListener 错误回调
     */
    public void uploadUserProperty(JSONObject postBody, final com.android.volley.Response.Listener<JSONObject> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        String urlPath = "/api/common/uploadShenceUserProperty";
        String URL = buildUrl(urlPath);
        JSONObject jsonObject = new JSONObject();
        try {
            // Same wrapper as createUserProperty but without the create flag.
            jsonObject.put("params", postBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encryptBody = LogDataEncryptor.encrypt(jsonObject.toString());
        AdLog.info(sensorsDataTag, encryptBody);
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        createRequestConfig().url(URL)
                .requestData(jsonObject)
                .retryPolicy(retryPolicy)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }
}
