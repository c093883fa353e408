/*
 * Serves ads to a listener from an already cached AdLoader instead of running a live load. A
 * loader enters through addCacheAdLoader as the group's single head and tail. loadAd, onLoaded and
 * onLayerClear all lead into handleLoadResult, which records the outcome in usedCache and notifies
 * the listener through ThreadUtil.execute. findBestLoader and showAd act only once usedCache is
 * true, so a result must be handled before they can return or show an ad. When the best loader is
 * unavailable, expired or a duplicate, the group pulls a replacement from the cache, puts it first
 * and retries; showAd may also swap in another pooled loader before showing a copy.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 纯缓存模式的广告组
 */
public class CacheAdGroup extends AdLoaderGroup {

    /**
     * The log prefix carries the ad type, strategy ID and level, plus a mode label chosen by
     * AdStrategyManager.isUploadEnabled(): the shared virtual slot label when true, the pure cache
     * label otherwise.
     */
    public CacheAdGroup(AdGroupParams params) {
        super(params);

        String loadModeDesc = AdStrategyManager.isUploadEnabled() ? "[共享虚拟位加载模式]" : "[纯缓存加载模式]";
        logPrefix = "广告组[" + adType + "]，策略ID[" + params.getStrategyId() + "],分层[" + level + "]，" + loadModeDesc + "：";
    }

    /**
     * The returned group holds exactly the given loader as both head and tail.
     */
    public static CacheAdGroup createWithLoader(AdGroupParams params, AdLoader adLoader) {
        CacheAdGroup cacheAdGroup = new CacheAdGroup(params);
        cacheAdGroup.addCacheAdLoader(adLoader);
        return cacheAdGroup;
    }


    /**
     * The loader becomes the group's only node.
     */
    public final void addCacheAdLoader(AdLoader adLoader) {
        head = tail = adLoader;
        // A loader already owned by any CacheAdGroup keeps that owner. A loader with no group, or
        // owned by a non-cache group, is detached with removeLoader, set back as head and tail,
        // and re-owned by this group.
        if (adLoader.getAdGroup() == null || (!(adLoader.getAdGroup() instanceof CacheAdGroup))) {
            trace.append("call deleteAdLoader in CacheGroup.addCacheAdLoader(); ");
            removeLoader(adLoader);
            // 删除后重新设置头尾节点
            head = adLoader;
            tail = adLoader;
            adLoader.setAdGroup(this);
        }
    }

    // 按加载失败的流程走
    @Override
    public void loadAd(AdLoader loader) {
        // Although this logs a failure, the outcome comes from loader.loadSuccess in
        // handleLoadResult, so a loader already marked successful still notifies onAdLoaded.
        AdLog.debug(logTag, logPrefix + "子位置[" + loader.getSubPosition() + "]，" + loader.getAdId() + " 加载失败", reportEnabled);
        handleLoadResult(loader);
    }

    /**
     * 处理广告加载成功与否
     */
    public final void handleLoadResult(final AdLoader loader) {
        // An empty group drops the result, so the listener gets neither onAdLoaded nor onAdFailed.
        if (isEmpty()) {
            return;
        }

        // Setting usedCache lets findBestLoader and showAd use the head. The listener call is
        // handed to ThreadUtil.execute rather than made inline.
        if (loader.loadSuccess) {//有填充
            usedCache = true;
            // The best loader is used here only for log text; when it is null the description is
            // empty.
            AdLoader bestLoader = getBestLoader();
            String ad = bestLoader != null ? "广告[" + bestLoader.getSourceName() + ", " + bestLoader.getAdId() + ", " + bestLoader.isReady() + "]" : "";
            AdLog.debug(logTag, logPrefix + "子位置[" + loader.getSubPosition() + "]，" + loader.getAdId() + " 回调加载成功，id是： " + loader.getAdId(), reportEnabled);
            AdLog.debug(logTag, logPrefix + "回调有填充, " + ad, reportEnabled);
            ThreadUtil.execute(CacheAdGroup.this::notifyAdLoaded);

        } else {// 回调无填充
            // With usedCache false, findBestLoader returns null and showAd reports error -500.
            usedCache = false;
            ThreadUtil.execute(CacheAdGroup.this::notifyNoAd);
        }
    }

    /**
     * With no listener registered, the failure is silently dropped.
     */
    private void notifyNoAd() {
        if (listener != null) {
            listener.onAdFailed("无广告");
        }
    }

    private void notifyAdLoaded() {
        AdLog.debug(logTag, logPrefix + "回调有填充，触发监听", reportEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * A null loader is ignored; otherwise this takes the same path as loadAd, and only loadSuccess
     * decides the outcome.
     */
    @Override
    public void onLoaded(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        AdLog.debug(logTag, logPrefix + "子位置[" + adLoader.getSubPosition() + "]，" + adLoader.getAdId() + " 加载成功", reportEnabled);
        handleLoadResult(adLoader);
    }

    /**
     * A timeout triggers no callback; the outcome is reported only through handleLoadResult.
     */
    @Override
    public void onTimeout() {

    }

    /**
     * Returns null whenever no successful result has been handled.
     */
    @Override
    public AdLoader findBestLoader(boolean singleCache) {
        // While the head exists, it is returned unwrapped through getRealLoader() whatever
        // singleCache is.
        if (usedCache) {
            if (head != null) {
                return head.getRealLoader();// 直接返回一个head
            } else {
                // With the head gone, only a singleCache call refetches a non-virtual loader, puts
                // it first and returns getBestLoader().
                if (!singleCache) return null;
                //如果head已经被删除了, 则重新获取一次
                AdLoader adLoader = fetchLoader(false);
                if (adLoader != null) {
                    AdLog.debug(logTag, logPrefix + "重新从缓存获取成功，" + adLoader.getAdId(), reportEnabled);
                    insertFirstLoader(adLoader);
                    return getBestLoader();
                } else {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public void destroyLoader() {
        //不做处理
    }

    /**
     * When the group is non-empty, the head is replayed through onLoaded on ThreadUtil, which then
     * notifies the listener as a fresh load.
     */
    @Override
    public void onLayerClear() {
        if (isEmpty()) {
            return;
        }

        AdLog.info(logTag, logPrefix + "从缓存获取成功，" + head.getAdId());
        ThreadUtil.execute(this::deliverCachedLoader, false);
    }

    /**
     * Only shared, pooled or virtual loaders are checked for being unavailable or expired; any
     * other best loader counts as showable even if expired.
     */
    @Override
    public boolean canShow() {
        AdLoader bestLoader = this.getBestLoader();
        if (bestLoader == null) {
            return false;
        } else {
            if ((bestLoader.isShared() || bestLoader.isPooled() || bestLoader.isVirtual()) && (bestLoader.isUnavailable() || AdCacheEntry.isLoaderExpired(bestLoader))) {
                // The replacement is fetched with the stale loader's virtual flag, swapped in at
                // the front, and checked again by recursion. Recursion stops when a fetched loader
                // is valid (true) or when no replacement is found (false).
                AdLoader loader = this.fetchLoader(bestLoader.isVirtual());
                if (loader != null) {
                    AdLog.debug(this.logTag, this.logPrefix + "重新从缓存获取成功，" + loader.getAdId(), this.reportEnabled);
                    trace.append("call deleteAdLoader in CacheGroup.isReady(); ");
                    this.removeLoader(bestLoader);
                    this.insertFirstLoader(loader);
                    return this.canShow();
                }
                return false;
            }

            return true;
        }
    }

    /**
     * Order of steps: a failed load, then no best loader, then a stale or duplicate loader with a
     * cache retry, then an optional swap to a pooled loader, and finally a bid-floor check before
     * showing a copy.
     */
    @Override
    public void showAd(Activity activity, int sceneId) {
        AdLog.debug(this.logTag, this.logPrefix + "调用show", this.reportEnabled);
        if (!this.usedCache) {
            AdLog.debug(this.logTag, this.logPrefix + "加载失败", this.reportEnabled);
            this.notifyError(new AdErrorInfo(-500, "加载失败"));
        } else {
            AdLoader bestLoader = this.getBestLoader();
            // Error 506 goes to onAdShowFailed only when the config is still loading and a
            // listener exists; with no listener, this falls through to error 509.
            if (bestLoader == null) {// 全部失败
                if (this.getConfig() != null && this.getConfig().isLoading()) {
                    if (this.listener != null) {
                        this.listener.onAdShowFailed(new AdErrorInfo(506, "该虚拟位广告正在加载中"));
                        return;
                    }
                }

                AdLog.debug(this.logTag, this.logPrefix + "加载失败，回调", this.reportEnabled);

                this.notifyError(new AdErrorInfo(509, "没有广告填充"));
            } else {// 成功
                // The loader is re-owned first, so its callbacks reach this group even if it came
                // from a shared pool.
                bestLoader.setAdGroup(this);
                AdLog.debug(this.logTag, this.logPrefix + "加载成功，调用AdLoader.show", this.reportEnabled);
                boolean noCache = bestLoader.isUnavailable();
                boolean expiredTime = AdCacheEntry.isLoaderExpired(bestLoader);// 是否过期
                // A loader that is neither unavailable nor expired is still treated as unavailable
                // when the server guard is on for its source type, position type and cacheMode ==
                // 0, and checkDuplicate returns true.
                if (!noCache && !expiredTime
                        && AdCacheGuard.isServerEnabled(bestLoader.getAdSource().getSourceType(), bestLoader.getPositionType(), bestLoader.getCacheMode() == 0)
                        && this.checkDuplicate(bestLoader)) {
                    noCache = true;
                }

                if (noCache || expiredTime) {
                    AdErrorInfo error = this.buildError(bestLoader, noCache, expiredTime);
                    AdLog.debug(this.logTag, this.logPrefix + error.getMessage() + "，" + bestLoader.getAdId(), this.reportEnabled);
                    this.removeLoader(bestLoader);
                    // The stale loader has been removed, so a replacement is requested from the
                    // config, flagged as virtual or not to match it.
                    AdLoader cacheLoader = this.fetchLoaderFromConfig(bestLoader.isVirtual(), true);
                    // Getting back the same stale loader is treated as getting none; otherwise the
                    // recursive showAd would keep retrying it.
                    if (cacheLoader == bestLoader) {
                        cacheLoader = null;
                    }

                    if (cacheLoader != null) {
                        AdLog.debug(this.logTag, this.logPrefix + "重新从缓存获取成功，" + cacheLoader.getAdId(), this.reportEnabled);
                        trace.append("call deleteAdLoader in CacheGroup.show(); 1 ");
                        // The replacement goes first, and showAd runs again so the new loader
                        // passes through every check.
                        this.deleteLoader(bestLoader, false);
                        this.insertFirstLoader(cacheLoader);
                        this.showAd(activity, sceneId);
                    } else {
                        AdLog.debug(this.logTag, this.logPrefix + "获取不到缓存的AdLoader返回展示失败", this.reportEnabled);
                        // The show failure is reported as code-hyphen-message; for example, code 7
                        // with message m becomes "7-m".
                        String eMessage = error.getCode() + "-" + error.getMessage();
                        bestLoader.reportShowFailed(this.getConfig(), eMessage);
                        this.notifyError(error);
                    }

                } else {
                    // The best loader is valid here. isReserveLoader, taken from the
                    // interval-limit rule, steers which cached loader may replace it.
                    AdLog.warn(this.logTag, this.logPrefix + "展示本次[纯缓存]的广告，尝试从缓存池拿更高ecpm的广告 " + bestLoader.getAdId());
                    boolean isReserveLoader = AdCacheRules.hasIntervalLimit(bestLoader);
                    AdLoader targetLoader;
                    // findLoaders returns a pair: index 0 is the loader to show and index 1 is an
                    // extra loader, which is passed only to applyAdShowFallback.
                    if (this.enabled) {// 共享多层的逻辑
                        AdLoader[] split = this.findLoaders(bestLoader, isReserveLoader);
                        targetLoader = split[0];// 本次选择的广告
                        AdLoader extraLoader = split[1];// 多余的广告
                        if (targetLoader != null) {
                            // The displaced loader's shared reference is released. A non-shared
                            // one is handed to the share pool under poolKey instead, followed by a
                            // saveCachePool call.
                            if (bestLoader.isShared()) {
                                bestLoader.decreaseRefCount();
                            }

                            trace.append("call deleteAdLoader in CacheGroup.show(); 3 ");
                            this.deleteLoader(bestLoader, false);
                            this.insertFirstLoader(targetLoader);
                            if (!bestLoader.isShared()) {
                                this.putToSharePool(this.poolKey, bestLoader);
                                this.getConfig().saveCachePool(this.poolKey);
                            }

                            // A display limit is reported here only when a swap happened; the
                            // limited no-swap case reports it in the else branch.
                            if (AdCacheRules.isLimited(bestLoader)) {
                                AdStatReporter.reportCacheLimit(bestLoader.getStatBean(), 1);
                            }

                            AdLog.warn(this.logTag, this.logPrefix + "检测到缓存池的广告，ecpm: " + targetLoader.getEcpm() + " 比当前广告ecpm: " + bestLoader.getEcpm() + " 高，优先展示缓存的广告");

                        } else {
                            // When no pooled loader is found and the current loader is
                            // display-limited, the reference is corrected, the limit is reported,
                            // usedCache is cleared and the show fails with -500 without showing
                            // anything.
                            if (AdCacheRules.isLimited(bestLoader)) {
                                AdLog.error(this.logTag, this.logPrefix + "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 ");
                                if (bestLoader.isShared()) {
                                    AdLog.warn(this.logTag, this.logPrefix + "修正引用计数，减一");
                                    bestLoader.decreaseRefCount();
                                }

                                AdStatReporter.reportCacheLimit(bestLoader.getStatBean(), 1);
                                this.usedCache = false;
                                if (this.listener != null) {
                                    this.listener.onAdShowFailed(new AdErrorInfo(-500, "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 "));
                                }

                                return;
                            }

                            // Without a limit, the current loader itself is shown.
                            AdLog.warn(this.logTag, this.logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                            targetLoader = bestLoader;
                        }

                        // The fallback is applied only when a config exists and the chosen loader
                        // is not below the bid limit, which is the same condition used for showing
                        // below.
                        if (this.config != null && !this.config.isBelowBidLimit(null, targetLoader)) {
                            AdEcpmComparator.applyAdShowFallback(targetLoader, bestLoader, extraLoader);
                        }
                    } else {// 不共享多层的逻辑
                        // This mirrors the shared multi-layer branch but picks a single loader,
                        // has no extra loader and reports no display limit on a swap.
                        targetLoader = this.findNextLoader(bestLoader, isReserveLoader);
                        if (targetLoader != null) {
                            if (bestLoader.isShared()) {
                                bestLoader.decreaseRefCount();
                            }

                            trace.append("call deleteAdLoader in CacheGroup.show(); 2 ");
                            this.deleteLoader(bestLoader, false);
                            this.insertFirstLoader(targetLoader);
                            if (!bestLoader.isShared()) {
                                this.putToSharePool(this.poolKey, bestLoader);
                                this.getConfig().saveCachePool(this.poolKey);
                            }

                            AdLog.warn(this.logTag, this.logPrefix + "检测到缓存池的广告，ecpm: " + targetLoader.getEcpm() + " 比当前广告ecpm: " + bestLoader.getEcpm() + " 高，优先展示缓存的广告");

                        } else {
                            if (AdCacheRules.isLimited(bestLoader)) {
                                AdLog.error(this.logTag, this.logPrefix + "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 ");
                                if (bestLoader.isShared()) {
                                    AdLog.warn(this.logTag, this.logPrefix + "修正引用计数，减一");
                                    bestLoader.decreaseRefCount();
                                }

                                AdStatReporter.reportCacheLimit(bestLoader.getStatBean(), 1);
                                this.usedCache = false;
                                if (this.listener != null) {
                                    this.listener.onAdShowFailed(new AdErrorInfo(-500, "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 "));
                                }

                                return;
                            }

                            AdLog.warn(this.logTag, this.logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                            targetLoader = bestLoader;
                        }
                    }

                    // A null config also leads to notifyBidBelowFloor, so showing needs both a
                    // config and a bid at or above the limit.
                    if (this.config != null && !this.config.isBelowBidLimit(null, targetLoader)) {
                        // A fresh copy bound to this group's context, config, reporter, placeId
                        // and listener is shown, not the cached loader itself.
                        AdLoader newLoader = targetLoader.copyWith(this.context, this.getConfig(), this.reporter, this.placeId, this.listener);
                        newLoader.setAdGroup(this);
                        newLoader.show(activity, sceneId);
                    } else {
                        this.notifyBidBelowFloor(targetLoader);
                    }
                }
            }
        }

    }

    /**
     * If the head is null, onLoaded returns without any callback.
     */
    private void deliverCachedLoader() {
        this.onLoaded(head);
    }
}
