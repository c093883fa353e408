/*
 * Normal ad cache pool that adapts the inherited AdCachePool operations to the NormalPoolType
 * interface, mostly by delegating each method to a base one. Loader creation builds an AdConfig
 * from the position id and flags. It then either searches for one high-priority loader or polls
 * several. filterSharedPool moves temporary-pool loaders that meet the configured minimum ecpm
 * into the shared pool and passes the rest to transferTempPool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class SharedPoolAdManager extends AdCachePool implements NormalPoolType {

    public SharedPoolAdManager() {
        // Only the default constructor appends a pool-name suffix to the inherited log tag; the
        // tagged constructors pass their tag to the base instead.
        logTag += "$普通广告池";
    }

    public SharedPoolAdManager(String tag) {
        super(tag);
    }

    public SharedPoolAdManager(String tag, boolean addLoaderRepeatable) {
        super(tag);
        // The addLoaderRepeatable argument is stored in the inherited bidCountCheckDisabled flag.
        this.bidCountCheckDisabled = addLoaderRepeatable;
    }

    @Override
    public AdLoader loadAd(String posId) {
        // Same as createAdLoader with no display loader, no preload and the last flag false.
        return createAdLoader(posId, null, false, false);
    }


    @Override
    public AdLoader findLoader(String posId, String sessionId, int type) {
        return findLoaderBySessionId(posId, sessionId, type);
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllPools2() {
        return getAllPools();
    }

    @Override
    public void putLoader(String groupId, AdLoader loader) {
        addLoader(groupId, loader);
    }

    @Override
    public AdLoader createSimpleAdLoader(String posId, boolean isFacility) {
        // Builds the same config as createAdLoader(posId, null, false, isFacility).
        AdConfig config = ((AdConfig.Builder) null)
                .create(posId)
                .setSkippable(true)
                .setLoader(null)
                .setPreload(false)
                .setEnabled(isFacility)
                .build();

        return searchHighPriorityLoader(config);
    }

    @Override
    public void removeLoaders(String posId) {
        this.clearPool(posId);
    }

    // 满足共享池最低ecpm的广告移入共享池，其余转入普通池
    @Override
    public void filterSharedPool(String posId, AdPoolConfig reuseStrategy) {
        // The set comes from reuseStrategy, not from this pool, and is changed in place. Entries
        // that are moved out are removed from it before the transfer.
        Set<AdCacheEntry> loaderSet = reuseStrategy.getLoaders(posId);
        if (loaderSet != null && !loaderSet.isEmpty()) {

            Set<AdCacheEntry> reusableCached = new HashSet<>();
            // If the feature is off or no sample rate is set, reusableCached stays empty and every
            // entry goes on to transferTempPool.
            if (AdConfig2.isUploadEnabled()) {
                Double sampleRate = AdConfig2.getSampleRate();
                if (sampleRate != null) {
                    double minEcpmLimit = sampleRate;
                    AdLog.logInfo(logTag, "开启了共享广告池功能，设置的最低ecpm为：" + minEcpmLimit);
                    for (AdCacheEntry cacheEntry : loaderSet) {
                        AdLoader loader = cacheEntry.loader;
                        // Aborted loaders are removed from the set without entering the shared
                        // pool.
                        if (loader.isAborted()) {
                            reusableCached.add(cacheEntry);
                            continue;
                        }

                        final int groupId = loader.getSharedPoolKey();
                        // Example: with a minimum of 10, an enabled loader at ecpm 12 moves to the
                        // shared group keyed by its getSharedPoolKey value. A loader at 8 stays
                        // for the normal pool.
                        if (loader.isSharedPoolEnabled() && loader.getEcpm() >= minEcpmLimit) {
                            AdLog.logInfo(logTag, loader.getCodeId() + "的ecpm：" + loader.getEcpm() + " 大于或等于 共享池配置的最小广告ecpm：" + minEcpmLimit);
                            getAuxPoolFactory().addSharedLoader(String.valueOf(groupId), cacheEntry.loader);
                            reusableCached.add(cacheEntry);
                        } else if (!loader.isSharedPoolEnabled()) {
                            AdLog.logInfo(logTag, "广告位：" + loader.getPositionId() + ", 代码位：" + loader.getCodeId() + " 单独配置为《不放共享池》");
                        }
                    }

                    if (!reusableCached.isEmpty() && !loaderSet.removeAll(reusableCached)) {
                        for (AdCacheEntry reuAdCache : reusableCached) {
                            loaderSet.remove(reuAdCache);
                        }
                    }

                    AdLog.logInfo(logTag, "共享池入池完成，剩余广告：" + loaderSet.size() + "，剩下的放普通池");
                } else {
                    AdLog.logInfo(logTag, "开启了共享广告池功能，但是ecpm获取不到");
                }
            } else {
                AdLog.logInfo(logTag, "未开启共享广告池功能");
            }

            // Receives both the remaining set and the moved entries, and runs whether or not the
            // shared pool was used.
            transferTempPool(posId, loaderSet, reusableCached);
        } else {
            AdLog.logDebug(logTag, "广告组[" + posId + "] [临时缓存池] 空空如也，不用转移");
        }
    }

    @Override
    public void addLoader2(String posId, AdLoader adLoader) {
        addToPool(posId, adLoader);
    }

    @Override
    public Set<AdCacheEntry> getPool2(String groupId, boolean isRemove) {
        return getPool(groupId, isRemove);
    }

    @Override
    public void evictInvalid(ConcurrentSkipListSet<AdCacheEntry> caches) {
        super.evictInvalid(caches);
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String posId) {
        return getPoolWithoutEviction(posId);
    }

    @Override
    public void addToPool(String posId, AdLoader loader) {
        addLoader(posId, loader);
    }

    @Override
    public AdLoader createAdLoader(String posId, @Nullable AdLoader toDisplayAd, boolean isPreload, boolean addRepeatIfIdentical) {
        // isPreload and addRepeatIfIdentical go into setPreload and setEnabled, and
        // searchHighPriorityLoader picks one loader for the resulting config.
        AdConfig params = ((AdConfig.Builder) null)
                .create(posId)
                .setSkippable(true)
                .setLoader(toDisplayAd)
                .setPreload(isPreload)
                .setEnabled(addRepeatIfIdentical)
                .build();

        return searchHighPriorityLoader(params);
    }

    @Override
    public AdLoader[] createAdLoaders(String posId, @Nullable AdLoader toDisplayAd, boolean isPreload) {
        // Unlike createAdLoader, this clears the template and title, always sets the enabled flag
        // to true, and polls several loaders instead of one.
        AdConfig params = ((AdConfig.Builder) null)
                .create(posId)
                .setSkippable(true)
                .setTemplateId(null)
                .setTitle(null)
                .setLoader(toDisplayAd)
                .setPreload(isPreload)
                .setEnabled(true)
                .build();

        return pollLoaders(params);
    }

    @Override
    public boolean hasPool(String tag) {
        return hasAnyLoader(tag);
    }

}
