package unnamed;

/**
 * Stand-in for the ad SDK's A/B test switches of the cache-group modes: plain, fills no ad. No
 * experiment is ever on, so no mode is active and no ecpm threshold is set.
 */
public final class AbTestConfig {

    private AbTestConfig() {
    }

    public static boolean isPureCacheMode() {
        return false;
    }

    public static boolean isCacheCompareMode() {
        return false;
    }

    public static boolean isSharedVirtualCacheMode() {
        return false;
    }

    public static boolean isHighEcpmPoolCacheMode() {
        return false;
    }

    public static Double getCacheEcpmThreshold() {
        return null;
    }

    public static Double getHighValueEcpmThreshold() {
        return null;
    }
}
