/*
 * Chooses and runs the cleanup that removes an ad loader from one of four cache pools after an ad
 * has loaded. createClearTask reads the loader's pool flags and returns a task bound to an
 * AdWorker and a log tag. The caller later calls onAdLoaded with the loader and a
 * StatisticsAdBean. Every task follows the same sequence: derive a key from the AdWorker, log,
 * read the pool's count for that key, report a cache event, remove the loader, then read the count
 * again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class CacheClearTaskFactory {

    // Picks the clear task that matches the loader's cache pool.
    public static CacheClearTask createClearTask(@NonNull AdLoader loader, AdWorker keyProvider, String tag) {
        // The checks run in a fixed order, so a loader whose flags mark it as both high-price and
        // shared, or any other pair, gets the high-price task; reordering these branches changes
        // which pool is cleared.
        if (loader.isHighPricePool()) {
            return new HighPricePoolClearTask(keyProvider, tag);
        }
        if (loader.isSharedPool()) {
            return new SharedPoolClearTask(keyProvider, tag);
        }
        if (loader.isFallbackPool()) {
            return new FallbackPoolClearTask(keyProvider, tag);
        }
        // A loader with none of the three flags falls through to the normal pool.
        return new NormalPoolClearTask(keyProvider, tag);
    }

    public static final class NormalPoolClearTask implements CacheClearTask {

        /**
         * Supplies the cache key. This task uses getSourceKey, while the other tasks read
         * different AdWorker getters, so the same worker yields a different key in each pool.
         */
        public final AdWorker keyProvider;
        public final String logTag;

        public NormalPoolClearTask(AdWorker providedKey, String logTag) {
            this.keyProvider = providedKey;
            this.logTag = logTag;
        }

        @Override
        public void onAdLoaded(StatisticsAdBean ecpmInfo, AdLoader loader) {
            String key = keyProvider.getSourceKey();
            AdLog.log(
                logTag,
                "开始移除普通池缓存 ：sceneId " + loader.getSceneId() + ", positionId :" + loader.getPositionId() +
                    ",key: " + key
            );
            NormalPoolType cachePool = AdCachePool.getNormalPoolFactory();
            int beforeCount = cachePool.getCacheCount(key);
            // The pre-removal count is written before the report, so the event carries the pool's
            // size while this loader is still cached.
            ecpmInfo.updateCacheCount(beforeCount);
            CacheEventReporter.reportCacheEvent(ecpmInfo, key, 3, loader.getPositionId());
            cachePool.removeLoader(key, loader);
            // Re-reading after removal overwrites the earlier count, so ecpmInfo ends with
            // whatever the pool holds once this loader is removed, while the report above has
            // already seen the earlier value.
            int clearCount = cachePool.getCacheCount(key);
            ecpmInfo.updateCacheCount(clearCount);

        }
    }

    public static final class SharedPoolClearTask implements CacheClearTask {

        public final AdWorker keyProvider;
        public final String logTag;

        public SharedPoolClearTask(AdWorker providedKey, String logTag) {
            this.keyProvider = providedKey;
            this.logTag = logTag;
        }

        @Override
        public void onAdLoaded(StatisticsAdBean ecpmInfo, AdLoader loader) {
            // Shared-pool entries are keyed by the worker's position-id string rather than its
            // source key.
            String key = keyProvider.getPosIdString();
            AdLog.log(
                logTag,
                "开始移除共享池缓存 ：sceneId " + loader.getSceneId() + ", positionId :" + loader.getPositionId() +
                    ",key: " + key
            );
            AuxPoolType cachePool = AdCachePool.getAuxPoolFactory();
            int beforeCount = cachePool.getCacheCount(key);
            ecpmInfo.updateCacheCount(beforeCount);

            CacheEventReporter.reportCacheEvent(ecpmInfo, key, 3, loader.getPositionId());
            cachePool.removeLoader(key, loader);

            int clearCount = cachePool.getCacheCount(key);
            ecpmInfo.updateCacheCount(clearCount);

        }
    }

    public static final class FallbackPoolClearTask implements CacheClearTask {

        public final AdWorker keyProvider;
        public final String logTag;


        public FallbackPoolClearTask(AdWorker key, String logTag) {
            this.logTag = logTag;
            this.keyProvider = key;
        }

        @Override
        public void onAdLoaded(StatisticsAdBean ecpmInfo, AdLoader loader) {
            // Fallback-pool entries are keyed by the worker's ad position type string.
            String key = keyProvider.getAdPositionTypeString();
            AdLog.log(
                logTag,
                "开始移除兜底池缓存 ：sceneId " + loader.getSceneId() + ", positionId :" + loader.getPositionId() +
                    ",key: " + key
            );
            BottomPoolType cachePool = AdCachePool.getBottomPoolFactory();
            int beforeCount = cachePool.getCacheCount(key);
            ecpmInfo.updateCacheCount(beforeCount);

            CacheEventReporter.reportCacheEvent(ecpmInfo, key, 3, loader.getPositionId());

            cachePool.removeLoader(key, loader);

            int clearCount = cachePool.getCacheCount(key);
            ecpmInfo.updateCacheCount(clearCount);

        }
    }


    public static final class HighPricePoolClearTask implements CacheClearTask {

        public final AdWorker keyProvider;
        public final String logTag;


        public HighPricePoolClearTask(AdWorker key, String logTag) {
            this.logTag = logTag;
            this.keyProvider = key;
        }

        @Override
        public void onAdLoaded(StatisticsAdBean ecpmInfo, AdLoader loader) {
            // High-price entries use getVPosIdString as the key; the count, report, remove,
            // recount order matches the other three tasks.
            String key = keyProvider.getVPosIdString();
            AdLog.log(
                logTag,
                "开始移除高价池缓存 ：sceneId " + loader.getSceneId() + ", positionId :" + loader.getPositionId() +
                    ",key: " + key
            );
            HighEcpmPoolType cache = AdCachePool.getHighEcpmPoolFactory();
            int beforeCount = cache.getCacheCount(key);
            ecpmInfo.updateCacheCount(beforeCount);
            CacheEventReporter.reportCacheEvent(ecpmInfo, key, 3, loader.getPositionId());
            cache.removeLoader(key, loader);
            int clearCount = cache.getCacheCount(key);
            ecpmInfo.updateCacheCount(clearCount);

        }
    }
}
