/*
 * Manages shared ad-loader pools for ad code positions on top of AdCachePool. The pool for an id
 * sits in the inherited pools map under AD_CODE_SHARE_POOL_ plus that id, and storage, lookup and
 * eviction are left to base-class methods. Loaders come in through returnToPool, recycleLoader or
 * addLoader3 and are taken out by obtainLoader, the create methods and createPoolLoaderArray.
 * hasCachedAd reads a pool directly: it evicts invalid entries first and, when bidding is on,
 * skips loaders that are eligible for bidding.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class SharedPoolAdManager2 extends AdCachePool implements AuxPoolType {
    public SharedPoolAdManager2() {
        super();
        // Adds a label for this pool to the inherited log tag, so its debug lines can be told
        // apart.
        logTag += "$代码位共享广告池";
    }

    @Override
    public Collection<? extends SortedSet<PoolEntry>> getAllPoolSets() {
        return getAllPools();
    }

    @Override
    public Set<PoolEntry> getPoolLoaders(String codeId) {
        return getPoolWithoutEviction("AD_CODE_SHARE_POOL_" + codeId);
    }

    @Override
    public void setPoolConfig(String codeId, AdPoolConfig config) {
        // The config is resolved for this codeId before the base class stores it under the
        // prefixed key.
        transferToPublic("AD_CODE_SHARE_POOL_" + codeId, config.getConfig(codeId));
    }

    @Override
    public void recycleLoader(String codeId, AdLoader loader) {
        // Recycling goes through returnToPool, so onAddToPool runs here as well.
        returnToPool(codeId, loader);
    }

    @Override
    public Set<PoolEntry> getPoolSet(String codeId, boolean checkExpired) {
        return getPool("AD_CODE_SHARE_POOL_" + codeId, checkExpired);
    }

    @Override
    public AdLoader obtainLoader(String codeId, String adCode, int finishType) {
        return findLoaderBySessionId("AD_CODE_SHARE_POOL_" + codeId, adCode, finishType);
    }


    @Override
    public boolean hasCachedAd(String codeId, String adCode) {
        // The pool key is built from adCode, while codeId is only compared with each loader's
        // request position id.
        if (adCode == null) return false;
        String key = "AD_CODE_SHARE_POOL_" + adCode;
        if(pools.containsKey(key)){
            ConcurrentSkipListSet<PoolEntry> set = pools.get(key);
            Set<PoolEntry> result = set;
            // evictInvalid runs only on a non-empty set, before the set is logged and scanned.
            if(set != null && !set.isEmpty()){
                evictInvalid(set);
            }
            if(SceneAdSdk.isDebugMode()) {
                AdLog.debug(logTag, "[缓存池]，广告组["+key+"]，"+set.toString());
            }
            // with bidding enabled, loaders eligible for bidding are left out
            if (AdConfig2.getInstance().shouldUseBidding()) {
                // A separate HashSet is filled, so filtering leaves the pool's own set unchanged.
                Set<PoolEntry> filteredSet = new HashSet<>();
                for (PoolEntry poolEntry : set) {
                    if (!isBiddingEligible(poolEntry.loader)) {
                        filteredSet.add(poolEntry);
                    }
                }
                result = filteredSet;
            }
            AdWorker requestContext;
            // Returns true at the first remaining loader whose request context has position id
            // equal to codeId; loaders with no context are skipped. For example, a pool holding
            // one loader requested for position y answers true only for codeId y.
            for (PoolEntry poolEntry : result) {
                requestContext = poolEntry.loader.getRequestContext();
                if (requestContext != null && requestContext.getRequestPosId().equals(codeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void returnToPool(String codeId, AdLoader loader) {
        // The loader is told through onAddToPool before addLoader stores it.
        loader.onAddToPool();
        addLoader("AD_CODE_SHARE_POOL_" + codeId, loader);
    }

    @Override
    public AdLoader createPoolLoader(String codeId, @Nullable String doubleLimitType, @Nullable String doubleTag) {
        // Unlike the other create methods, this one calls setSkippable(false) and sets no loader,
        // preload or enabled value. The loader is picked by searchHighPriorityLoader.
        AdConfig config2 = AdConfig.Builder
                .create("AD_CODE_SHARE_POOL_" + codeId)
                .setSkippable(false)
                .setTag(doubleLimitType)
                .setTitle(doubleTag)
                .build();
        return searchHighPriorityLoader(config2);
    }

    @Override
    public AdLoader createPoolLoaderWithOptions(String codeId, @Nullable String d_code, @Nullable String preloadCode, @Nullable AdLoader existingLoader, boolean enableCache, boolean biddingFlag) {
        // Puts the caller's existing loader, cache flag and bidding flag into the config; d_code
        // and preloadCode fill the tag and title.
        AdConfig config2 = AdConfig.Builder
                .create("AD_CODE_SHARE_POOL_" + codeId)
                .setSkippable(true)
                .setTag(d_code)
                .setTitle(preloadCode)
                .setLoader(existingLoader)
                .setPreload(enableCache)
                .setEnabled(biddingFlag)
                .build();
        return searchHighPriorityLoader(config2);
    }

    @Override
    public AdLoader createSharedLoader(String codeId, @Nullable String doubleLimitType, @Nullable String doubleTag, boolean enableBidding) {
        // Like the method above, but with no existing loader or preload value; only the bidding
        // flag is passed on.
        AdConfig config2 = AdConfig.Builder
                .create("AD_CODE_SHARE_POOL_" + codeId)
                .setSkippable(true)
                .setTag(doubleLimitType)
                .setTitle(doubleTag)
                .setEnabled(enableBidding)
                .build();
        return searchHighPriorityLoader(config2);
    }

    @Override
    public AdLoader[] createPoolLoaderArray(String codeId, @Nullable String doubleLimitType, @Nullable String doubleTag, @Nullable AdLoader existingLoader, boolean enableCache) {
        // Always calls setEnabled(true) and returns an array from pollLoaders instead of a single
        // loader.
        AdConfig config2 = AdConfig.Builder
                .create("AD_CODE_SHARE_POOL_" + codeId)
                .setSkippable(true)
                .setTag(doubleLimitType)
                .setTitle(doubleTag)
                .setLoader(existingLoader)
                .setPreload(enableCache)
                .setEnabled(true)
                .build();
        return pollLoaders(config2);
    }

    @Override
    public String describePool(String codeId) {
        // Builds one line: the label, then the key and each loader's description, each followed by
        // a comma. A missing pool gives only the label.
        StringBuilder sb = new StringBuilder();
        sb.append("共享广告池");
        String key = "AD_CODE_SHARE_POOL_" + codeId;
        ConcurrentSkipListSet<PoolEntry> loaders = pools.get(key);
        if (loaders != null) {
            sb.append("key:");
            sb.append(key);
            sb.append(",");
            for (PoolEntry adLoader : loaders) {
                sb.append(adLoader.loader.getDescription());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void clearPool2(String posId) {
        // Clears only the prefixed pool for posId.
        clearPool("AD_CODE_SHARE_POOL_" + posId);
    }

    @Override
    public void addLoader3(String posId, AdLoader loader) {
        // Adds the loader to the pool for posId.
        addLoader("AD_CODE_SHARE_POOL_" + posId, loader);
    }

    @Override
    public boolean isAdAvailable(String poolId, @Nullable String filterKey, @Nullable String filterValue) {
        // Calls hasSceneLoader on the prefixed pool and passes both optional filters through
        // unchanged.
        return hasSceneLoader("AD_CODE_SHARE_POOL_" + poolId, filterKey, filterValue);
    }
}
