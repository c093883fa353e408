/*
 * Drives one physical ad position through loading, pooling, showing and reporting. A load-mode
 * method first resets and sets bits in stateFlags, then loadInternal either serves a pooled loader
 * from the high-eCPM, shared or normal caches or requests the position config, whose
 * LoaderCallback builds an AdLoaderGroup chain and starts its first layer. Loader callbacks come
 * back through the AdListenerDispatcher built in initAdListener, which clears the loading lock,
 * enforces the bid floor and returns unshown ads to a pool once the worker is destroyed. Report
 * data for each request session lives in positionStates, keyed by session id, and reportUnit sends
 * it once per key. The loading AtomicBoolean lets only one bidding load run at a time and is
 * released by a load callback or by a main-thread timeout; show calls hop to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 管理一个物理位的广告加载、缓存池取广告、展示与上报。
 */
public class AdWorker {

    /**
     * Prefix of the logTag built in the constructor; it is deprecated but the constructor still
     * reads it.
     */
    @Deprecated
    public static final String LOG_PREFIX_TAG = "ygsdk";

    // 加载模式标识位
    public static final int FLAG_BIDDING = 1;
    /**
     * Each flag is its own power of two, so one int holds several modes and hasFlag can test them
     * together. For example, loadRetry sets FLAG_SHARED and FLAG_CACHE_FILL, giving 2 + 128 = 130,
     * which getStateBinary reports as 10000010.
     */
    public static final int FLAG_SHARED = 2;
    /**
     * Set only by loadWithBidConfig; isPrimaryPool and isHighPriority both read this same bit.
     */
    public static final int FLAG_HIGH_PRIORITY = 4;
    /**
     * Set by loadWithLoader; it makes loadInternal and LoaderCallback.onSuccess start from
     * pendingLoader instead of a fresh request.
     */
    public static final int FLAG_PREFETCH = 8;
    /**
     * Only markRetry adds this bit, and it does not reset the other flags first.
     */
    public static final int FLAG_RETRY = 16;
    /**
     * Read by isSharedPoolFill; loadWithConfig counts it as a preload request.
     */
    public static final int FLAG_SHARED_FILL = 32;
    /**
     * Sends loadInternal to fillHighEcpmAsync, and resolvePool and saveCachePool to the high-eCPM
     * pool.
     */
    public static final int FLAG_HIGH_ECPM_FILL = 64;
    /**
     * When the pools already hold an ad for this position, loadInternal and onSuccess report it as
     * loaded without requesting a new one.
     */
    public static final int FLAG_CACHE_FILL = 128;
    /**
     * Maps to request type 4 and load type "4" unless a higher-ranked flag is also set.
     */
    public static final int FLAG_REFRESH_FILL = 256;
    /**
     * Maps to request type 5 and load type "5", and to fill type 2 when a shared flag is also set.
     */
    public static final int FLAG_NORMAL_FILL = 512;
    /**
     * Sends loadInternal to fillBottomPoolAsync, and resolvePool and saveCachePool to the bottom
     * pool.
     */
    public static final int FLAG_FALLBACK_FILL = 1024;
    /**
     * Maps to request type 7 and load type "7"; loadSharedOnly always pairs it with FLAG_SHARED.
     */
    public static final int FLAG_SPECIAL = 2048;

    /**
     * 展示时使用了缓存池中的广告
     */
    public boolean usingShowCache = false;

    /**
     * 用于填充超时后释放加载锁
     */
    public final Handler mainHandler;

    // 加载模式标识
    public int stateFlags = 0;
    /**
     * Nulled by doDestroy; copyOf falls back to the application context when it is null.
     */
    public Context context;
    /**
     * Per-request display options; showWithConfig replaces it when given non-null params, and
     * doDestroy nulls it.
     */
    public NotificationParams adConfig;
    /**
     * One AdSlotState per session key; getPositionState creates entries on first use, and nothing
     * in this class removes them.
     */
    public final Map<String, AdSlotState> positionStates = new ConcurrentHashMap<>();
    /**
     * Supplies the configured position id to the constructor and is passed as the listener of
     * every AdSourceFactory request.
     */
    public AdEventListener workerConfig;
    /**
     * Head of the layered loader-group chain. loadWithConfig, startLoaderGroup and
     * startVirtualLoad each replace it; only loadWithConfig releases the previous group first.
     */
    public AdLoaderGroup adGroup;
    /**
     * Extra listeners fed to the dispatcher; being copy-on-write, addListener may run while
     * callbacks iterate the list.
     */
    public List<AdListener> listeners = new CopyOnWriteArrayList<>();
    public AdListenerDispatcher adListener;

    /**
     * Non-null only when the strategy manager had a mapping for the configured id; it is then sent
     * as the product id in config requests.
     */
    public final String productPosId;
    /**
     * The id used for config lookup, logging, reporting and the server close list.
     */
    public final String physicalPosId;

    // 加载锁标记，同一个worker只能同时加载一次
    public final AtomicBoolean loading;
    /**
     * Set by doDestroy; loads, shows and LoaderCallback results all check it and stop when it is
     * set.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean();
    // 配置是否加载完毕（不是广告填充是否完毕）
    public boolean loadCallbackFinished;
    /**
     * Installed by showCache when no config is cached yet; LoaderCallback forwards both onSuccess
     * and onFail to it before doing its own work.
     */
    public PositionConfigCallback configCallback;

    /**
     * Per-worker tracker for config, show and unit timings; loadInternal resets it on every load.
     */
    public final MTrackReporter reportManager;

    public String logTag;
    /**
     * The loader shown through the cache path. reportUnit prefers it over the group's winner when
     * it belongs to the same session and has a higher eCPM.
     */
    public AdLoader showCacheLoader = null;
    /**
     * Virtual position id taken from config. When non-empty, getRequestPosId returns it in place
     * of the physical id, and VirtualPositionManager lets only one worker per id load at a time.
     */
    public String vAdPosId;

    /**
     * Created lazily by resolvePool. The flags and currentPosKey at that first call decide which
     * pool type it is, and it is kept for the rest of the worker's life.
     */
    public AdLoaderCache poolCache;

    // 预加载填充模式使用的广告
    public AdLoader pendingLoader;

    /**
     * Request start time for high-eCPM fill mode; startFillHighEcpmPoolMode writes it into the
     * session state.
     */
    public long highEcpmLoadTime;
    /**
     * Set by loadWithBidConfig. getBidEcpm reads it, and reportUnit copies its session, source,
     * eCPM and start time into primary-pool reports.
     */
    public CacheBiddingRequest bidConfig;
    /**
     * Stamped by loadInternal on the real-time path; loadWithConfig passes the time elapsed since
     * it.
     */
    public long loadStartTime;
    public long lastLoadTime;
    /**
     * Set on this worker when it starts from a pooled loader, and on the worker the loader came
     * from.
     */
    public boolean hasLoadedFromLoader;
    /**
     * A new channel id on each non-fill load, used as the session key for states, reports and
     * LoaderCallback.
     */
    public String workerSessionId;
    /**
     * Its string form is the pool key for the high-eCPM and shared pool lookups; loadInternal sets
     * it to 0 when there is no cached config.
     */
    public int adPositionType;
    public String adPositionTypeName;

    /**
     * Config consumed by fallback fill mode in place of a network request.
     */
    public FillPoolInfo fillPoolConfig;

    /**
     * Volatile because load callbacks may arrive on another thread; set when the dispatcher sees
     * the all-sources-failed message and cleared at the start of each load.
     */
    public volatile boolean allLoadFailed;
    /**
     * Config consumed by high-eCPM fill mode; a null value makes that mode fail with a message.
     */
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * Filled only in debug mode by appendDebugLog.
     */
    public StringBuilder debugLog;
    /**
     * Pool key under which this worker's cache is saved and looked up. onSuccess and loadFromPools
     * set it, and loadInternal sets it on the bidding and prefetch paths.
     */
    public String currentPosKey;
    /**
     * Set by the dispatcher's onAdClosed and cleared by loadWithConfig; it only decides whether
     * the debug reload warning appears.
     */
    public boolean adClosed;
    /**
     * Used as the end time of config-request reports in high-eCPM mode instead of the current
     * clock.
     */
    public long bidCacheTime;

    /**
     * Static store shared by all workers, reached through putExtra* and ExternalBridge.
     */
    public static final CacheManager cacheManager = new CacheManager();
    public static long defaultTimeoutMs = 5 * 1000;

    /**
     * Convenience constructor with no display params and no direct listener.
     */
    public AdWorker(Context context, @NonNull AdEventListener workerConfig) {
        this(context, workerConfig, null, null);
    }

    /**
     * Convenience constructor with display params and no direct listener.
     */
    public AdWorker(Context context, @NonNull AdEventListener workerConfig, NotificationParams adConfig) {
        this(context, workerConfig, adConfig, null);
    }

    /**
     * Resolves the ids first: if the strategy manager maps the configured id, that id becomes
     * productPosId and the mapped value becomes physicalPosId; otherwise productPosId stays null
     * and the configured id is the physical one.
     */
    public AdWorker(Context context, @NonNull AdEventListener workerConfig, NotificationParams adConfig, AdListener listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdStrategyManager.getInstance().containsMapping(workerConfig.getPositionId())) {
            this.productPosId = workerConfig.getPositionId();
            this.physicalPosId = AdStrategyManager.getInstance().resolveMapping(this.productPosId);
        } else {
            this.productPosId = null;
            this.physicalPosId = workerConfig.getPositionId();
        }
        this.adConfig = adConfig;
        // The dispatcher is created once here, and its overrides read worker fields only when a
        // callback fires.
        initAdListener(listener);
        this.workerConfig = workerConfig;
        // For a physical id of 1001 this yields ygsdk_AD_LOAD_1001.
        this.logTag = LOG_PREFIX_TAG + "_AD_LOAD_" + physicalPosId;
        this.loading = new AtomicBoolean(false);
        this.reportManager = new MTrackReporter(physicalPosId);
        allLoadFailed = false;
    }

    /**
     * Builds a fresh worker for the same position with copied display params. The direct listener
     * and any listeners added with addListener are not carried over, so callers must attach them
     * again.
     */
    public static AdWorker copyOf(AdWorker worker) {
        Context context = worker.context == null ? SceneAdSdk.getApplication() : worker.context;
        NotificationParams params = worker.adConfig != null ? worker.adConfig.copy() : null;
        return new AdWorker(context, worker.workerConfig, params);
    }

    /**
     * Wraps the caller's listener in a dispatcher subclass. Each override does the worker's own
     * bookkeeping before calling the base method, which receives both the listener and the
     * listeners list.
     */
    public void initAdListener(AdListener listener) {
        this.adListener = new AdListenerDispatcher(listener, listeners) {
            @Override
            public void onAdShowFailed(AdErrorInfo exception) {
                SdkLogHelper.logShowFailed(physicalPosId, exception);
                reportErrorAsync(exception);
                super.onAdShowFailed(exception);
            }

            @Override
            public void onAdClosed() {
                // Marks the current ad as closed, which stops loadWithConfig from printing its
                // debug warning about reloading too early.
                adClosed = true;
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String error) {
                AdLog.d(logTag, AdWorker.this + "，执行了 onAdFailed");
                // Fill failures are reported only for plain bidding loads. The lock and timeout
                // are then reset, and only the exact all-sources-failed message sets
                // allLoadFailed, which isNoFill returns.
                if (isBiddingRequest()) {
                    SdkLogHelper.reportFillFailed(physicalPosId, error);
                }
                resetLoadingState();
                if ("所有广告源加载失败".equals(error)) {
                    allLoadFailed = true;
                }
                super.onAdFailed(error);
            }

            @Override
            public void onAdLoaded() {
                AdLoader loader = getSucceedLoader();

                // 广告源收到填充成功回调增加引用计数
                LoaderRefCounter.retain(AdWorker.this, loader);

                AdLog.d(logTag, AdWorker.this + "，执行了 onAdLoaded " + "引用计数： " + (loader != null ? loader.getRefCount() : -1));
                if (isBelowBidLimit(null, loader)) {
                    onAdFailed("bid竞胜但低于门槛值");
                    return;
                }
                if (isBiddingRequest()) {
                    SdkLogHelper.reportFillSuccess(physicalPosId, getSucceedLoader());
                }
                resetLoadingState();
                super.onAdLoaded();
                // 已销毁时，未展示过的非缓存广告放回缓存池
                if (isDestroyed() && loader != null && !loader.isShown() && !loader.isCache() && loader.getPriority() != 0) {
                    if (isHighEcpmFill()) {
                        AdCachePool.getHighEcpmPoolFactory().putLoader(currentPosKey, loader);
                    } else {
                        AdCachePool.getNormalPoolFactory().addLoader(currentPosKey, loader);
                    }
                }
            }

            @Override
            public void onAdShowed() {
                // The show is logged at once, while the tracker report is posted to the UI thread
                // before listeners are told.
                SdkLogHelper.reportShowSuccess(physicalPosId);
                ThreadUtil.runOnUiThread(this::reportAdShow);
                super.onAdShowed();
            }

            private void reportAdShow() {
                reportManager.reportAdShow(AdWorker.this, getSucceedLoader());
            }
        };
    }

    /**
     * 竞价广告的ecpm是否低于广告位配置的bid门槛
     *
     * @param config 广告位配置，为空时按物理位查询
     * @param loader 加载到的广告源
     */
    public boolean isBelowBidLimit(PositionConfigBean config, AdLoader loader) {
        boolean below = false;
        // Only bid loaders are tested. Without a config the limit stays -1, so any eCPM of 0 or
        // more passes. Example: a limit of 20.0 with an eCPM of 15.5 returns true; a null loader
        // or a non-bid loader returns false.
        if (loader != null && loader.isBid()) {
            if (config == null) {
                config = AdPositionConfigs.getConfig(physicalPosId);
            }
            double limit = -1D;
            if (config != null) {
                limit = config.getBidEcpmLimit();
            }
            AdLog.v("ygsdk_AD_LOAD", "广告位：" + physicalPosId + "，代码位：" + loader.getPositionId() + ", ecpm:" + loader.getEcpm() + ", bid门槛：" + limit);
            if (loader.getEcpm() < limit) {
                below = true;
            }
        }
        return below;
    }

    /**
     * Serves a pooled loader by wrapping it in a single-loader group under this worker's listener
     * and session posKey, then starts that group.
     */
    public final void startLoaderGroup(PositionConfigBean config, AdLoader loader, String posKey) {
        AdGroupParams groupParams = new AdGroupParams();
        groupParams.setWorker(AdWorker.this);
        groupParams.setPosId(physicalPosId);
        groupParams.setListener(adListener);
        groupParams.setContext(context);
        groupParams.setAdConfig(adConfig);
        groupParams.setStrategyId(config.getStgId());
        groupParams.setPositionType(config.getAdPositionType());
        groupParams.setSessionId(posKey);
        // Priority 0 marks bid type 0; any other priority gives 1.
        groupParams.setBidType(loader.getPriority() == 0 ? 0 : 1);

        // When the loader was filled by another worker, that worker is marked as having handed out
        // a loader. High-eCPM sources take this position's module, name and type in their
        // statistics, and sources from other modes get load type "0" for locally cached config or
        // "1" otherwise.
        AdWorker sourceWorker = loader.getTargetWorker();
        if (sourceWorker != null) {
            sourceWorker.hasLoadedFromLoader = true;
            if (sourceWorker.isPrimaryPool() || sourceWorker.isHighEcpmFill()) {
                if (sourceWorker.isHighEcpmFill()) {
                    // 高价池广告的广告位信息使用当前广告位配置
                    loader.getStatisticsBean().setModuleId(config.getModuleId());
                    loader.getStatisticsBean().setModuleName(config.getModuleName());
                    loader.getStatisticsBean().setAdPosName(config.getAdPosName());
                    loader.getStatisticsBean().setAdPositionType(config.getAdPositionType());
                    loader.getStatisticsBean().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getStatisticsBean().setLoadType("0");
                } else {
                    loader.getStatisticsBean().setLoadType("1");
                }
            }
        }
        // The new group replaces adGroup directly, without the release step that loadWithConfig
        // performs.
        adGroup = CacheAdGroup.createWithLoader(groupParams, loader);
        hasLoadedFromLoader = true;
        appendDebugLog("广告源：" + loader.getAdSource().getSourceName());
        appendDebugLog("策略中的优先级：" + loader.getPriority());
        appendDebugLog("优先级中的权重：" + loader.getWeight());
        appendDebugLog("是否从缓存获取：true");
        appendDebugLog("广告源ID：" + loader.getPositionId());
        // The prepare variant is the one used for ads served from pools, as in the cache-fill
        // paths; startVirtualLoad and real requests use applyConfigForLoad.
        reportManager.applyConfigForPrepare(config);
        // Starts the group, as onSuccess does after loadWithConfig.
        adGroup.onLayerClear();
    }

    /**
     * Like startLoaderGroup, but for prefetch mode: the session id comes from the loader itself,
     * no source worker is marked, the debug log records it as not from cache, and the load variant
     * of the config report is used.
     */
    public final void startVirtualLoad(PositionConfigBean config, AdLoader loader) {
        AdGroupParams groupParams = new AdGroupParams();
        groupParams.setWorker(AdWorker.this);
        groupParams.setPosId(physicalPosId);
        groupParams.setListener(adListener);
        groupParams.setContext(context);
        groupParams.setAdConfig(adConfig);
        groupParams.setStrategyId(config.getStgId());
        groupParams.setPositionType(config.getAdPositionType());
        groupParams.setBidType(loader.getPriority() == 0 ? 0 : 1);
        groupParams.setSessionId(loader.getSessionId());
        adGroup = CacheAdGroup.createWithLoader(groupParams, loader);
        appendDebugLog("广告源：" + loader.getAdSource().getSourceName());
        appendDebugLog("策略中的优先级：" + loader.getPriority());
        appendDebugLog("优先级中的权重：" + loader.getWeight());
        appendDebugLog("是否从缓存获取：" + false);
        appendDebugLog("广告源ID：" + loader.getPositionId());
        reportManager.applyConfigForLoad(config);
        adGroup.onLayerClear();
    }

    /**
     * Fallback fill mode skips the network and feeds the stored fill config into a LoaderCallback,
     * so the same onSuccess or onFail path runs as for a fetched config.
     */
    private void startFillBottomAdPoolMode() {
        AdLog.d(logTag, "startFillBottomAdPoolMode");
        // With no stored config the dispatcher's onAdFailed runs, so listeners hear of the failure
        // and the lock is reset.
        if (fillPoolConfig != null && fillPoolConfig.getConfig() != null) {
            String posKey = AdStatReporter.getChannel();
            // A fresh channel id keys this fill's state, and its request start time is now.
            AdSlotState positionState = getPositionState(posKey);
            positionState.setRequestStartTime(SystemClock.uptimeMillis());
            if (fillPoolConfig.getConfig().isSuccess()) {
                LoaderCallback callback = new LoaderCallback(AdWorker.this, posKey);
                callback.onSuccess(fillPoolConfig.getConfig());
            } else {
                LoaderCallback callback = new LoaderCallback(AdWorker.this, posKey);
                callback.onFail(-1, fillPoolConfig.getConfig().errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed("填充兜底广告池配置为空");
            }
        }
    }

    /**
     * High-eCPM fill mode follows the same pattern, but the request start comes from the time
     * given to loadHighEcpm rather than now.
     */
    private void startFillHighEcpmPoolMode() {
        if (highEcpmConfig != null) {
            String posKey = AdStatReporter.getChannel();
            AdSlotState positionState = getPositionState(posKey);
            positionState.setRequestStartTime(highEcpmLoadTime);
            if (highEcpmConfig.isSuccess()) {
                LoaderCallback callback = new LoaderCallback(AdWorker.this, posKey);
                callback.onSuccess(highEcpmConfig);
            } else {
                LoaderCallback callback = new LoaderCallback(AdWorker.this, posKey);
                callback.onFail(-1, highEcpmConfig.errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed("填充高价值广告池配置为空");
            }
        }
    }

    /**
     * Receives the position config for one session key. It is used by the network request in
     * loadInternal and by both fill modes, so every config result takes the same path.
     */
    public static class LoaderCallback implements PositionConfigCallback {
        public final String posKey;
        public final AdWorker worker;

        public LoaderCallback(AdWorker worker, String posKey) {
            this.posKey = posKey;
            this.worker = worker;
        }

        /**
         * Records the message in the debug log, then fails the load through the dispatcher, which
         * also resets the lock.
         */
        private void failWithMessage(String message) {
            worker.appendDebugLog(message);
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(message);
            }
        }

        /**
         * Primary-pool loads send their unit report first, so the empty result is still counted.
         */
        private void failLoaderMissing() {
            if (worker.isPrimaryPool()) {
                AdLog.v(worker.logTag, "未加载广告源无大于缓存广告源ecpm");
                worker.reportUnit(posKey);
            }
            if (worker.adListener != null) {
                worker.adListener.onAdFailed("产品位ID：" + worker.productPosId + "，物理位ID：" + worker.physicalPosId + "，广告配置解析获取loader为空");
            }
        }

        /**
         * Fails with the position name followed by an empty-strategy message.
         */
        private void failEmptyStrategy(PositionConfigBean config) {
            worker.appendDebugLog(config.getAdPosName());
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(config.getAdPosName() + " 广告位策略为空");
            }
        }

        /**
         * Steps in order: stop if destroyed; forward to showCache's waiting callback; copy
         * position data; choose currentPosKey; serve from pools in bidding mode; serve
         * pendingLoader in prefetch mode; skip loading in cache-fill mode; otherwise report the
         * config and start a real load.
         */
        @Override
        public void onSuccess(PositionConfigBean config) {
            if (worker == null || worker.isDestroyed()) {
                return;
            }

            // Forwarded first, so a waiting showCache can show from the pools before this load
            // starts.
            if (worker.configCallback != null) {
                worker.configCallback.onSuccess(config);
            }
            worker.vAdPosId = config.getVAdPosId();
            worker.adPositionType = config.getAdPositionType();
            worker.adPositionTypeName = config.getAdPositionTypeName();
            worker.reportManager.applyConfig(config, posKey);

            // Normal modes key pools by getRequestPosId (the virtual id when set). High-eCPM and
            // fallback fills key them by position type, so type 3 gives "3".
            if (!worker.isHighEcpmFill() && !worker.isFallbackPool()) {
                worker.currentPosKey = worker.getRequestPosId();
            } else {
                worker.currentPosKey = String.valueOf(config.getAdPositionType());
            }

            // 代码位配置为bidding、auto时，全局开启共享池bidding填充
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                AdLog.v(worker.logTag, worker.getPosId() + "使用自动策略，设置全局开启Bidding填充放缓存");
                AdStrategyManager.getInstance().enableBidding();
            }
            // For bidding loads, only the worker hosting a virtual id may continue, and a pooled
            // loader found here is served at once instead of a real request.
            if (worker.isBiddingRequest()) {
                // 相同虚拟位同时只能有一个宿主在加载
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    // Returns without any listener callback when another worker already hosts this
                    // virtual id.
                    if (VirtualPositionManager.getInstance().isLoadingByOther(worker.vAdPosId, worker)) {
                        AdLog.i(worker.logTag, "物理位：" + worker.physicalPosId + ",虚拟位：" + worker.vAdPosId + " 该广告有相同虚拟位在加载");
                        return;
                    } else {
                        AdLog.i(worker.logTag, "物理位：" + worker.physicalPosId + ",虚拟位：" + worker.vAdPosId + " 该广告作为虚拟位宿主在加载");
                    }
                }
                // Passing false marks the chosen loader as taken by this request.
                AdLoader bestLoader = worker.loadFromPools(config, false);
                if (bestLoader != null) {
                    worker.startLoaderGroup(config, bestLoader, posKey);
                    return;
                }
            }

            // 预加载填充模式
            if (worker.isPrefetchFill() && worker.pendingLoader != null) {
                // Starts the prefetched loader and returns before any config report is sent.
                worker.startVirtualLoad(config, worker.pendingLoader);
                AdLog.i(worker.logTag, worker.physicalPosId + " " + worker.vAdPosId + " 该广告从其他物理位加载虚拟位中获取广告源");
                return;
            }

            // 缓存填充模式
            if (worker.isCacheFill() && worker.loadFromPools(config, true) != null) {
                // Passing true to loadFromPools only checks for presence, leaving the found ad in
                // its pool; the listener is told it loaded without a new request.
                AdLog.d(worker.logTag, worker.physicalPosId + " " + worker.vAdPosId + " 该广告已经有缓存了，不填充了");
                worker.reportManager.applyConfigForPrepare(config);
                if (worker.adListener != null) {
                    worker.adListener.onAdLoaded();
                }
                return;
            }

            // From here on a real load starts, so the load variant of the config report is
            // applied.
            worker.reportManager.applyConfigForLoad(config);
            int positionType = config.getAdPositionType();
            // The bid option for this position type goes into both the config report and the
            // stored unit data.
            int bidOption = AdStrategyManager.getInstance().getBidOption(positionType).bidType;
            AdSlotState state = worker.getPositionState(posKey);
            long stateTime = state.getRequestStartTime();

            // A config with a strategy id but no entries means the server strategy has nothing to
            // load. It is reported as a config request with error code 0, then fails on the UI
            // thread with the empty-strategy message.
            boolean isNoFill = config.isEmpty() && !TextUtils.isEmpty(config.getStgId());
            if (isNoFill) {
                StatisticsAdBean unit = StatisticsAdBean.fromConfig(config);
                unit.setWorkerHash(worker.hashCode());
                AdStatReporter.applyLimitConfig(unit, config);
                unit.setSessionId(posKey);
                unit.setPhysicalPosId(worker.physicalPosId);
                unit.setStartTime(SystemClock.uptimeMillis());
                // The first matching flag wins: 2 primary, 3 high-eCPM, 6 fallback, 4 refresh, 5
                // normal, 7 special, else "1" for fresh config and "0" for cached. For example,
                // loadFailover (258) gives "4". The later blocks repeat this mapping.
                if (worker.isPrimaryPool()) {
                    unit.setLoadType("2");
                } else if (worker.isHighEcpmFill()) {
                    unit.setLoadType("3");
                } else if (worker.isFallbackPool()) {
                    unit.setLoadType("6");
                } else if (worker.isRefreshFill()) {
                    unit.setLoadType("4");
                } else if (worker.isNormalFill()) {
                    unit.setLoadType("5");
                } else if (worker.isSpecialFill()) {
                    unit.setLoadType("7");
                } else {
                    unit.setLoadType(!config.isConfigFromCache() ? "1" : "0");
                }
                unit.setConfigFromCache(config.isConfigFromCache());
                // High-eCPM fills end the config span at the bid cache time passed to
                // loadHighEcpm.
                if (worker.isHighEcpmFill()) {
                    unit.setEndTime(worker.bidCacheTime);
                } else {
                    unit.setEndTime(SystemClock.uptimeMillis());
                }
                unit.setErrorCode(0);
                unit.setBidOption(bidOption);
                unit.setStateFlags(worker.getStateBinary());
                if (worker.adConfig != null) {
                    unit.setEntrance(worker.adConfig.getEntrance());
                }
                AdStatReporter.reportConfigRequest(unit);
                AdLog.i(worker.logTag, worker.physicalPosId + " " + worker.vAdPosId + " 广告位策略为空");
                ThreadUtil.runOnUiThread(() -> failEmptyStrategy(config));
                return;
            }

            // Two beans are built: position is stored in the session state for reportUnit to send
            // later, and unit is sent now as the config-request report.
            long currentTime = SystemClock.uptimeMillis();
            // reportUnit measures the unit's duration from this strategy start time.
            state.setStrategyStartTime(currentTime);
            StatisticsAdBean position = StatisticsAdBean.fromConfig(config);
            position.setSessionId(posKey);
            position.setPhysicalPosId(worker.physicalPosId);
            position.setFillTargetNum(config.getFillAdTargetNum());
            position.setStartTime(currentTime);
            if (worker.isPrimaryPool()) {
                position.setLoadType("2");
            } else if (worker.isHighEcpmFill()) {
                position.setLoadType("3");
            } else if (worker.isFallbackPool()) {
                position.setLoadType("6");
            } else if (worker.isRefreshFill()) {
                position.setLoadType("4");
            } else if (worker.isNormalFill()) {
                position.setLoadType("5");
            } else if (worker.isSpecialFill()) {
                position.setLoadType("7");
            } else {
                position.setLoadType(config.isConfigFromCache() ? "0" : "1");
            }
            long bidOptionValue = bidOption;
            position.setBidOption(bidOptionValue);
            position.setConfigFromCache(config.isConfigFromCache());
            position.setUsePresetCache(config.isUsePresetCache());
            position.setUseLocalStgReason(config.getUseLocalStgReason());
            position.setStateFlags(worker.getStateBinary());
            if (worker.adConfig != null) {
                position.setEntrance(worker.adConfig.getEntrance());
            }
            position.setRequestBidEcpm(worker.getBidEcpm());
            AdStatReporter.applyLimitConfig(position, config);
            state.setUnitData(position);

            StatisticsAdBean unit = StatisticsAdBean.fromConfig(config);
            AdStatReporter.applyLimitConfig(unit, config);
            unit.setSessionId(posKey);
            unit.setWorkerHash(worker.hashCode());
            unit.setPhysicalPosId(worker.physicalPosId);
            // stateTime is the request start, so this report spans the whole config fetch.
            unit.setStartTime(stateTime);
            if (worker.isPrimaryPool()) {
                unit.setLoadType("2");
            } else if (worker.isHighEcpmFill()) {
                unit.setLoadType("3");
            } else if (worker.isFallbackPool()) {
                unit.setLoadType("6");
            } else if (worker.isRefreshFill()) {
                unit.setLoadType("4");
            } else if (worker.isNormalFill()) {
                unit.setLoadType("5");
            } else if (worker.isSpecialFill()) {
                unit.setLoadType("7");
            } else {
                unit.setLoadType(config.isConfigFromCache() ? "0" : "1");
            }
            unit.setConfigFromCache(config.isConfigFromCache());
            unit.setUseLocalStgReason(config.getUseLocalStgReason());
            if (worker.isHighEcpmFill()) {
                unit.setEndTime(worker.bidCacheTime);
            } else {
                unit.setEndTime(SystemClock.uptimeMillis());
            }
            unit.setErrorCode(0);
            unit.setBidOption(bidOptionValue);
            unit.setStateFlags(worker.getStateBinary());
            if (worker.adConfig != null) {
                unit.setEntrance(worker.adConfig.getEntrance());
            }
            AdStatReporter.reportConfigRequest(unit);

            // 请求前的关键信息打印
            worker.appendDebugLog("产品位ID：" + worker.productPosId);
            worker.appendDebugLog("物理位ID：" + worker.physicalPosId);
            worker.appendDebugLog("全局物理位ID：" + config.getCpAdPosId());
            worker.appendDebugLog("虚拟广告位ID：" + config.getVAdPosId());
            worker.appendDebugLog("广告位名称：" + config.getAdPosName());
            worker.appendDebugLog("策略ID：" + config.getStgId());

            AdLog.d(worker.logTag, "产品位ID：" + worker.productPosId + "，物理位ID：" + worker.physicalPosId + "，广告配置请求成功");
            AdLog.d(worker.logTag, "产品位ID：" + worker.productPosId + "，物理位ID：" + worker.physicalPosId + "，虚拟位：" + config.getVAdPosId());
            // loadWithConfig may return without changing adGroup, so the check below also tests
            // the config itself rather than trusting a leftover group.
            worker.loadWithConfig(posKey, config);
            // Without a group, or with a config that has no ad config and no bid strategy, the
            // load fails on the UI thread with the empty-loader message.
            if (worker.adGroup == null || (config.getAdConfig() == null && !config.isBidStrategy())) {
                AdLog.e(worker.logTag, "产品位ID：" + worker.productPosId + "，物理位ID：" + worker.physicalPosId + "，广告配置解析获取loader为空");
                ThreadUtil.runOnUiThread(() -> failLoaderMissing());
                return;
            }
            // Records the serial or parallel shape of the new chain for this session.
            worker.updateExecMode(posKey);
            AdLog.d(worker.logTag, "开始第一个广告分层组加载 物理位ID:" + worker.physicalPosId);
            // Cleared before the group starts, so a showCache call in between waits for config
            // instead of failing.
            worker.loadCallbackFinished = false;
            worker.adGroup.onLayerClear();
            // 按广告层级数乘以单层超时，超时后释放加载锁
            int loadLevel = worker.getWorkerChainLength();
            // Clearing first leaves at most one timeout pending on this worker's handler.
            worker.mainHandler.removeCallbacksAndMessages(null);
            worker.mainHandler.postDelayed(worker::releaseLoading, worker.adGroup.getStartTime() * loadLevel);
        }

        /**
         * Reports the failed config request and fails the load on the UI thread; it does nothing
         * once the worker is destroyed.
         */
        @Override
        public void onFail(int errorCode, String errorMsg) {
            if (worker == null || worker.isDestroyed()) {
                return;
            }

            if (worker.configCallback != null) {
                worker.configCallback.onFail(errorCode, errorMsg);
            }
            long stats = worker.getPositionState(posKey).getRequestStartTime();
            // Error code -2 is logged as a banner pointing at the SDK key settings; other codes
            // get a single line.
            if (errorCode == -2) {
                AdLog.e(null, "===================================================================");
                AdLog.e(null, "========         " + worker.physicalPosId + " 错误码: " + errorCode + " " + errorMsg + "        =========");
                AdLog.e(null, "==                                                               ==");
                AdLog.e(null, "===========请检查Mustang Appkey、SecurityKey 是否配置正确============");
                AdLog.e(null, "==                                                               ==");
                AdLog.e(null, "===================================================================");
            } else {
                AdLog.e(null, worker.physicalPosId + " 错误码: " + errorCode + " " + errorMsg);
            }

            // Time spent on the config request, measured from the start stored in the session
            // state.
            long elapsed = SystemClock.uptimeMillis() - stats;
            AdLog.v(null, "请求广告" + worker.physicalPosId + "配置耗时： " + elapsed);
            StatisticsAdBean unit = new StatisticsAdBean();
            unit.setWorkerHash(worker.hashCode());
            unit.setSessionId(posKey);
            unit.setPhysicalPosId(worker.physicalPosId);
            unit.setStartTime(stats);
            if (worker.isHighEcpmFill()) {
                unit.setEndTime(worker.bidCacheTime);
            } else {
                unit.setEndTime(SystemClock.uptimeMillis());
            }

            if (worker.isPrimaryPool()) {
                unit.setLoadType("2");
            } else if (worker.isHighEcpmFill()) {
                unit.setLoadType("3");
            } else if (worker.isFallbackPool()) {
                unit.setLoadType("6");
            } else if (worker.isRefreshFill()) {
                unit.setLoadType("4");
            } else if (worker.isNormalFill()) {
                unit.setLoadType("5");
            } else if (worker.isSpecialFill()) {
                unit.setLoadType("7");
            } else {
                // With no config, the last case reports "1" instead of choosing by config origin.
                unit.setLoadType("1");
            }
            unit.setErrorCode(errorCode);
            unit.setErrorMsg(errorMsg);
            unit.setStateFlags(worker.getStateBinary());
            if (worker.adConfig != null) {
                unit.setEntrance(worker.adConfig.getEntrance());
            }
            AdStatReporter.reportConfigRequest(unit);
            AnalyticsReporter.getInstance(worker.context).report(3, worker.physicalPosId, "", "", errorMsg);
            // Failure goes through the dispatcher on the UI thread, resetting the lock and telling
            // listeners.
            ThreadUtil.runOnUiThread(() -> failWithMessage(errorMsg));
        }
    }

    public final void loadWithConfig(String posKey, PositionConfigBean config) {
        // Returns with adGroup untouched when the config has neither ad config nor a bid strategy;
        // onSuccess then catches that case.
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            return;
        }
        // 释放旧的广告组后重新加载
        if (adGroup != null) {
            // In debug mode, loading again while the current winner is unshown and not closed logs
            // and toasts a warning that load should be called from onAdClosed.
            if (SceneAdSdk.isDebugMode()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isShown() && !adClosed) {
                    AdLog.e(logTag, "重复调用androidx.core.support.adcore.core.AdWorker.load，须在androidx.core.support.adcore.core.IAdListener.onAdClosed中调用");
                    AdLog.e(logTag, "当前AdWorker未走完一个广告展示周期，重复调用androidx.core.support.adcore.core.AdWorker.load，会导致当前展示的广告源无回调，请调整至androidx.core.support.adcore.core.IAdListener.onAdClosed中调用androidx.core.support.adcore.core.AdWorker.load");
                    ToastUtils.showShort("重复调用AdWorker.load，须在onAdClosed中调用");
                }
            }
            // The old group is released before its replacement is built, and the closed mark is
            // cleared for the new cycle.
            adClosed = false;
            adGroup.release();
        }
        // Elapsed time since loadInternal stamped loadStartTime. The two fill modes return before
        // that stamp, so for them it counts from the previous real-time load.
        long startTime = SystemClock.uptimeMillis() - loadStartTime;

        // Preload is true for shared, primary, shared-pool, high-eCPM and fallback modes; a plain
        // load() is not a preload.
        boolean isPreload = isSharedFill() || isPrimaryPool() || isSharedPoolFill() || isHighEcpmFill() || isFallbackPool();
        AdSourceFactory.LoadRequest loadRequest = new AdSourceFactory.LoadRequest();
        loadRequest.adSource = posKey;
        loadRequest.sceneKey = productPosId;
        loadRequest.preload = isPreload;
        loadRequest.context = context;
        loadRequest.positionHolder = this;
        loadRequest.config = config;
        loadRequest.listener = workerConfig;
        loadRequest.startTime = startTime;
        // The factory returns the new group chain, which may be null; onSuccess handles the null
        // case.
        adGroup = AdSourceFactory.loadAds(loadRequest);
    }

    /**
     * Sends a 701 no-fill impression for a show that found nothing. It falls back to the stored
     * config when none is passed, and sends result as the show param.
     */
    public final void reportNoFill(PositionConfigBean config, int result) {
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        if (adConfig != null) {
            statisticsAdBean.setPageId(adConfig.getPageId());
            statisticsAdBean.setPhysicalPosId(physicalPosId);
            statisticsAdBean.setTrackPageId(adConfig.getPageId());
            statisticsAdBean.setEntrance(adConfig.getEntrance());
        }
        if (config == null) {
            config = AdPositionConfigs.getConfig(physicalPosId);
        }
        if (config != null) {
            statisticsAdBean.setCpAdPosId(config.getCpAdPosId());
            statisticsAdBean.setVAdPosId(config.getVAdPosId());
            statisticsAdBean.setVAdPosName(config.getVadPosName());
            statisticsAdBean.setAdPosName(config.getAdPosName());
            statisticsAdBean.setAdPositionType(config.getAdPositionType());
            statisticsAdBean.setAdPositionTypeName(config.getAdPositionTypeName());
            statisticsAdBean.setSdkName("Mustang");
            // The show index is sent as text; -1 for a plain show gives "-1".
            statisticsAdBean.setShowParam(result + "");
            statisticsAdBean.setLoadType("0");
            statisticsAdBean.setStgId(config.getStgId());
            statisticsAdBean.setStgName(config.getStgName());
            statisticsAdBean.setCrowdId(config.getCrowdId());
            statisticsAdBean.setModuleId(config.getModuleId());
            statisticsAdBean.setModuleName(config.getModuleName());
            statisticsAdBean.setEcpmLimit(config.getEcpmLimit());
            statisticsAdBean.setSessionId(workerSessionId);
        }
        AdStatReporter.reportImpression(statisticsAdBean, getReportConfig(), 701, "没有广告填充");
    }

    /**
     * 从高价池、共享池、普通缓存池中取ecpm最高的可用广告
     *
     * @param isNeedCache 为false时取出的广告标记为已被本次请求占用
     * @return 可用的广告，没有则为null
     */
    public final AdLoader loadFromPools(PositionConfigBean config, boolean isNeedCache) {
        // Request id, type string and type string again key the normal, high-eCPM and shared pools
        // respectively.
        String sourceKey = getRequestPosId();
        String virtualKey = getVirtualPoolKey();
        String physicalKey = getPosIdString();

        // Display params that ask for the show animation turn off the high-eCPM pool for this
        // load.
        boolean skipHighEcpmPool = getAdConfig() != null && getAdConfig().isShowAnimation();
        AdLoader highEcpmLoader;
        if (!skipHighEcpmPool && HighEcpmPoolManager.getInstance().shouldUseHighEcpmPool(physicalPosId, config)) {
            AdLog.v(logTag, "支持从高价广告池获取广告");
            highEcpmLoader = AdCachePool.getHighEcpmPoolFactory().findLoader(virtualKey, false);
            if (highEcpmLoader != null) {
                AdLog.v(logTag, "高价广告池中查询广告 " + highEcpmLoader.getPositionId());
                AdLog.v(logTag, "高价广告池中查询广告ECPM " + highEcpmLoader.getEcpm());
            } else {
                AdLog.v(logTag, "高价广告池无缓存广告");
                // An empty high-eCPM pool asks the manager to start filling it for this type,
                // while this lookup continues without it.
                HighEcpmPoolManager.getInstance().startFillForType(virtualKey);
            }
        } else {
            if (skipHighEcpmPool) {
                AdLog.v(logTag, "本次加载，AdWorker 参数指定 不从高价广告池查询广告");
            } else {
                AdLog.v(logTag, "不支持从高价广告池查询广告");
            }
            highEcpmLoader = null;
        }

        AdLoader sharedLoader = AdCachePool.getAuxPoolFactory().findSharedLoader(physicalKey, getPosId(), getVPosIdString(), false);
        // A separate presence check in the shared pool, keyed by request id and type string.
        boolean sharedHasCache = AdCachePool.getAuxPoolFactory().hasCache(sourceKey, physicalKey);
        if (sharedLoader != null) {
            AdLog.v(logTag, "共享广告池中查询广告 " + sharedLoader.getPositionId());
            AdLog.v(logTag, "共享广告池中查询广告ECPM " + sharedLoader.getEcpm());
        } else {
            AdLog.v(logTag, "共享广告池无缓存广告");
        }

        AdLoader standardLoader;
        // The normal pool is only peeked, and only when the config enables caching.
        if (config.isEnableCache()) {
            AdLog.v(logTag, "广告池配置支持缓存");
            standardLoader = AdCachePool.getNormalPoolFactory().peekLoader(sourceKey);
            if (standardLoader != null) {
                AdLog.v(logTag, "普通广告池中查询广告 " + standardLoader.getPositionId());
                AdLog.v(logTag, "普通广告池中查询广告ECPM " + standardLoader.getEcpm());
            } else {
                AdLog.v(logTag, "普通广告池无缓存广告");
            }
        } else {
            AdLog.v(logTag, "广告池配置不支持缓存，不从普通缓存池获取广告");
            standardLoader = null;
        }

        // Ties go to the first argument at each step. Example: high 30, shared 30, standard 25
        // gives high from the inner call, and standard's 25 does not beat 30, so the high-eCPM
        // loader wins.
        AdLoader bestLoader = pickHigherEcpm(standardLoader, pickHigherEcpm(highEcpmLoader, sharedLoader));
        // A found shared loader is dropped when the other two pools are empty and the shared
        // presence check is false; the load then goes to a real-time request.
        if (highEcpmLoader == null && standardLoader == null && !sharedHasCache) {
            AdLog.d(logTag, "普通缓存为空 且 共享池没有该物理位或虚拟位的缓存，继续走实时请求");
            bestLoader = null;
        }
        if (bestLoader != null) {
            // 高价池广告竞败时记录竞胜广告的ecpm
            if (highEcpmLoader != null && bestLoader != highEcpmLoader) {
                // A high-eCPM loader that lost records its own eCPM and the winner's.
                highEcpmLoader.getStatisticsBean().setSelfEcpm(highEcpmLoader.getEcpm());
                double ecpm = bestLoader.getEcpm();
                highEcpmLoader.getStatisticsBean().setCompeteEcpm(ecpm);
            }
            AdLog.v(logTag, "最终加载的缓存广告位 " + bestLoader.getPositionId());
            // Only removal lookups mark the loader as taken; presence checks pass true and leave
            // it free.
            if (!isNeedCache) {
                bestLoader.markTaken();
            }

            if (bestLoader.isFromHighEcpmPool()) {
                currentPosKey = virtualKey;
            }
            if (bestLoader.isFromSharedPool()) {
                currentPosKey = physicalKey;
            }
            currentPosKey = sourceKey;
            return bestLoader;
        }
        return null;
    }

    /**
     * Returns the non-null argument when one is null, and the first one on equal eCPM.
     */
    public final AdLoader pickHigherEcpm(AdLoader a, AdLoader b) {
        if (a == null) return b;
        if (b == null) return a;
        return a.getEcpm() >= b.getEcpm() ? a : b;
    }

    /**
     * Null without a bid config; sent as the bid eCPM in config requests and stored in unit data.
     */
    public Double getBidEcpm() {
        if (bidConfig == null) {
            return null;
        }
        return bidConfig.getBidEcpm();
    }

    /**
     * Null without a high-eCPM config.
     */
    public Double getBidLimitEcpm() {
        if (highEcpmConfig == null) {
            return null;
        }
        return highEcpmConfig.bidLimitEcpm;
    }

    /**
     * Always tells the tracker about the timeout, but reports a 500 error only while the loading
     * lock is still held.
     */
    public final void onFillTimeout(AdLoader succeedLoader) {
        reportManager.onFillTimeout(AdWorker.this);
        if (loading.get()) {
            reportErrorAsync(new AdErrorInfo(500, "填充超时"));
        }
    }

    /**
     * Ignores null; otherwise releases the loader and then destroys it.
     */
    public final void recycleLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.release();
        loader.destroy();
    }

    /**
     * 填充成功的广告是否已结束
     */
    public boolean isAdFinished() {
        // False when there is no winner; getSucceedLoader runs twice, and each call logs and
        // re-selects.
        return getSucceedLoader() != null && getSucceedLoader().isFinished();
    }

    /**
     * True only when every bit of flags is set: with stateFlags 130, hasFlag(2) is true and
     * hasFlag(2 | 4) is false.
     */
    public final boolean hasFlag(int flags) {
        return (stateFlags & flags) == flags;
    }

    public final void addFlag(int flags) {
        // OR keeps existing bits: 2 plus 128 gives 130.
        stateFlags = flags | stateFlags;
    }

    public final void clearFlag(int flags) {
        // AND NOT clears only the given bits: 130 with 128 cleared gives 2.
        stateFlags = ~flags & stateFlags;
    }

    /**
     * Leaves no mode set, which also disables showCache until the next load.
     */
    public final void resetFlags() {
        stateFlags = 0;
    }

    /**
     * The standard entry: FLAG_BIDDING alone, the only mode that reports a start, takes the
     * loading lock and can serve from pools inside loadInternal.
     */
    public void load() {
        AdLog.d(logTag, AdWorker.this + "执行了load");
        resetFlags();
        addFlag(FLAG_BIDDING);
        loadInternal();
    }

    /**
     * 使用填充配置填充兜底广告池
     */
    public void loadWithFillConfig(FillPoolInfo info) {
        resetFlags();
        // Stored before loading so the async fallback fill finds the config.
        fillPoolConfig = info;
        addFlag(FLAG_FALLBACK_FILL);
        loadInternal();
    }

    /**
     * FLAG_SHARED only (2): a preload request of type -1 whose fill type falls to 0.
     */
    public void loadWithBidding() {
        resetFlags();
        addFlag(FLAG_SHARED);
        loadInternal();
    }

    /**
     * 2048 + 2 = 2050: a preload request of type 7 with load type "7".
     */
    public void loadSharedOnly() {
        resetFlags();
        addFlag(FLAG_SPECIAL);
        addFlag(FLAG_SHARED);
        loadInternal();
    }

    /**
     * 512 + 2 = 514: request type 5, load type "5" and fill type 2.
     */
    public void loadNormalShared() {
        resetFlags();
        addFlag(FLAG_NORMAL_FILL);
        addFlag(FLAG_SHARED);
        loadInternal();
    }

    /**
     * 32 alone: a preload of type -1; applyFillType still gives fill type 0 since no refresh,
     * normal or special bit is set.
     */
    public void loadNormal() {
        resetFlags();
        addFlag(FLAG_SHARED_FILL);
        loadInternal();
    }

    /**
     * 512 + 32 = 544: request type 5, shown by getStateBinary as 1000100000.
     */
    public void loadSharedFill() {
        resetFlags();
        addFlag(FLAG_NORMAL_FILL);
        addFlag(FLAG_SHARED_FILL);
        loadInternal();
    }

    /**
     * 256 + 2 = 258: request type 4, load type "4" and fill type 1.
     */
    public void loadFailover() {
        resetFlags();
        addFlag(FLAG_REFRESH_FILL);
        addFlag(FLAG_SHARED);
        loadInternal();
    }

    /**
     * 2 + 128 = 130: checks the pools first and reports loaded without a request when an ad is
     * already there.
     */
    public void loadRetry() {
        resetFlags();
        addFlag(FLAG_SHARED);
        addFlag(FLAG_CACHE_FILL);
        loadInternal();
    }

    /**
     * 256 + 32 = 288: request type 4 and fill type 1.
     */
    public void loadAfterPool() {
        resetFlags();
        addFlag(FLAG_REFRESH_FILL);
        addFlag(FLAG_SHARED_FILL);
        loadInternal();
    }

    /**
     * Bit 4 makes this a primary-pool load of request type 2; reportUnit later copies bidConfig's
     * session, source, eCPM and position into the unit.
     */
    public void loadWithBidConfig(CacheBiddingRequest config) {
        resetFlags();
        addFlag(FLAG_HIGH_PRIORITY);
        bidConfig = config;
        loadInternal();
    }

    /**
     * Prefetch mode: the given loader is started as a virtual load once config is known.
     */
    public void loadWithLoader(AdLoader loader) {
        resetFlags();
        addFlag(FLAG_PREFETCH);
        this.pendingLoader = loader;
        loadInternal();
    }

    /**
     * High-eCPM fill: the given config, request start and bid cache time replace a network request
     * and the normal timing.
     */
    public void loadHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long realStartTime, long bidCacheTime) {
        resetFlags();
        addFlag(FLAG_HIGH_ECPM_FILL);
        this.highEcpmConfig = config;
        this.highEcpmLoadTime = realStartTime;
        this.bidCacheTime = bidCacheTime;
        loadInternal();
    }

    public final void loadInternal() {
        // Before SDK init the failure goes through the dispatcher with an init message.
        if (!SceneAdSdk.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed("pleases init sdk first");
            }
            return;
        }
        // A destroyed worker logs and returns with no callback.
        if (isDestroyed()) {
            AdLog.e(logTag, "AdWorker 已经执行destroy() 了");
            return;
        }
        // Cleared before the checks below, so a rejected load does not report the previous load's
        // no-fill or cache-show state.
        allLoadFailed = false;
        usingShowCache = false;

        // 服务器配置为关闭的广告位不再发起请求
        AdConfigResponse adConfigResponse = AdPositionConfigs.getGlobalConfig();
        // A position on the server's close list fails at once without a request.
        List<String> phIds = null;
        if (adConfigResponse != null) {
            phIds = adConfigResponse.closePositionList;
        }
        if (phIds != null && phIds.size() > 0 && phIds.contains(physicalPosId)) {
            AdLog.w(logTag, "=========================该广告位服务器已配置为[关闭]，不再发起广告请求===========================");
            if (adListener != null) {
                adListener.onAdFailed("该广告位服务器已配置为[关闭]，不再发起广告请求");
            }
            return;
        }

        // The tracker is reset before any mode dispatch, so each load starts with clean timings.
        reportManager.reset();
        // Both pool-fill modes skip config lookup and session setup: they run on TaskScheduler,
        // then hop back to the UI thread to feed their stored config into LoaderCallback.
        if (isHighEcpmFill()) {
            AdLog.d(logTag, "AdWorker 开始填充高价池广告位：" + physicalPosId);
            TaskScheduler.getInstance().execute(this::fillHighEcpmAsync);
            return;
        }

        if (isFallbackPool()) {
            AdLog.d(logTag, "AdWorker 开始填充兜底池广告位：" + physicalPosId);
            TaskScheduler.getInstance().execute(this::fillBottomPoolAsync);
            return;
        }
        loadStartTime = SystemClock.uptimeMillis();

        // Cached config, if any, decides the bid strategy type and allows the pool shortcuts
        // below; without it the type stays 0.
        PositionConfigBean config = AdPositionConfigs.getConfig(physicalPosId);
        int bidStrategyType = 0;
        if (config != null) {
            bidStrategyType = config.getBidStrategyType();
        }
        AdLog.d(logTag, "当前代码位[" + getPosId() + "]请求模式为：" + ConfigRequest.describeStrategy(bidStrategyType));
        // A new session id for every real-time load; states, reports and the LoaderCallback below
        // are all keyed by it.
        workerSessionId = AdStatReporter.getChannel();
        // Only plain bidding loads report a start, arbitrate virtual ids, take the lock and try
        // the pools here.
        if (isBiddingRequest()) {
            // 上报广告位请求
            StatisticsAdBean reportPositionEvent = new StatisticsAdBean();
            reportPositionEvent.setPhysicalPosId(physicalPosId);
            reportPositionEvent.setSessionId(workerSessionId);
            AdStatReporter.reportAdStart(reportPositionEvent);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                reportManager.applyConfig(config, workerSessionId);

                currentPosKey = getRequestPosId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // If another worker already hosts this virtual id, this load returns before
                    // taking the lock, so the caller must load again.
                    if (VirtualPositionManager.getInstance().isLoadingByOther(vAdPosId, this)) {
                        // 有相同虚拟位在加载，需要再次调用load
                        AdLog.i(logTag, physicalPosId + " " + vAdPosId + " 该广告有相同虚拟位在加载");
                        return;
                    } else {
                        AdLog.i(logTag, physicalPosId + " " + vAdPosId + " 该广告作为虚拟位宿主在加载");
                    }
                }
            }
            // A second bidding load while one is in flight is dropped with only a log line.
            if (!loading.compareAndSet(false, true)) {
                AdLog.e(logTag, "当前 AdWorker 正在加载中，拦截load重复加载");
                return;
            }
            // While some layer still has a live loader and the current winner is unshown, above
            // the floor and not expired, the load is answered with onAdLoaded, which also releases
            // the lock just taken.
            if (!allGroupsReady()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isShown() && !isBelowBidLimit(config, succeedLoader)
                        && !AdCacheEntry.isExpired(succeedLoader)) {
                    AdLog.e(logTag, "当前 AdWorker 有广告填充但未展示，拦截load重复加载");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
            }
            String pageId = getAdConfig() != null ? getAdConfig().getPageId() : null;
            reportManager.setPageId(pageId);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // A pooled loader above the floor is started at once. Unless the strategy type is
                // local-only, a callback-less config request is still sent alongside it.
                AdLoader bestLoader = loadFromPools(config, false);
                if (bestLoader != null && !isBelowBidLimit(config, bestLoader)) {
                    startLoaderGroup(config, bestLoader, workerSessionId);
                    if (!ConfigRequest.isLocalOnly(bidStrategyType)) {
                        ConfigRequest request = ConfigRequest.builder()
                                .productPosId(productPosId).physicalPosId(physicalPosId).positionType(adPositionType).sessionId(workerSessionId).bidEcpm(
                                        getBidEcpm()).requestType(getRequestType())
                                .bidStrategyType(bidStrategyType)
                                .build();
                        AdPositionLoader.getInstance(context).loadAd(request);
                    }
                    return;
                }
            }
        }

        // 预加载填充模式
        if (isPrefetchFill() && config != null) {
            // Prefetch mode returns here even when pendingLoader is null, and then no callback
            // follows.
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            currentPosKey = getRequestPosId();
            if (pendingLoader != null) {
                startVirtualLoad(config, pendingLoader);
                AdLog.i(logTag, physicalPosId + " " + vAdPosId + " 该广告从其他物理位加载虚拟位中获取广告源");
            }
            // When config is not cached, prefetch falls through to the request below and
            // LoaderCallback applies the same pendingLoader logic.
            return;
        }

        // 缓存填充模式
        if (isCacheFill() && config != null) {
            // Cache fill checks the pools with isNeedCache true, so a found ad stays in its pool
            // and no request is made.
            vAdPosId = config.getVAdPosId();
            AdLoader bestLoader = loadFromPools(config, true);
            if (bestLoader != null && !isBelowBidLimit(config, bestLoader)) {
                AdLog.d(logTag, physicalPosId + " " + vAdPosId + " 该广告已经有缓存了，不填充了");
                reportManager.applyConfigForPrepare(config);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                return;
            }
        }

        // Non-bidding modes reach this request without taking the loading lock.
        AdLog.i(logTag, "物理位：" + physicalPosId + "，开始请求广告配置数据");
        // LoaderCallback reads this start time for its timing and reports.
        getPositionState(workerSessionId).setRequestStartTime(SystemClock.uptimeMillis());
        // Without cached config the request carries position type 0.
        if (config != null) {
            adPositionType = config.getAdPositionType();
        } else {
            adPositionType = 0;
        }
        ConfigRequest.Builder builder = ConfigRequest.builder()
                .productPosId(productPosId).physicalPosId(physicalPosId).positionType(adPositionType).sessionId(workerSessionId).bidEcpm(
                        getBidEcpm()).requestType(getRequestType())
                .bidStrategyType(bidStrategyType)
                .callback(new LoaderCallback(AdWorker.this, workerSessionId));
        // 等待动画时，缓存池与实时请求并行
        ConfigRequest request = builder.waitAnimation(adConfig != null && adConfig.isAnimated()).build();
        // The result comes back through LoaderCallback under this session id.
        AdPositionLoader.getInstance(context).loadAd(request);
    }

    /**
     * True when there is no group, or when every layer in the chain reports that all its loaders
     * failed; false at the first layer that still has a live loader.
     */
    public boolean allGroupsReady() {
        AdLoaderGroup current = adGroup;
        if (current == null) {
            return true;
        }
        while (current != null) {
            if (!current.allLoadersFailed()) {
                return false;
            }
            current = current.getNextGroup();
        }
        return true;
    }

    /**
     * Called on TaskScheduler by loadInternal; the fill itself runs on the UI thread.
     */
    public final void fillHighEcpmAsync() {
        ThreadUtil.runOnUiThread(() -> startFillHighEcpmPoolMode());
    }

    /**
     * Same hop for fallback fill.
     */
    public final void fillBottomPoolAsync() {
        ThreadUtil.runOnUiThread(() -> startFillBottomAdPoolMode());
    }

    /**
     * Runs when the load timeout fires. It frees the lock, and if no load callback has come yet,
     * gives up this worker's claim on its virtual id so another worker can load it.
     */
    public final void releaseLoading() {
        loading.compareAndSet(true, false);
        if (!loadCallbackFinished) {
            VirtualPositionManager.getInstance().release(this);
        }
    }

    /**
     * Called from the dispatcher's load callbacks: cancels the pending timeout, frees the lock and
     * marks the load as finished.
     */
    public final void resetLoadingState() {
        mainHandler.removeCallbacksAndMessages(null);
        loading.compareAndSet(true, false);
        loadCallbackFinished = true;
    }

    /**
     * Destruction is posted through ThreadUtil rather than run in the caller's frame.
     */
    public void destroy() {
        ThreadUtil.post(this::doDestroy, false);
    }

    private void doDestroy() {
        AdLog.d(logTag, this + " 执行了destroy");
        // Set first so callbacks arriving during teardown see a destroyed worker.
        destroyed.set(true);
        if (adListener != null) {
            // Detaches the direct listener; the listeners list is left as it is.
            adListener.setListener(null);
        }
        // Only a shown winner is recycled, and only when the virtual-position manager allows it;
        // an unshown one is kept, and a winner that loads after this point goes back to a pool
        // through onAdLoaded.
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            if (!VirtualPositionManager.getInstance().canRecycle(this)) {
                AdLog.d(logTag, this + " 虚拟广告位在用，别回收广告");
            } else if (loader.isShown()) {
                AdLog.d(logTag, this + " 销毁广告 " + loader);
                recycleLoader(loader);
            }
        }
        // Cleared last, after the winner lookup above has used the group.
        context = null;
        adConfig = null;
    }

    /**
     * -1 means no show index.
     */
    public void showDefault(Activity activity) {
        showWithIndex(activity, -1);
    }

    public void showWithIndex(Activity activity, int intervalCount) {
        showWithConfig(activity, intervalCount, null);
    }

    public void showWithBid(Activity activity, NotificationParams notificationParams) {
        showWithConfig(activity, -1, notificationParams);
    }

    /**
     * Non-null params replace adConfig before the show is queued on the UI thread.
     */
    public void showWithConfig(Activity activity, int intervalCount, NotificationParams notificationParams) {
        if (notificationParams != null) {
            adConfig = notificationParams;
        }
        ThreadUtil.runOnUiThread(() -> showAd(activity, intervalCount));
    }

    /**
     * Records the show time and reports a show start under the group's place id before showing;
     * nothing happens without a group.
     */
    private void showAd(Activity activity, int intervalCount) {
        if (isDestroyed()) {
            return;
        }
        if (adGroup != null) {
            reportManager.recordShowTime(this, physicalPosId, adGroup.getPlaceId());
            AdStatReporter.reportAdStart(physicalPosId, adGroup.getPlaceId());
            adGroup.showAd(activity, intervalCount);
        }
    }

    /**
     * 展示缓存池中的广告，配置未返回时等待配置回调后再展示
     */
    public void showCache(Activity activity, int index) {
        // Requires a load mode to have been set, so it only works after some load method; a
        // destroyed worker does nothing.
        if (!isDestroyed() && stateFlags != 0) {
            PositionConfigBean config = AdPositionConfigs.getConfig(physicalPosId);
            if (config == null) {
                // The callback is called by LoaderCallback when config arrives, or directly below.
                configCallback = new PositionConfigCallback() {
                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        if (adListener != null) {
                            AdErrorInfo error = new AdErrorInfo();
                            error.setCode(errorCode);
                            error.setMessage(errorMsg);
                            adListener.onAdShowFailed(error);
                        }
                    }

                    @Override
                    public void onSuccess(PositionConfigBean loadedConfig) {
                        showCacheWithConfig(activity, index, loadedConfig);
                    }
                };
                // If the load already finished and there is still no config, it fails at once with
                // 701; otherwise it waits for LoaderCallback to forward the config.
                if (loadCallbackFinished) {
                    AdLog.d(logTag, "showCache无配置，已回调但配置为空，物理位" + physicalPosId);
                    configCallback.onFail(701, "没有广告填充");
                } else {
                    AdLog.d(logTag, "showCache无配置，等待配置信息返回，物理位" + physicalPosId);
                }
            } else {
                AdLog.d(logTag, "showCache有配置，进入showCache逻辑，物理位" + physicalPosId);
                showCacheWithConfig(activity, index, config);
            }
        }
    }

    /**
     * Shows the best ad available for this position, in this order: the finished load's winner,
     * then the best of the pools and this worker's temporary cache, otherwise a 701 show failure
     * with a no-fill report.
     */
    public final void showCacheWithConfig(Activity activity, int index, PositionConfigBean config) {
        AdLog.v("ygsdk_AD_LOAD", "ShowCache开始物理位" + physicalPosId + "：isStartLoad=" + (adGroup != null)
                + ", isLoadCallback=" + loadCallbackFinished + ", adWorker=" + this);
        if (!isDestroyed() && stateFlags != 0 && config != null) {
            AdLoader succeedLoader = getSucceedLoader();
            // A finished load with a winner shows through the group, with usingShowCache set so
            // getSucceedLoader can fall back to the pools.
            if (loadCallbackFinished && succeedLoader != null) {
                usingShowCache = true;
                showCacheLoader = succeedLoader;
                showWithIndex(activity, index);
                return;
            }
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            // Index 0 is the best candidate and index 1 the runner-up.
            AdLoader[] loaders = selectShowCacheLoaders();
            AdLoader loader = loaders[0];
            AdLog.v("ygsdk_AD_LOAD", "ShowCache是否有可用的AdLoader=" + loader);
            // The candidate must be unshown and above the bid floor.
            if (loader != null && !loader.isShown() && !isBelowBidLimit(config, loader)) {
                AdLog.v("ygsdk_AD_LOAD", "ShowCache可展示的AdLoader: adPosId=" + loader.getAdPosId() + ", adPositionId="
                        + loader.getPositionId() + ", vPosId=" + loader.getVAdPosId() + ", isCache=" + loader.isCache() + ", ecpm="
                        + loader.getEcpm() + ", isBid=" + loader.isBid() + ", sessionId=" + loader.getSessionId() + ", workerSessionId="
                        + workerSessionId);
                // Pool entries marked as cache are cloned for this worker with its params, session
                // and dispatcher, then attached to the current group so their callbacks reach it.
                if (loader.isCache()) {
                    loader = loader.cloneForWorker(activity, this, adConfig, workerSessionId, adListener);
                    if (loader != null && adGroup != null) {
                        loader.setGroup(adGroup);
                    }
                }
                if (loader != null) {
                    reportManager.recordShowTime(this, physicalPosId, workerSessionId);
                    usingShowCache = true;
                    showCacheLoader = loader;
                    String sessionId;
                    // The show start is reported under the group's place id when a group exists,
                    // else under this worker's session.
                    if (adGroup != null) {
                        sessionId = adGroup.getPlaceId();
                    } else {
                        sessionId = getWorkerSessionId();
                    }
                    AdStatReporter.reportAdStart(physicalPosId, sessionId);
                    // For the source whose name matches this string, the runner-up loader is bound
                    // to the shown one as a backup.
                    if (loader.getAdSource() != null && "meteor".equals(loader.getAdSource().getSourceName())) {
                        MeteorAdHelper.bindBackup(loader, loader, loaders[1]);
                    }
                    loader.show(activity, index, true);
                    // Preload after show only once this session's unit report has gone out;
                    // otherwise reportUnit triggers it.
                    AdSlotState state = getPositionState(sessionId);
                    if (state != null && state.isUnitReported()) {
                        checkPreloadAfterShow(config);
                    }
                    return;
                }
            }
            // Nothing showable: a 701 no-fill impression is sent, then a 701 show failure goes to
            // listeners.
            reportNoFill(config, index);
            if (adListener != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage("没有广告填充");
                adListener.onAdShowFailed(error);
            }
        }
    }

    /**
     * 合并缓存池与临时池中的广告，按ecpm取前两个
     */
    public final AdLoader[] selectShowCacheLoaders() {
        // Merges up to two shared-cache candidates with this worker's temporary waterfall (type 0)
        // and bidding (type 1) entries, keeping the top two by eCPM. Example: pool [40, 20],
        // waterfall 30 gives [40, 30], then bidding 50 gives [50, 40].
        AdLoader waterfallLoader = null;
        AdLoader[] loaders = AdCacheUtils.selectCacheLoaders(physicalPosId, this, null, true, false);
        if (loaders != null && loaders[0] != null) {
            AdLog.v("ygsdk_AD_LOAD", "showCache缓存池-0: adPosId=" + loaders[0].getAdPosId() + ", adPositionId=" + loaders[0].getPositionId()
                    + ", vPosId=" + loaders[0].getVAdPosId() + ", isCache=" + loaders[0].isCache() + ", ecpm=" + loaders[0].getEcpm()
                    + ", isBid=" + loaders[0].isBid() + ", sessionId=" + loaders[0].getSessionId() + ", workerSessionId=" + workerSessionId);
        }
        if (loaders != null && loaders[1] != null) {
            AdLog.v("ygsdk_AD_LOAD", "showCache缓存池-2: adPosId=" + loaders[1].getAdPosId() + ", adPositionId=" + loaders[1].getPositionId()
                    + ", vPosId=" + loaders[1].getVAdPosId() + ", isCache=" + loaders[1].isCache() + ", ecpm=" + loaders[1].getEcpm()
                    + ", isBid=" + loaders[1].isBid() + ", sessionId=" + loaders[1].getSessionId() + ", workerSessionId=" + workerSessionId);
        }
        // Without a current pool key only the shared-cache candidates are used.
        String posKey = getCurrentPosKey();
        AdLoader biddingLoader;
        if (posKey != null) {
            waterfallLoader = getCachedLoader(posKey, workerSessionId, 0);
            if (waterfallLoader != null) {
                AdLog.v("ygsdk_AD_LOAD", "showCache临时池瀑布流: adPosId=" + waterfallLoader.getAdPosId() + ", adPositionId="
                        + waterfallLoader.getPositionId() + ", vPosId=" + waterfallLoader.getVAdPosId() + ", isCache=" + waterfallLoader.isCache()
                        + ", ecpm=" + waterfallLoader.getEcpm() + ", isBid=" + waterfallLoader.isBid() + ", sessionId=" + waterfallLoader.getSessionId()
                        + ", workerSessionId=" + workerSessionId);
            }
            biddingLoader = getCachedLoader(posKey, workerSessionId, 1);
            if (biddingLoader != null) {
                AdLog.v("ygsdk_AD_LOAD", "showCache临时池Bidding: adPosId=" + biddingLoader.getAdPosId() + ", adPositionId=" + biddingLoader.getPositionId()
                        + ", vPosId=" + biddingLoader.getVAdPosId() + ", isCache=" + biddingLoader.isCache() + ", ecpm=" + biddingLoader.getEcpm()
                        + ", isBid=" + biddingLoader.isBid() + ", sessionId=" + biddingLoader.getSessionId() + ", workerSessionId=" + workerSessionId);
            }
        } else {
            biddingLoader = null;
        }
        // Ties go to the newcomer, since both merges compare with >=.
        AdLoader[] result = {loaders[0], loaders[1]};
        if (result[0] != null) {
            if (waterfallLoader != null) {
                if (waterfallLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = waterfallLoader;
                } else if (result[1] == null || waterfallLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = waterfallLoader;
                }
            }
        } else {
            result[0] = waterfallLoader;
        }
        if (result[0] != null) {
            if (biddingLoader != null) {
                if (biddingLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = biddingLoader;
                } else if (result[1] == null || biddingLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = biddingLoader;
                }
            }
        } else {
            result[0] = biddingLoader;
        }
        return result;
    }

    /**
     * Needs both a cache-shown loader and a group: the loader is attached to the group and asked
     * to preload the next ad under its source worker's current pool key; otherwise only a log line
     * is written.
     */
    public final void checkPreloadAfterShow(PositionConfigBean config) {
        AdLoader loader = showCacheLoader;
        if (loader != null && adGroup != null) {
            loader.setGroup(adGroup);
            if (showCacheLoader.getTargetWorker() != null) {
                AdLoader cacheLoader = showCacheLoader;
                cacheLoader.preloadNext(cacheLoader.getTargetWorker().getCurrentPosKey());
                return;
            }
            AdLog.v("ygsdk_AD_LOAD", "ShowCache检查展示后预加载失败，showCacheAdLoader.getTargetWorker()为空");
            return;
        }
        AdLog.v("ygsdk_AD_LOAD", "ShowCache检查展示后预加载失败，showCacheAdLoader=" + showCacheLoader + ", group=" + adGroup);
    }

    /**
     * 上报本次加载的Unit数据，每个posKey只上报一次
     */
    public synchronized void reportUnit(String posKey) {
        // Counters are read before the branch, and the tracker info is attached to the stored unit
        // data either way.
        AdSlotState state = getPositionState(posKey);
        boolean reported = state.isUnitReported();
        int showCount = state.getShowCount();
        int loadCount = state.getLoadCount();
        int requestCount = state.getRequestCount();
        String requestId = state.getRequestId();
        StatisticsAdBean unitData = state.getUnitData();
        int fillTargetNum = unitData.getFillTargetNum();
        boolean configFromCache = unitData.isConfigFromCache();
        String useLocalStgReason = unitData.getUseLocalStgReason();
        unitData.setTrackInfo(reportManager.getTrackInfo());
        boolean reportedNow;
        if (!reported) {
            AdLoader loader = getSucceedLoader();
            long startTime = unitData.getStartTime();
            long uptimeMillis = SystemClock.uptimeMillis();
            AdLoader cacheLoader = showCacheLoader;
            // The cache-shown loader replaces the winner when it belongs to this session and
            // outbids it, or when there is no winner. Example: winner 10, cache 12, so the cache
            // loader is reported.
            if (cacheLoader != null && cacheLoader.getSessionId().equals(posKey) && (loader == null || loader.getEcpm() < showCacheLoader.getEcpm())) {
                loader = showCacheLoader;
                AdLog.d("ygsdk_AD_STATIST_" + physicalPosId, "showCache已展示了实时加载的AdLoader代码位" + loader.getPositionId());
            }
            if (loader != null) {
                StatisticsAdBean reportData;
                // A shared-pool loader from another session is reported with this session's own
                // unit data instead of the loader's bean; primary-pool loads also copy the unit's
                // source fields into its cache fields.
                if (loader.isFromSharedPool() && !loader.getSessionId().equals(posKey)) {
                    AdLog.v("ygsdk_AD_STATIST_" + physicalPosId,
                            "如果是从共享缓存池里拿出来的广告，那么它的ad_unit 埋点，需要用原来广告自己的，不能用共享池里的广告的");
                    if (isPrimaryPool()) {
                        unitData.setCachePositionId(unitData.getAdPositionId());
                        unitData.setCacheSourceName(unitData.getSourceName());
                        unitData.setCacheEcpm(unitData.getEcpm());
                        unitData.setCacheLoadOrder(unitData.getLoadOrder());
                        unitData.setCacheAge(SystemClock.elapsedRealtime() - bidConfig.getStartTime());
                    }
                    reportData = unitData;
                } else {
                    // Otherwise the loader's own bean is sent, with its code id and, for
                    // primary-pool loads, the cache fields and cache age from the bid start.
                    reportData = loader.getStatisticsBean();
                    reportData.setAdPositionId(loader.getPositionId());
                    if (isPrimaryPool()) {
                        reportData.setCachePositionId(loader.getPositionId());
                        reportData.setCacheSourceName(loader.getAdSource().getSourceName());
                        reportData.setCacheEcpm(loader.getEcpm());
                        reportData.setCacheLoadOrder(loader.getStatisticsBean().getLoadOrder());
                        reportData.setCacheAge(loader.getLoadedTime() - bidConfig.getStartTime());
                    }
                }
                AdLog.d("ygsdk_AD_STATIST_" + physicalPosId, "当前Unit所使用的代码位：" + reportData.getAdPositionId()
                        + ",来自物理位：" + reportData.getPhysicalPosId() + ", ecpm : " + reportData.getEcpm());
                // Fill type is set first, then load type; unlike the config reports there is no
                // final case, so a plain load keeps the bean's load type.
                applyFillType(reportData, getReportConfig());
                if (isPrimaryPool()) {
                    reportData.setLoadType("2");
                    reportData.setBidSessionId(bidConfig.getSessionId());
                    reportData.setBidSource(bidConfig.getSource());
                    reportData.setBidEcpmValue(bidConfig.getBidEcpm());
                    reportData.setBidPositionId(bidConfig.getPositionId());
                } else if (isHighEcpmFill()) {
                    reportData.setLoadType("3");
                } else if (isFallbackPool()) {
                    reportData.setLoadType("6");
                } else if (isRefreshFill()) {
                    reportData.setLoadType("4");
                } else if (isNormalFill()) {
                    reportData.setLoadType("5");
                } else if (isSpecialFill()) {
                    reportData.setLoadType("7");
                }
                if (loader.getTargetWorker() != null) {
                    reportData.setWorkerHash(loader.getTargetWorker().hashCode());
                }
                reportData.setAdClosed(unitData.isAdClosed());
                reportData.setShowCount(showCount);
                reportData.setLoadCount(loadCount);
                reportData.setRequestCount(requestCount);
                reportData.setRequestId(requestId);
                reportData.setFillTargetNum(fillTargetNum);
                reportData.setConfigFromCache(configFromCache);
                reportData.setUseLocalStgReason(useLocalStgReason);
                // Duration runs from the strategy start set in onSuccess; if it is not positive it
                // is measured again with the current clock.
                long strategyStartTime = state.getStrategyStartTime();
                long take = uptimeMillis - strategyStartTime;
                if (take <= 0L) {
                    take = SystemClock.uptimeMillis() - strategyStartTime;
                }
                reportManager.setUnitTake(take);
                AdLog.d("ygsdk_AD_LOAD", "=================================================");
                AdLog.d("ygsdk_AD_LOAD", "开始上报Unit " + reportData.getAdPositionId() + ", take : " + take);
                AdLog.d("ygsdk_AD_LOAD", "=================================================");
                AdStatReporter.reportUnitRequest(reportData, strategyStartTime, uptimeMillis, take);
                // Marked before the pending group report, so the group report follows the unit
                // report and is sent once.
                state.setUnitReported(true);
                if (state.isGroupReportPending()) {
                    state.setGroupReportPending(false);
                    reportManager.reportGroup(adGroup);
                }
                StatisticsAdBean loaderData = loader.getStatisticsBean();
                // Records the shown ad with wall-clock time.
                ShowRecordManager.getInstance()
                        .record(true, loaderData.getGlobalPosId(), loader.getSourceType(), loaderData.getPhysicalPosId(), loader.getPositionId(),
                                loader.getRequestId(), loaderData.getCacheType(), loaderData.getSourceName(), false, System.currentTimeMillis());
            } else {
                // With no loader, the stored unit data is sent as is, with its own start time and
                // duration.
                applyFillType(unitData, getReportConfig());
                if (isPrimaryPool()) {
                    unitData.setLoadType("2");
                } else if (isHighEcpmFill()) {
                    unitData.setLoadType("3");
                } else if (isFallbackPool()) {
                    unitData.setLoadType("6");
                } else if (isRefreshFill()) {
                    unitData.setLoadType("4");
                } else if (isNormalFill()) {
                    unitData.setLoadType("5");
                } else if (isSpecialFill()) {
                    unitData.setLoadType("7");
                }
                unitData.setWorkerHash(hashCode());
                unitData.setShowCount(showCount);
                unitData.setLoadCount(loadCount);
                unitData.setRequestCount(requestCount);
                unitData.setRequestId(requestId);
                unitData.setEndTime(SystemClock.uptimeMillis());
                AdStatReporter.reportUnitRequest(unitData, startTime, uptimeMillis, unitData.getDuration());
                AdLog.d("ygsdk_AD_LOAD", "=================================================");
                AdLog.d("ygsdk_AD_LOAD", "开始上报Unit " + physicalPosId + " , take : " + unitData.getDuration());
                AdLog.d("ygsdk_AD_LOAD", "=================================================");
                reportManager.setUnitTake(unitData.getDuration());
                state.setUnitReported(true);
                if (state.isGroupReportPending()) {
                    state.setGroupReportPending(false);
                    reportManager.reportGroup(adGroup);
                }
            }
            reportedNow = true;
        } else {
            AdLog.d("ygsdk_AD_LOAD_" + physicalPosId, "已上报过Unit，不重复上报");
            reportedNow = false;
        }
        // The worker's cache is saved under currentPosKey on every call, even when the unit was
        // reported before.
        saveCachePool(currentPosKey);
        // Preload after show runs only on the first report.
        if (reportedNow) {
            checkPreloadAfterShow(null);
        }
    }

    /**
     * Fill codes: 3 primary, 4 high-eCPM, 0 when neither shared flag is set, then 1 refresh, 2
     * normal, 2 special, else 0. Example: loadFailover (258) gives 1, load() gives 0, loadNormal
     * (32) gives 0.
     */
    public final void applyFillType(StatisticsAdBean unit, AdGetStatBean reportConfig) {
        unit.setTrackInfo(reportConfig);
        if (isPrimaryPool()) {
            unit.setFillType(3);
        } else if (isHighEcpmFill()) {
            unit.setFillType(4);
        } else if (!isSharedFill() && !isSharedPoolFill()) {
            unit.setFillType(0);
        } else if (isRefreshFill()) {
            unit.setFillType(1);
        } else if (isNormalFill()) {
            unit.setFillType(2);
        } else if (isSpecialFill()) {
            unit.setFillType(2);
        } else {
            unit.setFillType(0);
        }
    }

    /**
     * In debug mode it shows a hint toast, then prepares the tracker with the page id.
     */
    @Deprecated
    public void showMTrackHint() {
        if (SceneAdSdk.isDebugMode()) {
            Toast.makeText(context, "如需使用MGet功能，请在SDK初始时设置builder.enableMTrack(true)", Toast.LENGTH_SHORT).show();
        }
        reportManager.manualPrepare(adConfig != null ? adConfig.getPageId() : null);
    }

    /**
     * Like the other per-key accessors, this creates the state when the key is new.
     */
    public void increaseShowCount(String posKey) {
        AdSlotState state = getPositionState(posKey);
        state.setShowCount(state.getShowCount() + 1);
    }

    public long getRequestTime(String posKey) {
        return reportManager.getRequestTime(posKey);
    }

    public void onFillTimeoutNow() {
        onFillTimeout(getSucceedLoader());
    }

    public void increaseRequestCount(String posKey) {
        AdSlotState state = getPositionState(posKey);
        state.setRequestCount(state.getRequestCount() + 1);
    }

    /**
     * Returns the group's best loader. In cache-show mode, when that is missing or already shown,
     * it returns the top pool candidate instead; each call logs the group's loader.
     */
    public AdLoader getSucceedLoader() {
        AdLoader loader = adGroup != null ? adGroup.getBestLoader() : null;
        if (loader != null) {
            AdLog.v("ygsdk_AD_LOAD", "succeedLoader: adPosId=" + loader.getAdPosId() + ", adPositionId=" + loader.getPositionId() + ", vPosId=" + loader.getVAdPosId() +
                    ", isCache=" + loader.isCache() + ", ecpm=" + loader.getEcpm() + ", isBid=" + loader.isBid() + ", sessionId=" + loader.getSessionId() +
                    ", workerSessionId=" + adGroup.getPlaceId());
        }
        return usingShowCache && (loader == null || loader.isShown()) ? getFirstCachedLoader() : loader;
    }

    /**
     * The merge is recomputed on every call.
     */
    public final AdLoader getFirstCachedLoader() {
        return selectShowCacheLoaders()[0];
    }

    /**
     * Reads this worker's own cache, which resolvePool creates on first use.
     */
    public AdLoader getCachedLoader(String posKey, String sessionId, int type) {
        return resolvePool().getLoader(posKey, sessionId, type);
    }

    public RewardState getSucceedAdInfo() {
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            return loader.getRewardState();
        }
        return null;
    }

    public String getPosId() {
        return physicalPosId;
    }

    /**
     * This method and the two below all return the position type as text, e.g. type 2 gives "2";
     * callers use them as keys for different pools.
     */
    public String getPosIdString() {
        return String.valueOf(adPositionType);
    }

    public String getVirtualPoolKey() {
        return String.valueOf(adPositionType);
    }

    public String getVPosIdString() {
        return vAdPosId;
    }

    public String getAdPositionTypeString() {
        return String.valueOf(adPositionType);
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getCurrentPosKey() {
        return currentPosKey;
    }

    public String getWorkerSessionId() {
        return workerSessionId;
    }

    public AdGetStatBean getReportConfig() {
        return reportManager.getTrackInfo();
    }

    public AdLoader getShowCacheLoader() {
        return showCacheLoader;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public NotificationParams getAdConfig() {
        return adConfig;
    }

    /**
     * The virtual id wins when set, so workers sharing a virtual id share pool keys.
     */
    public String getRequestPosId() {
        if (TextUtils.isEmpty(vAdPosId)) {
            return physicalPosId;
        }
        return vAdPosId;
    }

    public boolean isCacheShowing(String posKey) {
        return getPositionState(posKey).isCacheShowing();
    }

    public boolean isUnitReported(String posKey) {
        return getPositionState(posKey).isUnitReported();
    }

    public void setShowIndex(String posKey, int index) {
        getPositionState(posKey).setShowIndex(index);
    }

    /**
     * Adds the retry bit without resetting the current mode.
     */
    public void markRetry() {
        addFlag(FLAG_RETRY);
    }

    /**
     * Reads the same bit as isHighPriority.
     */
    public boolean isPrimaryPool() {
        return hasFlag(FLAG_HIGH_PRIORITY);
    }

    public boolean isRetryPool() {
        return hasFlag(FLAG_RETRY);
    }

    public boolean isPrefetchFill() {
        return hasFlag(FLAG_PREFETCH);
    }

    public boolean isHighEcpmFill() {
        return hasFlag(FLAG_HIGH_ECPM_FILL);
    }

    public boolean isFallbackPool() {
        return hasFlag(FLAG_FALLBACK_FILL);
    }

    public boolean isSpecialFill() {
        return hasFlag(FLAG_SPECIAL);
    }

    public boolean isSharedFill() {
        return hasFlag(FLAG_SHARED);
    }

    public boolean isHighPriority() {
        return hasFlag(FLAG_HIGH_PRIORITY);
    }

    public boolean isCacheFill() {
        return hasFlag(FLAG_CACHE_FILL);
    }

    public boolean isSharedPoolFill() {
        return hasFlag(FLAG_SHARED_FILL);
    }

    public boolean isNormalFill() {
        return hasFlag(FLAG_NORMAL_FILL);
    }

    public boolean isBiddingRequest() {
        return hasFlag(FLAG_BIDDING);
    }

    public boolean isRefreshFill() {
        return hasFlag(FLAG_REFRESH_FILL);
    }

    public boolean isDestroyed() {
        return destroyed.get();
    }

    /**
     * The first matching flag wins: bit 4 gives 2, refresh 4, normal 5, fallback 6, special 7,
     * else -1. Example: 258 gives 4; a plain load() gives -1.
     */
    public int getRequestType() {
        if (isHighPriority()) {
            return 2;
        }
        if (isPrimaryPool()) {
            return 3;
        }
        if (isRefreshFill()) {
            return 4;
        }
        if (isNormalFill()) {
            return 5;
        }
        if (isFallbackPool()) {
            return 6;
        }
        if (isSpecialFill()) {
            return 7;
        }
        return -1;
    }

    /**
     * Example: 544 gives "1000100000".
     */
    public String getStateBinary() {
        return Integer.toBinaryString(stateFlags);
    }

    public AdContext getSucceedAdSource() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getAdSource() : null;
    }

    public AdLoaderGroup getGroupObj() {
        return adGroup;
    }

    /**
     * False without a group; otherwise the group decides.
     */
    public boolean isAdClosedFinished(AdLoader loader) {
        if (adGroup != null) {
            return adGroup.isLoaderProcessed(loader);
        }
        return false;
    }

    public boolean isLoadedFromLoader() {
        return hasLoadedFromLoader;
    }

    /**
     * Counts the layers of the chain used for the load timeout; a compare group is measured by its
     * waterfall chain. Example: three linked groups give 3, and no group gives 1.
     */
    public int getWorkerChainLength() {
        AdLoaderGroup current = adGroup;
        if (current instanceof CompareAdGroup) {
            current = ((CompareAdGroup) current).getWaterfallGroup();
        }
        int length = 0;
        if (current == null) {
            length = 1;
        }
        while (current != null) {
            current = current.getNextGroup();
            length++;
        }
        return length;
    }

    public String getLogTag() {
        return logTag;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    /**
     * Outside debug mode it appends nothing and returns a fixed message; in debug mode it appends
     * one line and returns the whole buffer.
     */
    public String appendDebugLog(String debugLog) {
        if (!SceneAdSdk.isDebugMode()) {
            return "非测试环境不输出";
        }
        if (this.debugLog == null) {
            this.debugLog = new StringBuilder("");
        }
        this.debugLog.append(debugLog);
        this.debugLog.append("\n");
        return this.debugLog.toString();
    }

    /**
     * Creates the buffer on first use, so the result is never null.
     */
    public String getDebugLog() {
        if (this.debugLog == null) {
            this.debugLog = new StringBuilder("");
        }
        return this.debugLog.toString();
    }

    public int getRequestCount(String posKey) {
        return getPositionState(posKey).getRequestCount();
    }

    public String getRequestId(String posKey) {
        return getPositionState(posKey).getRequestId();
    }

    /**
     * Commits this worker's cache to the factory matching the current mode, under the given key.
     */
    public void saveCachePool(String key) {
        AdLoaderCache pool = resolvePool();
        if (isHighEcpmFill()) {
            AdCachePool.getHighEcpmPoolFactory().commitCache(key, pool);
        } else if (isFallbackPool()) {
            AdCachePool.getBottomPoolFactory().commitCache(key, pool);
        } else {
            AdCachePool.getNormalPoolFactory().commitCache(key, pool);
        }
    }

    /**
     * The pool type and key are fixed by the flags and currentPosKey at the first call; later
     * calls return the same cache.
     */
    public AdLoaderCache resolvePool() {
        if (poolCache != null) {
            return poolCache;
        }
        if (isHighEcpmFill()) {
            poolCache = AdCachePool.newHighEcpmCache(currentPosKey);
        } else if (isFallbackPool()) {
            poolCache = AdCachePool.newBottomCache(currentPosKey);
        } else {
            poolCache = AdCachePool.newNormalCache(currentPosKey);
        }
        return poolCache;
    }

    /**
     * Stores the loader in this worker's own cache.
     */
    public void putSharedLoader(String id, AdLoader loader) {
        resolvePool().putLoader(id, loader);
    }

    /**
     * Walks the chain, counting layers with fewer than 2 loaders as serial and the rest as
     * parallel, and stops once both kinds are seen. Example: layers of 1, 3 and 1 loaders in a
     * plain chain give 串并行; all single layers under a compare group give 并行.
     */
    public final void updateExecMode(String posKey) {
        AdLoaderGroup groupIterator = adGroup;
        boolean isCompare = groupIterator instanceof CompareAdGroup;
        boolean hasParallel = false;
        boolean hasSerial = false;

        while (groupIterator != null) {
            if (groupIterator.countLoaders() < 2) {
                if (!hasSerial) {
                    hasSerial = true;
                }
            } else {
                if (!hasParallel) {
                    hasParallel = true;
                }
            }

            if (hasSerial && hasParallel) {
                break;
            }

            groupIterator = groupIterator.getNextGroup();
        }

        String execMode;
        if (hasParallel) {
            if (isCompare) {
                execMode = "混合串并行";
            } else {
                execMode = "串并行";
            }
        } else {
            if (isCompare) {
                execMode = "并行";
            } else {
                execMode = "串行";
            }
        }

        getPositionState(posKey).setExecMode(execMode);
    }

    /**
     * Gathers one candidate from each enabled pool, adding the bottom pool only when that pool is
     * enabled for this position, and returns the first after sorting. Entries may be null; their
     * place and the order come from EcpmComparator.
     */
    public AdLoader findBestCacheLoader(boolean highPool, boolean enableCache) {
        String sourceKey = getRequestPosId();
        String virtualKey = getVirtualPoolKey();
        String physicalKey = getPosIdString();
        String positionIdStr = getAdPositionTypeString();

        List<AdLoader> pools = new ArrayList<>();
        if (highPool) {
            pools.add(AdCachePool.getHighEcpmPoolFactory().findLoader(virtualKey, enableCache));
        }
        pools.add(AdCachePool.getAuxPoolFactory().findSharedLoader(physicalKey, getPosId(), getVPosIdString(), enableCache));
        pools.add(AdCachePool.getNormalPoolFactory().pollLoader(sourceKey, enableCache));

        PositionConfigBean config = AdPositionConfigs.getConfig(physicalPosId);
        if (BottomAdPoolManager.getInstance().isBottomPoolEnabled(physicalPosId, config)) {
            pools.add(AdCachePool.getBottomPoolFactory().takeLoader(positionIdStr));
        }

        Collections.sort(pools, new EcpmComparator());
        return pools.get(0);
    }

    /**
     * Listeners hear of the close first; a shown winner is then recycled.
     */
    public void onAdClosedCallback() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader succeedLoader = getSucceedLoader();
        if (succeedLoader != null && succeedLoader.isShown()) {
            recycleLoader(succeedLoader);
        }
    }

    /**
     * Reports the show failure against the current winner.
     */
    private void reportError(AdErrorInfo error) {
        reportManager.reportShowFailed(this, getSucceedLoader(), error);
    }

    /**
     * Posts the report to the UI thread.
     */
    public final void reportErrorAsync(AdErrorInfo error) {
        ThreadUtil.runOnUiThread(() -> reportError(error));
    }

    /**
     * Copies the auction outcome into this session's unit data; with no event or no unit data it
     * does nothing.
     */
    public void applyLoadingStat(String posKey, AdPlacementHolder.PlacementInfo requestEvent) {
        if (requestEvent == null) {
            return;
        }
        StatisticsAdBean currentAdUnitData = getPositionState(posKey).getUnitData();
        if (currentAdUnitData != null) {
            currentAdUnitData.setWinnerId(requestEvent.winnerId);
            currentAdUnitData.setWinnerName(requestEvent.winnerName);
            currentAdUnitData.setWinnerEcpm(requestEvent.winnerEcpm);
            currentAdUnitData.setBidEcpm(requestEvent.bidEcpm);
            currentAdUnitData.setSecondEcpm(requestEvent.secondEcpm);
            currentAdUnitData.setBidMode(2);
            if (currentAdUnitData.getBidMode() > 0) {
                currentAdUnitData.setBidMode(currentAdUnitData.getBidMode());
            } else {
                currentAdUnitData.setBidMode(2);
            }
            AuctionInfo.Result auctionResult = requestEvent.auctionResult;
            if (auctionResult != null) {
                currentAdUnitData.setAuctionType(auctionResult.getType());
                currentAdUnitData.setAuctionPrices(requestEvent.auctionResult.getFirstPrice(), requestEvent.auctionResult.getSecondPrice());
            }
        }
    }

    /**
     * Copies the loader's source, style, code id, cache and bid type into the session's unit data,
     * with the loader's eCPM as the final eCPM.
     */
    public void copyReportFields(String posKey, AdLoader loader) {
        AdSlotState position = getPositionState(posKey);
        StatisticsAdBean source = loader.getStatisticsBean();
        StatisticsAdBean target = position.getUnitData();
        if (target != null) {
            target.setAdStyle(source.getAdStyle());
            target.setSourceId(source.getSourceId());
            target.setSourceName(source.getSourceName());
            target.setAdPositionId(source.getAdPositionId());
            target.setFinalEcpm(source.getEcpm());
            target.setCacheType(source.getCacheType());
            target.setBidType(source.getBidType());
        }
    }

    /**
     * Creates a missing state with the upload setting from the strategy manager, so even read-only
     * callers add an entry.
     */
    public AdSlotState getPositionState(String posKey) {
        AdSlotState state;
        if (positionStates.containsKey(posKey)) {
            state = positionStates.get(posKey);
        } else {
            state = new AdSlotState();
            state.setUploadEnabled(AdStrategyManager.getInstance().shouldUpload(physicalPosId));
            positionStates.put(posKey, state);
        }
        return state;
    }

    /**
     * Expects unit data already stored for the key, which onSuccess does before a group starts.
     */
    public void setAdClosed(String posKey, boolean allClosed) {
        getPositionState(posKey).getUnitData().setAdClosed(allClosed);
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    /**
     * True only when the group used a cached ad and the winner is not under the bid floor.
     */
    public boolean hasPendingFill() {
        if (adGroup != null && adGroup.isUsedCache()) {
            return !isBelowBidLimit(null, getSucceedLoader());
        }
        return false;
    }

    /**
     * These static helpers write to the store shared by every worker.
     */
    public static void putExtraInt(String key, int value) {
        cacheManager.putInt(key, value);
    }

    public static void putExtraString(String key, String value) {
        cacheManager.putString(key, value);
    }

    public static void putExtraBoolean(String key, boolean value) {
        cacheManager.putBoolean(key, value);
    }

    public static void removeExtra(String key) {
        cacheManager.remove(key);
    }

    /**
     * Gives outside code a narrow handle on one worker's tracker and session unit data.
     */
    public static final class ExternalBridge {
        public final AdWorker worker;

        public ExternalBridge(AdWorker worker) {
            this.worker = worker;
        }

        /**
         * Marks the worker's tracker as configured.
         */
        public void flushReport() {
            worker.reportManager.markAdConfigured();
        }

        public boolean isUnitReady() {
            return worker.loadCallbackFinished;
        }

        /**
         * The one price is stored as both bid and winner eCPM, and key as both winner name and id.
         */
        public void setEcpmValues(double price, String key, String posKey) {
            StatisticsAdBean currentAdUnitData = worker.getPositionState(posKey).getUnitData();
            if (currentAdUnitData != null) {
                currentAdUnitData.setBidEcpm(price);
                currentAdUnitData.setWinnerEcpm(price);
                currentAdUnitData.setWinnerName(key);
                currentAdUnitData.setWinnerId(key);
            }
        }

        public void commitReport() {
            worker.reportManager.markNoAds();
        }

        public void applyStat(AdPlacementHolder.PlacementInfo requestEvent) {
            worker.reportManager.setPlacementId(requestEvent);
        }

        /**
         * These static methods read and write the shared store, not this worker.
         */
        public static boolean isDebugEnabled() {
            return cacheManager.isEnabled();
        }

        public static Map<String, String> getStatMap() {
            return cacheManager.getAll();
        }

        public static void reportJson(JSONObject jsonObj) {
            cacheManager.putJson(jsonObj);
        }
    }

    /**
     * True while a bidding load holds the lock.
     */
    public boolean isLoading() {
        return loading.get();
    }

    /**
     * Whether this worker has requested the position (it keeps a state for it).
     */
    public boolean isRequesting(String posKey) {
        // Any getPositionState call adds the key, so this is also true after count or id lookups.
        return positionStates.containsKey(posKey);
    }

    /**
     * Whether the last load ended because every source failed (no fill) rather than timing out.
     */
    public boolean isNoFill(String posKey) {
        return allLoadFailed;
    }

    /**
     * Logs whether the bid layer's prices matched a segment of the automatic strategy.
     */
    public void onPlacementResult(String posKey, boolean matched) {
        AdLog.d(logTag, posKey + " 自动策略分段匹配结果：" + matched);
    }

    /**
     * Whether the loader is the ad this worker currently holds (an ad in use stays in the pool).
     */
    public boolean isFinishedWith(AdLoader loader) {
        // Compares by identity with the current winner, which may be a cached loader in cache-show
        // mode.
        return loader != null && loader == getSucceedLoader();
    }

    /**
     * The worker's listener as the loaders' callback (the dispatcher, when it takes their load and
     * show failures too).
     */
    public AdPlacementInfo getAdCallback() {
        // Null when the dispatcher does not implement AdPlacementInfo.
        return adListener instanceof AdPlacementInfo ? (AdPlacementInfo) adListener : null;
    }
}
