/*
 * Runs the serial, layer-by-layer waterfall load for one CompareAdGroup, whose fields it reads and
 * changes. Serial loading can be started by an empty bid config, by all bids returning prices or
 * by a bid timeout, and an AtomicBoolean lets only the first start go ahead. That start snapshots
 * the highest price per ad source from finished loaders and wraps the continuation in a TimedTask,
 * which is either resolved at once or submitted to TaskScheduler. When it resolves, the next layer
 * is loaded off the calling thread: placement result, mediation with the price map, report, then a
 * posted finishLoading that either clears the layer or schedules the group's comparison.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 广告 串行
 */
public class SerialAdLoadTask implements AdFlowController {

    public final CompareAdGroup state;
    /**
     * Makes startSerialRequest run at most once per task; this class never resets it.
     */
    public final AtomicBoolean started;
    public final String logTag;
    public final String logPrefix;

    public SerialAdLoadTask(CompareAdGroup state) {
        this.state = state;
        this.started = new AtomicBoolean(false);
        this.logTag = state.logTag;
        this.logPrefix = state.logPrefix;
    }

    /**
     * 拿到价格，继续下一层加载
     */
    private void continueNextLayer(Map map, Boolean bool) {
        AdLog.info(logTag, logPrefix + "开始串行请求下一层");
        ThreadUtil.runAsync(() -> loadNextLayer(map));
    }

    /** Bid层超时后执行 */
    private void onBidTimeout() {
        // The timeout flag is set on the shared state before serial loading starts.
        state.biddingTimedOut = true;
        AdLog.info(logTag, logPrefix + "当前Bid层触发【超时】，尝试串行加载下一层");
        startSerialRequest();
    }

    private void loadNextLayer(Map map) {
        // Order matters: the placement result is reported first, then mediation uses the price
        // map, then the report is committed, and finishLoading is posted last.
        notifyLoadResult(AdPlacementHolder.evaluate(state.bidType, state.strategyId, state.getSceneType()));
        state.calculateMediation(map, state.waterfallGroup);

        new AdWorker.ExternalBridge(state.config).commitReport();

        ThreadUtil.post(this::finishLoading);
    }

    public final void notifyLoadResult(boolean result) {
        if (state.getConfig() != null) {
            state.getConfig().onPlacementResult(state.placeId, result);
        }
    }

    @Override
    public boolean onBidResult() {
        // A null waterfall group marks the state as both empty and finished.
        if (state.waterfallGroup == null) {
            state.waterfallEmpty = true;
            state.waterfallFinished = true;
        } else {
            AdLog.debug(logTag, logPrefix + "使用动态裁减瀑布流功能，串行加载广告配置");
        }
        // Returns false after starting serial loading when the bid config is empty; true means
        // bidding goes on.
        if (state.isEmpty()) {
            AdLog.info(logTag, logPrefix + "当前Bid配置为空，尝试加载下一层");
            startSerialRequest();
            return false;
        }
        return true;
    }

    /**
     * 开始串行加载
     */
    public void startSerialRequest() {
        // Prices are collected before the once-only guard, so duplicate calls still walk the
        // loaders; only the first call's snapshot reaches the continuation.
        Map<String, Double> prices = collectLayerPrices();

        if (!started.compareAndSet(false, true)) {
            return;
        }
        ResultCallback4<Boolean> resultCallback = data -> continueNextLayer(prices, data);
        CallbackWrapper<Boolean> callback = new CallbackWrapper<>(resultCallback);

        TimedTask taskEntity = new TimedTask(callback, 60, false);
        // In direct mode onResult(true) runs the continuation at once, without the scheduler.
        if (AdPositionConfigs.shouldLoadDirectly()) {
            taskEntity.onResult(true);
        } else {
            // The start action dispatches the task once the scheduler starts it.
            taskEntity.setStartAction(() -> enqueueRequest(taskEntity));
            TaskScheduler.getInstance().submit(taskEntity);
        }
    }

    /** 收集已完成广告中每个广告位的最高价格*/
    public final Map<String, Double> collectLayerPrices() {
        // key：当前广告agentPlaceId，value：当前广告价格
        Map<String, Double> map = new HashMap<>();
        AdLoader finder = state.head;
        while (finder != null) {
            // Only loaders that succeeded or finished count; others are skipped but the walk
            // continues through getNext.
            if (finder.isLoadSucceeded() || finder.isLoadFinished()) {
                String agentPlaceId = finder.getAdSource().getSourceId();

                double price ;
                // Loaders that are neither bidding nor carry a bid price are recorded at -1.0,
                // below any real price.
                if (finder.isBidding() || finder.hasBidPrice) {
                    price = finder.getEcpm();
                } else {
                    price = -1.0;
                }

                // Duplicate source ids keep the highest price; for example, prices 3.0 then 5.0
                // for one source leave 5.0, and a null stored value counts as -1.0.
                if (!map.containsKey(agentPlaceId)){
                    map.put(agentPlaceId, price);
                } else {
                    double basePrice = map.get(agentPlaceId) == null ? -1.0 : map.get(agentPlaceId);
                    double finalPrice = Math.max(price, basePrice);
                    if (finalPrice > basePrice) {
                        map.put(agentPlaceId, finalPrice);
                    }
                }
            }
            finder = finder.getNext();
        }

        return map;
    }

    @Override
    public void onCancel() {
        // If any loader is found, the cache is marked as used and loaders are kept; otherwise they
        // are cleared. Bidding comparison is scheduled in both cases.
        AdLoader bestLoader = state.findHighestEcpmLoaderB();
        state.usedCache = bestLoader != null;
        if (!state.usedCache) {
            state.clearLoader(true);
        }
        state.scheduleCompareBidding();
    }

    @Override
    public void onAllBidsReceived() {
        // hasPendingBid makes this one-shot, even before the started guard in startSerialRequest.
        if (!state.hasPendingBid) {
            state.hasPendingBid = true;
            AdLog.debug(logTag, logPrefix + "全部Bidding拿到价格，开始瀑布流的串行请求");
            startSerialRequest();
        }
    }

    /**
     * 请求下一层广告 或者 结束流程
     */
    @Override
    public void finishLoading() {
        // A null waterfall group means the last layer, so the enabled flag picks bidding
        // comparison or group comparison.
        if (state.waterfallGroup != null) {
            state.waterfallGroup.onLayerClear();
        } else {
            AdLog.info(logTag, logPrefix + "当前分层为最后分层，无下一分层");
            state.usedCache = false;
            if (state.enabled) {
                state.scheduleCompareBidding();
            } else {
                state.scheduleCompareGroup();
            }
        }
    }

    public static void enqueueRequest(TimedTask taskEntity) {
        TaskScheduler.getInstance().dispatch(taskEntity);
    }

    @Override
    public Runnable createTimeoutTask() {
        // The returned runnable runs the timeout path each time it is invoked.
        return () -> onBidTimeout();
    }


}
