package unnamed;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's ad-config service (com.yao.guang, not served): the service SceneAdSdk
 * looks up through ServiceLocator. No implementation is registered, so the lookup gives null and
 * SceneAdSdk answers with its own "service unavailable" values.
 */
public interface AdConfigService {

    void query(String appKey, String appVersion, Callback callback);

    void request(String eventId, Callback callback);

    long getLongValue();

    boolean isAdEnabled();

    String getConfigString();

    interface Callback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
