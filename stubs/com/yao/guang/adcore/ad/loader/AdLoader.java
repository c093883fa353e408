package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AdContext;
import unnamed.AdEventListener;
import unnamed.AdLayer;
import unnamed.AdListener;
import unnamed.AdLoaderGroup;
import unnamed.AdPlacementHolder;
import unnamed.AdSourceMapping;
import unnamed.AdWorker;
import unnamed.CompareAdGroup;
import unnamed.NotificationParams;
import unnamed.RewardState;
import unnamed.StatisticsAdBean;

/**
 * Stand-in for the ad SDK's loader base class (com.yao.guang, not served): plain, fills no ad.
 * It holds the code position, ad type, eCPM, source, chain links and pool marks that the
 * mediation code reads; a load reports no fill through the loader's AdListener, showing shows
 * nothing, and the bidding reports go nowhere.
 */
public class AdLoader {

    public static final String NOTIFICATION = "ygsdk_NOTIFICATION";

    public static final String TAG = "ygsdk_AD_LOAD";

    public static final int POOL_NONE = 0;
    public static final int POOL_SHARED = 1;
    public static final int POOL_HIGH_ECPM = 2;
    public static final int POOL_FALLBACK = 3;

    public Context context;
    public String logTag = TAG;
    public AdListener adListener;
    public NotificationParams notificationParams;
    public PositionConfigBean.PositionConfigItem configItem;
    public PositionConfigBean positionConfig;
    public AdPlacementHolder.PlacementInfo placementInfo;

    public String positionId;
    public String codeId;
    public String adPosId;
    public String vAdPosId;
    public String sessionId;
    public String sceneId;
    public String requestId;
    public String traceId;
    public String placeId;
    public String sourceId;
    public String adSourceKey;
    public String positionTag;
    public int adType;
    public int bidType;
    public double ecpm;
    public Double bidEcpm;
    public boolean hasBidPrice;
    public boolean bidding;
    public boolean serverBidding;
    public AdContext adSource;
    public AdEventListener adEventListener;
    public AdWorker adWorker;
    public AdLoaderGroup loaderGroup;
    public AdLoader next;
    public AdLoader prev;
    public AdLoader secondLoader;
    public Object bidResponse;

    public StatisticsAdBean adStatistics = new StatisticsAdBean();
    public StatisticsAdBean fillStatBean = adStatistics;
    public AdData adData = new AdData();
    public RewardState rewardState = new RewardState();

    public int layer;
    public int index;
    public int priority;
    public int weight;
    public int state;
    public int flags;
    public int bidState;
    public int rivalBidState;
    public int refCount;
    public int useCount;
    public int poolPosition = POOL_NONE;
    public int cachePosition;
    public long startTime;
    public long loadedTime;
    public long cacheTime;

    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSuccess;
    public boolean loadSucceed;
    public boolean consumed;
    public boolean discarded;
    public boolean cache;
    public boolean preload;
    public boolean shown;
    public boolean showing;
    public boolean showPending;
    public boolean taken;
    public boolean selected;
    public boolean winner;
    public boolean reported;
    public boolean duplicated;
    public boolean showCountLimited;
    public boolean destroyed;

    /** The material (creative) id the duplicate check keys on. */
    public static class AdData {
        private String materialId;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }
    }

    public AdLoader() {
    }

    public AdLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener listener, NotificationParams params, String sessionId) {
        this.context = context;
        this.adSource = adSource;
        this.configItem = positionConfig;
        this.adListener = listener;
        this.notificationParams = params;
        this.sessionId = sessionId;
        if (positionConfig != null) {
            this.positionId = positionConfig.adId;
            this.codeId = positionConfig.adId;
            this.adType = positionConfig.adType;
            this.adPosId = positionConfig.adPositionID;
            this.vAdPosId = positionConfig.vAdPosId;
        }
    }

    // ---- ids and source

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getCodePositionId() {
        return positionId;
    }

    public String getAdId() {
        return positionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getPhysicalPositionId() {
        return getAdPosId();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVaPosId() {
        return getVAdPosId();
    }

    public String getVirtualPositionId() {
        return getVAdPosId();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getAdType() {
        return adType;
    }

    public int getPositionType() {
        return getAdType();
    }

    public int getSourceIndex() {
        return getAdType();
    }

    public int getCodeType() {
        return getAdType();
    }

    public AdContext getAdSource() {
        return adSource;
    }

    public AdContext getSource() {
        return adSource;
    }

    public String getSourceName() {
        return adSource != null ? adSource.getSourceName() : null;
    }

    public String getAdName() {
        return getSourceName();
    }

    public String getSourceType() {
        return adSource != null ? adSource.getSourceType() : null;
    }

    /** The ad format, from the source's name and code type; loaders of one format override it. */
    public AdSourceType getAdSourceType() {
        return AdSourceMapping.getSourceType(this);
    }

    public void setAdSource(String adSourceKey) {
        this.adSourceKey = adSourceKey;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void applyPlacementInfo(AdPlacementHolder.PlacementInfo placementInfo, AdPlacementHolder.PlacementInfo previous) {
        this.placementInfo = placementInfo;
    }

    public String getLogInfo() {
        return "[" + getSourceName() + ", " + positionId + ", " + ecpm + "]";
    }

    public String describe() {
        return getLogInfo();
    }

    public String getDescription() {
        return getLogInfo();
    }

    // ---- stat beans

    public StatisticsAdBean getStatBean() {
        return adStatistics;
    }

    public StatisticsAdBean getStatisticsBean() {
        return getStatBean();
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return getStatBean();
    }

    public StatisticsAdBean getReportInfo() {
        return getStatBean();
    }

    /** The network SDK's description of the filled ad: none, as nothing fills. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public StatisticsAdBean getAdConfig() {
        return getStatBean();
    }

    public StatisticsAdBean D() {
        return getStatBean();
    }

    public StatisticsAdBean getStatInfo() {
        return getStatBean();
    }

    public AdData getMaterial() {
        return adData;
    }

    public RewardState getRewardState() {
        return rewardState;
    }

    public Object getBidResponse() {
        return bidResponse;
    }

    // ---- price

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    public double getCompareEcpm() {
        return getEcpm();
    }

    public double getDisplayEcpm() {
        return getEcpm();
    }

    public void applyEcpm() {
        adStatistics.setAdEcpm(ecpm);
    }

    /** The S2S bid token of the network SDK: none, as no network SDK is linked. */
    public String getToken() {
        return null;
    }

    public boolean hasPrice() {
        return hasBidPrice;
    }

    /** 0 for a bidding loader, 1 for a waterfall one. */
    public int getPriceType() {
        return isBidding() ? 0 : 1;
    }

    public int getCacheMode() {
        return getPriceType();
    }

    public int getLoadMode() {
        return getPriceType();
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    public boolean isBid() {
        return isBidding();
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public boolean isS2S() {
        return isServerBidding();
    }

    public boolean isS2sMode() {
        return isServerBidding();
    }

    public boolean isBiddingCacheType() {
        return false;
    }

    public boolean isMultiStage() {
        return false;
    }

    public boolean isBiddingFill() {
        return false;
    }

    public boolean isPriceAdjustSupported() {
        return false;
    }

    public boolean isS2sSupported() {
        return false;
    }

    public boolean isSupportBid() {
        return false;
    }

    public boolean isSupportPreload() {
        return false;
    }

    public boolean isCacheSupported() {
        return false;
    }

    public boolean supportsCache() {
        return isCacheSupported();
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setBidState(int bidState) {
        this.bidState = bidState;
    }

    public void setRivalBidState(int rivalBidState) {
        this.rivalBidState = rivalBidState;
    }

    public void setSecondLoader(AdLoader secondLoader) {
        this.secondLoader = secondLoader;
    }

    /** The winner hears of the runner-up, every other loader of the winner. */
    public void notifyBidResult(AdLoader topLoader) {
        if (topLoader == this) {
            onBidWin(secondLoader);
        } else {
            onBidLoss(topLoader);
        }
    }

    public void onBidWin(AdLoader secondLoader) {
    }

    public void onBidLoss(AdLoader winnerLoader) {
    }

    public void markWinner() {
        winner = true;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void reportBiddingResultBeforeShow(AdLoader compared) {
    }

    public void reportBiddingResultOnShow(AdLoader compared) {
    }

    // ---- place in the groups and chain

    public int getLayer() {
        return layer;
    }

    public int getLevel() {
        return getLayer();
    }

    public int e() {
        return getLayer();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSubIndex() {
        return getIndex();
    }

    public int getSubPosition() {
        return getIndex();
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getNextLoader() {
        return getNext();
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /**
     * A copy of this loader for another worker: same source, config, ids, price and load result,
     * reporting to the given worker, session (place) and listener. The original stays as it is.
     */
    public AdLoader copyWith(Context context, AdWorker worker, NotificationParams params, String sessionId,
                             AdListener listener) {
        AdLoader copy = new AdLoader(context, adSource, configItem, listener, params, sessionId);
        copy.positionId = positionId;
        copy.codeId = codeId;
        copy.adPosId = adPosId;
        copy.vAdPosId = vAdPosId;
        copy.sceneId = sceneId;
        copy.placeId = sessionId;
        copy.adType = adType;
        copy.ecpm = ecpm;
        copy.bidEcpm = bidEcpm;
        copy.hasBidPrice = hasBidPrice;
        copy.bidding = bidding;
        copy.serverBidding = serverBidding;
        copy.positionConfig = positionConfig;
        copy.cache = cache;
        copy.loadStarted = loadStarted;
        copy.loadFinished = loadFinished;
        copy.loadSuccess = loadSuccess;
        copy.loadSucceed = loadSucceed;
        copy.loadedTime = loadedTime;
        copy.adWorker = worker;
        return copy;
    }

    public AdLoader createCopy(Context context, AdWorker worker, NotificationParams params, String sessionId,
                               AdListener listener) {
        return copyWith(context, worker, params, sessionId, listener);
    }

    public AdLoader cloneForWorker(Context context, AdWorker worker, NotificationParams params, String sessionId,
                                   AdListener listener) {
        return copyWith(context, worker, params, sessionId, listener);
    }

    public AdLoader getRootLoader() {
        return this;
    }

    public AdLoader getRealLoader() {
        return this;
    }

    /** The first loader from this one along the chain that has filled, or null. */
    public AdLoader findCachedLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            if (loader.loadSuccess) {
                return loader;
            }
        }
        return null;
    }

    public AdLoader findFillLoader() {
        return findCachedLoader();
    }

    public AdLoader getCacheLoader() {
        return findCachedLoader();
    }

    public AdLoaderGroup getLoaderGroup() {
        return loaderGroup;
    }

    public void setLoaderGroup(AdLoaderGroup loaderGroup) {
        this.loaderGroup = loaderGroup;
    }

    public AdLoaderGroup getAdGroup() {
        return getLoaderGroup();
    }

    public void setAdGroup(AdLoaderGroup group) {
        setLoaderGroup(group);
    }

    public void setGroup(AdLoaderGroup group) {
        setLoaderGroup(group);
    }

    public AdLoaderGroup getParentGroup() {
        return getLoaderGroup();
    }

    public void setOwnerGroup(CompareAdGroup group) {
        setLoaderGroup(group);
    }

    public void bindLayer(AdLayer layer) {
        setLoaderGroup(layer);
    }

    public void bindRequestContext(AdWorker worker, String adSourceKey) {
        this.adWorker = worker;
        setAdSource(adSourceKey);
    }

    public AdWorker getRequestContext() {
        return adWorker;
    }

    public AdWorker getAdWorker() {
        return getRequestContext();
    }

    public AdWorker getTargetWorker() {
        return getRequestContext();
    }

    public AdWorker getLoadWorker() {
        return getRequestContext();
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    // ---- state and flags

    public int getStatus() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLoadState(int state) {
        setState(state);
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setDuplicate(boolean duplicated) {
        this.duplicated = duplicated;
    }

    public void setDuplicated(boolean duplicated) {
        setDuplicate(duplicated);
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void markLoadStart() {
        setStartTime(SystemClock.uptimeMillis());
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public long getLoadTime() {
        return getLoadedTime();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isLoadSucceeded() {
        return loadSuccess;
    }

    public boolean isLoaded() {
        return isLoadSucceeded();
    }

    public boolean isReady() {
        return isLoadSucceeded();
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isFinished() {
        return isLoadFinished();
    }

    public boolean isProcessed() {
        return isLoadFinished();
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isCached() {
        return isCache();
    }

    public boolean isFromCache() {
        return isCache();
    }

    public boolean isVirtual() {
        return isCache();
    }

    public boolean getPoolKey() {
        return isCache();
    }

    public boolean isPreloaded() {
        return preload;
    }

    public boolean isPooled() {
        return isPreloaded();
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isPendingRefresh() {
        return false;
    }

    // ---- pools

    public void setSharedPoolPosition() {
        poolPosition = POOL_SHARED;
    }

    public void setHighEcpmPosition() {
        poolPosition = POOL_HIGH_ECPM;
    }

    public void setFallbackPosition() {
        poolPosition = POOL_FALLBACK;
    }

    public boolean isSharedPoolCache() {
        return poolPosition == POOL_SHARED;
    }

    public boolean isFromSharedPool() {
        return isSharedPoolCache();
    }

    public boolean isShared() {
        return isSharedPoolCache();
    }

    public boolean isHighEcpmPoolCache() {
        return poolPosition == POOL_HIGH_ECPM;
    }

    public boolean isFromHighEcpmPool() {
        return isHighEcpmPoolCache();
    }

    public boolean isBottomPoolCache() {
        return poolPosition == POOL_FALLBACK;
    }

    /** High-eCPM and fallback pool ads are kept out of the bid count trim. */
    public boolean isCacheExempt() {
        return isHighEcpmPoolCache() || isBottomPoolCache();
    }

    public boolean needsCountCheck() {
        return !isCacheExempt();
    }

    /** Its place in its cache pool's order. */
    public void setCachePosition(int cachePosition) {
        this.cachePosition = cachePosition;
    }

    public void removeFromCache() {
    }

    public void markTaken() {
        taken = true;
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isUsed() {
        return selected;
    }

    public boolean isUnavailable() {
        return taken || shown;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getRefCount() {
        return refCount;
    }

    public boolean isRefHeld() {
        return refCount > 0;
    }

    public void decreaseRefCount() {
        if (refCount > 0) {
            refCount--;
        }
    }

    public void releaseRef() {
        decreaseRefCount();
    }

    // ---- load: no fill

    public void prepareLoad() {
    }

    /** Loads nothing: every load ends as no fill. */
    public void loadAd() {
        onLoadFailed("no fill");
    }

    public void startLoad() {
        loadStarted = true;
        markLoadStart();
        loadAd();
    }

    public void finishLoad() {
        loadFinished = true;
    }

    public void onLoadSuccess() {
        loadFinished = true;
        loadSuccess = true;
        loadSucceed = true;
        loadedTime = SystemClock.uptimeMillis();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void onLoadFailed(String msg) {
        loadFinished = true;
        loadSuccess = false;
        loadSucceed = false;
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    public void onLoadError(int code, String msg) {
        onLoadFailed(code + "-" + msg);
    }

    public void notifyReady() {
    }

    /** Preloads nothing: no ad is ever fetched ahead. */
    public void preloadNext(String posKey) {
    }

    // ---- show: nothing to show

    public boolean isShown() {
        return shown;
    }

    public boolean hasShown() {
        return isShown();
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isShowPending() {
        return showPending;
    }

    public void showAd(Activity activity) {
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    public void show(Activity activity, int showCount) {
        show(activity);
    }

    public void show(Activity activity, int showCount, boolean fromCache) {
        show(activity);
    }

    public void showAd(Activity activity, int showCount) {
        showAd(activity);
    }

    public void reportShowFailed(AdWorker worker, String msg) {
    }

    public void reportFailure(AdWorker worker, String msg) {
        reportShowFailed(worker, msg);
    }

    public void notifyShowFailed(AdWorker worker, String msg) {
        reportShowFailed(worker, msg);
    }

    // ---- end

    public void release() {
    }

    public void destroy() {
        destroyed = true;
    }

    public void destroyAll() {
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            loader.destroy();
        }
    }
}
