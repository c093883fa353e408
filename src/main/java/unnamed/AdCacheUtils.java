/*
 * Decides whether a cached ad loader should replace the loader a position is using now. The
 * selectors query up to four pools (normal, high-ecpm, shared and bottom), and each pool has its
 * own config or manager check. They merge the candidates, then compare the winner with the current
 * loader by ecpm, and by getPriority when the ecpm values are equal. selectCacheLoader returns a
 * single winner or null. selectCacheLoaders ranks every candidate in a TreeSet and also reports a
 * runner-up. Unless keepCache is true, the winner's removeFromCache is called before it is
 * returned. getCacheAds lists the enabled pools' entries for a position, sorted by
 * LoaderEcpmComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Ad cache selector: picks the best cached loader across pools.
 */
public class AdCacheUtils {
    /**
     * Wraps each non-null loader in a PrioritizedAdLoader and adds it to the collection. A null
     * array adds nothing, so pools that were skipped and left as null arrays can be passed in
     * directly. With a TreeSet, the order comes from PrioritizedAdLoader's comparison.
     */
    public static void addLoaders(Collection<PrioritizedAdLoader> set, AdLoader... loaderArr) {
        if (loaderArr != null) {
            for (AdLoader adLoader : loaderArr) {
                if (adLoader != null) {
                    set.add(new PrioritizedAdLoader(adLoader));
                }
            }
        }
    }

    // A lower value ranks higher when two loaders have the same ecpm.
    public static int getPriority(@Nullable AdLoader adLoader) {
        if (adLoader == null) {
            // Null gets the lowest value, so any non-null cache outranks an absent current loader
            // on a tie.
            return -1;
        }
        boolean isHighEcpm = adLoader.isHighEcpmPoolCache();
        boolean isShared = adLoader.isSharedPoolCache();
        boolean isBottom = adLoader.isBottomPoolCache();
        // A plain cache is a cached loader that carries none of the three pool flags.
        boolean isPlainCache = adLoader.isCache() && !isHighEcpm && !isShared && !isBottom;
        // A loader that was not served from a cache gets 10, the highest value. A cache tied with
        // it on ecpm therefore never replaces it.
        if (!adLoader.isCache()) {
            return 10;
        }
        if (isPlainCache) {
            return 9;
        }
        if (isHighEcpm) {
            return 8;
        }
        if (isShared) {
            return 7;
        }
        return isBottom ? 6 : 0;
    }

    /**
     * Returns the cached loader to switch to, or null to keep the current one. adLoader may be
     * null; its ecpm then counts as -1.0, so any cache with ecpm of at least -1.0 can win. Each
     * pool lookup receives the current loader and checkDisplayInterval.
     */
    public static AdLoader selectCacheLoader(String posId, AdWorker context, AdLoader adLoader, boolean checkDisplayInterval, boolean keepCache) {
        double currentEcpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        PositionConfigBean configByPosId = AdPositionConfigs.getPositionConfig(posId);
        String realPosId = context.getRequestPosId();
        String vAdPosId = context.getVirtualPoolKey();
        String sydAdPosId = context.getPosIdString();
        String adPositionType = context.getAdPositionTypeString();
        String logTag = context.getLogTag();

        AdLoader highCache;
        // The high-ecpm pool is keyed by the worker's virtual pool key. It is only queried when
        // the manager allows it for this position and config.
        if (HighEcpmPoolManager.getInstance().shouldUseHighEcpmPool(posId, configByPosId)) {
            AdLog.log(logTag, "支持从高价广告池获取广告");
            highCache = AdCachePool.getHighEcpmPool().findHighEcpmLoader(vAdPosId, adLoader, checkDisplayInterval, true);
            if (highCache != null) {
                AdLog.log(logTag, "高价广告池中查询广告 " + highCache.getPositionId());
                AdLog.log(logTag, "高价广告池中查询广告ECPM " + highCache.getEcpm());
            } else {
                AdLog.log(logTag, "高价广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从高价广告池查询广告");
            highCache = null;
        }

        AdLoader sharedCache;
        // The shared pool is queried only when upload is enabled. It is keyed by the worker's
        // position id string, the raw posId and the position type.
        if (AdStrategyManager.isUploadEnabled()) {
            AdLog.log(logTag, "支持从共享广告池中查询广告");
            sharedCache = AdCachePool.getSharedPool().findSharedLoader(sydAdPosId, posId, context.getAdPositionType(), adLoader, checkDisplayInterval, true);
            if (sharedCache != null) {
                AdLog.log(logTag, "共享广告池中查询广告 " + sharedCache.getPositionId());
                AdLog.log(logTag, "共享广告池中查询广告ECPM " + sharedCache.getEcpm());
            } else {
                AdLog.log(logTag, "共享广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从共享广告池查询广告");
            sharedCache = null;
        }

        AdLoader normalCache;
        // The normal pool needs an explicit enableCache in the position config. A missing config
        // counts as disabled.
        if (configByPosId == null || !configByPosId.isEnableCache()) {
            AdLog.log(logTag, "广告池配置不支持缓存，不从普通缓存池获取广告");
            normalCache = null;
        } else {
            AdLog.log(logTag, "支持从普通广告池配置支持缓存");
            normalCache = AdCachePool.getNormalPool().findNormalLoader(realPosId, adLoader, checkDisplayInterval, true);
            if (normalCache != null) {
                AdLog.log(logTag, "普通广告池中查询广告 " + normalCache.getPositionId());
                AdLog.log(logTag, "普通广告池中查询广告ECPM " + normalCache.getEcpm());
            } else {
                AdLog.log(logTag, "普通广告池无缓存广告");
            }
        }

        AdLoader bottomCache;
        // The bottom pool is looked up by the position type string rather than by a position id.
        if (BottomAdPoolManager.getInstance().isBottomPoolEnabled(posId, configByPosId)) {
            AdLog.log(logTag, "支持从兜底广告池查询广告");
            bottomCache = AdCachePool.getBottomPool().findBottomLoader(adPositionType, adLoader, checkDisplayInterval);
            if (bottomCache != null) {
                AdLog.log(logTag, "兜底广告池中查询广告 " + bottomCache.getPositionId());
                AdLog.log(logTag, "兜底广告池中查询广告ECPM " + bottomCache.getEcpm());
            } else {
                AdLog.log(logTag, "兜底广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从兜底广告池查询广告");
            bottomCache = null;
        }

        // pickHigherEcpm keeps its first argument on a tie, so the nesting fixes the tie order:
        // normal, then high-ecpm, then bottom, then shared. For example, normal 5.0 and high 5.0
        // give normal, while bottom 3.0 and shared 3.0 give bottom.
        AdLoader bottomOrShared = pickHigherEcpm(bottomCache, sharedCache);
        AdLoader bestCache = pickHigherEcpm(normalCache, pickHigherEcpm(highCache, bottomOrShared));
        if (bestCache == null) {
            return null;
        }
        // A pool can return the very loader already in use; switching to it would change nothing.
        if (bestCache == adLoader) {
            AdLog.log(logTag, "最终加载的缓存广告位就是当前广告自己，不需要再做处理");
            return null;
        }
        double cacheEcpm = bestCache.getEcpm();
        AdLog.log(logTag, "胜出的缓存广告位 " + bestCache.getSourceType() + " - " + bestCache.getPositionId() + ", ecpm: " + cacheEcpm);
        // When the current loader is under a display-interval limit, the cache wins even with a
        // lower ecpm, and the ecpm checks below are skipped.
        if (checkDisplayInterval && adLoader != null && AdCacheRules.isLimited(adLoader)) {
            AdLog.log(logTag, "考虑到相对高价的缓存都处于展示时间限制中，最终使用低价的缓存广告位ecpm: " + cacheEcpm);
        } else if (cacheEcpm < currentEcpm) {
            AdLog.log(logTag, "最终加载的缓存广告位ecpm: " + cacheEcpm + " 小于当前使用的广告ecpm: " + currentEcpm + ",不使用缓存");
            return null;
        } else if (cacheEcpm == currentEcpm) {
            int cachePriority = getPriority(bestCache);
            if (getPriority(adLoader) >= cachePriority) {
                AdLog.log(logTag, "Ecpm相同：" + cacheEcpm + "，缓存池广告位[" + bestCache.getPositionId() + "]优先级低于当前使用的广告[" + adLoader.getPositionId() + "], 不使用缓存");
                return null;
            }
        }

        // With keepCache false, the winner leaves its pool, so the caller takes it over.
        if (!keepCache) {
            bestCache.removeFromCache();
        }
        return bestCache;
    }

    /**
     * Does nothing when the set is null or empty. Otherwise it appends one CacheAdInfo per entry's
     * loader, in the set's iteration order.
     */
    public static void addCacheAds(List<CacheAdInfo> list, Set<AdCacheEntry> set) {
        if (set == null || set.size() == 0) {
            return;
        }
        for (AdCacheEntry adCacheEntry : set) {
            list.add(new CacheAdInfo(adCacheEntry.loader));
        }
    }

    /**
     * Collects the cached ads of every enabled pool for a position. It returns an empty list,
     * never null, when nothing is cached or no pool is enabled.
     */
    public static List<CacheAdInfo> getCacheAds(@NonNull String sydAdPosId, int posType) {
        String vAdPosId;
        PositionConfigBean configByPosId = AdPositionConfigs.getPositionConfig(sydAdPosId);
        if (configByPosId != null) {
            vAdPosId = configByPosId.getVAdPosId();
        } else {
            vAdPosId = null;
        }
        // With no config, or an empty virtual id, the normal pool is looked up by the position id
        // itself.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = sydAdPosId;
        }
        // The high-ecpm, bottom and shared pools are keyed here by the position type number as a
        // string, unlike the id-based keys the selectors use.
        String sharedKey = String.valueOf(posType);
        String highEcpmKey = String.valueOf(posType);
        String bottomKey = String.valueOf(posType);
        ArrayList arrayList = new ArrayList();
        boolean highEcpmEnabled = HighEcpmPoolManager.getInstance().shouldUseHighEcpmPool(sydAdPosId, configByPosId);
        boolean sharedEnabled = AdStrategyManager.isUploadEnabled();
        boolean cacheEnabled = configByPosId != null && configByPosId.isEnableCache();
        boolean bottomEnabled = BottomAdPoolManager.getInstance().isBottomPoolEnabled(sydAdPosId, configByPosId);
        // Entries are appended in the order normal, high-ecpm, bottom, shared.
        if (cacheEnabled) {
            addCacheAds(arrayList, AdCachePool.getNormalPool().getCacheEntries(vAdPosId, true));
        }
        if (highEcpmEnabled) {
            addCacheAds(arrayList, AdCachePool.getHighEcpmPool().getCacheEntries(highEcpmKey, true));
        }
        if (bottomEnabled) {
            addCacheAds(arrayList, AdCachePool.getBottomPool().getCacheEntries(bottomKey, true));
        }
        if (sharedEnabled) {
            addCacheAds(arrayList, AdCachePool.getSharedPool().getCacheEntries(sharedKey, true));
        }
        // Collections.sort is stable, so entries the comparator treats as equal keep the pool
        // order above.
        Collections.sort(arrayList, new LoaderEcpmComparator());
        return arrayList;
    }

    /**
     * Returns a two-element array. Element 0 is the cached loader to switch to, or null. Element 1
     * is a runner-up, or the rejected winner when that winner had a lower ecpm. The pool queries
     * use the same keys as selectCacheLoader, but each returns an array of candidates.
     */
    public static AdLoader[] selectCacheLoaders(String posId, AdWorker context, AdLoader adLoader, boolean checkDisplayInterval, boolean keepCache) {
        double ecpm = adLoader != null ? adLoader.getEcpm() : -1.0d;
        PositionConfigBean config = AdPositionConfigs.getPositionConfig(posId);
        String realPosId = context.getRequestPosId();
        String vAdPosId = context.getVirtualPoolKey();
        String posIdForQuery = context.getPosIdString();
        String adTypeName = context.getAdPositionTypeString();
        String logTag = context.getLogTag();

        // Both slots start null; they are set below on every path.
        AdLoader[] loaders = new AdLoader[2];
        AdLoader[] highCache = null;
        if (HighEcpmPoolManager.getInstance().shouldUseHighEcpmPool(posId, config)) {
            AdLog.log(logTag, "支持从高价广告池获取广告");
            highCache = AdCachePool.getHighEcpmPool().findHighEcpmLoaders(vAdPosId, adLoader, checkDisplayInterval);
            if (highCache != null && highCache[0] != null) {
                AdLoader top = highCache[0];
                AdLog.log(logTag, "高价广告池中查询广告 " + top.getPositionId());
                AdLog.log(logTag, "高价广告池中查询广告ECPM " + top.getEcpm());
            } else {
                AdLog.log(logTag, "高价广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从高价广告池查询广告");
        }

        AdLoader[] sharedCache = null;
        if (AdStrategyManager.isUploadEnabled()) {
            AdLog.log(logTag, "支持从共享广告池中查询广告");
            sharedCache = AdCachePool.getSharedPool().findSharedLoaders(posIdForQuery, posId, context.getAdPositionType(), adLoader, checkDisplayInterval);
            if (sharedCache != null && sharedCache[0] != null) {
                AdLoader top = sharedCache[0];
                AdLog.log(logTag, "共享广告池中查询广告 " + top.getPositionId());
                AdLog.log(logTag, "共享广告池中查询广告ECPM " + top.getEcpm());
            } else {
                AdLog.log(logTag, "共享广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从共享广告池查询广告");
        }

        AdLoader[] normalCache = null;
        if (config == null || !config.isEnableCache()) {
            AdLog.log(logTag, "广告池配置不支持缓存，不从普通缓存池获取广告");
        } else {
            AdLog.log(logTag, "支持从普通广告池配置支持缓存");
            normalCache = AdCachePool.getNormalPool().findNormalLoaders(realPosId, adLoader, checkDisplayInterval);
            if (normalCache != null && normalCache[0] != null) {
                AdLoader top = normalCache[0];
                AdLog.log(logTag, "普通广告池中查询广告 " + top.getPositionId());
                AdLog.log(logTag, "普通广告池中查询广告ECPM " + top.getEcpm());
            } else {
                AdLog.log(logTag, "普通广告池无缓存广告");
            }
        }

        AdLoader[] bottomCache = null;
        if (BottomAdPoolManager.getInstance().isBottomPoolEnabled(posId, config)) {
            AdLog.log(logTag, "支持从兜底广告池中查询广告");
            bottomCache = AdCachePool.getBottomPool().findBottomLoaders(adTypeName, adLoader, checkDisplayInterval);
            if (bottomCache != null && bottomCache[0] != null) {
                AdLoader top = bottomCache[0];
                AdLog.log(logTag, "兜底广告池中查询广告 " + top.getPositionId());
                AdLog.log(logTag, "兜底广告池中查询广告ECPM " + top.getEcpm());
            } else {
                AdLog.log(logTag, "兜底广告池无缓存广告");
            }
        } else {
            AdLog.log(logTag, "不支持从兜底广告池查询广告");
        }

        // Every candidate from all four pools goes into one ordered set. selected is the set's
        // first element under PrioritizedAdLoader's ordering, not the result of the nested ecpm
        // comparison that selectCacheLoader uses.
        TreeSet<PrioritizedAdLoader> treeSet = new TreeSet<>();
        addLoaders(treeSet, normalCache);
        addLoaders(treeSet, highCache);
        addLoaders(treeSet, bottomCache);
        addLoaders(treeSet, sharedCache);
        // first is taken before the current loader is added, so the current loader can never be
        // chosen as the cache winner at this point.
        PrioritizedAdLoader first = treeSet.isEmpty() ? null : treeSet.first();
        AdLoader selected = first != null ? first.loader : null;
        // The current loader is added only so that the next element after first is chosen from the
        // candidates and the current loader together. As a result, element 1 may be the current
        // loader itself.
        addLoaders(treeSet, adLoader);
        PrioritizedAdLoader prior = (first == null || treeSet.isEmpty()) ? null : treeSet.higher(first);
        loaders[0] = null;
        loaders[1] = prior != null ? prior.loader : null;
        // With no cached candidate, first is null and both slots stay null.
        if (selected == null) {
            return loaders;
        }
        // The rules below match selectCacheLoader. The difference is that a rejection still fills
        // element 1 instead of returning nothing.
        if (selected == adLoader) {
            AdLog.log(logTag, "最终加载的缓存广告位就是当前广告自己，不需要再做处理");
            return loaders;
        }

        double selectedEcpm = selected.getEcpm();
        AdLog.log(logTag, "胜出的缓存广告位 " + selected.getSourceType() + " - " + selected.getPositionId() + ", ecpm: " + selectedEcpm);
        // A display-interval limit on the current loader lets the cache win regardless of ecpm.
        if (checkDisplayInterval && adLoader != null && AdCacheRules.isLimited(adLoader)) {
            AdLog.log(logTag, "考虑到相对高价的缓存都处于展示时间限制中，最终使用低价的缓存广告位ecpm: " + selectedEcpm);
        } else if (selectedEcpm < ecpm) {
            AdLog.log(logTag, "胜出的缓存广告位ecpm: " + selectedEcpm + " 小于当前使用的广告ecpm: " + ecpm + ", 不使用缓存");
            // The rejected winner replaces the runner-up in element 1, so the caller still learns
            // which cache came out on top.
            loaders[1] = selected;
            return loaders;
        } else if (selectedEcpm == ecpm) {
            int selectedPriority = getPriority(selected);
            // On a tie that the cache loses, element 0 stays null and element 1 keeps the
            // runner-up found above.
            if (getPriority(adLoader) >= selectedPriority) {
                AdLog.log(logTag, "Ecpm相同：" + selectedEcpm + "，缓存池广告位[" + selected.getPositionId() + "]优先级低于当前使用的广告[" + adLoader.getPositionId() + "], 继续使用原来的广告");
                return loaders;
            }
        }

        // Same as selectCacheLoader: the winner leaves its pool unless the caller asks to keep it.
        if (!keepCache) {
            selected.removeFromCache();
        }
        // On success, element 0 is the winner and element 1 is the next-ranked loader after it.
        loaders[0] = selected;
        return loaders;
    }

    /**
     * Single-result selection with keepCache false, so the chosen loader is always removed from
     * its pool.
     */
    public static AdLoader selectCacheLoaderNoForce(String posId, AdWorker ctx, AdLoader current, boolean checkInterval) {
        return selectCacheLoader(posId, ctx, current, checkInterval, false);
    }

    /**
     * Returns whichever non-null loader has the higher ecpm, or null when both are null.
     */
    public static AdLoader pickHigherEcpm(AdLoader adLoader, AdLoader adLoader2) {
        if (adLoader2 == null) {
            return adLoader;
        }
        // Uses >=, so on equal ecpm the first argument wins; the nested call in selectCacheLoader
        // relies on this for its pool order.
        return adLoader != null && adLoader.getEcpm() >= adLoader2.getEcpm() ? adLoader : adLoader2;
    }

}
