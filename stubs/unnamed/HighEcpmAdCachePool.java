package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's high-eCPM cache pool (com.yao.guang, not served): the HighEcpmPool
 * calls mapped onto AdCachePool's own lookups, keyed by the virtual position key the caller gives.
 */
public class HighEcpmAdCachePool extends AdCachePool implements HighEcpmPool {

    public HighEcpmAdCachePool() {
        super();
    }

    public HighEcpmAdCachePool(String key) {
        super(key);
    }

    @Override
    public AdLoader findHighEcpmLoader(String key, AdLoader adLoader, boolean checkShowInterval, boolean forceOut) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(forceOut));
    }

    @Override
    public AdLoader[] findHighEcpmLoaders(String key, AdLoader adLoader, boolean checkShowInterval) {
        return getAd(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(true));
    }

    @Override
    public Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired) {
        return getPoolItems(key, cleanExpired);
    }

    @Override
    public AdLoader findLoader(String key, boolean forceOut) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setOperationForceOut(forceOut));
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        addShow(key, loader);
    }

    @Override
    public AdLoader getLoader(String key, String sessionId, int type) {
        return findLoaderBySessionId(key, sessionId, type);
    }

    /** Moves what an AdWorker cached in its own pool under key into this pool. */
    @Override
    public void commitCache(String key, AdLoaderCache tempPool) {
        if (tempPool instanceof AdCachePool) {
            tempTransferForPublicPool(key, ((AdCachePool) tempPool).getPool(key));
        }
    }
}
