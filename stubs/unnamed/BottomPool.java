package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's fallback ("bottom") cache pool type (com.yao.guang, not served): ads
 * cached per ad position type, under "AD_POOL_BOTTOM_" keys.
 */
public interface BottomPool extends AdLoaderCache {

    AdLoader findBottomLoader(String key, AdLoader adLoader, boolean checkShowInterval);

    AdLoader[] findBottomLoaders(String key, AdLoader adLoader, boolean checkShowInterval);

    Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired);

    AdLoader takeLoader(String key);

    int getCount(String key, boolean containBidding);

    void commitCache(String key, AdLoaderCache tempPool);
}
