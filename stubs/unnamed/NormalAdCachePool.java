package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's ordinary cache pool (com.yao.guang, not served): the NormalPool calls
 * mapped onto AdCachePool's own lookups, keyed by the request position id.
 */
public class NormalAdCachePool extends AdCachePool implements NormalPool {

    public NormalAdCachePool() {
        super();
    }

    public NormalAdCachePool(String key) {
        super(key);
    }

    @Override
    public AdLoader findNormalLoader(String key, AdLoader adLoader, boolean checkShowInterval, boolean forceOut) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(forceOut));
    }

    @Override
    public AdLoader[] findNormalLoaders(String key, AdLoader adLoader, boolean checkShowInterval) {
        return getAd(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(true));
    }

    @Override
    public Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired) {
        return getPoolItems(key, cleanExpired);
    }

    @Override
    public boolean hasCachedLoader(String key) {
        return hasAd(key);
    }

    @Override
    public AdLoader getCachedLoader(String key) {
        return peekLoader(key);
    }

    @Override
    public AdLoader peekLoader(String key) {
        return pollLoader(key, true);
    }

    @Override
    public AdLoader pollLoader(String key, boolean forceOut) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setOperationForceOut(forceOut));
    }

    @Override
    public void addLoader(String key, AdLoader loader) {
        addShow(key, loader);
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
