package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's shared ("flat") cache pool (com.yao.guang, not served): the FlatPool
 * calls mapped onto AdCachePool's own lookups, keyed by the shared-pool key the caller gives. A
 * pool made for one worker's key does no bid-count check.
 */
public class FlatAdCachePool extends AdCachePool implements FlatPool {

    public FlatAdCachePool() {
        super();
    }

    public FlatAdCachePool(String key, boolean disableBiddingCountCheck) {
        super(key);
        this.disableBiddingCountCheck = disableBiddingCountCheck;
    }

    @Override
    public AdLoader findSharedLoader(String key, String sceneId, int adType, AdLoader adLoader, boolean checkShowInterval, boolean forceOut) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setSceneId(sceneId).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(forceOut));
    }

    @Override
    public AdLoader[] findSharedLoaders(String key, String sceneId, int adType, AdLoader adLoader, boolean checkShowInterval) {
        return getAd(new AdCacheQuery(key).setSceneId(sceneId).setAdLoader(adLoader)
                .setOpenAdShowInterval(checkShowInterval).setOperationForceOut(true));
    }

    @Override
    public AdLoader findSharedLoader(String key, String sceneId, String vaPosId, boolean bypassBidding) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setSceneId(sceneId).setVaPosId(vaPosId)
                .setBypassBidding(bypassBidding));
    }

    @Override
    public AdLoader findCachedLoader(String key, String sceneId, String vaPosId, boolean bypassBidding) {
        return peekBestLoader(key, sceneId, vaPosId, bypassBidding);
    }

    @Override
    public AdLoader peekBestLoader(String key, String sceneId, String vaPosId, boolean bypassBidding) {
        return searchHighPriorityAdLoader(new AdCacheQuery(key).setSceneId(sceneId).setVaPosId(vaPosId)
                .setBypassBidding(bypassBidding).setOperationForceOut(true));
    }

    @Override
    public AdLoader takeBestLoader(String key, String sceneId, String vaPosId) {
        return findSharedLoader(key, sceneId, vaPosId, false);
    }

    @Override
    public boolean hasCache(String sceneId, String key) {
        return hasAd(key);
    }

    @Override
    public Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired) {
        return getPoolItems(key, cleanExpired);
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
