package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's high-eCPM cache pool type (com.yao.guang, not served): ads cached per
 * virtual position id, under "AD_POOL_HIGH_ECPM_" keys.
 */
public interface HighEcpmPool extends AdLoaderCache {

    AdLoader findHighEcpmLoader(String key, AdLoader adLoader, boolean checkShowInterval, boolean forceOut);

    AdLoader[] findHighEcpmLoaders(String key, AdLoader adLoader, boolean checkShowInterval);

    Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired);

    AdLoader findLoader(String key, boolean forceOut);

    void commitCache(String key, AdLoaderCache tempPool);
}
