package unnamed;

/**
 * Stand-in for the ad SDK's access to its four shared cache pools as pools (not by their lookup
 * types), for scans over every cached entry: plain, fills no ad. They are AdCachePool's
 * singletons.
 */
public final class AdCachePools {

    private AdCachePools() {
    }

    public static AdCachePool normalPool() {
        return (AdCachePool) AdCachePool.getNormalPool();
    }

    public static AdCachePool highPricePool() {
        return (AdCachePool) AdCachePool.getHighEcpmPool();
    }

    public static AdCachePool sharedPool() {
        return (AdCachePool) AdCachePool.getFlatPool();
    }

    public static AdCachePool fallbackPool() {
        return (AdCachePool) AdCachePool.getBottomPool();
    }
}
