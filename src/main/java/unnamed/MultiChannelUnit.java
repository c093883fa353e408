/*
 * An ad layer that loads several channels in series. When the layer is cleared it resets and
 * configures the fill controller and the dispatcher. Unless isSkipLoad holds, it then either tears
 * the layer down or asks the dispatcher for the slot list, hands that list to the controller and
 * starts detection from the first loader. Priority, early-win and pending-fill decisions all go to
 * the EcpmFillController built in the constructor, and each loader is reported to it both before
 * and after the superclass load handling. Subclasses decide through isFillEnabled and
 * hasNextLayer.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class MultiChannelUnit extends AdLayer {
    public static final String TAG = "多通道";
    public final FillCallback fillHelper;
    public List<LoaderSlot> channelList;
    public LoaderDispatcher loaderDispatcher;
    public String unitName;

    public MultiChannelUnit(AdGroupParams params, PositionConfigBean configBean) {
        super(params);
        // The inherited multi-channel flag is set before the controller is created, and the
        // controller is bound to this unit.
        multiChannelMode = true;
        fillHelper = new EcpmFillController(this);
    }

    @Override
    public boolean isLoaderProcessed(AdLoader loader) {
        // A loader counts as processed either by the base rule or once it reports its own load as
        // finished.
        return super.isLoaderProcessed(loader) || loader.isLoadFinished();
    }

    @Override
    public void scheduleTimeoutCheck() {
    }

    @Override
    public boolean isHigherWeight(AdLoader prioritizedLoader, AdLoader targetLoader) {
        return fillHelper.isHigherPriority(prioritizedLoader, targetLoader);
    }

    @Override
    public boolean hasPendingFill() {
        // A fill is pending only after the controller has recorded a win and more than one cached
        // ad is targeted; with targetFillCount 1 nothing is ever pending.
        return fillHelper.isWon() && targetFillCount > 1;
    }

    @Override
    public void onLayerReset() {
        // Resetting the layer records a win in the controller, which is what lets hasPendingFill
        // report true.
        fillHelper.markWon();
    }

    @Override
    public boolean isPrecedingReady(AdLoader loader) {
        return fillHelper.checkEarlyWin(loader);
    }

    @Override
    public void checkFillCount(AdLoader loader) {
        // This method only logs and reports. For example, 1 cached of a target of 3 takes the
        // first branch and passes the count to the controller, and 3 of 3 is complete. A target of
        // 1 reaches the last branch only once at least one ad is cached, because 0 of 1 still
        // takes the first branch.
        if (adCache.getCachedCount() < targetFillCount && isFillMode()) {
            AdLog.logDebug(logTag, logPrefix + "当前填充个数为：" + adCache.getCachedCount() + "，不满足服务器配置的填充个数：" + targetFillCount + "，继续下探");
            fillHelper.logMultiChannelPolicy(loader, adCache.getCachedCount());
        } else if (isFillMode() && targetFillCount > 1 && adCache.getCachedCount() >= targetFillCount) {
            AdLog.logDebug(logTag, logPrefix + "当前填充个数为：" + adCache.getCachedCount() + "，已满足服务器配置的填充个数：" + targetFillCount + "，【填充完成】");
        } else if (isFillMode() && targetFillCount <= 1) {
            //瀑布流类型的广告位的日志
            AdLog.logVerbose(logTag, logPrefix + "当前广告位没有配置瀑布流填充多个缓存");
        }
    }
    public String getTagName() {
        return TAG;
    }
    public abstract boolean isFillEnabled();

    public abstract boolean hasNextLayer();

    /**
     * Hook for subclasses: returning true ends onLayerClear after preparation, before any slots
     * are fetched.
     */
    public boolean isSkipLoad() {
        return false;
    }

    /**
     * Called only on the branch of onLayerClear where isFillEnabled is true, just before the
     * loader is destroyed.
     */
    public void onEmptyLayer() {

    }

    @Override
    public void onLayerClear() {
        AdLog.logInfo(logTag, logPrefix + "使用" + unitName + "功能，串行加载广告配置");
        // Preparation runs before the skip check, so the controller is reset and configured even
        // when loading is skipped.
        prepareLoad();
        if (isSkipLoad()) {
            return;
        }
        if (isFillEnabled()) {
            AdLog.logWarn(logTag, unitName + "功能，整一层的代码位为空，所有瀑布流都不触发加载");
            onEmptyLayer();
            destroyLoader();
        } else {
            // The callback receives the slot list and carries the load on through onDataLoaded;
            // nothing after this line waits for it.
            loaderDispatcher.fetchSlots(this::onDataLoaded);
        }
    }

    /**
     * The list is stored before startChannelLoad because isEmpty reads channelList; a null or
     * empty list makes that call destroy the loader instead of starting detection.
     */
    private void onDataLoaded(List<LoaderSlot> list) {
        channelList = list;
        fillHelper.setLoaders(list);
        startChannelLoad();
    }

    /**
     * Reset comes before configure, and loaderDispatcher must already be assigned, since it is
     * used here without a null check.
     */
    public void prepareLoad() {
        fillHelper.reset();
        fillHelper.configure(logTag, logPrefix, getTagName());
        loaderDispatcher.prepare(getTagName(), logPrefix);
    }

    @Override
    public void loadAd(AdLoader adLoader) {
        fillHelper.onLoaderCompleted(adLoader, false);
        super.loadAd(adLoader);
        fillHelper.requestLoadOnce(adLoader, false);
    }

    @Override
    public void clearLoader(boolean remove) {
        // no-op
    }

    @Override
    public boolean isEmpty() {
        // Besides the base rule, the layer is empty while no slot list has arrived (null) or when
        // the list has no entries.
        return super.isEmpty() || channelList == null || channelList.size() == 0;
    }


    @Override
    public void onLoaded(AdLoader adLoader) {
        fillHelper.onLoaderCompleted(adLoader, true);
        super.onLoaded(adLoader);
        fillHelper.requestLoadOnce(adLoader, true);
    }

    public void startChannelLoad() {
        // Nothing happens once stopped. loaderList is cleared before the empty check, so neither
        // path keeps old loaders. The first layer is then recorded in loadRecord and the result
        // holder points at the head loader.
        if (stopped) {
            return;
        }
        loaderList.clear();
        if (isEmpty()) {
            AdLog.logInfo(logTag, logPrefix + "整一层的代码位为空，直接开始下一层的请求");
            destroyLoader();
            return;
        }
        loadRecord.append(unitName).append("瀑布流-第[1]层开始执行; ");
        fillHelper.startNextDetection();
        resultHolder.currentLoader = firstLoader;
    }

    @Override
    public void release() {
        // Base release runs first, then the controller is destroyed and the slot list dropped,
        // which makes isEmpty true from then on.
        super.release();
        fillHelper.destroy();
        channelList = null;
    }

    @Override
    public void onTimeout() {
        // In debug mode this walks the chain from firstLoader through getNextLoader, logging each
        // loader's state as the controller describes it, plus the pendingLoader and its ecpm. The
        // base timeout handling runs either way.
        if (isDebug()) {
            AdLog.logInfo(getTagName(), logPrefix + "开始检查当前Unit状态");
            AdLoader loader = firstLoader;
            while (loader != null) {
                String state = fillHelper.describeState(loader);
                AdLog.logInfo(getTagName(), logPrefix + "代码位[" + loader.getPositionId() + "],下标[" + loader.index + "]，" + state);
                loader = loader.getNextLoader();
            }
            if (pendingLoader != null) {
                AdLog.logVerbose(getTagName(), logPrefix + "当前加载成功的最高Ecpm代码位[" + pendingLoader.getPositionId() + "],下标[" + pendingLoader.index + "],ecpm[" + pendingLoader.getEcpm() + "]");
            }
            AdLog.logInfo(getTagName(), logPrefix + "检查当前Unit状态结束");
        }
        super.onTimeout();
    }

    public boolean isDebug() {
        return AdLog.isDebugMode();
    }
}
