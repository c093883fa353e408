package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * Stand-in for the ad SDK's ordinary cache pool type (com.yao.guang, not served): ads cached per
 * request position id. Lookups that "find" or "peek" only look; "get"/"poll" with forceOut false
 * mark what they hand out as taken.
 */
public interface NormalPool extends AdLoaderCache {

    AdLoader findNormalLoader(String key, AdLoader adLoader, boolean checkShowInterval, boolean forceOut);

    AdLoader[] findNormalLoaders(String key, AdLoader adLoader, boolean checkShowInterval);

    Set<AdCacheEntry> getCacheEntries(String key, boolean cleanExpired);

    boolean hasCachedLoader(String key);

    AdLoader getCachedLoader(String key);

    AdLoader peekLoader(String key);

    AdLoader pollLoader(String key, boolean forceOut);

    void addLoader(String key, AdLoader loader);

    void commitCache(String key, AdLoaderCache tempPool);
}
