/*
 * Keeps loaded ads in memory, one pool per string key in the pools map, each pool a
 * ConcurrentSkipListSet of AdCacheEntry wrappers iterated in the entries' own sort order. addShow
 * wraps a loader's root loader, inserts it, may trim surplus bidding entries with trimBidCount,
 * then renumbers cache positions. Readers such as hasAdInPool, getAd, searchHighPriorityAdLoader
 * and fetchCacheCount first run cleanUp, which evicts expired, flagged or already shown entries,
 * reports each eviction, and passes expired bidding ads to handleCleanUp. Holder supplies one
 * shared instance per pool kind, while the create methods build separate keyed instances, and
 * subclasses can react to an emptied pool through poolEmpty.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdCachePool {

    /**
     * Log tag for this instance; the sdkCode constructor extends it so that logs from different
     * instances can be told apart.
     */
    public String TAG = "ygsdk_AD_LOAD_AD_CACHE_POOL";

    /**
     * 关闭 bid 缓存数量校验，默认为 false（做数量校验）
     */
    public boolean disableBiddingCountCheck = false;

    /**
     * 广告池
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> pools = new ConcurrentHashMap<>();

    /**
     * Leaves TAG at its default; the Holder singletons are built with no-argument constructors.
     */
    public AdCachePool() {

    }

    /**
     * Example: sdkCode "A1" gives TAG "ygsdk_AD_LOAD_AD_CACHE_POOL$flat$A1".
     */
    public AdCachePool(String sdkCode) {
        this.TAG = this.TAG + "$flat$" + sdkCode;
    }

    /**
     * Returns the same Holder instance on every call. The create methods below return a new,
     * untracked instance on each call instead.
     */
    public static FlatPool getFlatPool() {
        return Holder.flatPool();
    }

    /**
     * The key is prefixed with "AD_POOL_BOTTOM_" before it reaches the constructor, so key "x"
     * becomes "AD_POOL_BOTTOM_x".
     */
    public static BottomPool createBottomPool(String key) {
        return new BottomAdCachePool("AD_POOL_BOTTOM_" + key);
    }

    public static NormalPool getNormalPool() {
        return Holder.normalPool();
    }

    public static BottomPool getBottomPool() {
        return Holder.bottomPool();
    }

    /**
     * Unlike the bottom and high-ecpm factories, the key is passed through unprefixed, together
     * with a true flag.
     */
    public static FlatPool createFlatPool(String key) {
        return new FlatAdCachePool(key, true);
    }

    public static HighEcpmPool getHighEcpmPool() {
        return Holder.highEcpmPool();
    }

    /**
     * Uses the same "AD_POOL_HIGH_ECPM_" prefix that dumpHighEcpmPools and
     * findHigherEcpmCacheEntry match pool keys against.
     */
    public static HighEcpmPool createHighEcpmPool(String key) {
        return new HighEcpmAdCachePool("AD_POOL_HIGH_ECPM_" + key);
    }

    /**
     * 是否所有 Bidding 广告都放入缓存池（读取策略）
     */
    public boolean isBiddingEnabled() {
        // Read from the strategy manager on every call, so the answer can change between two calls
        // within one operation.
        return AdStrategyManager.getInstance().shouldUseBidding();
    }

    /**
     * 广告池中存在广告
     *      可以灵活选择是否包含BIDDING广告
     *
     * @param includeBidding              是否包含BIDDING广告
     */
    public boolean hasAnyAd(String activityScene, boolean includeBidding) {
        // Passes null scene and vaPosId. If the shared-pool branch of hasAdInPool is taken, no
        // loader id can equal null, so the answer there is false.
        return this.hasAdInPool(activityScene, null, null, includeBidding);
    }

    /**
     * 广告池中存在广告，未开启 Bidding 放缓存池时包含 BIDDING 广告
     *
     * @param activityScene 广告组
     */
    public boolean hasAd(String activityScene) {
        // Bidding ads count only while the strategy does not send every bidding ad to the pool;
        // with that mode on, only entries with priceType above 0 count.
        return this.hasAdInPool(activityScene, null, null, !isBiddingEnabled());
    }

    /**
     * 广告池中存在广告，未开启 Bidding 放缓存池时包含 BIDDING 广告
     *
     * @param activityScene 广告组
     * @param sceneId       场景ID
     * @param vaPosId       VaPosId
     */
    public boolean hasSceneAd(String activityScene, String sceneId, String vaPosId) {
        return this.hasAdInPool(activityScene, sceneId, vaPosId, !isBiddingEnabled());
    }

    /**
     * 广告池中存在广告
     *
     * @param activityScene      广告组
     * @param sceneId            场景ID
     * @param vaPosId            VaPosId
     * @param includeBidding     是否包含BIDDING广告
     */
    public boolean hasAdInPool(String activityScene, String sceneId, String vaPosId, boolean includeBidding) {
        // ConcurrentHashMap rejects null keys, and containsKey(null) would throw a
        // NullPointerException, so null is answered false before the lookup.
        if (activityScene == null) {
            return false;
        }
        if (pools.containsKey(activityScene)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(activityScene);
            // Cleaning first keeps expired, flagged and shown entries out of the answer. cleanUp
            // may empty the set, which is why emptiness is tested again below.
            if (pool != null && !pool.isEmpty()) {
                // 清理过期广告（cleanUp pool内容）
                cleanUp(pool);
            }

            if (pool != null && !pool.isEmpty()) {
                // A shared pool is one whose key has the share prefix and whose sceneId the
                // strategy reports as shared. There, an entry counts only if its own non-empty
                // scene id or vaPosId equals the query's, after bidding entries are dropped when
                // includeBidding is false.
                if (activityScene.startsWith("AD_CODE_SHARE_POOL_")
                        && AdStrategyManager.getInstance().isSharedPool(sceneId)) {
                    for (AdCacheEntry item : pool) {
                        AdLoader adLoader = item.loader;

                        if (!includeBidding && isBiddingAd(adLoader)) {
                            continue;
                        }

                        if ((!TextUtils.isEmpty(adLoader.getSceneId()) && adLoader.getSceneId().equals(sceneId))
                                || (!TextUtils.isEmpty(adLoader.getVaPosId()) && adLoader.getVaPosId().equals(vaPosId))) {
                            return true;
                        }
                    }
                } else {
                    // Outside shared pools, any remaining entry counts when bidding is included.
                    // Otherwise an entry with priceType above 0 is needed, which is the opposite
                    // of the priceType 0 test in isBiddingAd.
                    if (includeBidding) {
                        return true;
                    }
                    for (AdCacheEntry item : pool) {
                        if (item.loader.getPriceType() > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查广告组中是否含有非竞价广告
     *
     * @param activityScene 广告组
     */
    public final boolean hasBiddingInPools(String activityScene) {

        // Same null-key guard as hasAdInPool; ConcurrentHashMap would throw on a null lookup.
        if (activityScene == null) {
            return false;
        }
        if (pools.containsKey(activityScene)) {
            ConcurrentSkipListSet<AdCacheEntry> pool = pools.get(activityScene);
            if (pool != null && !pool.isEmpty()) {
                // 清理过期广告（cleanUp pool内容）
                cleanUp(pool);
            }

            // The list is only tested for emptiness: the result is true once any entry with a
            // non-null loader has priceType above 0 after cleanup.
            List<AdCacheEntry> resultArray = new ArrayList<>();
            if (pool != null) {
                for (AdCacheEntry item : pool) {
                    AdLoader adLoader = item.loader;

                    if (adLoader != null && adLoader.getPriceType() > 0) {
                        resultArray.add(item);
                    }
                }
            }
            return !resultArray.isEmpty();
        }
        return false;
    }

    /**
     * 是否是竞价广告
     */
    public boolean isBiddingAd(AdLoader adLoader) {
        // Within this class, "bidding" means priceType 0. A cache-exempt loader is never treated
        // as bidding, even at priceType 0, so bidding filters keep it.
        return adLoader != null && adLoader.getPriceType() == 0 && !adLoader.isCacheExempt();
    }

    /**
     * 同 ecpm 广告的排序：场景ID 相同优先，其次 vaPosId 相同，最后按入池时间
     */
    public static int compareBySceneAndVaPosId(String sceneId, String vaPosId, AdCacheEntry o1, AdCacheEntry o2) {
        // getSceneId is dereferenced without a null check, so every loader compared here needs a
        // non-null scene id; vaPosId is null-guarded. Example: with query scene S, an S entry
        // beats a vaPosId-only match, and two S entries order by earlier cache time first.
        boolean o1IsEqualScene = o1.loader.getSceneId().equals(sceneId);
        boolean o2IsEqualScene = o2.loader.getSceneId().equals(sceneId);

        boolean o1IsEqualVaPosId = o1.loader.getVaPosId() != null && o1.loader.getVaPosId().equals(vaPosId);
        boolean o2IsEqualVaPosId = o2.loader.getVaPosId() != null && o2.loader.getVaPosId().equals(vaPosId);

        if (o1IsEqualScene && o2IsEqualScene) {
            return o1.getCachedAtMillis() < o2.getCachedAtMillis() ? -1 : 1;
        }

        if (o1IsEqualScene) {
            return -1;
        }

        if (o2IsEqualScene) {
            return 1;
        }

        if (o1IsEqualVaPosId && o2IsEqualVaPosId) {
            return o1.getCachedAtMillis() < o2.getCachedAtMillis() ? -1 : 1;
        }
        if (o1IsEqualVaPosId) {
            return -1;
        }
        if (o2IsEqualVaPosId) {
            return 1;
        }

        return o1.getCachedAtMillis() < o2.getCachedAtMillis() ? -1 : 1;
    }

    /**
     * 竞价广告排序：ecpm 从高到低
     */
    public static int compareByEcpmDesc(AdCacheEntry o1, AdCacheEntry o2) {
        // Higher ecpm sorts first. On equal ecpm, o1 cached at 100 and o2 at 200 gives 1, so the
        // later-cached o2 comes first.
        if (o1.loader.getEcpm() > o2.loader.getEcpm()) {
            return -1;
        } else if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
            return 1;
        } else {
            return o1.getCachedAtMillis() <= o2.getCachedAtMillis() ? 1 : -1;
        }
    }

    /**
     * 缓存池中取广告，最多取两条（双链路）
     *
     * @return  双链路广告 adLoaders[2]
     */
    public AdLoader[] getAd(AdCacheQuery query) {
        // Walks the pool in set order and accepts up to two usable entries. It then may swap in an
        // equally priced entry that better matches the query's scene or vaPosId, and marks the
        // results taken unless this is only a lookup.
        String activeScene = query.getActiveScene();
        boolean operationForceOut = query.isOperationForceOut();
        String sceneId = query.getSceneId();
        String vaPosId = query.getVaPosId();
        AdLoader adLoader = query.getAdLoader();
        boolean openAdShowInterval = query.isOpenAdShowInterval();
        AdLoader[] rs = new AdLoader[2];
        // Missing pool yields an array of two nulls rather than null. activeScene must be non-null
        // here, because the map rejects null keys.
        if (!pools.containsKey(activeScene)) {
            return rs;
        }

        ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
        if (poolItems == null || poolItems.isEmpty()) {
            return rs;
        }

        // 清理过期广告（cleanUp pool内容）
        cleanUp(poolItems);

        // cleanUp may have removed every entry, so this check is repeated after it.
        if (poolItems.isEmpty()) {
            return rs;
        }

        int rsCount = 0;
        AdCacheEntry dbFirst = null;
        // Because the set iterates in its sort order, the first accepted entries are the highest
        // ranked ones; the loop stops once two are accepted.
        Iterator<AdCacheEntry> pollItem = poolItems.iterator();
        AdLog.debug(TAG, "underStratumGetCache2");
        // The shared-pool test is computed once here and applied to every entry in the loop.
        boolean isActive = activeScene.startsWith("AD_CODE_SHARE_POOL_") && AdStrategyManager.getInstance().isSharedPool(sceneId);
        while (pollItem.hasNext() && rsCount < 2) {
            AdLog.debug(TAG, "underStratumGetCache2 while index : " + rsCount);
            AdCacheEntry item = pollItem.next();
            AdLoader adLoaderItem = item.loader;

            // In a shared pool, an entry whose non-empty scene id and vaPosId both differ from the
            // query is skipped without any report.
            if (isActive && !((!TextUtils.isEmpty(adLoaderItem.getSceneId()) && adLoaderItem.getSceneId().equals(sceneId)) || (!TextUtils.isEmpty(adLoaderItem.getVaPosId()) && adLoaderItem.getVaPosId().equals(vaPosId)))) {
                continue;
            }

            // 广告级别的校验
            if (openAdShowInterval && AdCacheRules.isLimited(adLoaderItem)) {
                AdLog.info(TAG, "[缓存池]，广告组[" + activeScene + "]，[代码位：" + adLoaderItem.getPositionId() + "], [广告大类型：" + adLoaderItem.getAdType() + "],[sessionId：" + adLoaderItem.getSessionId() + "]展示时间，小于最小展示间隔限制, 本次展示不使用该缓存");

                // When the limited entry is the query's own loader, no limit report is sent here.
                // Every other limited entry is reported with value 1 and skipped.
                if (adLoader != null && adLoaderItem == adLoader) {
                    AdLog.info("ygsdk_AD_LOADER_INTERCEPT", "出池时，扫描到自己：" + adLoaderItem.getSceneId() + "，代码位：" + adLoaderItem.getPositionId() + ", 先不上报限制埋点，遍历结束时统一上报");
                } else {
                    AdStatReporter.reportCacheLimit(adLoaderItem.getStatisticsAdBean(), 1);
                }
            } else {

                if (SceneAdSdk.isDebugMode()) {
                    if (operationForceOut) {
                        AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池查询，" + adLoaderItem.getPositionId()
                                + "「缓存源于：" + (adLoaderItem.getTargetWorker() == null ? "" : adLoaderItem.getTargetWorker().getRequestPosId()) + "」");
                    } else {
                        AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池获取，" + adLoaderItem.getPositionId()
                                + "「缓存源于：" + (adLoaderItem.getTargetWorker() == null ? "" : adLoaderItem.getTargetWorker().getRequestPosId()) + "」");
                    }
                }

                if (SceneAdSdk.isDebugMode()) {
                    AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
                }
                // Every returned loader gets cache price -1.0 on its statistics bean before it is
                // handed out.
                adLoaderItem.getStatisticsAdBean().setCachePrice(-1.0);

                rs[rsCount] = adLoaderItem;

                rsCount++;

                // Holds the last accepted entry; its price is the one findSameBiddingEcpmAdLoader
                // searches peers for.
                dbFirst = item;
            }
        }

        // 搜索是否有和最后取出的广告相同价格的广告，优先取同场景、同 vaPosId 的广告
        if (rsCount > 0 && (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(vaPosId))) {
            AdCacheEntry sameDbFirst = findSameBiddingEcpmAdLoader(query, dbFirst, poolItems);
            AdLoader fistAdLoader = sameDbFirst.loader;

            // The preferred entry is one of the two picks: when both cost the same, a swap puts it
            // in rs[0]. It is not one of them: it either leads with al0 second, or replaces rs[1]
            // when the two prices differ.
            if (rsCount == 2) {
                AdLoader al0 = rs[0];
                AdLoader al1 = rs[1];
                if (fistAdLoader == al0 || fistAdLoader == al1) {
                    // 同价时保证优先的广告在 rs[0]
                    if (al0.getCompareEcpm() == al1.getCompareEcpm()) {
                        if (al1 == fistAdLoader) {
                            AdLoader temp = rs[0];
                            rs[0] = rs[1];
                            rs[1] = temp;
                        }
                    }
                } else {
                    if (al0.getCompareEcpm() == al1.getCompareEcpm()) {
                        rs[0] = fistAdLoader;
                        rs[1] = al0;
                    } else {
                        rs[1] = fistAdLoader;
                    }
                }
            } else {
                // With one pick, dbFirst is rs[0], so the preferred entry simply replaces it;
                // without peers it is dbFirst itself.
                rs[0] = fistAdLoader;
            }

        }

        // operationForceOut marks a lookup, logged as a query: results are returned without
        // markTaken, so they stay available.
        if (!operationForceOut) {
            for (int n = 0; n < 2; n++) {
                AdLoader item = rs[n];
                if (item != null) {
                    item.markTaken();
                }
            }
        }

        return rs;
    }

    /**
     * 搜索高优先级广告
     */
    public AdLoader searchHighPriorityAdLoader(AdCacheQuery query) {
        // Returns the first usable entry in pool order. Bidding entries are skipped while bidding
        // goes to the pool, unless the query bypasses that. The chosen entry is replaced by its
        // preferred same-price peer, and null is returned if none passes the show-interval check.
        String activeScene = query.getActiveScene();
        boolean operationForceOut = query.isOperationForceOut();
        String sceneId = query.getSceneId();
        String vaPosId = query.getVaPosId();
        AdLoader adLoader = query.getAdLoader();
        boolean openAdShowInterval = query.isOpenAdShowInterval();
        boolean bypassBidding = query.isBypassBidding();
        if (!pools.containsKey(activeScene)) {
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
        if (poolItems == null || poolItems.isEmpty()) {
            return null;
        }

        // 清理过期广告（cleanUp pool内容）
        cleanUp(poolItems);

        if (poolItems.isEmpty()) {
            return null;
        }

        boolean isActive = activeScene.startsWith("AD_CODE_SHARE_POOL_") && AdStrategyManager.getInstance().isSharedPool(sceneId);

        // 传入的广告因展示间隔被跳过时，延后到取到其他广告时再上报
        boolean hasSkippedSelf = false;

        // Each loop step may pick a different preferred entry, so the interval check below is
        // applied to that peer, not to the scanned item.
        for (AdCacheEntry item : poolItems) {
            AdLoader adLoaderItem = item.loader;
            int adType = adLoaderItem.getAdType();

            if (isActive && !((!TextUtils.isEmpty(adLoaderItem.getSceneId()) && adLoaderItem.getSceneId().equals(sceneId)) || (!TextUtils.isEmpty(adLoaderItem.getVaPosId()) && adLoaderItem.getVaPosId().equals(vaPosId)))) {
                continue;
            }

            AdLog.debug(TAG, "searchHighPriorityAdLoader sceneId " + sceneId + ", vaPosId " + vaPosId);

            // Bidding entries are skipped only if bypassBidding is false and the strategy
            // currently sends all bidding ads to the pool.
            if (!bypassBidding && isBiddingEnabled() && isBiddingAd(adLoaderItem)) {
                // 当前缓存的广告是 bidding 广告 && 所有Bidding放缓存池 --> 则不使用
                AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池查询，" + adLoaderItem.getPositionId() + ",ecpm: " + adLoaderItem.getCompareEcpm() + "「缓存源于：" + (adLoaderItem.getTargetWorker() == null ? "" : adLoaderItem.getTargetWorker().getRequestPosId()) + "」, 所有Bidding放缓存池的模式下，不使用该Bidding广告");
            } else {
                // findSameBiddingEcpmAdLoader returns the item itself when it has no equally
                // priced peers or the query has no scene or vaPosId.
                AdLoader si = findSameBiddingEcpmAdLoader(query, item, poolItems).loader;

                // 广告级别的校验
                if (!openAdShowInterval || !AdCacheRules.isLimited(si)) {
                    // The query's own loader was skipped earlier, and a different ad is now being
                    // returned. Its deferred limit report is sent here, and only on this path.
                    if (hasSkippedSelf && si != adLoader) {
                        AdStatReporter.reportCacheLimit(adLoader.getStatisticsAdBean(), 1);
                    }

                    if (SceneAdSdk.isDebugMode()) {
                        if (operationForceOut) {
                            AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池查询，" + si.getPositionId()
                                    + "「缓存源于：" + (si.getTargetWorker() != null ? si.getTargetWorker().getRequestPosId() : "") + "」");
                        } else {
                            AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池获取，" + si.getPositionId()
                                    + "「缓存源于：" + (si.getTargetWorker() != null ? si.getTargetWorker().getRequestPosId() : "") + "」");
                        }
                    }

                    if (SceneAdSdk.isDebugMode()) {
                        AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
                    }

                    // Lookups leave the loader unmarked so a later real take can still get it.
                    if (!operationForceOut) {
                        si.markTaken();
                    }

                    si.getStatisticsAdBean().setCachePrice(-1.0);

                    return si;
                }

                AdLog.info(TAG, "[缓存池]，广告组[" + activeScene + "]，[代码位：" + si.getPositionId() + "], [广告大类型：" + adType + "],[sessionId：" + si.getSessionId() + "]展示时间，小于最小展示间隔限制, 本次展示不使用该缓存");

                // The query's own loader is not reported yet; the flag defers its report until
                // some other ad is returned.
                if (adLoader != null && si == adLoader) {
                    hasSkippedSelf = true;
                    continue;
                }
                AdStatReporter.reportCacheLimit(si.getStatisticsAdBean(), 1);
            }

        }

        // No entry passed, so null. A deferred report for the query's own loader is not sent on
        // this path.
        return null;
    }

    /**
     * 查看是否有相同价格的广告，同场景、同 vaPosId 优先
     * 找不到则返回自己
     * 注意：poolItems 已经排序
     *
     * @param dbFirst                原广告
     * @param poolItems              广告集合
     * @return                       同价格下最优先的广告
     */
    public final AdCacheEntry findSameBiddingEcpmAdLoader(AdCacheQuery query, AdCacheEntry dbFirst, ConcurrentSkipListSet<AdCacheEntry> poolItems) {
        // Collects every usable entry priced like dbFirst, adds dbFirst, and sorts them with
        // compareBySceneAndVaPosId; the head of that list is returned. Without scene and vaPosId
        // in the query, or without peers, dbFirst comes back unchanged.
        String activeScene = query.getActiveScene();
        String sceneId = query.getSceneId();
        String vaPosId = query.getVaPosId();
        boolean bypassBidding = query.isBypassBidding();
        boolean openAdShowInterval = query.isOpenAdShowInterval();
        if (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(vaPosId)) {
            List<AdCacheEntry> cloneArrByPostId2 = new ArrayList<>();
            double ecpm = dbFirst.loader.getCompareEcpm();
            for (AdCacheEntry tmpCacheAd : poolItems) {
                AdLoader adLoaderItem2 = tmpCacheAd.loader;
                // Null loaders, expired or shown entries, and dbFirst itself are never candidates,
                // so dbFirst is not added twice.
                if (adLoaderItem2 == null || tmpCacheAd.isExpired() || adLoaderItem2.isShown() || tmpCacheAd == dbFirst) {
                    continue;
                }

                if (!bypassBidding && isBiddingEnabled() && isBiddingAd(adLoaderItem2)) {
                    // 当前缓存的广告是 bidding 广告 && 所有Bidding放缓存池 --> 则不使用
                    AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池查询，" + adLoaderItem2.getPositionId() + "「缓存源于：" + (adLoaderItem2.getTargetWorker() == null ? "" : adLoaderItem2.getTargetWorker().getRequestPosId()) + "」, 所有Bidding放缓存池的模式下，不使用该Bidding广告");
                    continue;
                }
                // 广告级别的校验
                if (openAdShowInterval && AdCacheRules.isLimited(adLoaderItem2)) {
                    continue;
                }

                // 已排序，价格不同即可结束
                if (ecpm != adLoaderItem2.getCompareEcpm()) {
                    break;
                }
                // dbFirst joins lazily, so the list stays empty, and dbFirst is returned as is,
                // when no peer matched.
                if (cloneArrByPostId2.size() == 0) {
                    cloneArrByPostId2.add(dbFirst);
                }
                cloneArrByPostId2.add(tmpCacheAd);
            }
            if (cloneArrByPostId2.size() > 0) {
                // Ranks candidates by scene match, then vaPosId match, then earlier cache time.
                Collections.sort(cloneArrByPostId2, (o1, o2) -> compareBySceneAndVaPosId(sceneId, vaPosId, o1, o2));

                logSortedCandidates(cloneArrByPostId2, activeScene, sceneId, vaPosId);

                dbFirst = cloneArrByPostId2.get(0);

                AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，有相同ecpm的AdLoader, 优先使用 " + dbFirst.loader.getSceneId() + " 的缓存：" + dbFirst.loader.getPositionId());

                return dbFirst;
            }
            AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，无相同ecpm的AdLoader,按原缓存池的顺序展示：" + dbFirst.loader.getPositionId());
            return dbFirst;
        }
        return dbFirst;
    }

    /**
     * Builds one debug line listing the sorted candidates' ids, source name, ecpm and cache time.
     * getAdSource is dereferenced, so every candidate needs a non-null ad source.
     */
    public final void logSortedCandidates(List<AdCacheEntry> candidates, String activeScene, String sceneId, String vaPosId) {
        StringBuilder sb = new StringBuilder();
        sb.append("[缓存池]，广告组[");
        sb.append(activeScene);
        sb.append("]，");
        sb.append("搜索 sceneId=");
        sb.append(sceneId);
        sb.append("&&vaPoaId=");
        sb.append(vaPosId);
        sb.append("最符合的广告，");
        sb.append("出池排序为：[");
        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        for (AdCacheEntry tItem : candidates) {
            sb.append("{");
            sb.append("sceneId=");
            sb.append(tItem.loader.getSceneId());
            sb.append(",vaPosId=");
            sb.append(tItem.loader.getVaPosId());
            sb.append(",positionId=");
            sb.append(tItem.loader.getPositionId());
            sb.append(",adSource=");
            sb.append(tItem.loader.getAdSource().getSourceName());
            sb.append(",ecpm=");
            sb.append(tItem.loader.getEcpm());
            sb.append("入池时间为=");
            sb.append(tItem.getCachedAtMillis());
            sb.append("毫秒");
            sb.append("}");
        }
        sb.append("]");

        AdLog.debug(TAG, sb.toString());
    }

    /**
     * 添加广告到缓存池
     *
     * @param activeScene      缓存池key
     */
    public void addShow(String activeScene, AdLoader adLoader) {
        // Rejects null, uncacheable and already shown loaders. It then tags the loader's position
        // kind from its worker, inserts the root loader into the keyed pool (creating it when
        // absent), trims bidding entries when allowed, and renumbers positions.
        if (adLoader == null) {
            return;
        }
        if (!adLoader.isCacheSupported()) {
            // 只针对特定广告缓存
            if (SceneAdSdk.isDebugMode()) {
                AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，此广告类型不支持缓存，" + adLoader.getPositionId()
                        + "「缓存源于：" + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getRequestPosId()) + "」");
            }
            return;
        }
        if (adLoader.isShown()) {
            // 展示过的广告不再缓存
            if (SceneAdSdk.isDebugMode()) {
                AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，此广告类型已经展示过了，" + adLoader.getPositionId()
                        + "「缓存源于：" + (adLoader.getTargetWorker() == null ? "" : adLoader.getTargetWorker().getRequestPosId()) + "」");
            }
            return;
        }

        // High-ecpm fills and fallback pools skip the bid count trim. Shared-pool and retry fills,
        // and loaders without a worker, keep it.
        boolean needTrim = true;
        AdWorker worker = adLoader.getTargetWorker();
        if (worker != null) {
            // The checks run in order: shared or retry first, then high ecpm, then fallback. Only
            // the first matching one applies.
            if (worker.isSharedPoolFill() || worker.isRetryPool()) {
                adLoader.setSharedPoolPosition();
            } else if (worker.isHighEcpmFill()) {
                adLoader.setHighEcpmPosition();
                needTrim = false;
            } else {
                if (worker.isFallbackPool()) {
                    adLoader.setFallbackPosition();
                    needTrim = false;
                }
            }
        }

        // The entry stored is built from the root loader, while the checks above and the trim
        // target use the loader that was passed in.
        AdLoader rootLoader = adLoader.getRootLoader();

        // 缓存池操作
        ConcurrentSkipListSet<AdCacheEntry> poolItems = null;
        // A key mapped to null gets a fresh set here; it is put into the map further down.
        if (!pools.containsKey(activeScene)) {
            poolItems = new ConcurrentSkipListSet<>();
            pools.put(activeScene, poolItems);
        } else {
            poolItems = pools.get(activeScene);
            if (poolItems == null) {
                poolItems = new ConcurrentSkipListSet<>();
            }
        }

        // createNow stamps the entry with the current cache time, which drives ordering ties and
        // expiry display.
        AdCacheEntry item = AdCacheEntry.createNow(rootLoader);
        poolItems.add(item);

        if (SceneAdSdk.isDebugMode()) {
            AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，添加到缓存池，" + rootLoader.getPositionId()
                    + ",ecpm: " + rootLoader.getCompareEcpm() + " 「缓存源于：" + (rootLoader.getTargetWorker() == null ? "" : rootLoader.getTargetWorker().getRequestPosId()) + "」");
        }

        // pool能缓存的bid数量有限制
        if (needTrim) {
            // Passes the incoming loader so that trimBidCount spares entries its worker is still
            // finished with.
            trimBidCount(poolItems, adLoader);
        }

        // Positions start at 1 for a bidding request with a bid response and at 0 otherwise.
        // Example: three entries get 1,2,3 or 0,1,2.
        setPositions(poolItems, worker != null && worker.isBiddingRequest() && adLoader.getBidResponse() != null ? 1 : 0);
        // Put again so a set created for a null mapping is actually stored.
        pools.put(activeScene, poolItems);

        if (SceneAdSdk.isDebugMode()) {
            AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
        }
    }

    /**
     * 按池中顺序依次设置广告的缓存位置
     *
     * @param positions     起始位置
     */
    public final void setPositions(ConcurrentSkipListSet<AdCacheEntry> poolItems, int positions) {
        // Numbers entries consecutively in iteration order, starting at the given value. For
        // example, a start of 0 over four entries yields 0 to 3.
        if (poolItems == null) {
            return;
        }
        for (AdCacheEntry newItem : poolItems) {
            newItem.loader.setCachePosition(positions);
            positions++;
        }
    }

    /**
     * 根据 sessionId 查找 缓存 中的 Loader
     *
     * @param sessionId       sessionId
     * @param showState       1 表示只找正在展示的广告，其他值表示只找未在展示的广告
     * @return                缓存 Loader 或 null
     */
    public AdLoader findLoaderBySessionId(String activeScene, String sessionId, int showState) {
        // Finds the first unexpired, unshown entry whose session id equals sessionId and whose
        // show state matches. Null sessionId, unknown key or a null set give null.
        if (sessionId == null) {
            return null;
        }
        if (!pools.containsKey(activeScene)) {
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);

        if (poolItems == null) {
            return null;
        }

        for (AdCacheEntry item : poolItems) {
            if (!item.isExpired()) {
                AdLoader itemLoader = item.loader;
                if (itemLoader != null && !itemLoader.isShown() && sessionId.equals(itemLoader.getSessionId()) && matchesShowState(itemLoader, showState)) {
                    return itemLoader;
                }
            }
        }

        return null;
    }

    /**
     * showState 1 accepts loaders that are showing or pending show; any other value accepts only
     * loaders that are neither.
     */
    public final boolean matchesShowState(AdLoader adLoader, int showState) {
        if (showState == 1) {
            return adLoader.isShowing() || adLoader.isShowPending();
        }
        return !adLoader.isShowing() && !adLoader.isShowPending();
    }

    /**
     * 移除缓存池中的广告
     *
     * @param activeScene    广告组
     * @param adLoaderItem                 广告
     */
    public void removeShow(String activeScene, AdLoader adLoaderItem) {
        // Removes one loader from a pool. A probe entry is tried first, and if that misses, the
        // pool is rebuilt without the entry holding that exact loader instance.
        AdLog.debug(TAG, "underStratumRemoveCache key : " + activeScene);
        if (activeScene == null) {
            return;
        }
        if (pools.containsKey(activeScene)) {
            ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
            if (SceneAdSdk.isDebugMode()) {
                AdLog.debug(TAG, "出池前，[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
            }
            // poolItems is read from the map without a null check, so this path expects a non-null
            // set for any key present.
            if (poolItems.isEmpty()) {
                return;
            }

            AdCacheEntry _tmp = AdCacheEntry.createNow(adLoaderItem);

            // ConcurrentSkipListSet removal matches by comparison, not identity, so the probe must
            // compare equal to the stored entry; a probe with a fresh cache time may not.
            boolean removeRs = poolItems.remove(_tmp);

            AdLog.debug(TAG, "underStratumRemoveCache remove : " + removeRs);

            if (removeRs) {
                AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，从缓存池移除，" + adLoaderItem.getPositionId() + "「缓存源于：" + (adLoaderItem.getTargetWorker() == null ? "" : adLoaderItem.getTargetWorker().getRequestPosId()) + "」");

                if (SceneAdSdk.isDebugMode()) {
                    AdLog.debug(TAG, "出池后，[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
                }
            } else {

                // Fallback removal by loader identity; it replaces the set stored in the map.
                retryRemove(activeScene, poolItems, _tmp);

                if (SceneAdSdk.isDebugMode()) {
                    // Re-reads the map, because retryRemove stored a new set and the local
                    // reference is now outdated.
                    AdLog.debug(TAG, "出池后，[缓存池]，广告组[" + activeScene + "]，" + pools.get(activeScene).toString());
                }
            }
        }
    }

    /**
     * 普通移除失败时，按 Loader 查找后重建缓存池
     */
    public final void retryRemove(String activeScene, ConcurrentSkipListSet<AdCacheEntry> poolItems, AdCacheEntry target) {
        // Copies the pool, drops the first entry whose loader is the same instance as the
        // target's, and stores a new set under the key. The set is rebuilt even when nothing
        // matched, so anyone still holding the old set no longer sees later changes.
        if (target == null) {
            return;
        }
        AdLog.warn(TAG, "普通移除广告失败，开始尝试再次移除缓存：" + target.loader.getPositionId());
        List<AdCacheEntry> items = new ArrayList<>(poolItems);
        AdCacheEntry found = null;
        for (AdCacheEntry entry : items) {
            if (entry.loader == target.loader) {
                found = entry;
                break;
            }
        }
        if (found != null) {
            items.remove(found);
        }
        pools.put(activeScene, new ConcurrentSkipListSet<>(items));
    }

    /**
     * 清除缓存池中所有广告
     *
     * @param activeScene      广告组
     */
    public void clearShow(String activeScene) {
        // Null key guard; the map rejects null lookups.
        if (activeScene == null) {
            return;
        }
        AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，清除缓存池");
        if (pools.containsKey(activeScene)) {
            ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
            if (poolItems != null) {
                // Clears in place and keeps the key, so containsKey stays true and later readers
                // find an empty set.
                poolItems.clear();
                if (SceneAdSdk.isDebugMode()) {
                    AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());
                }
            }
        }
    }

    /**
     * 处理过期、重复、风险、已展示的广告
     *
     * @param poolItems     缓存池集合
     */
    public void cleanUp(ConcurrentSkipListSet<AdCacheEntry> poolItems) {
        // Walks every entry and removes it when it is expired, carries flag 4, 8 or 2 (checked in
        // that order), or has been shown. Each removal is reported with a state code: 1 expired, 3
        // flagged, 2 shown.
        if (poolItems == null) {
            return;
        }

        boolean isItemOut = false;
        int status = -1;

        // The skip-list iterator is weakly consistent, so removing entries during this loop does
        // not throw.
        for (AdCacheEntry item : poolItems) {

            AdLoader adLoaderItem = item.loader;

            // Updated for every visited entry, so poolEmpty receives the type of the last entry
            // this pass visited.
            status = adLoaderItem.getAdType();

            // The substitute is looked up before removal, so the expired entry can still be found
            // as the head of its own pool.
            if (item.isExpired()) {
                reportCacheItemRemove(adLoaderItem, 1, 0);

                // 查找可替代的更高价广告，用于回传一阶
                AdCacheEntry cacheEntry = findHigherEcpmCacheEntry(item);

                boolean rs = poolItems.remove(item);
                AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告[" + adLoaderItem.getSceneId() + "]，代码位[" + adLoaderItem.getPositionId() + "],ecpm：" + adLoaderItem.getCompareEcpm() + ", 已过期，出池 : " + rs);
                AdLoader highLoader = cacheEntry != null ? cacheEntry.loader : null;
                handleCleanUp(item.loader, highLoader);
            } else if (adLoaderItem.hasFlag(4)) {
                reportCacheItemRemove(adLoaderItem, 3, 4);
                poolItems.remove(item);
                AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告[" + adLoaderItem.getSceneId() + "]，代码位[" + adLoaderItem.getPositionId() + "],ecpm：" + adLoaderItem.getCompareEcpm() + ", 填充时素材重复，出池");
            } else if (adLoaderItem.hasFlag(8)) {
                reportCacheItemRemove(adLoaderItem, 3, 8);
                poolItems.remove(item);
                AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告[" + adLoaderItem.getSceneId() + "]，代码位[" + adLoaderItem.getPositionId() + "],ecpm：" + adLoaderItem.getCompareEcpm() + ", 展示时素材重复，出池");
            } else if (adLoaderItem.hasFlag(2)) {
                reportCacheItemRemove(adLoaderItem, 3, 2);
                poolItems.remove(item);
                AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告[" + adLoaderItem.getSceneId() + "]，代码位[" + adLoaderItem.getPositionId() + "],ecpm：" + adLoaderItem.getCompareEcpm() + ", 异常用户，风险代码位，出池");
            } else {
                // Unflagged, unexpired entries stay unless shown; continue skips the isItemOut
                // update for kept entries.
                if (!adLoaderItem.isShown()) {
                    continue;
                }
                reportCacheItemRemove(adLoaderItem, 2, 0);
                poolItems.remove(item);
                AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告[" + adLoaderItem.getSceneId() + "]，代码位[" + adLoaderItem.getPositionId() + "],ecpm：" + adLoaderItem.getCompareEcpm() + ", 已被展示过，出池");
            }
            isItemOut = true;
        }
        // poolEmpty fires only if this pass removed something and the set is empty afterwards; an
        // already empty pool triggers nothing.
        if (isItemOut && poolItems.size() == 0) {
            poolEmpty(status);
        }
    }

    // 在相关的共享池、高价池、普通池中找最高价的广告；若其价格低于目标广告，则返回目标广告
    public final AdCacheEntry findHigherEcpmCacheEntry(AdCacheEntry targetEntry) {
        // Compares the heads of the shared, high-ecpm and request pools tied to the target's
        // worker and takes the highest ecpm head. It returns the target instead if that head is
        // cheaper than the target, and null if no such pool has entries.
        AdCacheEntry cacheEntry = null;
        // Without a worker, all three keys are "", so only a pool stored under "" could match.
        String shareKey = targetEntry.loader.getTargetWorker() != null ? ("AD_CODE_SHARE_POOL_" + targetEntry.loader.getTargetWorker().getPosIdString()) : "";
        String highEcpmKey = targetEntry.loader.getTargetWorker() != null ? ("AD_POOL_HIGH_ECPM_" + targetEntry.loader.getTargetWorker().getVPosIdString()) : "";
        String normalKey = targetEntry.loader.getTargetWorker() != null ? targetEntry.loader.getTargetWorker().getRequestPosId() : "";
        // The try catches NoSuchElementException from first(), which can occur if a pool empties
        // between its size check and the read.
        try {
            for (String key : pools.keySet()) {
                if (!(key.equals(shareKey) || key.equals(highEcpmKey) || key.equals(normalKey))) {
                    continue;
                }

                ConcurrentSkipListSet<AdCacheEntry> item = pools.get(key);

                if (item == null || item.size() == 0) {
                    continue;
                }

                if (cacheEntry == null) {
                    cacheEntry = item.first();
                } else {
                    if (cacheEntry.loader.getEcpm() < item.first().loader.getEcpm()) {
                        cacheEntry = item.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {

        }

        // Example: target ecpm 50 with heads 30 and 40 returns the target; a head of 60 is
        // returned instead.
        if (cacheEntry != null && cacheEntry.loader.getEcpm() < targetEntry.loader.getEcpm()) {
            return targetEntry;
        } else {
            return cacheEntry;
        }
    }

    public final void handleCleanUp(AdLoader expiredAdLoader, AdLoader tempSubstitute) {
        // When the strategy does not send all bidding ads to the pool, the eviction is only logged
        // and no fallback is applied.
        if (!AdStrategyManager.getInstance().shouldUseBidding()) {
            AdLog.info("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "缓存广告 [" + expiredAdLoader.getAdSource().getSourceName() + "],[" + expiredAdLoader.getSceneId() + " " + expiredAdLoader.getPositionId() + " " + expiredAdLoader.getCompareEcpm() + "]过期，出池");
            AdLog.info("ygsdk_AD_CACHE_POOL", "缓存广告 [" + expiredAdLoader.getSceneId() + " " + expiredAdLoader.getPositionId() + "]未启用全部Bidding放缓存池，不需要出池回传竟败");
            return;
        }
        AdLog.info("ygsdk_AD_CACHE_POOL", "开始检查上报：出池竟败回传");
        // Only priceType 0 loaders trigger applyPreShowFallback, with the higher entry's loader as
        // substitute. Without a target worker, a warning is logged instead.
        if (expiredAdLoader != null && expiredAdLoader.getPriceType() == 0) {
            // bidding--过期
            AdLog.info("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding [" + expiredAdLoader.getAdSource().getSourceName() + "]缓存广告[" + expiredAdLoader.getSceneId() + " " + expiredAdLoader.getPositionId() + " " + expiredAdLoader.getCompareEcpm() + "]过期，出池，并触发回传一阶");

            if (expiredAdLoader.getTargetWorker() != null) {
                //回传竟败一阶
                AdEcpmComparator.applyPreShowFallback(expiredAdLoader, tempSubstitute);

            } else {
                AdLog.warn("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding 广告过期，出池回传一阶失败：targetWorker 为空");
            }
            AdLog.info("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "Bidding [" + expiredAdLoader.getAdSource().getSourceName() + "]缓存广告[" + expiredAdLoader.getSceneId() + " " + expiredAdLoader.getPositionId() + " " + expiredAdLoader.getCompareEcpm() + "]，回传一阶结束");
            return;
        }
        // Non-bidding evictions are only logged.
        AdLog.info("ygsdk_AD_LOAD_ygsdk_AD_CACHE_POOL", "瀑布流 [" + expiredAdLoader.getAdSource().getSourceName() + "]缓存广告[" + expiredAdLoader.getSceneId() + " " + expiredAdLoader.getPositionId() + " " + expiredAdLoader.getCompareEcpm()
                + "]过期，出池，非Bidding类型，不触发回传一阶");
    }

    /**
     * 上报 缓存池 出池操作结果
     *
     * @param expiredAdLoader  当前 广告
     * @param state            出池 状态
     * @param status           出池 子状态
     */
    public final void reportCacheItemRemove(AdLoader expiredAdLoader, int state, int status) {
        // Attaches a description of the evicted loader's request pool to its statistics bean and
        // sends a cache event with the given state. The pool description is skipped when the
        // worker or its request pos id is missing.
        if (expiredAdLoader == null) {
            return;
        }
        StatisticsAdBean statisticsAdBean = expiredAdLoader.getStatisticsAdBean();
        AdWorker worker = expiredAdLoader.getTargetWorker();
        String message = null;
        String cacheSdk;
        if (worker != null) {
            cacheSdk = expiredAdLoader.getTargetWorker().getRequestPosId();
        } else {
            cacheSdk = null;
        }
        if (!TextUtils.isEmpty(cacheSdk)) {
            // The request pos id is also looked up as a pool key, matching the request key used in
            // findHigherEcpmCacheEntry.
            statisticsAdBean.setCachePoolDesc(getCachePoolDesc(cacheSdk));
        }

        // A message is set only for state 3: sub-status 4 or 8 share one text, 2 gets another, and
        // any other combination sends null.
        if (state == 3) {
            if (status == 4 || status == 8) {
                message = "请求号重复";
            } else if (status == 2) {
                message = "素材重复/回调异常";
            }
        }

        AdStatReporter.reportCacheEvent(statisticsAdBean, cacheSdk, state, expiredAdLoader.getPositionId(), message);
    }

    /**
     * 将 临时广告池 的广告转移到 公用广告池
     *
     * @param activeScene            场景
     * @param tempPoolItems          临时广告池
     * @param unUnionPoolItems       未移除成功的广告，不参与转移
     */
    public void transferTempPool(String activeScene, Set<AdCacheEntry> tempPoolItems, Set<AdCacheEntry> unUnionPoolItems) {
        // Moves temporary entries into the keyed pool, creating the pool if needed. Entries in
        // unUnionPoolItems are skipped, and the temporary set is cleared at the end.
        AdLog.debug(TAG, "广告组[" + activeScene + "]执行 [临时缓存池] 广告位转移 [公用缓存池]");
        if (tempPoolItems == null || tempPoolItems.isEmpty()) {
            AdLog.debug(TAG, "广告组[" + activeScene + "] [临时缓存池] 空空如也，不用转移");
            return;
        }
        // Shown temporary entries are added to the skip set first, so they are not transferred;
        // with a null skip set they are transferred.
        if (unUnionPoolItems != null) {
            for (AdCacheEntry item : tempPoolItems) {
                if (item != null && item.loader.isShown()) {
                    unUnionPoolItems.add(item);
                }
            }
        }

        AdLog.debug(TAG, "[临时缓存池]，广告组[" + activeScene + "]，" + tempPoolItems.toString());
        ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);

        if (poolItems == null) {
            poolItems = new ConcurrentSkipListSet<>();
            pools.put(activeScene, poolItems);
        }

        // addAll into a skip-list set drops entries that compare equal to ones already present.
        if (unUnionPoolItems == null || unUnionPoolItems.size() == 0) {
            poolItems.addAll(tempPoolItems);
        } else {
            for (AdCacheEntry item : tempPoolItems) {
                if (!unUnionPoolItems.contains(item)) {
                    poolItems.add(item);
                } else {
                    AdLog.warn(TAG, "广告组[" + activeScene + "]执行 [临时缓存池] 广告位转移时，发现一个没有移除成功的Item: "
                            + item.loader.getPositionId() + "，本条跳过转移操作");
                }
            }
        }

        //竞价广告上限
        trimBidCount(poolItems, tempPoolItems.iterator().next().loader);

        AdLog.debug(TAG, "[缓存池]，广告组[" + activeScene + "]，" + poolItems.toString());

        // The set is cleared only after the trim above has used its first element as target, which
        // the emptiness check at the top guarantees exists.
        tempPoolItems.clear();

        AdLog.debug(TAG, "[临时缓存池]，广告组[" + activeScene + "]，" + tempPoolItems.toString());
    }

    /**
     * 将 临时广告池 的 所有广告转移到 公用广告池
     *
     * @param activeScene         场景
     * @param tempPoolItems       临时广告池
     */
    public void tempTransferForPublicPool(String activeScene, Set<AdCacheEntry> tempPoolItems) {
        // A null skip set means every entry, shown ones included, is transferred.
        this.transferTempPool(activeScene, tempPoolItems, null);
    }

    /**
     * 限制缓存池中 bid 广告的数量，超出部分按 ecpm 从低到高移除
     */
    public final void trimBidCount(ConcurrentSkipListSet<AdCacheEntry> poolItems, AdLoader adLoader) {

        // Skips trimming when the count check is disabled or the pool is empty. Otherwise the
        // limit comes from getRetryCount, and trimming starts only when the whole pool exceeds it.
        if (disableBiddingCountCheck) {
            return;
        }

        if (poolItems == null || poolItems.size() < 1) {
            return;
        }

        // With no loader given, the pool's head loader serves as target for the in-use check
        // below.
        AdLoader targetAdLoader = null;
        if (adLoader == null) {
            targetAdLoader = poolItems.first().loader;
        } else {
            targetAdLoader = adLoader;
        }

        int retryCount = AdStrategyManager.getInstance().getRetryCount();

        // The whole pool size is compared here, while the later cut counts bidding entries only.
        // Example: limit 3 with five entries, two of them bidding, removes nothing but expired
        // ones.
        if (poolItems.size() <= retryCount) {
            return;
        }

        // tempList gathers every entry to keep; the pool is rebuilt from it afterwards if the
        // counts differ.
        ConcurrentSkipListSet<AdCacheEntry> tempList = new ConcurrentSkipListSet<>();

        AdLog.info("ygsdk_AD_LOAD", "bid缓存数量检查-开始：数量限制" + retryCount + ", 当前缓存池数量" + poolItems.size());

        // 记录 最高价【竟败回传】 Loader
        AdCacheEntry firstLowCacheEntry = poolItems.first();

        // The pool head, captured before any removal, is later passed to handleCleanUp as
        // substitute for each evicted bidding ad.
        List<AdCacheEntry> bidList = new ArrayList<>();

        for (AdCacheEntry entry : poolItems) {
            AdLoader oi = entry.loader;

            // Entries exempt from the count check are kept untouched, even when expired.
            if (!oi.needsCountCheck()) {
                tempList.add(entry);
                continue;
            }

            // 首先移除过期广告
            if (entry.isExpired()) {

                // Expired counted entries are removed from the live set at once and passed to
                // handleCleanUp.
                boolean isRemove = poolItems.remove(entry);
                AdLog.info("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-超时移除：缓存广告[" + oi.getSceneId() + "]，代码位[" + oi.getPositionId() + "],ecpm：" + oi.getCompareEcpm() + "，清除 : " + isRemove + ", @" + Integer.toHexString(entry.hashCode()));

                handleCleanUp(oi, firstLowCacheEntry.loader);

            } else if (oi.getPriceType() == 0 && !oi.isShown()) {
                // Only unshown priceType 0 entries compete for the limited slots.
                bidList.add(entry);
            } else { // 【单价广告】 或者【已经展示】的广告 保持不变
                // Fixed-price and shown entries are kept as they are.
                tempList.add(entry);
            }
        }

        // 对所有竞价广告进行排序
        Collections.sort(bidList, (o1, o2) -> compareByEcpmDesc(o1, o2));

        // bidList has just been sorted by ecpm descending, newer first on ties, so the cut below
        // drops the cheapest.
        AdLog.info("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-准备移除：bid缓存广告数量" + bidList.size());

        // Example: limit 3 and bidding ecpm 90,80,70,60,50 keeps 90,80,70; 60 and 50 are removed
        // unless still in use.
        if (bidList.size() > retryCount) {
            int limitCount = 0;
            for (AdCacheEntry item : bidList) {
                limitCount++;
                if (limitCount <= retryCount) {
                    tempList.add(item);
                } else {
                    AdLoader oi = item.loader;

                    // 正在被使用的广告不移除
                    boolean isLastAd = targetAdLoader.getTargetWorker() != null && targetAdLoader.getTargetWorker().isFinishedWith(oi);
                    // An entry is in use if the target's worker or its own load worker is finished
                    // with it, or its use count is above zero; such entries are kept over the
                    // limit.
                    boolean isMatchLastAd = oi.getLoadWorker() != null && oi.getLoadWorker().isFinishedWith(oi);
                    int useCount = oi.getUseCount();

                    if (!isLastAd && !isMatchLastAd && useCount <= 0) {
                        boolean isRemove = poolItems.remove(item);
                        AdLog.info("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-超量移除：缓存广告[" + oi.getSceneId() + "]，代码位[" + oi.getPositionId() + "],ecpm：" + oi.getCompareEcpm() + "，清除 : " + isRemove + ", @" + Integer.toHexString(item.hashCode()));
                        handleCleanUp(oi, firstLowCacheEntry.loader);
                    } else {
                        tempList.add(item);
                        AdLog.info("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-正在使用：缓存广告[" + oi.getSceneId() + "]，代码位[" + oi.getPositionId() + "],ecpm：" + oi.getCompareEcpm() + ", @" + Integer.toHexString(item.hashCode()));
                    }
                }
            }
        } else {
            tempList.addAll(bidList);
        }

        // Rebuilds only when some entries are kept and their count differs from the live set; an
        // empty keep list leaves the set as it is after the direct removals.
        if (tempList.size() > 0 && tempList.size() != poolItems.size()) {
            poolItems.clear();
            poolItems.addAll(tempList);
        }

        // 打印最后保留的广告
        if (SceneAdSdk.isDebugMode()) {
            // Debug listing of survivors, with time in pool computed from elapsedRealtime minus
            // cache time, in whole seconds.
            for (AdCacheEntry entry : poolItems) {
                AdLoader oi = entry.loader;
                AdLog.info("ygsdk_AD_CACHE_POOL", "bid缓存数量检查-完成[" + oi.getSceneId() + ", " + oi.getPositionId() + ", @" + Integer.toHexString(entry.hashCode()) + "], 是否Bidding广告：" + (oi.getPriceType() == 0) + ", 已入池：" + ((SystemClock.elapsedRealtime() - entry.getCachedAtMillis()) / 1000L) + "秒, ecpm:" + oi.getEcpm());
            }
        }
    }

    /**
     * 检索缓存池数量
     *
     * @param activeScene       广告组
     * @param isContainBidding  是否包含 bidding 广告
     * @return                  缓存池数量
     */
    public int fetchCacheCount(String activeScene, boolean isContainBidding) {
        // Counts entries with a non-null loader after cleanup. Null or unknown keys give 0.
        if (activeScene == null) {
            return 0;
        }

        if (pools.containsKey(activeScene)) {
            ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
            if (poolItems != null && !poolItems.isEmpty()) {
                // 清理过期广告（cleanUp pool内容）
                cleanUp(poolItems);
            }

            List<AdCacheEntry> resultArray = new ArrayList<AdCacheEntry>();
            if (poolItems != null) {
                for (AdCacheEntry item : poolItems) {
                    AdLoader adLoaderItem = item.loader;

                    if (adLoaderItem == null) {
                        continue;
                    }

                    // When bidding is excluded, priceType 0 entries that are not cache exempt are
                    // left out of the count.
                    if (isContainBidding) {
                        // 包含 所有 bidding
                        resultArray.add(item);
                    } else {
                        if (isBiddingAd(adLoaderItem)) {
                            continue;
                        }
                        resultArray.add(item);
                    }
                }
            }

            return resultArray.size();
        }

        return 0;
    }

    /**
     * 获取广告组的缓存池
     *
     * @param cleanExpired  是否先清理失效广告
     */
    public Set<AdCacheEntry> getPoolItems(String activeScene, boolean cleanExpired) {
        // Returns the set held by the map, not a copy, so changes by the caller affect the pool.
        // Null key or unknown key gives null.
        if (activeScene == null) {
            return null;
        }
        if (!pools.containsKey(activeScene)) {
            return null;
        }
        ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(activeScene);
        if (cleanExpired && poolItems != null && poolItems.size() > 0) {
            cleanUp(poolItems);
        }
        return poolItems;
    }

    /**
     * Returns the same live set without running cleanUp first.
     */
    public Set<AdCacheEntry> getPool(String activeScene) {
        return getPoolItems(activeScene, false);
    }

    /**
     * Lists only pools whose key has the high-ecpm prefix, two newlines after each.
     */
    public String dumpHighEcpmPools() {
        StringBuffer buffer = new StringBuffer("高价值广告池\n");
        for (String key : pools.keySet()) {
            if (key.startsWith("AD_POOL_HIGH_ECPM_")) {
                ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(key);
                if (poolItems != null) {
                    buffer.append(key);
                    buffer.append("：");
                    buffer.append(poolItems.toString());
                    buffer.append("\n");
                    buffer.append("\n");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Lists every pool except high-ecpm ones, so shared and bottom keys appear here too.
     */
    public String dumpNormalPools() {
        StringBuffer buffer = new StringBuffer("普通广告池\n");
        for (String key : pools.keySet()) {
            if (key.startsWith("AD_POOL_HIGH_ECPM_")) {
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> poolItems = pools.get(key);
            if (poolItems != null) {
                buffer.append(key);
                buffer.append("：");
                buffer.append(poolItems.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        return buffer.toString();
    }

    /**
     * Returns the ConcurrentHashMap values view, which reflects later pool additions and
     * replacements.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllAdLoader() {
        return pools.values();
    }

    /**
     * A null side yields the other; on equal ecpm loader1 wins.
     */
    public final AdLoader selectBestAdLoader(AdLoader loader1, AdLoader loader2) {
        if (loader1 == null) {
            return loader2;
        }
        if (loader2 == null) {
            return loader1;
        }
        return loader1.getEcpm() >= loader2.getEcpm() ? loader1 : loader2;
    }

    /**
     * Always begins with the prefix; key and position ids follow only when a pool exists under
     * poolName.
     */
    public String getCachePoolDesc(String poolName) {
        StringBuilder stringBuilder = new StringBuilder("缓存池");
        ConcurrentSkipListSet<AdCacheEntry> poolList = pools.get(poolName);
        if (poolList != null) {
            stringBuilder.append("key:");
            stringBuilder.append(poolName);
            stringBuilder.append(",");
            for (AdCacheEntry adCacheEntry : poolList) {
                stringBuilder.append(adCacheEntry.loader.getPositionId());
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 清理后缓存池变空时回调
     *
     * @param adType  最后一条出池广告的类型
     */
    public void poolEmpty(int adType) {
    }

    /**
     * The four singleton pools are created together when Holder is first initialized and are
     * shared by every caller of the get methods.
     */
    public static class Holder {
        public static final HighEcpmPool HIGH_ECPM_POOL = new HighEcpmAdCachePool();
        public static final FlatPool FLAT_POOL = new FlatAdCachePool();
        public static final NormalPool NORMAL_POOL = new NormalAdCachePool();
        public static final BottomPool BOTTOM_POOL = new BottomAdCachePool();

        public static FlatPool flatPool() {
            return FLAT_POOL;
        }

        public static NormalPool normalPool() {
            return NORMAL_POOL;
        }

        public static BottomPool bottomPool() {
            return BOTTOM_POOL;
        }

        public static HighEcpmPool highEcpmPool() {
            return HIGH_ECPM_POOL;
        }
    }

    /**
     * Aliases: getAuxPoolFactory and getSharedPool both return the same flat singleton.
     */
    public static FlatPool getAuxPoolFactory() { return getFlatPool(); }

    public static FlatPool getSharedPool() { return getFlatPool(); }

    public static NormalPool getNormalPoolFactory() { return getNormalPool(); }

    public static HighEcpmPool getHighEcpmPoolFactory() { return getHighEcpmPool(); }

    public static BottomPool getBottomPoolFactory() { return getBottomPool(); }

    public static HighEcpmPool newHighEcpmCache(String key) { return createHighEcpmPool(key); }

    public static BottomPool newBottomCache(String key) { return createBottomPool(key); }

    /**
     * Delegates to createFlatPool, so the result is a flat pool with an unprefixed key.
     */
    public static FlatPool newNormalCache(String key) { return createFlatPool(key); }
}
