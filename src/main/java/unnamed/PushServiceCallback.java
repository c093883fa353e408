/*
 * Contract for a push service client. It covers registration with an app key and secret, token
 * access, lifecycle hooks such as connect, start, pause, resume, reset, sync and heartbeat, and
 * event callbacks that each receive a JSONObject payload. It also accepts notification get and set
 * callbacks and batch reports of integer ids with four int values. The error code, legacy payload
 * and result, and stop hooks are deprecated.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

import java.util.List;

import org.json.JSONObject;

public interface PushServiceCallback {
    String getToken();

    void onAck(JSONObject data);

    void onConnect();

    void onDisconnect();

    void onHeartbeat();

    @Deprecated
    void onErrorCode(int code);

    @Deprecated
    void onLegacyPayload(JSONObject data);

    @Deprecated
    void onLegacyResult(int code, JSONObject data);

    void onMessage(JSONObject data);

    void onNotificationUpdate(JSONObject data);

    void onPause();

    void onRegister(JSONObject data);

    void onReset();

    void onResume();

    void onStart();

    @Deprecated
    void onStop();

    void onStatusReport(JSONObject data);

    void onSubscribe(JSONObject data);

    void onSync();

    void onToken(String token);

    void onUnregister(JSONObject data);

    void onUpload(JSONObject data);

    void registerGetCallback(IGetAppNotificationCallBackService callback);

    void reportBatch(List<Integer> ids, int first, int second, int third, int fourth, JSONObject data);

    void reportIds(List<Integer> ids, int first, int second, int third, int fourth);

    void setNotificationCallback(ISetAppNotificationCallBackService callback);

    void setSetCallback(ISetAppNotificationCallBackService callback);

    void register(Context context, String appKey, String appSecret, ICallBackResultService callback);

    /**
     * Takes the same arguments as register plus an extra JSONObject payload.
     */
    void registerWithPayload(Context context, String appKey, String appSecret, JSONObject payload, ICallBackResultService callback);
}
