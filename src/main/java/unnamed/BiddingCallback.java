/*
 * Drives the bidding stage of a CompareAdGroup: each callback reads or sets flags on the shared
 * bidTask and then has it schedule either a bidding comparison or a group comparison. bidTask's
 * enabled flag picks which of the two runs when loading finishes or the price layer times out.
 * hasPendingBid keeps onAllBidsReceived from scheduling more than one early comparison.
 */
package unnamed;

/**
 * 用于处理 Bidding 机制中的广告加载回调逻辑，
 * 实现了 AdFlowController 接口，控制广告加载流程。
 */
public class BiddingCallback implements AdFlowController {

    /**
     * Shared, mutable task whose fields every callback here reads and writes.
     */
    public final CompareAdGroup bidTask;

    public BiddingCallback(CompareAdGroup task) {
        this.bidTask = task;
    }

    /**
     * 通知瀑布流层清理；没有瀑布流层时直接标记为空且已结束。
     * 如果全部失败了，就直接 finishLoading 返回。
     *
     * @return false 表示已全部失败并结束加载，否则 true
     */
    @Override
    public boolean onBidResult() {
        if (this.bidTask.waterfallGroup != null) {
            this.bidTask.waterfallGroup.onLayerClear();
        } else {
            // With no waterfall layer, both flags are set so later checks see the waterfall as
            // finished and empty.
            this.bidTask.waterfallEmpty = true;
            this.bidTask.waterfallFinished = true;
        }
        // 如果所有加载器都失败，直接返回结束加载
        if (this.bidTask.allLoadersFailed()) {
            finishLoading();
            return false;
        }
        return true;
    }

    @Override
    public void onIdle() {
        // 暂不处理。
    }

    /**
     * 取消加载流程并清除状态。
     */
    @Override
    public void onCancel() {
        this.bidTask.clearLoader(true);
        finishLoading();
    }

    /**
     * 所有出价返回后调用的回调。
     */
    @Override
    public void onAllBidsReceived() {
        // Scheduling is skipped when a comparison is already pending or every ad already has a
        // result; setting the flag first makes repeated calls do nothing.
        if (!this.bidTask.hasPendingBid
                && !this.bidTask.isAllAdHasResult()) {
            this.bidTask.hasPendingBid = true;
            AdLog.info(this.bidTask.logTag,
                    this.bidTask.logPrefix + "全部Bidding拿到价格，"
                            + "发起一次比价，以触发瀑布流是否可以提前"
                            + "竞胜的判断");
            this.bidTask.scheduleCompareBidding();
        }
    }

    /**
     * 创建加载超时任务，返回 Runnable。
     */
    @Override
    public Runnable createTimeoutTask() {
        // Creating the runnable has no effect; the timeout handling runs only when the holder runs
        // it.
        return () -> {
            onPriceLayerTimeout();
        };
    }

    /**
     * 结束加载流程，标记为不可比价后发起比价。
     */
    @Override
    public void finishLoading() {
        // A normal finish always clears usedCache; only onPriceLayerTimeout can set it back to
        // true.
        this.bidTask.usedCache = false;

        if (this.bidTask.enabled) {
            this.bidTask.scheduleCompareBidding();
        } else {
            this.bidTask.scheduleCompareGroup();
        }
    }

    /**
     * 加载超时处理。
     */
    private void onPriceLayerTimeout() {
        // Set before any comparison is scheduled, so the comparison started below can already see
        // the timeout.
        this.bidTask.biddingTimedOut = true;
        AdLog.error(this.bidTask.logTag,
                this.bidTask.logPrefix + "加载失败，失败原因：竞价层超时 :" + this.bidTask.startTime,
                this.bidTask.cacheEnabled);
        if (this.bidTask.enabled) {
            // usedCache becomes true when a highest-ecpm loader exists (enabled) or when any
            // bidding loader exists (not enabled).
            this.bidTask.usedCache = this.bidTask.findHighestEcpmLoaderB() != null;
            this.bidTask.scheduleCompareBidding();
        } else {
            this.bidTask.usedCache = this.bidTask.hasBiddingLoader();
            this.bidTask.scheduleCompareGroup();
        }
    }
}
