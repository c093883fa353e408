/*
 * Merges a bidding ad group with a waterfall group and decides which of the two supplies the ad.
 * Per-loader results arrive through onLoaded, loadAd or startLoader and are routed by the enabled
 * flag to onBiddingResult or onLoaderResult. Those methods move the best ready loader to the head
 * of the chain and then dispatch compareBiddingEarlyWin or compareGroupEcpm through ThreadUtil.
 * The waterfall side reports through update() as an Observer: its CompareEvent types hand over the
 * waterfall result layer, a finished layer's lowest ecpm, or a request to compare. A comparison
 * marks the winner, looks in the share pool for a better ad, notifies the listener and sets
 * resultDelivered, after which later calls only adjust the cache pool. Shared flags and two
 * main-looper handlers for timeouts tie these paths together, and release() drops any pending
 * handler work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 竞价广告组（负责和瀑布流广告组合并）
 */
public abstract class CompareAdGroup extends AdLoaderGroup implements Observer {

    /**
     * Initial value of waterfallMinEcpm; every comparison against it also requires minEcpm >= 0,
     * so -1 means no waterfall layer has reported its lowest ecpm yet and no early bidding win is
     * possible.
     */
    public static final int NO_VALUE = -1;
    /**
     * Set to true only by setBiddingGroup, when the waterfall result arrives; until then
     * comparisons either wait or compare against a partial waterfall snapshot.
     */
    public boolean waterfallFinished;
    /**
     * True when the waterfall result had no layer or its layer had no best loader; with
     * waterfallFinished it lets the bidding winner take the slot without a price comparison.
     */
    public boolean waterfallEmpty;
    /**
     * Set when the chosen bidding winner is an S2S bidder and cleared by cancelLoaders; it
     * triggers the real S2S fill after compareGroupEcpm and holds back the Unit report in
     * onTimeout.
     */
    public boolean s2sWon;
    /**
     * The layer received with the waterfall's result event; waterfallLoader is taken from it, and
     * uploadAdUnitEvent and onTimeout ask it whether all of its parents have been processed.
     */
    public AdLayer biddingGroup;

    /**
     * 瀑布流广告组
     */
    public AdLoaderGroup waterfallGroup;
    /**
     * Best loader of the waterfall result layer, or null when that layer is empty; it is the price
     * that the bidding top loader is compared against, and the reportBiddingWinner calls pass it
     * as the second loader.
     */
    public AdLoader waterfallLoader;
    /**
     * Lowest ecpm of the last finished waterfall layer, stored by onWaterfallLayerLoaded and read
     * by compareBiddingEarlyWin.
     */
    public double waterfallMinEcpm = NO_VALUE;

    /**
     * Once true, bidding results are only logged, reported or pooled, and comparisons no longer
     * wait for missing prices.
     */
    public boolean biddingTimedOut;
    /**
     * Set by the two S2S fallback runnables; a late fill result for the pending S2S loader is then
     * parked in loaders instead of being delivered, and compareGroupEcpm stops waiting for
     * unprocessed parents.
     */
    public boolean s2sTimedOut;

    /**
     * Once true, a result has been handed to the listener or an S2S fill has been started for the
     * winner, so later comparisons only return losing loaders to the share pool and save it;
     * failS2sWithoutAd resets it so the comparison can run again.
     */
    public boolean resultDelivered;
    /**
     * Guard that keeps notifyMediaResult from notifying the bidders twice.
     */
    public boolean mediaNotified = false;
    /**
     * Upper bound on chain walks in allLoadersFailed, isAllAdHasResult and findHighestEcpmLoaderB;
     * loaders past the 25th are not examined, and when the count runs out a debug build logs an
     * error with a stack trace.
     */
    public static final int MAX_LOOP = 25;
    /**
     * Flow controller set through setLoadCallback; it gets the all-bids-received, cancel and
     * finish callbacks and supplies the overall timeout task.
     */
    public AdFlowController loadController;
    public boolean hasPendingBid = false;

    /**
     * Holds the overall timeout task and the S2S fallback runnables; each
     * removeCallbacksAndMessages(null) on it cancels all of them at once, which is why it is
     * called whenever a decision is reached.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks S2S loaders whose fill has started: FALSE while the fill is pending, TRUE once that
     * loader's timeout has fired. isAllAdHasResult counts TRUE as a finished result, and
     * onBiddingResult uses TRUE to send a late success straight to the share pool.
     */
    public final Map<AdLoader, Boolean> loadingLoaderMap = new HashMap<>();
    // 超时后把对应的 S2S 广告标记为拉填充超时
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        // Receives the per-loader timeout messages built by scheduleLoadTimeout; msg.obj is the
        // loader whose fill ran out of time.
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == FLAG_SET) {
                AdLoader loader = (AdLoader) msg.obj;
                // The key is kept with TRUE rather than removed, so onBiddingResult still sees it
                // as tracked and does not start the fill a second time.
                loadingLoaderMap.put(loader, Boolean.TRUE);
                AdLog.logTrace(logTag, logPrefix + "S2S\u7ade\u80dc" + loader.getAdSource().getSourceName() + "\u5e7f\u544a\u4f4d " + loader.getPositionId()
                        + "\uff0c\u83b7\u53d6\u5e7f\u544a\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8d85\u65f6", cacheEnabled);
            }
        }
    };
    /**
     * Message code for per-loader fill timeouts; removeMessages(FLAG_SET, loader) uses the loader
     * as the message object, so only that loader's timeout is cancelled.
     */
    public static final int FLAG_SET = 1;
    /**
     * Set by failS2sWithoutAd after the S2S winner failed to fill; compareGroupEcpm then treats
     * the bidding side as having no top loader and falls back to the waterfall, and onTimeout lets
     * the Unit report go ahead while s2sWon is still set.
     */
    public boolean s2sFallbackPending;
    /**
     * The S2S winner whose fill was started after a comparison; onLoaderResult recognizes its fill
     * result by reference, and fallbackPendingS2s drops it if the fill runs out of time.
     */
    public AdLoader s2sPendingLoader;
    /**
     * S2S bidder that lost to the waterfall but met the high-ecpm limit; its fill is started
     * anyway, and onLoaderResult only pools the ad when that fill succeeds.
     */
    public AdLoader premiumBiddingLoader;

    public CompareAdGroup(AdGroupParams params) {
        super(params);
    }

    /**
     * An S2S bidder counts as ready as soon as it has a price and has not been discarded, before
     * its fill is done; every other loader must have finished loading successfully. For example,
     * an S2S loader priced at 12 with no fill yet is ready, while a C2S loader that finished with
     * a failure is not.
     */
    public boolean isLoaderReady(AdLoader loader) {
        // S2S 类型：拿到价格且未被丢弃
        if (loader.isBidding() && loader.isS2S() && loader.hasPrice() && !loader.discarded) {
            return true;
        }
        // 其它类型：加载结束且成功
        return loader.loadFinished && loader.loadSuccess;
    }

    /**
     * Forces a loader to its finished state and routes it like any other result. When bidding has
     * already timed out, the price is set to 0 before routing, so this loader cannot outbid
     * anything in the comparisons the routing may trigger.
     */
    public void startLoader(AdLoader loader) {
        if (biddingTimedOut) {
            loader.setPrice(0.0);
        }
        loader.finishLoad();
        markLoaderReported(loader);
        // The same enabled switch is used throughout: true routes to the bidding path
        // (onBiddingResult and compareBiddingEarlyWin), false to the group path (onLoaderResult
        // and compareGroupEcpm).
        if (enabled) {
            onBiddingResult(loader);
        } else {
            onLoaderResult(loader);
        }
        if (biddingTimedOut) {
            loader.setLoadState(2);
        }
    }

    /**
     * 上报已结束状态
     */
    public final void markLoaderReported(AdLoader loader) {
        loader.setReported(true);
    }

    /**
     * Group-path handler for one loader result, checked in this order: the pending S2S winner's
     * fill, the premium bidder's fill, a bidding timeout, a ready loader, a finished chain with a
     * ready bidder, and an all-failed chain. Only the first matching case acts, except that a
     * failed S2S fill falls through to the later checks.
     */
    public void onLoaderResult(AdLoader loader) {
        // Once the group has been marked empty, no further results are processed.
        if (isEmpty()) {
            return;
        }
        if (s2sPendingLoader != null && loader == s2sPendingLoader) {
            // The fallback has already fired and rescheduled the comparison, so a successful late
            // fill is only parked in loaders and not delivered or pooled.
            if (s2sTimedOut) {
                AdLog.logTrace(logTag, logPrefix + "\u5206\u5c42S2S\u62c9\u53d6\u586b\u5145\u8d85\u65f6\uff0c\u4e34\u65f6\u4fdd\u5b58\u4e00\u4e0b\uff0c\u4e0d\u653e\u7f13\u5b58\u6c60", cacheEnabled);
                if (loader.isBidding() && loader.isS2S() && loader.loadSuccess) {
                    loaders.add(loader);
                }
                return;
            }
            if (loader.isBidding() && loader.isS2S()) {
                // Cancels the fallback runnable and the overall timeout, whether the fill
                // succeeded or failed.
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSuccess) {
                    // A successful fill completes the delivery that compareGroupEcpm postponed:
                    // report the winner against waterfallLoader, let the share pool offer a better
                    // ad, then notify the listener.
                    clearPlaceLoader(loader);
                    reportBiddingWinner(loader, waterfallLoader);
                    AdLoader bestLoader = getBestLoader();
                    String adInfo = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
                    AdLog.logTrace(logTag, logPrefix + "\u5b9e\u65f6\u8bf7\u6c42\u7adf\u80dc" + adInfo, cacheEnabled);
                    AdLog.logTrace(logTag, logPrefix + "\u5f00\u59cb\u68c0\u67e5\u7f13\u5b58\u6c60\u662f\u5426\u6709\u66f4\u9ad8\u4ef7\u7684\u7f13\u5b58", cacheEnabled);
                    checkFromShareAdPool2(bestLoader);
                    bestLoader = getBestLoader();
                    String adInfo2 = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
                    AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145 " + adInfo2, cacheEnabled);
                    ThreadUtil.execute(this::notifyFilledResultAsync);
                    resultDelivered = true;
                    if (config != null) {
                        config.saveCachePool(poolKey);
                    }
                    return;
                } else {
                    AdLog.logInfo(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u83b7\u53d6\u5e7f\u544a\u6e90\u52a0\u8f7d\u5931\u8d25\uff0cpositionId\uff1a" + s2sPendingLoader.getPositionId());
                    AdLog.logTrace(logTag, logPrefix + "positionId\uff1a" + s2sPendingLoader.getPositionId(), cacheEnabled);
                    // Removes the failed winner and reruns the comparison with s2sFallbackPending
                    // set; execution then continues into the checks below.
                    failS2sWithoutAd(s2sPendingLoader);
                }
            }
        }
        // The premium bidder's fill result is never delivered; on success it goes to the share
        // pool and the reference is cleared. Either way, processing of this result stops here.
        if (premiumBiddingLoader != null && loader == premiumBiddingLoader) {
            if (loader.loadSuccess) {
                mainHandler.removeCallbacksAndMessages(null);
                putToSharePool(poolKey, loader);
                premiumBiddingLoader = null;
                AdLog.logTrace(logTag, logPrefix + "\u9ad8\u4ef7\u6c60Bidding \u7adf\u4ef7\u5931\u8d25\uff0c\u4f46\u9ad8\u4e8e\u9608\u503c\uff0c\u5f3a\u5236\u62c9\u586b\u5145\u6210\u529f", cacheEnabled);
            } else {
                AdLog.logTrace(logTag, logPrefix + "\u9ad8\u4ef7\u6c60Bidding \u7adf\u4ef7\u5931\u8d25\uff0c\u4f46\u9ad8\u4e8e\u9608\u503c\uff0c\u5f3a\u5236\u62c9\u586b\u5145\u3010\u5931\u8d25\u3011", cacheEnabled);
            }
            return;
        }
        // After the bidding timeout, an S2S price that arrives before its fill has finished is
        // stamped with the current uptime and reported with code 500. If the waterfall is already
        // done, the group is handed to handleTimeout.
        if (biddingTimedOut) {
            if (loader.isS2S() && loader.hasPrice() && !loader.loadFinished) {
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatBean().setPriceEndTime(currentTime);
                if (loader.isS2S()) {
                    loader.getStatBean().setS2sPriceEndTime(currentTime);
                }
                AdLog.logTrace(logTag, logPrefix + "S2S\u83b7\u53d6\u4ef7\u683c\u6210\u529f\u4f46\u8d85\u65f6\uff0c\u4e0d\u5904\u7406", cacheEnabled);
                AdStatReporter.reportSourceRequest(loader.getStatBean(), 500, "S2S\u83b7\u53d6\u4ef7\u683c\u8d85\u65f6");
            } else {
                AdLog.logTrace(logTag, logPrefix + "\u5206\u5c42\u8d85\u65f6\uff0c\u4e0d\u5904\u7406", cacheEnabled);
            }
            if (waterfallFinished) {
                handleTimeout();
            }
            return;
        }
        // A ready loader is cleared from its place if it loaded, and the highest-priced ready
        // loader is moved to the front of the chain; the comparison is only scheduled once every
        // parent has been processed.
        if (isLoaderReady(loader)) {
            if (loader.loadSuccess) {
                clearPlaceLoader(loader);
            }
            AdLoader topLoader = findHighestEcpmLoader();
            if (topLoader != null) {
                AdLog.logTrace(logTag, logPrefix + "\u5f53\u524d\u5df2\u52a0\u8f7d\u5b8c\u7684 \u4ee3\u7801\u4f4d \u4e2d\u6311\u9009\u51faecpm\u6700\u9ad8\u7684 \u4ee3\u7801\u4f4d", cacheEnabled);
                trace.append("call deleteAdLoader in checkStatus(); ");
                // The top loader is deleted and reinserted so that it becomes head, which is what
                // findBestLoader and getTopLoader read.
                deleteLoader(topLoader, false);
                insertFirstLoader(topLoader);
            }
            if (allParentsProcessed()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    // usedCache must be true for findBestLoader and getTopLoader to return the
                    // head at all.
                    usedCache = true;
                    AdLog.logTrace(logTag, logPrefix + topLoader.getPositionId() + "\uff0c" + topLoader.getAdSource().getSourceName(), cacheEnabled);
                }
                scheduleCompareGroup();
            } else {
                AdLog.logTrace(logTag, logPrefix + "\u5206\u5c42\u5f53\u4e2d\u6240\u6709\u4ef7\u503cecpm\u5e7f\u544a\u8fd8\u672a\u52a0\u8f7d\u6210\u529f", cacheEnabled);
            }
            return;
        }
        // This loader is not ready, but every parent is processed and some other loader is ready
        // with a price, so the comparison can still run.
        if (allParentsProcessed() && hasBiddingLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            usedCache = true;
            scheduleCompareGroup();
            return;
        }
        // No S2S bidder holds a price and every loader finished with a failure: the group is
        // marked empty and the controller is told to finish.
        if (isAllLoadersFinished()) {
            // 所有 loader 加载结束且均未成功
            mainHandler.removeCallbacksAndMessages(null);
            AdLog.logTrace(logTag, logPrefix + "\u5168\u90e8\u52a0\u8f7d\u5931\u8d25", cacheEnabled);
            setEmpty(true);
            destroyLoader();
        }
    }

    /**
     * Bidding-path handler for a price or fill result. A late success after a timeout is sent to
     * the share pool; otherwise the handler applies the high-ecpm limit, starts S2S fills for
     * newly priced bidders, and, once a fill result is in, moves the best loaded ad to the front
     * and schedules compareBiddingEarlyWin when every loader has a result.
     */
    public void onBiddingResult(AdLoader adLoader) {
        if (isEmpty()) {
            // 已经释放掉需要直接退出来
            return;
        }
        Boolean setTimeoutFlag = loadingLoaderMap.get(adLoader);
        if (adLoader.loadSuccess) {
            boolean shouldTimeout;
            // Late success: either the S2S timeout already marked the loader TRUE, or a bidding or
            // multi-stage loader arrived after the bidding timeout. The ad leaves the chain for
            // the share pool, and the pool is saved at once if the listener was already notified.
            // Non-bidding, non-multi-stage successes never take this branch.
            if (adLoader.isS2S() && Boolean.TRUE.equals(setTimeoutFlag)) {
                loadingLoaderMap.remove(adLoader);
                shouldTimeout = true;
            } else if ((!adLoader.isBidding() && !adLoader.isMultiStage()) || !biddingTimedOut) {
                shouldTimeout = false;
            } else {
                shouldTimeout = true;
            }
            if (shouldTimeout) {
                AdLog.logWarn(logTag, logTag + "\uff0c\u5355\u4e2a\u5e7f\u544a\u52a0\u8f7d\u8d85\u65f6\uff1a" + adLoader.getPositionId());
                trace.append("call deleteAdLoader in checkStatusB() 1; ");
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);
                if (resultDelivered) {
                    if (config != null) {
                        config.saveCachePool(poolKey);
                    }
                }
                return;
            }
        }
        // After the bidding timeout, an untracked S2S price is stamped and reported with code 500,
        // and every result ends in handleTimeout.
        if (biddingTimedOut) {
            if (adLoader.isS2S() && adLoader.hasPrice() && !loadingLoaderMap.containsKey(adLoader)) {
                long currentTime = SystemClock.uptimeMillis();
                adLoader.getStatBean().setPriceEndTime(currentTime);
                if (adLoader.isS2S()) {
                    adLoader.getStatBean().setS2sPriceEndTime(currentTime);
                }
                AdLog.logTrace(logTag, logPrefix + "S2S\u83b7\u53d6\u4ef7\u683c\u6210\u529f\u4f46\u8d85\u65f6\uff0c\u4e0d\u5904\u7406", cacheEnabled);
                AdStatReporter.reportSourceRequest(adLoader.getStatBean(), 500, "S2S\u83b7\u53d6\u4ef7\u683c\u8d85\u65f6");
            } else {
                AdLog.logTrace(logTag, logPrefix + "\u5206\u5c42\u8d85\u65f6\uff0c\u4e0d\u5904\u7406", cacheEnabled);
            }
            handleTimeout();
            return;
        }
        // In high-ecpm fill mode, a bidder priced under the server limit is forced to finished,
        // failed and discarded before anything else runs, so isLoaderReady rejects it and no fill
        // starts. For example, with a limit of 20 a bid of 15 ends with error 515.
        if (config.isHighEcpmFill() && adLoader.isBidding()) {
            Double highEcpmLimit = config.getBidLimitEcpm();
            double bidValue = adLoader.getEcpm();
            if (bidValue < highEcpmLimit) {
                adLoader.loadFinished = true;
                adLoader.loadSuccess = false;
                adLoader.discarded = true;
                AdLog.logWarn(logTag, "\u9ad8\u4ef7\u6c60[" + getAdType() + "]Bidding\u4ee3\u7801\u4f4d[" + adLoader.getPositionId() + "],ecpm\uff1a" + bidValue
                        + ", \u5c0f\u4e8e\u670d\u52a1\u5668\u9608\u503c\uff1a" + highEcpmLimit + ", \u76f4\u63a5\u4e22\u5f03\uff0c\u4e0d\u8bf7\u6c42\u586b\u5145");
                adLoader.onLoadError(515, "bid\u7adf\u80dc\u4f46\u4f4e\u4e8e\u95e8\u69db\u503c");
            }
        }
        // Every parent has been processed, so the overall timeout is cancelled and the controller
        // is told that all bids are in.
        if (allParentsProcessed()) {
            mainHandler.removeCallbacksAndMessages(null);
            loadController.onAllBidsReceived();
        }
        // First callback for a priced S2S bidder: register it as FALSE, start the per-loader
        // timeout and request the fill, then return. The fill result re-enters this method, finds
        // the map entry and skips this branch.
        if (!loadingLoaderMap.containsKey(adLoader) && adLoader instanceof AdPriceAdjustLoader && adLoader.isBidding() && adLoader.isS2S() && !adLoader.loadSuccess && !adLoader.discarded) {
            // S2S 拿到价格后开始拉填充，并开始计时
            loadingLoaderMap.put(adLoader, Boolean.FALSE);
            scheduleLoadTimeout(adLoader);
            AdLog.logVerbose(logTag, logPrefix + " \u7adf\u4ef7\u7ec4\u5e7f\u544a\uff1a" + adLoader.getAdName() + ", \u4ee3\u7801\u4f4d\uff1a" + adLoader.getPositionId() + "\u5f00\u59cb\u62c9\u586b\u5145");
            ((AdPriceAdjustLoader) adLoader).startS2sFill();
            adLoader.fillStatBean.setFillStartTime(SystemClock.uptimeMillis());
            return;
        }
        AdLog.logVerbose(logTag, logPrefix + " \u7adf\u4ef7\u7ec4\u5e7f\u544a\uff1a" + adLoader.getAdName() + ", \u4ee3\u7801\u4f4d\uff1a" + adLoader.getPositionId()
                + " \u586b\u5145\u6709\u7ed3\u679c(\u6210\u529f\u3001\u5931\u8d25\u6216\u8d85\u65f6)");
        // A fill outcome has arrived, so this loader's pending timeout message and tracking entry
        // are dropped.
        timeoutHandler.removeMessages(FLAG_SET, adLoader);
        loadingLoaderMap.remove(adLoader);
        // 判断当前广告是否已经加载完成
        if (isLoaderReady(adLoader)) {
            // A loaded ad is deleted and added again after being pooled, which places it back in
            // the chain by addLoader's rules rather than at its old position.
            if (adLoader.loadSuccess) {
                clearPlaceLoader(adLoader);
                trace.append("call deleteAdLoader in checkStatusB() 2; ");
                deleteLoader(adLoader, false);
                putToSharePool(poolKey, adLoader);
                trace.append("call addAdLoader in checkStatusB() 1; ");
                addLoader(adLoader);
            }
            // Only successfully loaded ads compete here. The winner is attached to this group, but
            // it is moved to the front only while no result has been delivered.
            AdLoader topLoader = findHighestEcpmLoaderB();
            if (topLoader != null) {
                topLoader.setOwnerGroup(this);
                AdLog.logTrace(logTag, logPrefix + "\u5f53\u524d\u5df2\u52a0\u8f7d\u5b8c\u7684 \u4ee3\u7801\u4f4d \u4e2d\u6311\u9009\u51faecpm\u6700\u9ad8\u7684 \u4ee3\u7801\u4f4d " + topLoader.getPositionId() + ", ecpm : " + topLoader.getEcpm(), cacheEnabled);
                if (!resultDelivered) {
                    trace.append("call deleteAdLoader in checkStatusB() 3; ");
                    deleteLoader(topLoader, false);
                    insertFirstLoader(topLoader);
                }
            }
            if (isAllAdHasResult()) {
                // 所有的广告均已有结果
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    usedCache = true;
                    AdLog.logTrace(logTag, logPrefix + topLoader.getPositionId() + "\uff0c" + topLoader.getAdSource().getSourceName()
                            + " \u7adf\u4ef7\u7ec4\u5185\u90e8\u80dc\u5229\uff0c\u5f00\u59cb\u6bd4\u4ef7\uff0cparentGroup = " + topLoader.getParentGroup(), cacheEnabled);
                }
                scheduleCompareBidding();
            } else {
                AdLog.logTrace(logTag, logPrefix + "\u5206\u5c42\u5f53\u4e2d\u6240\u6709\u4ef7\u503cecpm\u5e7f\u544a\u8fd8\u672a\u52a0\u8f7d\u6210\u529f", cacheEnabled);
            }
            return;
        }
        // This loader is not ready, but every loader has a result and a loaded ad exists, so the
        // comparison can run.
        if (isAllAdHasResult() && findHighestEcpmLoaderB() != null) {
            // 所有的广告均已有结果
            mainHandler.removeCallbacksAndMessages(null);
            usedCache = true;
            scheduleCompareBidding();
            return;
        }
        // Every loader finished without success, so the controller cancels the load.
        if (allLoadersFailed()) {
            // 所有 loader 加载结束且均未成功
            mainHandler.removeCallbacksAndMessages(null);
            AdLog.logTrace(logTag, logPrefix + "\u5168\u90e8\u52a0\u8f7d\u5931\u8d25", cacheEnabled);
            loadController.onCancel();
        }
    }

    /**
     * Bidding组与瀑布流都完成后上报 Unit
     */
    public final void uploadAdUnitEvent() {
        AdLog.logVerbose(logTag, logPrefix + "uploadAdUnitRequestEventB");
        // The bidding side is finished if the bidding timeout hit or every loader has a result,
        // where an S2S fill that timed out counts as a result.
        boolean isBiddingGroupFinished = biddingTimedOut || isAllAdHasResult();
        // The waterfall side counts as checked when there is no waterfall group, when it finished
        // with no layer, or when the received layer has processed all its parents or allows
        // reporting.
        boolean isUpperGroupGroupChecked = waterfallGroup == null || (waterfallFinished && biddingGroup == null)
                || (biddingGroup != null && (biddingGroup.allParentsProcessed() || biddingGroup.reportEnabled));
        AdLog.logVerbose(logTag, logPrefix + "\u68c0\u67e5\u662f\u5426\u53ef\u4ee5\u4e0a\u62a5Unit\uff0cBidding\u7ec4\u662f\u5426\u5df2\u5b8c\u6210\uff1a" + isBiddingGroupFinished
                + ", \u7011\u5e03\u6d41\u662f\u5426\u5df2\u5b8c\u6210\uff1a" + isUpperGroupGroupChecked);
        if (isBiddingGroupFinished && isUpperGroupGroupChecked) {
            getConfig().reportUnit(placeId);
            AdLog.logVerbose(logTag, logPrefix + "\u4e0a\u62a5Unit\u57cb\u70b9\u5b8c\u6210");
        }
    }

    /**
     * Returns false at the first loader that is unfinished or that loaded successfully; an empty
     * chain returns true.
     */
    public final boolean allLoadersFailed() {
        AdLoader loader = head;
        int loopCount = MAX_LOOP;
        while (loader != null && loopCount > 0) {
            if (!loader.loadFinished) {
                return false;
            }
            if (loader.loadSuccess) {
                return false;
            }
            loopCount--;
            loader = loader.getNext();
        }
        if (loopCount == 0 && AdLog.isDebug()) {
            AdLog.logError(logTag, logPrefix + "allAdLoaderLoadErrorConsiderS2SB \u51fa\u73b0\u6b7b\u5faa\u73af\uff1a", new Throwable());
        }
        return true;
    }

    /**
     * True when every walked loader has finished or is an S2S loader whose fill timeout already
     * fired; an empty chain returns true.
     */
    public boolean isAllAdHasResult() {
        AdLoader current = head;
        int loopCount = MAX_LOOP;
        while (current != null && loopCount > 0) {
            Boolean timedOutFlag = loadingLoaderMap.get(current);
            boolean s2sTimedOutValue = current.isS2S() && Boolean.TRUE.equals(timedOutFlag);
            if (!current.loadFinished && !s2sTimedOutValue) {
                return false;
            }
            loopCount--;
            current = current.getNext();
        }
        if (loopCount == 0 && AdLog.isDebug()) {
            AdLog.logError(logTag, logPrefix + "isAllAdHasResult \u51fa\u73b0\u6b7b\u5faa\u73af\uff1a", new Throwable());
        }
        return true;
    }

    /**
     * True when at least one ready loader carries a bid ecpm.
     */
    public boolean hasBiddingLoader() {
        return findHighestEcpmLoader() != null;
    }

    /**
     * Starts the load: clears the loaders list, lets the controller veto the start, starts every
     * loader in the chain while raising the request count once per loader, then posts the
     * controller's timeout task.
     */
    @Override
    public void onLayerClear() {
        loaders.clear();
        if (!loadController.onBidResult()) {
            return;
        }
        AdLoader current = head;
        AdLog.logInfo(logTag, logPrefix + "\u6240\u6709\u7adf\u4ef7\u7ec4\u5e7f\u544a\uff0c\u5168\u90e8\u62c9\u586b\u5145\u529f\u80fd " + (enabled ? "[\u5f00\u542f]" : "[\u672a\u542f\u7528]"));
        while (current != null) {
            String slotTag = current.isMultiStage() ? "\u591a\u9636" : current.isS2S() ? "S2S" : current.isBidding() ? "C2S" : "\u672a\u77e5";
            AdLog.logTrace(logTag, logPrefix + "\u5b50\u4f4d\u7f6e[" + current.getSubIndex() + "]\uff0c" + current.getPositionId()
                    + "\uff0c" + current.getAdSource().getSourceName() + "\uff0c\u7adf\u4ef7\u7c7b\u578b\uff1a\u3010" + slotTag + "\u3011 \u5f00\u59cb\u52a0\u8f7d", cacheEnabled);
            current.startLoad();
            // 喂量+1
            getConfig().increaseRequestCount(placeId);
            current = current.getNext();
        }
        // startTime is used as the delay in milliseconds for this overall timeout, for each S2S
        // fill fallback and for the per-loader timeout messages.
        mainHandler.postDelayed(loadController.createTimeoutTask(), startTime);
        new AdWorker.ExternalBridge(config).flushReport();
    }

    /**
     * Handles the case where bidding has nothing to offer. If the waterfall is also empty, it
     * delivers from the pools or reports failure and returns true, so the caller stops. Otherwise
     * it moves waterfallLoader to the front and returns false, so the caller goes on to deliver
     * it.
     */
    public final boolean handleAllGroupFailed() {
        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u6240\u6709\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25", cacheEnabled);
        if (waterfallEmpty) {
            failAllLoaders();
            return true;
        }
        AdLog.logTrace(logTag, logPrefix + "\u4f7f\u7528\u7011\u5e03\u6d41\u6e90 PositionID:" + placeId, cacheEnabled);
        usedCache = true;
        if (waterfallLoader != null) {
            AdLoaderGroup loaderGroup = waterfallLoader.getParentGroup();
            if (loaderGroup != null) {
                trace.append("call deleteAdLoader in compareCompareGroupECPM_B() 3; ");
                loaderGroup.deleteLoader(waterfallLoader, false);
            }
        }
        insertFirstLoader(waterfallLoader);
        return false;
    }

    /**
     * Last resort once both sides are empty: request the Unit report, let the share or fallback
     * pool supply an ad, and notify either a load or a failure. resultDelivered is set in both
     * cases.
     */
    public void failAllLoaders() {
        onTimeout();
        checkFromShareAdPool2(null);
        AdLoader bestLoader = getBestLoader();
        if (bestLoader != null) {
            ready = true;
            AdLog.logTrace(logTag, logPrefix + "\u5b9e\u65f6\u52a0\u8f7d\u65e0\u5e7f\u544a\u8fd4\u56de\uff0c\u4ece\u5171\u4eab\u6c60/\u515c\u5e95\u6c60\u8865\u5145\u4e86\u4e00\u4e2a", cacheEnabled);
            ThreadUtil.execute(() -> dispatchLoadedAd(bestLoader));
        } else {
            AdLog.logTrace(logTag, logPrefix + "\u7011\u5e03\u6d41\u6240\u6709\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25 PositionID:" + placeId, cacheEnabled);
            AdLog.logTrace(logTag, logPrefix + "\u6240\u6709\u5206\u5c42\u52a0\u8f7d\u5931\u8d25\uff0c\u56de\u8c03\u65e0\u586b\u5145", cacheEnabled);
            ThreadUtil.execute(this::notifyAllFailed);
        }
        resultDelivered = true;
        if (config != null) {
            config.saveCachePool(poolKey);
        }
    }


    /**
     * Runs on a ThreadUtil worker, queued by update for the next-layer event.
     */
    private void onLowestEcpmReceived(CompareEvent event) {
        onWaterfallLayerLoaded(event.ecpm);
    }

    /**
     * 瀑布流上一层加载完，检查 Bidding 组能否提前竞胜
     */
    public final void onWaterfallLayerLoaded(double minEcpm) {
        // Bidding wins early only when every bidder has a result and the best loaded bid is at
        // least the stored minimum, with a minimum >= 0. For example, with a minimum of 8.0 a bid
        // of 10.0 wins at once, a minimum of 12.0 keeps waiting, and -1 never allows an early win.
        this.waterfallMinEcpm = minEcpm;
        if (resultDelivered) {
            AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                    + "]\uff0c\u4e4b\u524d\u5df2\u56de\u8c03\u51fa\u53bb\u4e86\uff0c\u4e0d\u9700\u8981\u518d\u5173\u5fc3\u7adf\u4ef7");
            return;
        }
        if (biddingTimedOut) {
            AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                    + "]\uff0c\u4f46Bidding\u7ec4\u5df2\u8d85\u65f6\uff0c\u7ee7\u7eed\u7b49\u5f85\u7011\u5e03\u6d41\u51fa\u7ed3\u679c");
            return;
        }
        if (!isAllAdHasResult()) {
            AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                    + "]\uff0c\u4f46Bidding\u7ec4\u8fd8\u6ca1\u586b\u5145\u5b8c\uff0c\u7ee7\u7eed\u7b49\u5f85Bidding\u7ec4\u51fa\u7ed3\u679c");
            return;
        }
        AdLoader topLoader = findHighestEcpmLoaderB();
        if (topLoader != null) {
            if (topLoader.getEcpm() >= minEcpm && minEcpm >= 0.0) {
                AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                        + "]\uff0cBidding\u7ec4\u5df2\u586b\u5145\u7684\u6700\u9ad8Ecpm[" + topLoader.getEcpm()
                        + "]\uff0cBidding\u7ec4\u63d0\u524d\u7adf\u80dc");
                insertFirstLoader(topLoader);
                finishBiddingFill();
            } else {
                AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                        + "]\uff0cBidding\u7ec4\u5df2\u586b\u5145\u7684\u6700\u9ad8Ecpm[" + topLoader.getEcpm()
                        + "]\uff0cBidding\u7ec4[\u65e0\u6cd5]\u63d0\u524d\u7adf\u80dc\uff0c\u7ee7\u7eed\u7b49\u5f85\u7011\u5e03\u6d41");
            }
        } else {
            AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u4e0a\u4e00\u5c42\u52a0\u8f7d\u5b8c\uff0c\u6700\u4f4eEcpm[" + minEcpm
                    + "]\uff0cBidding\u7ec4[\u65e0]\u5df2\u586b\u5145\u7684\u5e7f\u544a\uff0cBidding\u7ec4[\u65e0\u6cd5]\u63d0\u524d\u7adf\u80dc\uff0c\u7ee7\u7eed\u7b49\u5f85\u7011\u5e03\u6d41");
        }
    }

    public final void appendBiddingCallStack(AdLayer layer) {
        // The layer's log buffer, when there is one, is copied into this group's trace between
        // markers.
        StringBuffer logBuffer = layer != null ? layer.getLogBuffer() : null;
        if (logBuffer != null) {
            trace.append("=====\u5408\u5e76\u7011\u5e03\u6d41\u8c03\u7528\u6808=======");
            trace.append(logBuffer);
            trace.append("=====\u5408\u5e76\u7011\u5e03\u6d41\u8c03\u7528\u6808===\u5b8c\u6210====");
        }
    }

    /**
     * Group-path comparison between the bidding top loader and the waterfall. It chooses the
     * winner and its second price, notifies the bidders and, unless an S2S fill must run first,
     * delivers the ad through the share-pool check and the listener.
     */
    private void compareGroupEcpm() {
        // After a delivery, a waterfall loader that did not win is handed back to its own group's
        // share pool and that pool is saved.
        if (resultDelivered) {
            // 已回调过：瀑布流源未被选用时放回共享池
            if (waterfallLoader != null) {
                AdLoader waterfallBestLoader = getBestLoader();
                if (waterfallBestLoader != null && waterfallBestLoader == waterfallLoader) {
                    return;
                }
                if (waterfallLoader.getParentGroup() != null) {
                    waterfallLoader.getParentGroup().putToSharePool(poolKey, waterfallLoader);
                    if (waterfallLoader.getAdWorker() != null) {
                        waterfallLoader.getAdWorker().saveCachePool(poolKey);
                    }
                }
            }
            return;
        }
        // Waits until the bidding or S2S timeout has fired or every parent has been processed.
        if (!biddingTimedOut && !s2sTimedOut && !allParentsProcessed()) {
            AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u6240\u6709\u6e90\u8fd8\u672a\u5168\u90e8\u52a0\u8f7d", cacheEnabled);
            return;
        }
        AdLog.logInfo(logTag, logPrefix + "\u5f00\u59cb\u83b7\u53d6\u5f53\u524d\u5206\u5c42\u6700\u9ad8\u7684ecpm\u4ee3\u7801\u4f4d");
        // After an S2S winner failed to fill, the bidding side is treated as empty so the
        // waterfall or the pools supply the ad.
        AdLoader bidTopLoader = s2sFallbackPending ? null : findHighestEcpmLoader();
        if (bidTopLoader == null) {
            AdLog.logInfo(logTag, logPrefix + "\u5f53\u524d\u5206\u5c42ecpm\u6700\u9ad8\u4ee3\u7801\u4f4d\u4e3a null");
        } else {
            AdLog.logInfo(logTag, logPrefix + "\u5f53\u524d\u5206\u5c42ecpm\u6700\u9ad8\u7684\u4ee3\u7801\u4f4d " + bidTopLoader.getPositionId() + "\uff0cecpm " + bidTopLoader.getEcpm());
        }
        AdLoader topLoader = null;
        boolean needCompare = false;
        // While the waterfall is still running, the bid is compared with the waterfall snapshot:
        // the highest finished candidate, or the next source when that candidate failed or there
        // is none. For example, a bid of 10 against a candidate at 9 proceeds; against a failed
        // candidate at 11 with the next source at 7 it proceeds with that source; against a loaded
        // candidate at 11 it waits.
        if (!waterfallFinished) {
            // 瀑布流未完成时，只有竞价组价格不低于瀑布流已加载源才继续
            AdLog.logTrace(logTag, logPrefix + "\u7011\u5e03\u6d41\u8fd8\u672a\u6709\u6240\u6709\u4ee3\u7801\u4f4d\u586b\u5145\u5b8c\u56de\u8c03", cacheEnabled);
            if (bidTopLoader != null && waterfallGroup != null) {
                WaterfallSnapshot snapshot = waterfallGroup.getBidInfo();
                AdLoader topLoader1 = snapshot.candidate;
                AdLoader nextLoader = snapshot.next;
                double ecpm = bidTopLoader.getCompareEcpm();
                if (topLoader1 != null) {
                    double topLoaderEcpm = topLoader1.getCompareEcpm();
                    AdLog.logInfo(logTag, logPrefix + "\u5f53\u524d\u7011\u5e03\u6d41\u5df2\u5b8c\u6210\u52a0\u8f7d\u6700\u9ad8\u6e90 " + topLoader1.getPositionId() + "\uff0cecpm " + topLoaderEcpm);
                    if (ecpm >= topLoaderEcpm) {
                        AdLog.logInfo(logTag, logPrefix + " \u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c \u5927\u4e8e\u6216\u7b49\u4e8e \u7011\u5e03\u6d41\u5df2\u5b8c\u6210\u52a0\u8f7d\u6700\u9ad8\u6e90ecpm");
                        topLoader = topLoader1;
                        needCompare = true;
                    } else if (!topLoader1.loadSuccess) {
                        if (nextLoader != null) {
                            double nextEcpm = nextLoader.getCompareEcpm();
                            AdLog.logInfo(logTag, logPrefix + "\u7011\u5e03\u6d41\u5df2\u5b8c\u6210\u52a0\u8f7d\u6700\u9ad8\u6e90ecpm\u4e0b\u4e2a\u6e90ecpm " + nextLoader.getPositionId() + "\uff0cecpm " + nextEcpm);
                            if (ecpm >= nextEcpm) {
                                AdLog.logInfo(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c \u5927\u4e8e\u6216\u7b49\u4e8e \u7011\u5e03\u6d41\u5df2\u52a0\u8f7d\u6700\u9ad8\u6e90ecpm\u4e0b\u4e2a\u6e90ecpm");
                                topLoader = nextLoader;
                                needCompare = true;
                            }
                        } else {
                            AdLog.logInfo(logTag, logPrefix + " \u7011\u5e03\u6d41\u5df2\u5b8c\u6210\u52a0\u8f7d\u6700\u9ad8\u6e90ecpm\u65e0\u4e0b\u4e2a\u6e90ecpm");
                            needCompare = true;
                        }
                    }
                } else if (nextLoader != null) {
                    double nextEcpm = nextLoader.getCompareEcpm();
                    AdLog.logInfo(logTag, logPrefix + "\u7011\u5e03\u6d41\u9996\u4e2a\u6e90ecpm " + nextLoader.getPositionId() + "\uff0cecpm " + nextEcpm);
                    if (ecpm >= nextEcpm) {
                        AdLog.logInfo(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c \u5927\u4e8e\u6216\u7b49\u4e8e \u7011\u5e03\u6d41\u9996\u4e2a\u6e90ecpm");
                        topLoader = nextLoader;
                        needCompare = true;
                    }
                }
            }
            // No condition was met, so the comparison waits for more waterfall results.
            if (!needCompare) {
                return;
            }
        }
        if (bidTopLoader != null) {
            AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u52a0\u8f7d\u6210\u529f", cacheEnabled);
            // Without high-ecpm fill mode the bid is always used; in that mode it is used only
            // when its ecpm reaches the limit or no limit is set.
            boolean callBackFlag = !config.isHighEcpmFill();
            boolean highLevelFill = config.isHighEcpmFill();
            Double highEcpmLimit = config.getBidLimitEcpm();
            if (highLevelFill) {
                // Below the limit, every bidder is told the bid lost, the waterfall loader takes
                // the front, and handleAllGroupFailed decides whether delivery continues.
                if (highEcpmLimit != null && bidTopLoader.getEcpm() < highEcpmLimit) {
                    AdLog.logWarn(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4-\u9ad8\u4ef7\u6c60bidding " + bidTopLoader.positionTag + " ecpm \u6bd4\u9608\u503c " + config.getBidLimitEcpm()
                            + " \u4f4e\uff0c\u5f53\u4f5c\u5931\u8d25\u5e76\u4e22\u5f03");
                    cancelLoaders(bidTopLoader, bidTopLoader, false);
                    if (handleAllGroupFailed()) {
                        return;
                    }
                } else {
                    AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4-\u9ad8\u4ef7\u6c60bidding ECPM\u4ef7\u503c\u5927\u4e8e\u9608\u503c\uff1a" + config.getBidLimitEcpm(), cacheEnabled);
                    callBackFlag = true;
                }
            }
            if (callBackFlag) {
                // Full price comparison, used when the snapshot check did not already decide and
                // the waterfall is not both finished and empty. Ties go to bidding.
                if (!needCompare && (!waterfallFinished || !waterfallEmpty)) {
                    AdLog.logTrace(logTag, logPrefix + "\u5f00\u59cb\u5bf9\u6bd4ECPM -> \u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\uff1a" + bidTopLoader.getEcpm()
                            + ",\u7011\u5e03\u6d41\u5e7f\u544a\u6e90ECPM\uff1a" + waterfallLoader.getEcpm(), cacheEnabled);
                    if (bidTopLoader.getEcpm() >= waterfallLoader.getEcpm()) {
                        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c\u5927\u4e8e\u6216\u7b49\u4e8e\u7011\u5e03\u6d41\u5e7f\u544a\u6e90", cacheEnabled);
                        // The second price is the next-best bidder if it beats the waterfall, else
                        // the waterfall loader. For example, bid 15, other bidder 13 and waterfall
                        // 12 give a second loader at 13.
                        AdLoader bidEcpmLoader = findSecondEcpmLoader(bidTopLoader);
                        AdLoader ecpmLoader = waterfallLoader;
                        if (bidEcpmLoader != null && bidEcpmLoader.getEcpm() > waterfallLoader.getEcpm()) {
                            ecpmLoader = bidEcpmLoader;
                        }
                        bidTopLoader.setSecondLoader(ecpmLoader);
                        if (bidTopLoader.isBidding() && bidTopLoader.isS2S()) {
                            s2sWon = true;
                        }
                        insertFirstLoader(bidTopLoader);
                    } else {
                        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c\u5c0f\u4e8e\u7011\u5e03\u6d41\u5e7f\u544a\u6e90", cacheEnabled);
                        usedCache = true;
                        // 高价池：竞价组源高于阈值时仍保留到缓存池
                        if (config.isHighEcpmFill()
                                && config.getBidLimitEcpm() != null
                                && (bidTopLoader.getCompareEcpm() >= config.getBidLimitEcpm())) {
                            AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c\u5927\u4e8e\u9608\u503c\uff1a" + config.getBidLimitEcpm(), cacheEnabled);
                            trace.append("call deleteAdLoader in compareCompareGroupECPM() 2; ");
                            deleteLoader(bidTopLoader, false);
                            bidTopLoader.setSecondLoader(null);
                            if (bidTopLoader.isS2S()) {
                                if (!bidTopLoader.loadSuccess) {
                                    resultDelivered = true;
                                    premiumBiddingLoader = bidTopLoader;
                                    mainHandler.postDelayed(() -> fallbackAfterS2sTimeout(bidTopLoader), startTime);
                                    ((AdPriceAdjustLoader) bidTopLoader).startS2sFill();
                                }
                            } else if (bidTopLoader.loadSuccess) {
                                AdLog.logTrace(logTag, logPrefix + "C2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u76f4\u63a5\u6dfb\u52a0\u5230\u7f13\u5b58\u6c60", cacheEnabled);
                                putToSharePool(poolKey, bidTopLoader);
                                clearPlaceLoader(bidTopLoader);
                            }
                        }
                        if (waterfallLoader != null) {
                            AdLoaderGroup parentGroup = waterfallLoader.getParentGroup();
                            if (parentGroup != null) {
                                trace.append("call deleteAdLoader in compareCompareGroupECPM() 3; ");
                                parentGroup.deleteLoader(waterfallLoader, false);
                            }
                        }
                        insertFirstLoader(waterfallLoader);
                    }
                } else {
                    // The snapshot check passed, or the waterfall finished empty, so the bidder
                    // wins. The snapshot loader serves as the second price only if it loaded and
                    // beats the next-best bidder.
                    if (needCompare) {
                        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u6bd4\u4ef7\u6210\u529f", cacheEnabled);
                    }
                    if (waterfallFinished && waterfallEmpty) {
                        AdLog.logTrace(logTag, logPrefix + "\u5bf9\u6bd4\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25", cacheEnabled);
                    }
                    AdLoader secondEcpmLoader = findSecondEcpmLoader(bidTopLoader);
                    // For example, a loaded snapshot loader at 9 beats a second bidder at 8 and
                    // stays; at 8 against 8, or when it is not loaded, the second bidder is used.
                    if (topLoader == null || (!topLoader.loadFinished || !topLoader.loadSuccess)
                            || (secondEcpmLoader != null && !(topLoader.getEcpm() > secondEcpmLoader.getEcpm()))) {
                        topLoader = secondEcpmLoader;
                    }
                    bidTopLoader.setSecondLoader(topLoader);
                    if (bidTopLoader.isBidding() && bidTopLoader.isS2S()) {
                        s2sWon = true;
                    }
                    insertFirstLoader(bidTopLoader);
                }
            }
        } else if (handleAllGroupFailed()) {
            return;
        }
        // Tells the losing bidders the outcome once, using the head's fill loader as the winner.
        notifyMediaResult();
        // An S2S winner that has not loaded yet starts its real fill with a fallback timer and
        // returns before delivery; onLoaderResult delivers when the fill ends, and
        // fallbackPendingS2s reruns the comparison if it does not end in time.
        if (s2sWon) {
            AdLog.logTrace(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u5f00\u59cb\u68c0\u67e5\u62c9\u586b\u5145", cacheEnabled);
            AdLoader bestLoader = getTopLoader();
            if (bestLoader == null) {
                if (!usedCache) {
                    AdLog.logWarn(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u8d85\u65f6\u4e0d\u53bb\u8bf7\u6c42\u586b\u5145");
                }
            } else {
                bestLoader.markWinner();
            }
            if (bestLoader instanceof AdPriceAdjustLoader
                    && bestLoader.isBidding()
                    && bestLoader.isS2S()
                    && !bestLoader.loadSuccess) {
                AdLog.logTrace(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u5f00\u59cb\u771f\u6b63\u62c9\u586b\u5145", cacheEnabled);
                this.s2sPendingLoader = bestLoader;
                resultDelivered = true;
                mainHandler.postDelayed(this::fallbackPendingS2s, startTime);
                ((AdPriceAdjustLoader) s2sPendingLoader).startS2sFill();
                s2sPendingLoader.fillStatBean.setFillStartTime(SystemClock.uptimeMillis());
                return;
            }
        }
        // Delivery: report a bidding or multi-stage winner, mark it, request the Unit report, then
        // let the share pool replace it. The best loader is read again because the pool check can
        // change it.
        AdLoader bestLoader = getBestLoader();
        if (bestLoader != null) {
            if (bestLoader.isBidding()
                    || bestLoader.isMultiStage()) {
                reportBiddingWinner(bestLoader, waterfallLoader);
            }
            bestLoader.markWinner();
        }
        onTimeout();
        String adInfo = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
        AdLog.logTrace(logTag, logPrefix + "\u5b9e\u65f6\u8bf7\u6c42\u7adf\u80dc" + adInfo, cacheEnabled);
        AdLog.logTrace(logTag, logPrefix + "\u5f00\u59cb\u68c0\u67e5\u7f13\u5b58\u6c60\u662f\u5426\u6709\u66f4\u9ad8\u4ef7\u7684\u7f13\u5b58", cacheEnabled);
        checkFromShareAdPool2(bestLoader);
        bestLoader = getBestLoader();
        adInfo = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145, " + adInfo, cacheEnabled);
        ThreadUtil.execute(this::notifyFilledResultSync);
        resultDelivered = true;
        if (config != null) {
            config.saveCachePool(poolKey);
        }
    }

    /**
     * 比价，瀑布流或 Bidding 组满足条件时可提前竞胜
     */
    private void compareBiddingEarlyWin() {
        // Bidding-path comparison. Bidding can win before the waterfall ends, or the waterfall can
        // win before all bids are filled; otherwise the best loaded bid and the waterfall loader
        // are compared once every bidder has a result or the bidding timeout has fired.
        if (resultDelivered) {
            AdLog.logInfo(logTag, logPrefix + "\u4e4b\u524d\u5df2\u56de\u8c03\u51fa\u53bb\u8fc7\u4e86\uff0c\u8fd9\u91cc\u76f4\u63a5\u8fd4\u56de\u5e76\u5237\u65b0\u4e34\u65f6\u6c60");
            if (getConfig() != null) {
                getConfig().saveCachePool(poolKey);
            }
            return;
        }
        if (!biddingTimedOut && !allParentsProcessed()) {
            AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u6240\u6709\u6e90\u8fd8\u672a\u5168\u90e8\u62ff\u5230\u4ef7\u683c\uff0c\u7b49\u5f85\u7adf\u4ef7\u7ec4\u7ee7\u7eed\u6267\u884c", cacheEnabled);
            return;
        }
        AdLog.logInfo(logTag, logPrefix + "\u5f00\u59cb\u83b7\u53d6\u5f53\u524d\u5206\u5c42\u6700\u9ad8\u7684ecpm\u4ee3\u7801\u4f4d");
        // topLoader includes priced S2S bidders that are not filled yet, while topLoaderB only
        // counts loaded ads; each early-win test uses the one shown below.
        AdLoader topLoader = findHighestEcpmLoader();
        AdLoader topLoaderB = findHighestEcpmLoaderB();
        if (topLoaderB == null) {
            AdLog.logInfo(logTag, logPrefix + "\u5f53\u524d\u5206\u5c42ecpm\u6700\u9ad8\u4ee3\u7801\u4f4d\u4e3a null");
        } else {
            AdLog.logInfo(logTag, logPrefix + "\u5f53\u524d\u5206\u5c42ecpm\u6700\u9ad8\u7684\u4ee3\u7801\u4f4d " + topLoaderB.getPositionId() + "\uff0cecpm " + topLoaderB.getEcpm());
        }
        boolean biddingEarlyWin;
        boolean waterfallEarlyWin;
        if (!waterfallFinished) {
            // 瀑布流没有结果，Bidding 价格不低于上一层瀑布流最低价时提前竞胜
            AdLog.logVerbose(logTag, logPrefix + "\u7011\u5e03\u6d41\u8fd8\u6ca1\u6709\u7ed3\u679c\uff0c\u5f00\u59cb\u68c0\u67e5Bidding\u7ec4\u662f\u5426\u53ef\u4ee5\u63d0\u524d\u7adf\u80dc");
            double bidEcpm;
            // For example, a waterfall minimum of 6.0 and a loaded bid of 7.5 win early; a minimum
            // of -1 or no loaded bid keeps waiting.
            if (waterfallMinEcpm >= 0.0 && topLoaderB != null && (bidEcpm = topLoaderB.getEcpm()) >= waterfallMinEcpm) {
                AdLog.logInfo(logTag, logPrefix + "Bidding\u5e7f\u544aEcpm[" + bidEcpm + "] \u5927\u4e8e\u4e0a\u4e00\u5c42\u7011\u5e03\u6d41\u7684\u6700\u4f4eEcpm[" + waterfallMinEcpm
                        + "]\uff0cBidding\u63d0\u524d\u7adf\u80dc");
                biddingEarlyWin = true;
            } else {
                biddingEarlyWin = false;
            }
            if (!biddingEarlyWin) {
                AdLog.logVerbose(logTag, logPrefix + " \u7011\u5e03\u6d41\u8fd8\u6ca1\u6709\u7ed3\u679c\uff0cBidding\u7ec4\u4e5f\u4e0d\u80fd\u63d0\u524d\u7adf\u80dc\uff0c\u90a3\u4e48\u9700\u8981\u7ee7\u7eed\u7b49\u5f85\u7011\u5e03\u6d41\u51fa\u7ed3\u679c");
                return;
            }
            waterfallEarlyWin = false;
        } else {
            boolean hasBiddingPrice = topLoader != null;
            // A finished waterfall wins early when its compare ecpm beats the best price on the
            // bidding side, even if that bidder has not loaded. For example, waterfall 9 against a
            // priced S2S bid of 8 ends here.
            waterfallEarlyWin = hasBiddingPrice && !waterfallEmpty && waterfallLoader.getCompareEcpm() > topLoader.getEcpm();
            if (waterfallEarlyWin) {
                AdLog.logTrace(logTag, logPrefix + "\u7011\u5e03\u6d41\u4ef7\u683c[" + waterfallLoader.getCompareEcpm() + "]\u5927\u4e8eBidding\u6574\u7ec4\u7684\u4ef7\u683c[" + topLoader.getEcpm()
                        + "]\uff0c\u76f4\u63a5\u63d0\u524d\u7adf\u80dc", cacheEnabled);
            } else if (!hasBiddingPrice) {
                AdLog.logVerbose(logTag, logPrefix + " Bidding\u7ec4\u8fd8\u6ca1\u6709\u62ff\u5b8c\u4ef7\u683c\uff0c\u7011\u5e03\u6d41\u4e0d\u80fd\u63d0\u524d\u7adf\u80dc\uff0c\u9700\u8981\u7ee7\u7eed\u7b49\u5f85Bidding\u7ec4\u51fa\u7ed3\u679c");
            }
            biddingEarlyWin = false;
        }
        if (waterfallEarlyWin) {
            AdLog.logTrace(logTag, logPrefix + "\u7011\u5e03\u6d41\u4ef7\u683c[" + waterfallLoader.getCompareEcpm() + "]\u5927\u4e8eBidding\u6574\u7ec4\u7684\u4ef7\u683c[" + topLoader.getEcpm()
                    + "]\uff0c\u76f4\u63a5\u63d0\u524d\u7adf\u80dc", cacheEnabled);
            usedCache = true;
            AdLoaderGroup parentGroup = waterfallLoader.getParentGroup();
            if (parentGroup != null) {
                trace.append("call deleteAdLoader in compareCompareGroupECPM_B() 1; ");
                parentGroup.deleteLoader(waterfallLoader, false);
            }
            insertFirstLoader(waterfallLoader);
        } else if (biddingEarlyWin) {
            if (topLoaderB.isBidding() && topLoaderB.isS2S()) {
                s2sWon = true;
            }
            insertFirstLoader(topLoaderB);
        } else {
            // Without an early win, the comparison waits for every bidder's result unless bidding
            // has timed out.
            if (!isAllAdHasResult() && !biddingTimedOut) {
                AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u6240\u6709\u6e90\u8fd8\u672a\u5168\u90e8\u62ff\u5230\u4ef7\u683c\uff0c\u7b49\u5f85\u7adf\u4ef7\u7ec4\u7ee7\u7eed\u6267\u884c", cacheEnabled);
                return;
            }
            if (topLoaderB != null) {
                AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u52a0\u8f7d\u6210\u529f", cacheEnabled);
                if (waterfallFinished && waterfallEmpty) {
                    AdLog.logTrace(logTag, logPrefix + "\u5bf9\u6bd4\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25", cacheEnabled);
                    if (topLoaderB.isBidding() && topLoaderB.isS2S()) {
                        s2sWon = true;
                    }
                    insertFirstLoader(topLoaderB);
                } else {
                    AdLog.logTrace(logTag, logPrefix + "\u5f00\u59cb\u5bf9\u6bd4ECPM -> \u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\uff1a" + topLoaderB.getEcpm()
                            + ",\u7011\u5e03\u6d41\u5e7f\u544a\u6e90ECPM\uff1a" + waterfallLoader.getEcpm(), cacheEnabled);
                    // Ties go to bidding: a loaded bid of 10 against a waterfall of 10 wins.
                    if (topLoaderB.getEcpm() >= waterfallLoader.getEcpm()) {
                        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c\u5927\u4e8e\u6216\u7b49\u4e8e\u7011\u5e03\u6d41\u5e7f\u544a\u6e90", cacheEnabled);
                        if (topLoaderB.isBidding() && topLoaderB.isS2S()) {
                            s2sWon = true;
                        }
                        insertFirstLoader(topLoaderB);
                    } else {
                        AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u7ec4\u5e7f\u544a\u6e90ECPM\u4ef7\u503c\u5c0f\u4e8e\u7011\u5e03\u6d41\u5e7f\u544a\u6e90", cacheEnabled);
                        usedCache = true;
                        if (waterfallLoader != null) {
                            AdLoaderGroup parentGroup = waterfallLoader.getParentGroup();
                            if (parentGroup != null) {
                                trace.append("call deleteAdLoader in compareCompareGroupECPM_B() 2; ");
                                parentGroup.deleteLoader(waterfallLoader, false);
                            }
                        }
                        insertFirstLoader(waterfallLoader);
                    }
                }
            } else if (handleAllGroupFailed()) {
                return;
            }
        }
        // For an S2S win, usedCache follows whether a loaded bid exists, and the head's fill
        // loader is recorded as pending when it is an S2S price-adjust loader.
        if (s2sWon) {
            usedCache = findHighestEcpmLoaderB() != null;
            AdLoader pendingLoader = getTopLoader();
            if (pendingLoader instanceof AdPriceAdjustLoader
                    && pendingLoader.isBidding()
                    && pendingLoader.isS2S()) {
                s2sPendingLoader = pendingLoader;
            }
        }
        finishBiddingFill();
    }

    public final void finishBiddingFill() {
        // Shared delivery step: report and mark the winner, request the Unit report, let the share
        // pool swap in a better ad, notify on a worker thread, then save the pool.
        AdLoader bestLoader = getBestLoader();
        if (bestLoader != null) {
            if (bestLoader.isBidding() || bestLoader.isMultiStage()) {
                reportBiddingWinner(bestLoader, waterfallLoader);
            }
            bestLoader.markWinner();
        }
        String emptyInfo = "";
        String adInfo = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
        AdLog.logTrace(logTag, logPrefix + "\u5b9e\u65f6\u8bf7\u6c42\u7adf\u80dc" + adInfo, cacheEnabled);
        AdLog.logTrace(logTag, logPrefix + "\u5f00\u59cb\u68c0\u67e5\u7f13\u5b58\u6c60\u662f\u5426\u6709\u66f4\u9ad8\u4ef7\u7684\u7f13\u5b58", cacheEnabled);
        onTimeout();
        checkFromShareAdPool2(bestLoader);
        bestLoader = getBestLoader();
        adInfo = bestLoader != null ? "\u5e7f\u544a[" + bestLoader.getAdName() + ", " + bestLoader.getPositionId() + ", " + bestLoader.getEcpm() + "]" : "";
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145, " + adInfo, cacheEnabled);
        ThreadUtil.execute(this::notifyBiddingFilled);
        resultDelivered = true;
        if (config != null) {
            config.saveCachePool(poolKey);
        }
        bestLoader = getBestLoader();
        String loaderKey = bestLoader != null ? bestLoader.getPositionId() : emptyInfo;
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145[" + loaderKey + "]\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
    }

    public final void scheduleLoadTimeout(AdLoader loader) {
        // The message carries the loader, so handleMessage knows which loader timed out and
        // removeMessages can cancel just that one.
        Message message = Message.obtain(timeoutHandler, FLAG_SET, loader);
        timeoutHandler.sendMessageDelayed(message, startTime);
    }

    /**
     * Listener notification for the bidding path; unlike notifyFilledResultSync, it also calls
     * showIfReady with the best loader before onAdLoaded.
     */
    private void notifyBiddingFilled() {
        AdLoader bestLoader = getBestLoader();
        if (config != null && bestLoader != null) {
            config.appendDebugLog("\u5e7f\u544a\u6e90\uff1a" + bestLoader.getAdSource().getSourceName());
            config.appendDebugLog("\u7b56\u7565\u4e2d\u7684\u4f18\u5148\u7ea7\uff1a" + bestLoader.getPriority());
            config.appendDebugLog("\u4f18\u5148\u7ea7\u4e2d\u7684\u6743\u91cd\uff1a" + bestLoader.getWeight());
            config.appendDebugLog("\u662f\u5426\u4ece\u7f13\u5b58\u83b7\u53d6\uff1a" + config.isLoadedFromLoader());
            config.appendDebugLog("\u5e7f\u544a\u6e90ID\uff1a" + bestLoader.getPositionId());
        }
        String loaderKey = bestLoader != null ? bestLoader.getPositionId() : "";
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145[" + loaderKey + "]\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
        showIfReady(bestLoader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 通知其它竞价源本次的竞胜结果
     */
    public final void notifyMediaResult() {
        // Runs its work at most once. If the head or its fill loader is missing, it returns
        // without setting mediaNotified, so a later call can still notify. S2S bidders are always
        // told the winner; C2S bidders only when they loaded.
        if (mediaNotified) {
            return;
        }
        AdLog.logInfo(logTag, logPrefix + "\u5206\u5c42\u5f00\u59cb\u901a\u77e5\u6e90\u6267\u884c\u56de\u8c03\u5a92\u4f53");
        if (head == null) {
            return;
        }
        AdLoader topLoader = getTopLoader();
        if (topLoader == null) {
            return;
        }
        for (AdLoader current = head; current != null; current = current.getNext()) {
            if (current != topLoader && current.isBidding()) {
                if (current.isS2S()) {
                    current.notifyBidResult(topLoader);
                } else if (current.loadFinished && current.loadSuccess) {
                    current.notifyBidResult(topLoader);
                }
            }
        }
        // Marks the group not empty, so ready becomes true, and puts the winner at the front.
        setEmpty(false);
        insertFirstLoader(topLoader);
        AdLog.logInfo(logTag, logPrefix + "\u5206\u5c42\u901a\u77e5\u6e90\u6267\u884c\u56de\u8c03\u5a92\u4f53\u7ed3\u675f");
        mediaNotified = true;
    }

    /**
     * Notifies bidders from startLoader to the end of the chain that bidTopLoader's bid lost,
     * clears s2sWon, sets usedCache to paused, and moves the waterfall loader to the front.
     */
    public final void cancelLoaders(AdLoader startLoader, AdLoader bidTopLoader, boolean paused) {
        while (startLoader != null) {
            if (startLoader.isBidding()) {
                if (startLoader.isS2S()) {
                    startLoader.notifyBidResult(bidTopLoader);
                } else if (startLoader.loadFinished && startLoader.loadSuccess) {
                    startLoader.notifyBidResult(bidTopLoader);
                }
            }
            startLoader = startLoader.getNext();
        }
        setEmpty(false);
        usedCache = paused;
        s2sWon = false;
        if (waterfallLoader != null) {
            AdLoaderGroup parentGroup = waterfallLoader.getParentGroup();
            if (parentGroup != null) {
                trace.append("call deleteAdLoader in compareCompareGroupECPM() 1; ");
                parentGroup.deleteLoader(waterfallLoader, false);
            }
            insertFirstLoader(waterfallLoader);
        }
    }

    /**
     * Drops the failed S2S winner and clears resultDelivered and usedCache, so the rescheduled
     * comparison runs again; s2sFallbackPending makes that comparison skip the bidding side.
     */
    public final void failS2sWithoutAd(AdLoader loader) {
        if (loader != null) {
            trace.append("call deleteAdLoader in biddingAdLoaderS2SSuccessNoADForceCompare(); ");
            removeLoader(loader);
        }
        resultDelivered = false;
        usedCache = false;
        s2sFallbackPending = true;
        if (enabled) {
            scheduleCompareBidding();
        } else {
            scheduleCompareGroup();
        }
    }

    /**
     * Posted on mainHandler after startTime once the S2S winner's fill has started; it runs only
     * if no fill result cancelled it first.
     */
    private void fallbackPendingS2s() {
        this.s2sTimedOut = true;
        AdLog.logTrace(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u83b7\u53d6\u5e7f\u544a\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8d85\u65f6", cacheEnabled);
        failS2sWithoutAd(s2sPendingLoader);
    }

    /**
     * Same fallback for the premium S2S bidder posted in compareGroupEcpm; setting s2sTimedOut
     * first lets compareGroupEcpm proceed without waiting for parents.
     */
    private void fallbackAfterS2sTimeout(AdLoader loader) {
        s2sTimedOut = true;
        AdLog.logTrace(logTag, logPrefix + "S2S\u7ade\u80dc\u5e7f\u544a\u4f4d\uff0c\u83b7\u53d6\u5e7f\u544a\u6e90\u52a0\u8f7d\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0\uff1a\u8d85\u65f6", cacheEnabled);
        failS2sWithoutAd(loader);
    }

    /**
     * Listener notification after compareGroupEcpm delivers; it appends debug details for the
     * current best loader before calling onAdLoaded.
     */
    private void notifyFilledResultSync() {
        AdLoader bestLoader = getBestLoader();
        if (config != null && bestLoader != null) {
            config.appendDebugLog("\u5e7f\u544a\u6e90\uff1a" + bestLoader.getAdSource().getSourceName());
            config.appendDebugLog("\u7b56\u7565\u4e2d\u7684\u4f18\u5148\u7ea7\uff1a" + bestLoader.getPriority());
            config.appendDebugLog("\u4f18\u5148\u7ea7\u4e2d\u7684\u6743\u91cd\uff1a" + bestLoader.getWeight());
            config.appendDebugLog("\u662f\u5426\u4ece\u7f13\u5b58\u83b7\u53d6\uff1a" + config.isLoadedFromLoader());
            config.appendDebugLog("\u5e7f\u544a\u6e90ID\uff1a" + bestLoader.getPositionId());
        }
        String loaderKey = bestLoader != null ? bestLoader.getPositionId() : "";
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145[" + loaderKey + "]\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Same notification for a successful S2S fill in onLoaderResult; the log line is written only
     * when a listener is set.
     */
    private void notifyFilledResultAsync() {
        if (config != null) {
            AdLoader bestLoader = getBestLoader();
            if (bestLoader != null) {
                config.appendDebugLog("\u5e7f\u544a\u6e90\uff1a" + bestLoader.getAdSource().getSourceName());
                config.appendDebugLog("\u7b56\u7565\u4e2d\u7684\u4f18\u5148\u7ea7\uff1a" + bestLoader.getPriority());
                config.appendDebugLog("\u4f18\u5148\u7ea7\u4e2d\u7684\u6743\u91cd\uff1a" + bestLoader.getWeight());
                config.appendDebugLog("\u662f\u5426\u4ece\u7f13\u5b58\u83b7\u53d6\uff1a" + config.isLoadedFromLoader());
                config.appendDebugLog("\u5e7f\u544a\u6e90ID\uff1a" + bestLoader.getPositionId());
            }
        }
        if (listener != null) {
            AdLoader bestLoader = getBestLoader();
            String loaderKey = bestLoader != null ? bestLoader.getPositionId() : "";
            AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145[" + loaderKey + "]\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
            listener.onAdLoaded();
        }
    }

    /**
     * The loader is used only for the log line; the listener is notified without it.
     */
    private void dispatchLoadedAd(AdLoader loader) {
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u6709\u586b\u5145[" + loader.getPositionId() + "]\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * Failure notification when neither side nor the pools produced an ad.
     */
    private void notifyAllFailed() {
        if (config != null) {
            config.appendDebugLog("\u7011\u5e03\u6d41\u6240\u6709\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25");
        }
        AdLog.logTrace(logTag, logPrefix + "\u56de\u8c03\u65e0\u586b\u5145\uff0c\u89e6\u53d1\u76d1\u542c", cacheEnabled);
        if (listener != null) {
            listener.onAdFailed("\u7011\u5e03\u6d41\u6240\u6709\u5e7f\u544a\u7ec4\u52a0\u8f7d\u5931\u8d25");
        }
    }

    /**
     * 检查是否可以上报 Unit
     */
    @Override
    public void onTimeout() {
        // Decides whether the Unit report may be sent. The bidding path defers to
        // uploadAdUnitEvent; the group path waits for the waterfall result and its layer, holds
        // off while an S2S winner is still filling, and waits for every bidding price unless
        // bidding timed out.
        if (enabled) {
            uploadAdUnitEvent();
            return;
        }
        if (biddingGroup != null) {
            if (!waterfallFinished) {
                AdLog.logVerbose(logTag, logPrefix + "\u5bf9\u6bd4\u5e7f\u544a\u7ec4\u8fd8\u672a\u6709\u7ed3\u679c\uff0c\u5148\u4e0d\u4e0a\u62a5Unit");
                return;
            }
            if (!biddingGroup.reportEnabled
                    && !biddingGroup.allParentsProcessed()) {
                AdLog.logVerbose(logTag, logPrefix + "\u5bf9\u6bd4\u5e7f\u544a\u7ec4\u8fd8\u672a\u5168\u90e8\u52a0\u8f7d\u5b8c\uff0c\u5148\u4e0d\u4e0a\u62a5Unit");
                return;
            }
        } else if (!waterfallFinished && !biddingTimedOut) {
            AdLog.logVerbose(logTag, logPrefix + "\u5bf9\u6bd4\u7ec4\u4e3a\u7a7a\u4e14\u8fd8\u6ca1\u52a0\u8f7d\u5b8c\uff0c\u4e0d\u4e0a\u62a5Unit");
            return;
        }
        if (s2sWon) {
            // After an S2S win, the report goes out as soon as a result has been delivered with a
            // best loader; without that it waits, unless the S2S fill already failed over.
            if (resultDelivered && getBestLoader() != null) {
                AdLog.logVerbose(logTag, logPrefix + "\u56de\u8c03\u51fa\u53bb\u540e\uff0c\u4e0a\u62a5Unit");
                getConfig().reportUnit(placeId);
                return;
            }
            if (!s2sFallbackPending) {
                AdLog.logVerbose(logTag, logPrefix + "s2s\u7ade\u4ef7\u6210\u529f\uff0c\u8fd8\u5728\u83b7\u53d6\u586b\u5145\u4e2d\uff0c\u4e0d\u4e0a\u62a5Unit");
                return;
            }
        }
        if (!biddingTimedOut && !allParentsProcessed()) {
            AdLog.logVerbose(logTag, logPrefix + "Bidding \u8fd8\u6709\u4ef7\u683c\u6b63\u5728\u83b7\u53d6\u4e2d\uff0c\u4e0d\u4e0a\u62a5Unit");
            return;
        }
        AdLog.logVerbose(logTag, logPrefix + "\u4fdd\u5e95\u903b\u8f91\uff0c\u4e0a\u62a5Unit");
        getConfig().reportUnit(placeId);
    }

    @Override
    public void release() {
        // Releases the waterfall group too and drops every pending timeout message and runnable,
        // so no fallback or timeout fires after release.
        super.release();
        if (waterfallGroup != null) {
            waterfallGroup.release();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Success callback for one loader: logs and traces it, routes it by the enabled switch,
     * requests the Unit report unless bidding timed out while the waterfall is still running, and
     * only then marks it reported.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaded(AdLoader loader) {
        AdLog.logTrace(logTag, String.format("%s\u5b50\u4f4d\u7f6e[%d]\uff0cecpm\uff1a%s\uff0cid\uff1a%s\uff0ctype\uff1a%s \u52a0\u8f7d\u6210\u529f",
                logPrefix, Integer.valueOf(loader.getSubIndex()), loader.bidEcpm, loader.getPositionId(), loader.getAdSource().getSourceName()), cacheEnabled);
        trace.append("Bidding.onAdLoaded([").append(loader.getPositionId()).append(", ").append(loader.getWeight()).append("]); ");
        if (enabled) {
            onBiddingResult(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!biddingTimedOut || waterfallFinished) {
            onTimeout();
        }
        markLoaderReported(loader);
    }

    /**
     * Callback traced as a failure. It is routed the same way as a success but is not marked
     * reported here.
     */
    @Override
    public void loadAd(AdLoader loader) {
        AdLog.logTrace(logTag, logPrefix + "\u5b50\u4f4d\u7f6e[" + loader.getSubIndex() + "]\uff0c" + loader.getPositionId() + " \u52a0\u8f7d\u5931\u8d25", cacheEnabled);
        trace.append("Bidding.onAdFailed([").append(loader.getPositionId()).append(", ").append(loader.getWeight()).append("]); ");
        if (enabled) {
            onBiddingResult(loader);
        } else {
            onLoaderResult(loader);
        }
        if (!biddingTimedOut || waterfallFinished) {
            onTimeout();
        }
    }

    /**
     * Returns nothing until a comparison set usedCache. When the chain is empty and reload is
     * true, a cached loader is fetched, put first, and the best loader is returned.
     */
    @Override
    public AdLoader findBestLoader(boolean reload) {
        if (usedCache) {
            AdLoader first = head;
            if (first != null) {
                return first.findCachedLoader();
            }
            if (!reload) {
                return null;
            }
            AdLoader cachedLoader = fetchLoader(false);
            if (cachedLoader != null) {
                AdLog.logTrace(logTag, logPrefix + "\u91cd\u65b0\u4ece\u7f13\u5b58\u83b7\u53d6\u6210\u529f\uff0c" + cachedLoader.getPositionId(), cacheEnabled);
                insertFirstLoader(cachedLoader);
                return getBestLoader();
            }
        }
        return null;
    }

    /**
     * Returns the head's fill loader, but only after a comparison has set usedCache.
     */
    public AdLoader getTopLoader() {
        if (usedCache) {
            AdLoader first = head;
            if (first != null) {
                return first.findFillLoader();
            }
        }
        return null;
    }

    /**
     * Waterfall events arrive here; any argument that is not a CompareEvent is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof CompareEvent)) {
            return;
        }
        CompareEvent compareEvent = (CompareEvent) arg;
        String type = compareEvent.type;
        // The Unit-report event first schedules a comparison and then runs the Unit report check.
        if ("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE".equals(type)) {
            AdLog.logVerbose(logTag, logPrefix + "\u6536\u5230\u7011\u5e03\u6d41\u53d1\u8fc7\u6765\u7684Unit\u4e0a\u62a5\u4e8b\u4ef6");
            if (enabled) {
                scheduleCompareBidding();
            } else {
                scheduleCompareGroup();
            }
            onTimeout();
        } else if ("COMPARE_BIDDING_GROUP_ECPM_TYPE".equals(type)) {
            AdLayer layer = compareEvent.layer;
            appendBiddingCallStack(layer);
            setBiddingGroup(layer);
        } else if ("COMPARE_GROUP_LOAD_NEXT".equals(type)) {
            AdLog.logVerbose(logTag, logPrefix + "\u6536\u5230\u7011\u5e03\u6d41\u5f00\u59cb\u52a0\u8f7d\u4e0b\u4e00\u5c42\u7684\u4e8b\u4ef6\uff0c\u5f53\u524d\u6700\u4f4eEcpm\u4e3a\uff1a" + compareEvent.ecpm);
            ThreadUtil.execute(() -> onLowestEcpmReceived(compareEvent));
        } else if ("COMPARE_GROUP_COMPARE_ECPM".equals(type)) {
            AdLog.logVerbose(logTag, logPrefix + "\u6536\u5230\u7011\u5e03\u6d41\u53d1\u8fc7\u6765\u7684\u6bd4\u4ef7\u8bf7\u6c42");
            if (enabled) {
                scheduleCompareBidding();
            } else {
                scheduleCompareGroup();
            }
        }
    }

    public final void setBiddingGroup(AdLayer adGroup) {
        // Any call marks the waterfall finished, and a null layer or a layer without a best loader
        // counts as empty. The comparison is scheduled only when all parents are processed or
        // bidding has timed out; otherwise a later bidding result schedules it.
        this.biddingGroup = adGroup;
        waterfallFinished = true;
        if (adGroup == null) {
            waterfallEmpty = true;
        } else {
            waterfallLoader = adGroup.getBestLoader();
            waterfallEmpty = waterfallLoader == null;
        }
        if (!allParentsProcessed() && !biddingTimedOut) {
            AdLog.logTrace(logTag, logPrefix + "\u7ade\u4ef7\u5e7f\u544a\u7ec4\u6240\u6709\u6e90\u8fd8\u672a\u5168\u90e8\u62ff\u5230\u4ef7\u683c", cacheEnabled);
        } else if (enabled) {
            scheduleCompareBidding();
        } else {
            scheduleCompareGroup();
        }
    }

    /**
     * Highest bid among ready loaders, including priced S2S bidders that are not filled. Loaders
     * without a bid ecpm are skipped, and strict > keeps the first on ties: bids 5, 9, 9 return
     * the first 9.
     */
    public final AdLoader findHighestEcpmLoader() {
        AdLoader topLoader = null;
        AdLoader bestLoader = head;
        if (bestLoader == null) {
            return null;
        }
        while (bestLoader != null) {
            if (isLoaderReady(bestLoader)) {
                if (topLoader == null && bestLoader.bidEcpm != null) {
                    topLoader = bestLoader;
                } else if (bestLoader.bidEcpm != null && bestLoader.bidEcpm > topLoader.bidEcpm) {
                    topLoader = bestLoader;
                }
            }
            bestLoader = bestLoader.getNext();
        }
        return topLoader;
    }

    /**
     * Highest bid other than base among S2S bidders and loaded loaders; a loaded S2S loader is
     * checked twice, which does not change the result.
     */
    public final AdLoader findSecondEcpmLoader(AdLoader base) {
        AdLoader secondLoader = null;
        AdLoader loader = head;
        if (loader == null) {
            return null;
        }
        while (loader != null) {
            if (loader != base) {
                // S2S 广告源
                if (loader.isBidding() && loader.isS2S()) {
                    if (secondLoader == null && loader.bidEcpm != null) {
                        secondLoader = loader;
                    } else if (loader.bidEcpm != null && loader.bidEcpm > secondLoader.bidEcpm) {
                        secondLoader = loader;
                    }
                }
                // 已加载成功的广告源
                if (loader.loadFinished && loader.loadSuccess) {
                    if (secondLoader == null && loader.bidEcpm != null) {
                        secondLoader = loader;
                    } else if (loader.bidEcpm != null && loader.bidEcpm > secondLoader.bidEcpm) {
                        secondLoader = loader;
                    }
                }
            }
            loader = loader.getNext();
        }
        return secondLoader;
    }

    /**
     * Like findHighestEcpmLoader but only loaded ads count, and the walk is capped at MAX_LOOP.
     */
    public AdLoader findHighestEcpmLoaderB() {
        AdLoader topLoader = null;
        AdLoader bestLoader = head;
        if (bestLoader == null) {
            return null;
        }
        int loopCount = MAX_LOOP;
        while (bestLoader != null && loopCount > 0) {
            // 只考虑已加载成功的源
            if (isLoaderReady(bestLoader) && bestLoader.loadFinished && bestLoader.loadSuccess) {
                if (topLoader == null && bestLoader.bidEcpm != null) {
                    topLoader = bestLoader;
                } else if (bestLoader.bidEcpm != null && bestLoader.bidEcpm > topLoader.bidEcpm) {
                    topLoader = bestLoader;
                }
            }
            loopCount--;
            bestLoader = bestLoader.getNext();
        }
        if (loopCount == 0 && AdLog.isDebug()) {
            AdLog.logError(logTag, logPrefix + "findHighestEcpmAdLoaderB \u51fa\u73b0\u6b7b\u5faa\u73af\uff1a", new Throwable());
        }
        return topLoader;
    }

    /**
     * True only when no S2S bidder holds a price and every loader finished with a failure; an
     * empty chain returns true.
     */
    public final boolean isAllLoadersFinished() {
        AdLoader loader = head;
        while (loader != null) {
            if (loader.isBidding() && loader.isS2S() && loader.hasPrice()) {
                return false;
            }
            if (!loader.loadFinished) {
                return false;
            }
            if (loader.loadSuccess) {
                return false;
            }
            loader = loader.getNext();
        }
        return true;
    }

    public void setLoadCallback(AdFlowController loadCallback) {
        this.loadController = loadCallback;
        // closed is true only for the two controller types checked here.
        closed = (loadCallback instanceof SerialAdLoadTask || loadCallback instanceof LayeredBiddingFlow);
    }

    public void setWaterfallGroup(AdLoaderGroup group) {
        this.waterfallGroup = group;
    }

    public AdLoaderGroup getWaterfallGroup() {
        return waterfallGroup;
    }

    @Override
    public void destroyLoader() {
        loadController.finishLoading();
    }

    /**
     * Called with the chosen winner and waterfallLoader as the second loader whenever a bidding or
     * multi-stage winner is delivered or an S2S fill succeeds.
     */
    public abstract void reportBiddingWinner(AdLoader winner, AdLoader second);

    public void scheduleCompareGroup() {
        // Both comparisons run through ThreadUtil.dispatch rather than on the caller's stack, so
        // the triggering callback returns before the comparison decides.
        ThreadUtil.dispatch(this::compareGroupEcpm, false);
    }

    public void scheduleCompareBidding() {
        ThreadUtil.dispatch(this::compareBiddingEarlyWin, false);
    }

    /**
     * Marks whether the comparison ended without an ad; an empty group is not ready.
     */
    public void setEmpty(boolean empty) {
        // ready is always the inverse of the flag passed in.
        ready = !empty;
    }
}
