package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's request of the global ad config from the ad server: plain, fills no
 * ad. There is no ad server, so every request reports failure and the caller keeps its cached
 * config.
 */
public final class GlobalConfigLoader {

    private static GlobalConfigLoader instance;

    public final Context context;

    private GlobalConfigLoader(Context context) {
        this.context = context;
    }

    public static synchronized GlobalConfigLoader getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalConfigLoader(context);
        }
        return instance;
    }

    public void requestConfig(RequestCallback<AdConfigResponse> callback) {
        if (callback != null) {
            callback.onFail("no ad server");
        }
    }
}
