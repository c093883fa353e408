package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's holder of the ad platforms' id configs (app id, key, secret, bid
 * type per platform): plain, fills no ad. It holds what the global config saved
 * (AdPositionConfigs.getAppSourceConfigs), keyed by upper-case platform name.
 */
public final class AdSourceConfigManager {

    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();

    private volatile Map<String, AdSourceIDConfig> configs = new HashMap<>();

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    public static void init() {
        INSTANCE.configs = AdPositionConfigs.getAppSourceConfigs();
    }

    public static void reload() {
        init();
    }

    public Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        return configs;
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
