/*
 * Posts user properties, wrapped as {"params": postBody}, to the uploadShenceUserProperty path
 * through buildAltUrl and a signed request. Events are not posted here; they go to the
 * ShenceTracker instance. JSON failures are written to AdLog under logTag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策接口请求
 */
public class ShenceNetController extends BaseAdNet {
    /**
     * 神策log日志tag
     */
    public final String logTag = "UploadShenceNetController";


    @Override
    public String getBasePath() {
        return "scenead_shence_service";
    }

    /**
     * @param context 上下文对象
     */
    public ShenceNetController(Context context) {
        super(context);
    }

    /**
     * 上传用户属性
     *
     * @param postBody 上传的参数
     * @param listener 返回结果回调
     * @param errorListener 错误回调
     */
    public void uploadUserProperty(JSONObject postBody, com.android.volley.Response.Listener<JSONObject> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        String urlPath = "/api/common/uploadShenceUserProperty";
        String URL = buildAltUrl(urlPath);
        // The whole build-and-send sits in the try, so a JSONException from put means no request
        // is sent and neither listener is called.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("params", postBody);
            createRequestConfig()
                    .setRequestUrl(URL)
                    .setRequestData(jsonObject)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendSignedRequest();
        } catch (JSONException e) {
            AdLog.logException(logTag, e);
            e.printStackTrace();
        }
    }


    /**
     * 采用神策sdk 上报事件
     *
     * @param eventName 事件名
     * @param properties 事件属性
     */
    public void trackEvent(String eventName, JSONObject properties) {
        // Forwards to the ShenceTracker instance for this controller's context; no listener is
        // involved and this class sends no request.
        ShenceTracker.getInstance(context).track(eventName, properties);
    }
}
