/*
 * Runs show and readiness checks for a layer of bidding ads. showWithCompare takes the layer's
 * best ready loader, or else the first loader from the cache pool. When that loader is pending
 * refresh, expired or judged a duplicate, it is replaced by the highest-ecpm loader in the layer
 * or one fetched from the config pool, and show restarts. Otherwise a higher-ecpm cached loader
 * may take its place, the displaced loader goes back to the share pool, and a copy of the winner
 * is shown if it passes the bid floor. With nothing loaded, control passes along nextGroup, and
 * the last layer reports failure.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 竞价广告策略分组
 */
public class CompareGroup extends AdLayer {

    public CompareGroup(AdGroupParams params) {
        super(params);
        // adType and level are read from the superclass, so the prefix can only be built after
        // super(params) has run.
        logPrefix = "广告组[" + adType + "]，策略ID" +
                "[" + params.getStrategyId() + "]," + "分层[" + level + "]：";
    }

    @Override
    public void showAd(Activity activity, int randomCount) {
        showWithCompare(this, activity, randomCount);
    }

    @Override
    public boolean canShow() {
        AdLoader loader = getCachedLoader(true);
        if (loader != null) {
            // && binds tighter than ||, so the loader counts as showable when the first three
            // checks all hold or when it is neither pending refresh nor expired.
            if (!loader.isRefHeld() && !loader.isBiddingFill() && !loader.getPoolKey()
                    || !loader.isPendingRefresh() && !AdCacheEntry.isLoaderExpired(loader)) {
                return true;
            }
            // A stale loader is swapped for a pooled one under the same pool key and the check
            // runs again on the new front loader; it stops when the pool has nothing.
            AdLoader poolLoader = fetchLoader(loader.getPoolKey());
            if (poolLoader != null) {
                AdLog.w(logTag, logPrefix + "重新从缓存获取成功，" + poolLoader.describe(), cacheEnabled);
                trace.append("call deleteAdLoader in CompareGroup.isReady(); ");
                removeLoader(loader);
                insertFirstLoader(poolLoader);
                return canShow();
            }
            return false;
        } else if (nextGroup != null) {
            return nextGroup.canShow();
        }
        return false;
    }

    /**
     * 展示广告
     *
     * @param layer 当前分组
     */
    public static void showWithCompare(AdLayer layer, Activity activity, int randomCount) {
        AdLog.d(layer.logTag, layer.logPrefix + "调用show");
        AdLoader readyLoader;
        // 超时列表中选出的广告
        AdLoader mergedLoader;
        // readyLoader is the layer's preferred loader, while mergedLoader is the highest-ecpm
        // entry of the whole list, kept as a substitute if readyLoader turns out unusable.
        readyLoader = layer.findBestLoader(true);
        mergedLoader = selectBestLoader(layer.loaders);

        if (layer.loaders.size() > 0) {
            layer.getConfig().saveCachePool(layer.poolKey);
        }

        // 当前组没加载到时，查询缓存，如果拿到缓存，执行插入缓存
        if (readyLoader == null) {
            // Only the first cached loader is used; it goes to the front of the layer and
            // usedCache marks that the ad came from the pool.
            AdLoader[] caches = AdCacheUtils.selectCacheLoaders(layer.adType, layer.config, null, true, false);
            readyLoader = caches.length > 0 ? caches[0] : null;
            if (readyLoader != null) {
                layer.usedCache = true;
                layer.insertFirstLoader(readyLoader);
            } else {
                AdLog.d(layer.logTag, layer.logPrefix + "缓存池无可用广告");
            }
        }

        if (readyLoader != null) {
            // 加载成功，展示广告
            readyLoader.bindLayer(layer);
            AdLog.d(layer.logTag, layer.logPrefix + "加载成功，调用AdLoader.show");
            boolean isPendingRefresh = readyLoader.isPendingRefresh();
            boolean isExpired = AdCacheEntry.isLoaderExpired(readyLoader);
            // 满足展示限制且允许实时请求时，同样重新获取广告
            if (!isPendingRefresh && !isExpired
                    && AdCacheGuard.isServerEnabled(readyLoader.getAdConfig().getPlacementId(), readyLoader.getSourceIndex(), readyLoader.getPriority() == 0)
                    && layer.checkDuplicate(readyLoader)) {
                isPendingRefresh = true;
            }
            // 本次不能展示原始的AdLoader时，改从超时列表或缓存池获取
            if (isPendingRefresh || isExpired) {
                AdErrorInfo adError = layer.buildError(readyLoader, isPendingRefresh, isExpired);
                AdLog.d(layer.logTag, layer.logPrefix + adError.getMessage() + "，" + readyLoader.describe());
                // The list's best loader is preferred when it is a different object; otherwise
                // readyLoader is dropped and the config pool is asked, and getting readyLoader
                // itself back counts as nothing.
                if (mergedLoader != null && mergedLoader != readyLoader) {
                    layer.loaders.remove(mergedLoader);
                    AdLog.w(layer.logTag, layer.logPrefix + "从超时列表获取Bidding广告成功，" + mergedLoader.describe(), layer.cacheEnabled);
                } else {
                    layer.removeLoader(readyLoader);
                    mergedLoader = layer.fetchLoaderFromConfig(readyLoader.getPoolKey(), true);
                    mergedLoader = mergedLoader == readyLoader ? null : mergedLoader;
                    if (mergedLoader != null) {
                        AdLog.w(layer.logTag, layer.logPrefix + "重新从缓存获取成功，" + mergedLoader.describe(), layer.cacheEnabled);
                    }
                }

                if (mergedLoader != null) {
                    AdLog.d(layer.logTag, layer.logPrefix + "重新从缓存获取成功，" + mergedLoader.describe());
                    // 删除上次加载的AdLoader
                    layer.trace.append("call deleteAdLoader in CompareGroup.show(); 1 ");
                    layer.deleteLoader(readyLoader, false);
                    layer.insertFirstLoader(mergedLoader);
                    // Re-enters show with the substitute at the front, so it passes through the
                    // same freshness checks.
                    layer.showAd(activity, randomCount);
                } else {
                    AdLog.d(layer.logTag, layer.logPrefix + "获取不到缓存的AdLoader返回展示失败");
                    String errorMsg = adError.getCode() + "-" + adError.getMessage();
                    // The failure text joins code and message with a hyphen, for example code 1
                    // and message "x" become "1-x".
                    readyLoader.reportFailure(layer.getConfig(), errorMsg);
                    if (layer.listener != null) {
                        layer.listener.onAdShowFailed(adError);
                    }
                }
            } else {
                AdLog.i(layer.logTag, layer.logPrefix + "展示本次实时请求的广告，尝试从缓存池拿更高ecpm的广告 " + readyLoader.describe());
                boolean isInShowLimited = AdCacheRules.hasIntervalLimit(readyLoader);
                // 选择展示的AdLoader
                AdLoader show;
                // With enabled false only one cached rival is sought; otherwise findLoaders
                // returns a pair whose first slot is the rival and second the bidding loader.
                if (!layer.enabled) {
                    AdLoader other = layer.findNextLoader(readyLoader, isInShowLimited);

                    if (other != null) {
                        // The reference is released before deletion, so the check below can return
                        // a no-longer-held loader to the share pool and save it.
                        if (readyLoader.isRefHeld()) {
                            readyLoader.releaseRef();
                        }
                        // 缓存池有更高ecpm的广告，改为展示它
                        show = other;
                        // 移除本次实时请求的广告
                        layer.trace.append("call deleteAdLoader in CompareGroup.show(); 2 ");
                        layer.deleteLoader(readyLoader, false);
                        layer.insertFirstLoader(other);
                        if (!readyLoader.isRefHeld()) {
                            layer.putToSharePool(layer.poolKey, readyLoader);
                            layer.getConfig().saveCachePool(layer.poolKey);
                        }

                        AdLog.i(layer.logTag, layer.logPrefix + "检测到缓存池的广告，ecpm: " + other.getEcpm() + " 比当前广告ecpm: " + readyLoader.getEcpm() + " 高，优先展示缓存的广告");
                    } else {
                        // A show-limited live ad with no cached replacement fails with -500; an
                        // unheld loader is pooled for reuse, a held one only has its count
                        // decremented.
                        if (AdCacheRules.isLimited(readyLoader)) {
                            AdLog.e(layer.logTag, layer.logPrefix + "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败");
                            AdStatReporter.reportCacheLimit(readyLoader.getReportInfo(), 1);
                            // 删除本次的广告
                            if (!readyLoader.isRefHeld()) {
                                layer.trace.append("call deleteAdLoader in CompareGroup.show(); 3 ");
                                layer.deleteLoader(readyLoader, false);
                                layer.putToSharePool(layer.poolKey, readyLoader);
                                layer.getConfig().saveCachePool(layer.poolKey);
                            } else {
                                AdLog.i(layer.logTag, layer.logPrefix + "修正引用计数，减一");
                                readyLoader.releaseRef();
                            }
                            layer.usedCache = false;
                            if (layer.listener != null) {
                                layer.listener.onAdShowFailed(new AdErrorInfo(-500,
                                        "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败"));
                            }
                            return;
                        }
                        AdLog.i(layer.logTag, layer.logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                        show = readyLoader;
                    }
                } else {
                    AdLoader[] loaders = layer.findLoaders(readyLoader, isInShowLimited);
                    AdLoader other = loaders[0];
                    // 竞价
                    AdLoader bid = loaders[1];

                    if (other != null) {
                        if (readyLoader.isRefHeld()) {
                            readyLoader.releaseRef();
                        }
                        // 缓存池有更高ecpm的广告，改为展示它
                        show = other;
                        // 移除本次实时请求的广告
                        layer.trace.append("call deleteAdLoader in CompareGroup.show(); 4 ");
                        layer.deleteLoader(readyLoader, false);
                        layer.insertFirstLoader(other);
                        if (!readyLoader.isRefHeld()) {
                            layer.putToSharePool(layer.poolKey, readyLoader);
                            layer.getConfig().saveCachePool(layer.poolKey);
                        }

                        if (AdCacheRules.isLimited(readyLoader)) {
                            AdStatReporter.reportCacheLimit(readyLoader.getReportInfo(), 1);
                        }

                        AdLog.i(layer.logTag, layer.logPrefix + "检测到缓存池的广告，ecpm: " + other.getEcpm() + " 比当前广告ecpm: " + readyLoader.getEcpm() + " 高，优先展示缓存的广告");
                    } else {
                        if (AdCacheRules.isLimited(readyLoader)) {
                            AdLog.e(layer.logTag, layer.logPrefix + "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败");
                            AdStatReporter.reportCacheLimit(readyLoader.getReportInfo(), 1);

                            // 删除本次的广告
                            if (!readyLoader.isRefHeld()) {
                                layer.trace.append("call deleteAdLoader in CompareGroup.show(); 5 ");
                                layer.deleteLoader(readyLoader, false);
                                layer.putToSharePool(layer.poolKey, readyLoader);
                                layer.getConfig().saveCachePool(layer.poolKey);
                            } else {
                                AdLog.i(layer.logTag, layer.logPrefix + "修正引用计数，减一");
                                readyLoader.releaseRef();
                            }
                            layer.usedCache = false;
                            if (layer.listener != null) {
                                layer.listener.onAdShowFailed(new AdErrorInfo(-500,
                                        "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败"));
                            }
                            return;
                        }
                        AdLog.i(layer.logTag, layer.logPrefix + "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告");
                        show = readyLoader;
                    }

                    // The bidding fallback is applied only when the chosen loader clears the bid
                    // limit; a null config skips it.
                    if (layer.getConfig() != null) {
                        boolean shouldSkipLoader = layer.getConfig().isBelowBidLimit(null, show);
                        if (!shouldSkipLoader) {
                            AdEcpmComparator.applyAdShowFallback(show, readyLoader, bid);
                        }
                    }
                }

                // 按广告源配置放行，执行展示
                if (layer.getConfig() != null && !layer.getConfig().isBelowBidLimit(null, show)) {
                    AdLoader loaderCopy = show.createCopy(
                            layer.context, layer.getConfig(), layer.reporter, layer.placeId, layer.listener);
                    loaderCopy.bindLayer(layer);
                    loaderCopy.showAd(activity, randomCount);
                } else {
                    layer.notifyBidBelowFloor(show);
                }
            }
        } else if (layer.nextGroup != null) {
            // 加载失败，调用下一个AdLoaderStratifyGroup.show
            AdLog.d(layer.logTag, layer.logPrefix + "加载失败，调用下一个AdLoaderStratifyGroup.show");
            layer.nextGroup.showAd(activity, randomCount);
        } else {
            // 加载失败，回调
            AdLog.d(layer.logTag, layer.logPrefix + "加载失败，回调");
            layer.usedCache = false;
            String errMsg;
            int errCode;

            // With no loader and no next layer, the code is 509 when the config reports no fill
            // for this placement, and 500 for a timeout otherwise.
            boolean noFill = layer.getConfig().isNoFill(layer.placeId);
            if (noFill) {
                // 无填充
                errCode = 509;
                errMsg = "没有广告填充";
            } else {
                // 加载超时
                errCode = 500;
                errMsg = "广告源加载超时";
            }

            if (layer.listener != null) {
                layer.listener.onAdShowFailed(new AdErrorInfo(errCode, errMsg));
            }
        }
    }

    /**
     * 获取高ecpm的广告
     *
     * @param loaders 广告列表
     * @return 高ecpm的广告
     */
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        // Keeps the highest ecpm; on equal ecpm the higher priority wins, then the later loadTime.
        // For example, A (ecpm 10, priority 1) and B (ecpm 10, priority 2) give B. Full ties keep
        // the earlier entry, and an empty list returns null.
        AdLoader bestLoader = null;
        for (AdLoader candidate : loaders) {
            if (bestLoader == null) {
                bestLoader = candidate;
                continue;
            }

            if (bestLoader.getEcpm() != candidate.getEcpm()) {
                if (bestLoader.getEcpm() < candidate.getEcpm()) {
                    bestLoader = candidate;
                }
            } else {
                // 保底ecpm相同，则按优先级
                if (bestLoader.getPriority() == candidate.getPriority()) {
                    // 优先级相同，则按加载时间
                    if (bestLoader.getLoadTime() < candidate.getLoadTime()) {
                        bestLoader = candidate;
                    }
                } else if (bestLoader.getPriority() < candidate.getPriority()) {
                    bestLoader = candidate;
                }
            }
        }
        return bestLoader;
    }
}
