/*
 * Shows an ad for a bidding group, choosing between the group's own best loader and loaders held
 * in the cache pool. Both canShow and showAd treat a loader that has already been shown or has
 * expired as stale. They replace a stale loader at the head of the group's loader list and run
 * again on the new head. Before showing, showAd compares the head loader against the cache pool by
 * ecpm and shows whichever it picks. A live-request loader that loses this comparison is put into
 * the share pool under poolKey. reportBiddingWinner moves the winning and losing loaders between
 * their groups and that pool.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

/**
 * 竞价组：展示前与缓存池中的广告比较 ecpm，优先展示更高的一方
 */
public class BidChainStrategy extends CompareAdGroup {


    public BidChainStrategy(AdGroupParams params) {
        super(params);
        // Built after super(params), so it reads adType and level as the parent constructor left
        // them and tags every log line of this group.
        logPrefix = "广告组[" + adType + "]，策略ID[" + params.getStrategyId() + "],分层[" + level + "]，[竞价ECPM]：";
    }

    /**
     * The result is true only when the best loader exists and is either an ordinary loader or a
     * cache, preload or bidding loader that is neither shown nor expired. A stale loader of those
     * kinds is swapped for fetchLoader(loader.isBidding()) at the head, and the check reruns on
     * the new head. If no replacement is found, the result is false.
     */
    @Override
    public boolean canShow() {
        AdLoader loader = getBestLoader();
        if (loader != null) {
            // Only loaders from cache, preload or bidding are checked for staleness here; any
            // other non-null loader counts as showable at once.
            boolean isLimited = loader.isFromCache() || loader.isPreloaded() || loader.isBidding();
            if (isLimited && (loader.hasShown() || AdCacheEntry.isLoaderExpired(loader))) {
                AdLoader cachedLoader = fetchLoader(loader.isBidding());
                if (cachedLoader != null) {
                    AdLog.info(logTag, logPrefix + "重新从缓存获取成功，" + cachedLoader.getLogInfo(), cacheEnabled);
                    trace.append("call deleteAdLoader in BiddingGroup.isReady(); ");
                    removeLoader(loader);
                    insertFirstLoader(cachedLoader);
                    return canShow();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showAd(final Activity activity, final int interactionType) {
        AdLog.info(logTag, logPrefix + "调用show", cacheEnabled);
        AdLoader biddingLoader = getBestLoader();
        //从缓存在拿一次
        if (biddingLoader == null) {
            // When the group has no loader at all, the first entry of the cache pool selection is
            // taken; an empty array leaves biddingLoader null and leads to the load-failure branch
            // below.
            AdLoader[] loaders = AdCacheUtils.selectCacheLoaders(adType, config, null, true, false);
            biddingLoader = loaders.length > 0 ? loaders[0] : null;
            if (biddingLoader != null) {
                usedCache = true;
                insertFirstLoader(biddingLoader);
            } else {
                AdLog.debug(logTag, logPrefix + "缓存池无可用广告");
            }
        }
        // findCachedLoader also deletes shown or expired loaders from the list, so the list is
        // pruned before any of the branches below read it.
        AdLoader failLoader = findCachedLoader();
        if (biddingLoader != null) {
            biddingLoader.setAdGroup(this);
            AdLog.info(logTag, logPrefix + "加载成功，调用AdLoader.show", cacheEnabled);
            //是否展示过了
            boolean isLoaderExpired = biddingLoader.hasShown();
            //是否超时
            boolean isTimeout = AdCacheEntry.isLoaderExpired(biddingLoader);
            // A loader that is fresh, passes the server check for its source type, ad type and
            // load mode, and makes checkDuplicate return true is flagged as shown, so it takes the
            // replacement path like a stale one.
            if (!isLoaderExpired &&
                    !isTimeout &&
                    AdCacheGuard.isServerEnabled(biddingLoader.getAdSource().getSourceType(), biddingLoader.getAdType(), biddingLoader.getLoadMode() == 0)
                    && checkDuplicate(biddingLoader)) {
                isLoaderExpired = true;
            }
            if (isLoaderExpired || isTimeout) {
                AdErrorInfo adError = buildError(biddingLoader, isLoaderExpired, isTimeout);
                AdLog.info(logTag, logPrefix + adError.getMessage() + "，" + biddingLoader.getLogInfo(), cacheEnabled);
                // A different fresh loader from findCachedLoader is preferred; otherwise the stale
                // loader is removed and one is fetched from config, and getting the same loader
                // back counts as none.
                if (failLoader != null && failLoader != biddingLoader) {
                    AdLog.info(logTag, logPrefix + "从超时列表获取Bidding广告成功，" + failLoader.getLogInfo(), cacheEnabled);
                } else {
                    removeLoader(biddingLoader);
                    failLoader = fetchLoaderFromConfig(biddingLoader.isBidding(), true);
                    if (failLoader == biddingLoader) {
                        failLoader = null;
                    }
                    if (failLoader != null) {
                        AdLog.info(logTag, logPrefix + "重新从缓存获取成功，" + failLoader.getLogInfo(), cacheEnabled);
                    }
                }
                // The replacement goes to the head and showAd runs again, so the whole selection
                // repeats on it.
                if (failLoader != null) {
                    trace.append("call deleteAdLoader in CacheGroup.show() 1; ");
                    deleteLoader(biddingLoader, false);
                    insertFirstLoader(failLoader);
                    showAd(activity, interactionType);
                } else {
                    AdLog.info(logTag, logPrefix + "获取不到缓存的AdLoader返回展示失败", cacheEnabled);
                    // The loader is reported with a "code-message" string, while the listener gets
                    // code 503 with only the message.
                    String errorMsg = adError.getCode() + "-" + adError.getMessage();
                    biddingLoader.reportFailure(getConfig(), errorMsg);
                    notifyError(new AdErrorInfo(503, adError.getMessage()));
                }
            } else {
                AdLoader compareLoader = null;
                AdLog.warn(logTag, logPrefix + "展示本次[Bidding组]的广告，尝试从缓存池拿更高ecpm的广告 " + biddingLoader.getLogInfo());
                boolean hasInterval = AdCacheRules.hasIntervalLimit(biddingLoader);
                // When enabled is false, failLoader takes the head if compareLoaders ranks it
                // above the current loader, and then the cache pool is searched for a single
                // better loader.
                if (!enabled) {
                    if (compareLoaders(biddingLoader, failLoader) < 0) {
                        trace.append("call deleteAdLoader in CacheGroup.show() 2; ");
                        removeLoader(failLoader);
                        insertFirstLoader(failLoader);
                        biddingLoader = failLoader;
                    }
                    // A non-null result replaces the current loader. A cache-origin loader gives
                    // back its reference count, and a live-request loader is kept in the share
                    // pool, which is saved so it can be shown later.
                    compareLoader = findNextLoader(biddingLoader, hasInterval);
                    if (compareLoader != null) {
                        if (biddingLoader.isFromCache()) {
                            biddingLoader.decreaseRefCount();
                        }
                        trace.append("call deleteAdLoader in CacheGroup.show() 3; ");
                        deleteLoader(biddingLoader, false);
                        this.insertFirstLoader(compareLoader);
                        if (!biddingLoader.isFromCache()) {
                            this.putToSharePool(poolKey, biddingLoader);
                            getConfig().saveCachePool(poolKey);
                        }
                        AdLog.warn(logTag, logPrefix + "检测到缓存池的广告，ecpm: " + compareLoader.getEcpm() + " 比当前广告ecpm: " + biddingLoader.getEcpm() + " 高，优先展示缓存的广告");
                    } else {
                        // No better loader was found and the current one is limited. The show
                        // fails with -500, but the loader is still accounted for: a live one goes
                        // to the pool and a cached one drops its reference count. The method
                        // returns without showing anything.
                        if (AdCacheRules.isLimited(biddingLoader)) {
                            AdLog.error(logTag, logPrefix + "竟价组 触发展示限制行为，又没找到可用的缓存，回调为失败");
                            this.usedCache = false;
                            AdStatReporter.reportCacheLimit(biddingLoader.getStatBean(), 1);
                            if (!biddingLoader.isFromCache()) {
                                putToSharePool(poolKey, biddingLoader);
                                getConfig().saveCachePool(poolKey);
                            } else {
                                AdLog.warn(logTag, logPrefix + "修正引用计数，减一");
                                biddingLoader.decreaseRefCount();
                            }
                            if (this.listener != null) {
                                this.listener.onAdShowFailed(new AdErrorInfo(-500, "竟价组 触发展示限制行为，又没找到可用的缓存，回调为失败"));
                            }
                            return;
                        }
                        AdLog.warn(logTag, logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                        // Keeping compareLoader equal to biddingLoader means the current loader
                        // itself is shown below.
                        compareLoader = biddingLoader;
                    }
                } else {
                    // findLoaders is read as a two-slot array: slot 0 holds the better cache
                    // loader or null, and slot 1 holds a second loader that is passed on to
                    // applyAdShowFallback.
                    AdLoader[] betterCacheLoaders = findLoaders(biddingLoader, hasInterval);
                    compareLoader = betterCacheLoaders[0];
                    AdLoader secondLoader = betterCacheLoaders[1];
                    if (compareLoader != null) {
                        if (biddingLoader.isFromCache()) {
                            biddingLoader.decreaseRefCount();
                        }
                        trace.append("call deleteAdLoader in CacheGroup.show() 4; ");
                        deleteLoader(biddingLoader, false);
                        insertFirstLoader(compareLoader);
                        if (!biddingLoader.isFromCache()) {
                            putToSharePool(poolKey, biddingLoader);
                            getConfig().saveCachePool(poolKey);
                        }
                        // Here a better loader was already found, so a limit on the replaced
                        // loader is only reported and the show goes on.
                        if (AdCacheRules.isLimited(biddingLoader)) {
                            AdStatReporter.reportCacheLimit(biddingLoader.getStatBean(), 1);
                        }
                        AdLog.warn(logTag, logPrefix + "检测到缓存池的广告，ecpm: " + compareLoader.getEcpm() + " 比当前广告ecpm: " + biddingLoader.getEcpm() + " 高，优先展示缓存的广告");
                    } else {
                        if (AdCacheRules.isLimited(biddingLoader)) {
                            AdLog.error(logTag, logPrefix + "竟价组 触发展示限制行为，又没找到可用的缓存，回调为失败");
                            this.usedCache = false;
                            AdStatReporter.reportCacheLimit(biddingLoader.getStatBean(), 1);
                            if (!biddingLoader.isFromCache()) {
                                putToSharePool(poolKey, biddingLoader);
                                getConfig().saveCachePool(poolKey);
                            } else {
                                AdLog.warn(logTag, logPrefix + "修正引用计数，减一");
                                biddingLoader.decreaseRefCount();
                            }
                            if (this.listener != null) {
                                this.listener.onAdShowFailed(new AdErrorInfo(-500, "竟价组 触发展示限制行为，又没找到可用的缓存，回调为失败"));
                            }
                            return;
                        }
                        AdLog.warn(logTag, logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                        compareLoader = biddingLoader;
                    }
                    if (config != null && !config.isBelowBidLimit(null, compareLoader)) {
                        AdEcpmComparator.applyAdShowFallback(compareLoader, biddingLoader, secondLoader);
                    }
                }
                // With no config, or with the chosen loader below the bid limit,
                // notifyBidBelowFloor is called and nothing is shown. Otherwise, the loader made
                // by createCopy with this group's context, config, reporter, placeId and listener
                // is the one shown.
                if (config == null || config.isBelowBidLimit(null, compareLoader)) {
                    notifyBidBelowFloor(compareLoader);
                } else {
                    compareLoader = compareLoader.createCopy(context, getConfig(), reporter, placeId, listener);
                    compareLoader.setAdGroup(this);
                    compareLoader.show(activity, interactionType);
                }
            }
        } else {
            AdLog.info(logTag, logPrefix + "加载失败，回调", cacheEnabled);
            usedCache = false;
            AdErrorInfo error;
            // With no loader at all, the error is 509 when the config reports no fill for placeId
            // and 500 otherwise.
            if (getConfig().isNoFill(placeId)) {
                error = new AdErrorInfo(509, "没有广告填充");
            } else {
                error = new AdErrorInfo(500, "广告源加载超时");
            }
            notifyError(error);
        }
    }

    /**
     * Walks the loaders in order, deleting each one that is shown or expired, and returns the
     * first fresh one. For example, from [shown A, fresh B, C] it removes A, returns B and leaves
     * C. The result is null for a null or empty list, for a list of only stale loaders, or when
     * iteration throws, since that exception is swallowed.
     */
    public final AdLoader findCachedLoader() {
        if (loaders == null || loaders.size() == 0) {
            return null;
        }
        Iterator<AdLoader> iterator = loaders.iterator();
        try {
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                if (loader.hasShown() || AdCacheEntry.isLoaderExpired(loader)) {
                    iterator.remove();
                    continue;
                }
                return loader;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The winner is deleted from whatever group holds it and, if it came from a live request, goes
     * into the share pool. The loser, loader, must be non-null. If it is not from cache, it is put
     * in the share pool and moved back to the head of this group.
     */
    @Override
    public void reportBiddingWinner(AdLoader loader, AdLoader winnerLoader) {
        if (winnerLoader != null) {
            if (winnerLoader.getAdGroup() != null) {
                trace.append("call deleteAdLoader in BiddingGroup.biddingEcpmMoreThanTheCompare() 1; ");
                winnerLoader.getAdGroup().deleteLoader(winnerLoader, false);
            }
            if (!winnerLoader.isFromCache()) {
                putToSharePool(poolKey, winnerLoader);
            }
        }
        if (!loader.isFromCache()) {
            trace.append("call deleteAdLoader in BiddingGroup.biddingEcpmMoreThanTheCompare() 2; ");
            deleteLoader(loader, false);
            putToSharePool(poolKey, loader);
            insertFirstLoader(loader);
        }

    }
}
