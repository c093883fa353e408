package unnamed;

/**
 * Stand-in for the ad SDK's download of auto-strategy files (com.yao.guang, not served). Plain:
 * there is no strategy server, so no file is fetched and a fetch reports failure, which the
 * strategy code already handles.
 */
public class AutoStrategyDataLoader {

    public final AutoStrategyManager cacheManager;

    public AutoStrategyDataLoader(AutoStrategyManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public void putValue(String key, String url) {
    }

    public void fetchValue(String key, String url, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onFail("no strategy server");
        }
    }
}
