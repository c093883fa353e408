package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's shared ("flat") cache pool type (com.yao.guang, not served): ads any
 * position may reuse, under "AD_CODE_SHARE_POOL_" + physical position keys, preferring those of
 * the asking scene or virtual position.
 */
public interface FlatPool extends AdLoaderCache {

    AdLoader findSharedLoader(String key, String sceneId, int adType, AdLoader adLoader, boolean checkShowInterval, boolean forceOut);

    AdLoader[] findSharedLoaders(String key, String sceneId, int adType, AdLoader adLoader, boolean checkShowInterval);

    AdLoader findSharedLoader(String key, String sceneId, String vaPosId, boolean bypassBidding);

    AdLoader findCachedLoader(String key, String sceneId, String vaPosId, boolean bypassBidding);

    AdLoader peekBestLoader(String key, String sceneId, String vaPosId, boolean bypassBidding);

    AdLoader takeBestLoader(String key, String sceneId, String vaPosId);

    boolean hasCache(String sceneId, String key);

    Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired);

    void commitCache(String key, AdLoaderCache tempPool);
}
