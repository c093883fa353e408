package unnamed;

import android.content.Context;

/*
 * Stand-in for the ad SDK's ad-group parameters (com.yao.guang, not served): what one layer of
 * loaders (an AdLoaderGroup) is built from: the worker and position it loads for, its level and
 * strategy, and the fill state the layers of one load share. Plain: it holds what is set on it.
 * The worker and the source factory set the same values under their own names.
 */
public class AdGroupParams {
    public AdWorker worker;
    public Context context;
    public String posId;
    public String sessionId;
    public String adSource;
    public int positionType;
    public int priority;
    public String strategyId;
    public int bidType;
    public int retryCount;
    public boolean canCache;
    public boolean canShare;
    public AdLoadListener listener;
    public NotificationParams notificationParams;
    public AdPlacementInfo placementInfo;
    public CacheBidBuilder strategyInfo;
    public int fillTargetNum;
    public boolean autoStrategy;
    public int autoStrategyType;
    public String autoStrategyId;
    public boolean bidStrategy;

    public AdWorker getAdWorker() {
        return worker;
    }

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public void setRequestContext(AdWorker worker) {
        this.worker = worker;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The physical position the group loads for. */
    public String getAdType() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /** The load (session) the group belongs to. */
    public String getPlaceId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSceneKey(String sceneKey) {
        this.sessionId = sceneKey;
    }

    public String getSourceKey() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public int getSceneType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setAdPositionType(int positionType) {
        this.positionType = positionType;
    }

    public int getLevel() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStgId(String stgId) {
        this.strategyId = stgId;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The fill count the server asks of the layers is the retry count a layer checks. */
    public void setFillTargetNum(int fillTargetNum) {
        this.fillTargetNum = fillTargetNum;
        this.retryCount = fillTargetNum;
    }

    public boolean isCanCache() {
        return canCache;
    }

    public void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public AdLoadListener getListener() {
        return listener;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public NotificationParams getNotificationParams() {
        return notificationParams;
    }

    public void setAdConfig(NotificationParams notificationParams) {
        this.notificationParams = notificationParams;
    }

    public void setSourceInfo(NotificationParams notificationParams) {
        this.notificationParams = notificationParams;
    }

    public void setPlacementInfo(AdPlacementInfo placementInfo) {
        this.placementInfo = placementInfo;
    }

    public CacheBidBuilder getStrategyInfo() {
        return strategyInfo;
    }

    public void setCacheBidBuilder(CacheBidBuilder strategyInfo) {
        this.strategyInfo = strategyInfo;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    /**
     * What the layers of one load share: the listener of the load, when it started, how many ads
     * the layers have filled so far and the level that filled last.
     */
    public static class CacheBidBuilder {
        public AdEventListener adEventListener;
        public long startTime;
        public int fillCount;
        public int fillLevel;

        public AdEventListener getAdEventListener() {
            return adEventListener;
        }

        public void setAdEventListener(AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getFillCount() {
            return fillCount;
        }

        public void increaseFillCount() {
            fillCount++;
        }

        public int getFillLevel() {
            return fillLevel;
        }

        public void setFillLevel(int fillLevel) {
            this.fillLevel = fillLevel;
        }
    }
}
