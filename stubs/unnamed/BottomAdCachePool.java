package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's fallback ("bottom") cache pool (com.yao.guang, not served): the
 * BottomPool calls mapped onto AdCachePool's own lookups, keyed by ad position type.
 */
public class BottomAdCachePool extends AdCachePool implements BottomPool {

    public BottomAdCachePool() {
        super();
    }

    public BottomAdCachePool(String key) {
        super(key);
    }

    @Override
    public AdLoader findBottomLoader(String key, AdLoader adLoader, boolean checkShowInterval) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(true));
    }

    @Override
    public AdLoader[] findBottomLoaders(String key, AdLoader adLoader, boolean checkShowInterval) {
        return getAd(new AdCacheQuery(key).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(true));
    }

    @Override
    public Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired) {
        return getPoolItems(key, cleanExpired);
    }

    @Override
    public AdLoader takeLoader(String key) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key));
    }

    @Override
    public int getCount(String key, boolean containBidding) {
        return fetchCacheCount(key, containBidding);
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
