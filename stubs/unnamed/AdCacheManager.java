package unnamed;

/**
 * Stand-in for the ad SDK's count of cached high-eCPM ads per position type: plain, fills no ad.
 * It counts what the shared high-eCPM pool holds (AdCachePool.fetchCacheCount).
 */
public final class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public int getCacheCount(String positionType, boolean containBidding) {
        HighEcpmPool pool = AdCachePool.getHighEcpmPool();
        return pool instanceof AdCachePool ? ((AdCachePool) pool).fetchCacheCount(positionType, containBidding) : 0;
    }
}
