package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * An AdWorker's own cache of loaders (AdWorker.resolvePool: from AdCachePool.newNormalCache,
 * newHighEcpmCache or newBottomCache), handed to the pool factory's commitCache when saved.
 */
public interface AdLoaderCache {

    AdLoader getLoader(String posKey, String sessionId, int type);

    void putLoader(String id, AdLoader loader);
}
