package unnamed;

/**
 * Posted on the event bus when the global ad config has been applied (AdStrategyManager), read by
 * CacheNotifyController.
 */
public class GlobalConfigEvent {
    public final AdConfigResponse config;

    public GlobalConfigEvent(AdConfigResponse config) {
        this.config = config;
    }

    public AdConfigResponse getConfig() {
        return config;
    }
}
