/*
 * Keeps the ad SDK's global configuration, the product-to-position ID mapping and the
 * auto-strategy refresh state in one shared instance reached through getInstance. Global config
 * flows from loadConfig to initFromCache, then to either the recent cached config or
 * fetchStrategy. Each result goes through applyConfig, which copies values into fields and posts a
 * GlobalConfigEvent. The mapping is filled by init from stored data or an assets file, then merged
 * from the server by requestEcpmStrategy, and lookups under mapLock prefer remoteMap over
 * productToPosMap. Strategy requests go through refreshStrategy, guarded by the loading flag, and
 * the lastLoadTime and lastFetchTime stamps drive the expiry checks.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 自动策略管理器（广告位ID）
 */
public class AdStrategyManager {
    public static final long RETRY_INTERVAL_MS = 5 * 60_000L; // 5分钟

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, the 12-hour age after which both the global config and
     * the strategy are requested again.
     */
    public static final long CACHE_EXPIRE_MS = 12 * 60 * 60 * 1000L;

    /**
     * Code ids that already triggered a refresh from onCodeMissing; this class only adds to the
     * set, so an id already listed does not trigger another refresh from there.
     */
    public static final Set<String> pendingCodeIds = new HashSet<>();

    /**
     * Public, so other instances can be made, but getInstance always returns the holder's one.
     */
    public AdStrategyManager() {
    }

    public static AdStrategyManager getInstance() {
        return AdStrategyManager.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final AdStrategyManager INSTANCE = new AdStrategyManager();

        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }

    // ====== 字段 ======
    public final ReadWriteLock mapLock = new ReentrantReadWriteLock();
    /**
     * Server mapping guarded by mapLock; once it has entries, both lookups use it instead of
     * productToPosMap.
     */
    public final Map<String, String> remoteMap = new HashMap<>();
    /**
     * Fallback mapping from stored data or the assets file, consulted only while remoteMap is
     * empty.
     */
    public final Map<String, String> productToPosMap = new HashMap<>();// key: productId, value: posId
    /**
     * -1 until a global config is loaded, 0 after a failed fetch, otherwise the elapsedRealtime of
     * the last load; shouldUpload refetches once it is over 12 hours old.
     */
    public long lastLoadTime = -1;
    /**
     * Same scheme for the strategy: -1 never fetched, 0 after a failure, otherwise the time of the
     * last success or of a debounce in refreshIfStale.
     */
    public long lastFetchTime = -1;

    /**
     * Keyed by BidOption.adType; applyConfig adds or overwrites entries but never removes old
     * ones.
     */
    public final Map<Integer, AdConfigResponse.BidOption> bidOptionsById = new HashMap<>();

    /**
     * Percent chance used by shouldUpload, reset to 100 when the config gives none.
     */
    public int uploadRate = 100;

    public int retryCount = 3;

    public List<String> fullUploadCodeIds;
    public List<String> sharedPoolPosIds; // 不使用共享池的广告位
    public BigDecimal ecpmFloor;
    public BigDecimal ecpmCeil;
    public Integer bidType;
    /**
     * Set by init when the mapping request has to wait; flushPendingRefresh consumes it.
     */
    public boolean pendingRefresh = false;
    public boolean fromCache;
    public boolean biddingEnabled;
    public String strategyTag;

    /**
     * True while a strategy request is in flight, so refreshStrategy and onCodeMissing start at
     * most one at a time.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Once called, shouldUseBidding returns true regardless of the server flag.
     */
    public void enableBidding() {
        biddingEnabled = true;
    }

    /**
     * 本地资源文件map加载
     */
    private void loadAssetMapping() {
        // productId:posId
        String mapJson = ResourceUtils.readAssets2String("xmiles_productid_to_sceneadid");
        // A null read skips the load; a parse failure is printed and leaves the map untouched.
        if (mapJson != null) {
            List<AdProdID2PosAdIDBean> assetsMap = null;
            try {
                assetsMap = JSON.parseArray(mapJson, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (assetsMap != null) {
                try {
                    mapLock.writeLock().lock();
                    for (int i = 0; i < assetsMap.size(); i++) {
                        AdProdID2PosAdIDBean map = assetsMap.get(i);
                        // Entries are added onto whatever loadLocalMap already put; a duplicate
                        // productID keeps the last one in the list.
                        productToPosMap.put(map.productID, map.positionId);
                    }
                } finally {
                    mapLock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * <p>
     * true：开启，false：关闭
     *
     * @return the upload enabled
     */
    public static boolean isUploadEnabled() {
        // Reads the cached config on every call rather than the fields applyConfig sets; a missing
        // config or frequency section means off.
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig == null || serverConfig.adReqFreqConfigDto == null) {
            return false;
        }
        return serverConfig.adReqFreqConfigDto.shareStatus;
    }

    public static Double getSampleRate() {
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig == null || serverConfig.adReqFreqConfigDto == null) {
            return null;
        }
        return serverConfig.adReqFreqConfigDto.shareEcpm;
    }

    /**
     * Always posts a GlobalConfigEvent, even for null; a null config only resets fullUploadCodeIds
     * to an empty list and uploadRate to 100, leaving every other field as it was.
     */
    public final void applyConfig(AdConfigResponse config) {
        if (config != null) {
            fullUploadCodeIds = config.fullUploadCodeIds;
            uploadRate = (config.uploadRate != null) ? config.uploadRate : 100;

            if (config.adReqFreqConfigDto != null) {
                sharedPoolPosIds = config.adReqFreqConfigDto.unusedSharePoolPositionList;
                this.fromCache = config.adReqFreqConfigDto.fromCache;
            }

            // If a parse throws, the previous values stay; a failure on the floor skips the
            // ceiling, and the getters fall back to 1 while a value is still null.
            try {
                this.ecpmFloor = new BigDecimal(config.ecpmFloor);
                this.ecpmCeil = new BigDecimal(config.ecpmCeil);
            } catch (Exception ignored) {
            }

            String fbScript = config.appSourceConfig;
            strategyTag = config.projectId;
            // The new ad source config is saved and reloaded before the dynamic sources and GDT
            // bid type are read, so this order is needed; errors in those two steps are swallowed.
            if (!TextUtils.isEmpty(fbScript)) {
                AdPositionConfigs.saveAdSourceConfig(fbScript);
                AdSourceConfigManager.reload();
                try {
                    AdSourceManager.getInstance().initDynamicSources();
                    loadGdtBidType();
                } catch (Exception ignored) {
                }
            }

            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfigResponse.BidOption bidOption : config.positionAdTypeConfigs) {
                    bidOptionsById.put(bidOption.adType, bidOption);
                }
            }
            AdCacheRules.updateConfig(config);
            retryCount = config.retryCount;
        } else {
            fullUploadCodeIds = new ArrayList<>();
            uploadRate = 100;
        }
        EventBusHolder.getDefault().post(new GlobalConfigEvent(config));
    }

    public String getPosTag() {
        AdConfigResponse config = AdPositionConfigs.getCachedConfig();
        if (config != null) {
            return config.posTag;
        }
        return "";
    }

    public AdConfigResponse.PosConfig getStrategyConfig() {
        AdConfigResponse config = AdPositionConfigs.getCachedConfig();
        if (config != null) {
            return config.riskShowEcpm;
        }
        return null;
    }

    /**
     * 请求产品ID与广告位ID映射接口
     */
    public final void requestEcpmStrategy() {
        StatisticsAdBean stats = new StatisticsAdBean();
        stats.setStartTime(SystemClock.uptimeMillis());
        AdPositionLoader.getInstance(SceneAdSdk.getApplication()).requestAdProdIds(new RequestCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> map) {
                // An empty list returns before stats are reported or the maps are touched, keeping
                // the current mapping.
                if (map.isEmpty()) {
                    return;
                }

                stats.setEndTime(SystemClock.uptimeMillis());
                stats.setConfigResultCode(0);

                AdStatReporter.noOp(stats);

                try {
                    mapLock.writeLock().lock();
                    // Merges into remoteMap rather than replacing it, so ids absent from this
                    // response keep earlier values; productToPosMap is then cleared because
                    // lookups now read remoteMap.
                    for (int i = 0; i < map.size(); i++) {
                        AdProdID2PosAdIDBean pb = map.get(i);
                        remoteMap.put(pb.productID, pb.positionId);
                    }
                    if (!remoteMap.isEmpty()) {
                        productToPosMap.clear();
                        AdPositionConfigs.saveProductMapping(remoteMap);
                    }
                } finally {
                    mapLock.writeLock().unlock();
                }
            }

            @Override
            public void onFail(String msg) {
                stats.setConfigResultCode(-1);
                stats.setEndTime(SystemClock.uptimeMillis());
                AdStatReporter.noOp(stats);
            }
        });
    }

    /**
     * A stored mapping is added at once; otherwise the assets file is parsed on a background task,
     * so lookups right after init may still miss.
     */
    public final void loadLocalMap() {
        Map<String, String> local = AdPositionConfigs.getProductMapping();
        if (local != null && !local.isEmpty()) {
            productToPosMap.putAll(local);
        } else {
            TaskScheduler.runAsync(() -> loadAssetMapping());
        }
    }

    /**
     * Returns true only for a non-empty id listed in sharedPoolPosIds, which applyConfig loads
     * from unusedSharePoolPositionList; an empty or missing list gives false.
     */
    public boolean isSharedPool(String codeId) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }

        if (sharedPoolPosIds == null || sharedPoolPosIds.size() <= 0) {
            return false;
        }
        boolean isSharedPool = sharedPoolPosIds.contains(codeId);
        AdLog.info("ygsdk_AD_LOAD", "物理位[" + codeId + "]是否不使用共享池 = " + isSharedPool);
        return isSharedPool;
    }

    public void refreshStrategy() {
        // compareAndSet lets only one request start; onLoadSuccess or onLoadFail clears the flag
        // when it ends.
        if (loading.compareAndSet(false, true)) {
            AdLog.info("ygsdk_AD_LOAD", "开始请求自动策略-Ecpm分段");
            AutoStrategyRequester.getInstance().loadStrategyJson(
                    this::onLoadSuccess,
                    this::onLoadFail
            );
        }
    }

    private void onLoadSuccess(AutoStrategyConfig conf) {
        if (AdLog.isDebug()) {
            AdLog.info("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[成功]：" + AdAutoStrategyConverter.describeStrategies(conf));
        }
        loading.set(false);
        AdPositionConfigs.saveStrategy(conf);
        // elapsedRealtime keeps the 12-hour expiry independent of wall-clock changes.
        lastFetchTime = SystemClock.elapsedRealtime();
    }

    private void onLoadFail(VolleyError error) {
        AdLog.warn("ygsdk_AD_LOAD", "请求自动策略-Ecpm分段[失败]：" + error.getMessage());
        loading.set(false);
        // 0 rather than -1 marks a failure, which checkCacheExpiry treats as due for an immediate
        // retry.
        lastFetchTime = 0;
    }

    /**
     * Any adType the config did not list gets BidOption.createDefault().
     */
    public AdConfigResponse.BidOption getBidOption(int type) {
        if (bidOptionsById.containsKey(type)) {
            return bidOptionsById.get(type);
        }

        AdConfigResponse.BidOption result = null;
        return AdConfigResponse.BidOption.createDefault();
    }

    public boolean containsMapping(String originPosId) {
        try {
            mapLock.readLock().lock();
            Map<String, String> map = productToPosMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                map = remoteMap;
            }

            if (map != null) {
                return map.containsKey(originPosId);
            }
        } finally {
            mapLock.readLock().unlock();
        }
        return false;
    }

    /**
     * Loads the GDT bid type lazily; if none is found it returns 1 and leaves bidType null, so the
     * next call tries again.
     */
    public int getBidType() {
        if (bidType == null) {
            loadGdtBidType();
        }

        if (bidType == null) {
            return 1;
        }

        return bidType;
    }

    public boolean shouldUseBidding() {
        if (biddingEnabled) {
            AdLog.debug(AdStatReporter.statsTag, "应用中有广告位在使用 自动策略/实时Bid算法，强制全局开启Bidding填充放缓存");
            return true;
        }
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig == null || serverConfig.adReqFreqConfigDto == null) {
            return false;
        }
        return serverConfig.adReqFreqConfigDto.clientBid;
    }

    /**
     * -1 does nothing, 0 refreshes at once, and a positive stamp refreshes once older than 12
     * hours, e.g. 43,200,001 ms after the last success.
     */
    public final void checkCacheExpiry() {
        if (lastFetchTime == 0 ||
                (lastFetchTime > 0) && (SystemClock.elapsedRealtime() - lastFetchTime > CACHE_EXPIRE_MS)) {
            AdLog.debug("ygsdk_AD_LOAD", "自动化策略缓存过期，重新发起请求");
            refreshStrategy();
        }
    }

    /**
     * A missing or unparsable ceiling defaults to 1, and that default is stored in the field.
     */
    public BigDecimal getEcpmCeil() {
        if (ecpmCeil == null) {
            ecpmCeil = BigDecimal.valueOf(1);
        }
        return ecpmCeil;
    }


    public boolean shouldUpload(String uploadPosId) {
        // 超时未更新缓存自动更新
        if (lastLoadTime >= 0 && SystemClock.elapsedRealtime() - lastLoadTime > CACHE_EXPIRE_MS) {
            fetchStrategy();
        }
        checkCacheExpiry();
        // 100%全量上传的广告位
        if (fullUploadCodeIds != null && fullUploadCodeIds.contains(uploadPosId)) {
            AdLog.info(AdStatReporter.statsTag, uploadPosId + "：广告配置100%上传");
            return true;
        }

        // nextInt(99) yields 0 to 98, so uploadRate 100 always passes, 0 never does, and 30 passes
        // for 30 of the 99 values.
        int value = new Random().nextInt(99);
        System.out.println(value);
        AdLog.info(AdStatReporter.statsTag, uploadPosId + "，广告命中上传几率：" + uploadRate);
        if (value < uploadRate) {
            AdLog.info(AdStatReporter.statsTag, uploadPosId + "，广告命中上传几率");
            return true;
        }

        AdLog.info(AdStatReporter.statsTag, uploadPosId + "，广告未命中上传几率");
        return false;
    }

    /**
     * @return ecpm floor
     */
    public BigDecimal getEcpmFloor() {
        if (ecpmFloor == null) {
            ecpmFloor = BigDecimal.valueOf(1);
        }
        return ecpmFloor;
    }

    public final void loadGdtBidType() {
        AdSourceIDConfig source = AdSourceConfigManager.getInstance().getConfig("GDT");
        if (source != null) {
            bidType = source.bidType;
        }
    }

    /**
     * 初始化，先加载本地
     */
    public void init() {
        AdSourceConfigManager.init();
        loadLocalMap();
        // The mapping request runs 3 s later when the SDK is initialized and not deferred;
        // otherwise pendingRefresh holds it for flushPendingRefresh.
        if (SceneAdSdk.getParams().isStrategyEnabled()) {
            if (SceneAdSdk.isInitialized() && !SceneAdSdk.getParams().isStrategyDeferred()) {
                ThreadUtil.postDelayed(this::requestEcpmStrategy, 3000L);
            } else {
                pendingRefresh = true;
            }
        }
    }

    public boolean isAutoStrategyOn() {
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig != null && serverConfig.adReqFreqConfigDto != null) {
            return serverConfig.adReqFreqConfigDto.autoStrategyOn;
        }
        return false;
    }

    /**
     * 执行初始化时暂缓的映射请求
     */
    public void flushPendingRefresh() {
        if (pendingRefresh) {
            // Clearing the flag before posting keeps a second call from queuing a second request.
            pendingRefresh = false;
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    AdStrategyManager.this.requestEcpmStrategy();
                }
            });
        }
    }

    public void initFromCache() {
        refreshing.set(true);
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig != null && !SceneAdSdk.isForceRefresh()) {
            // 配置保存30分钟内，避免抖动，还是使用配置
            long saveTime = AdPositionConfigs.getConfigSaveTime();
            // A config saved under 30 minutes ago (1,800,000 ms) is applied directly; a forced
            // refresh, a missing config or an older save falls through to fetchStrategy.
            if (saveTime > 0 && (System.currentTimeMillis() - saveTime) < 30 * 60 * 1000) {
                refreshing.set(false);
                applyConfig(serverConfig);
                lastLoadTime = SystemClock.elapsedRealtime();
                AdLog.info(null, "全局配置防抖，使用缓存");
                return;
            }
        }
        refreshing.set(false);
        fetchStrategy();
    }

    public void refreshIfStale() {
        if (AdPositionConfigs.hasStrategyCache() && !SceneAdSdk.isForceRefresh()) {
            Calendar calendar = Calendar.getInstance();
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            int mins = calendar.get(Calendar.MINUTE);

            // With debounce on, 00:00 through 00:10 inclusive skips the request, e.g. at 00:07 the
            // cache is kept.
            if (ChannelProvider.isDebounceEnabled() && (hours == 0 && (mins >= 0 && mins <= 10))) {
                // 零点到10分，防抖
                AdLog.info(null, "全局二维表防抖，使用缓存");
                // Stamping lastFetchTime as if fetched pushes the next checkCacheExpiry refresh 12
                // hours out.
                lastFetchTime = SystemClock.elapsedRealtime();
                return;
            }

            long saveTime = MmkvStore.getStore("CONFIG_AUTO_STRATEGY_CONFIG").decodeLong("CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME");
            // 120 * 60 * 1000 = 7,200,000 ms, so a strategy saved under two hours ago is kept.
            if (saveTime > 0 && (System.currentTimeMillis() - saveTime) < 120 * 60 * 1000) { // 两小时内，
                AdLog.info(null, "全局二维表防抖，使用缓存");
                lastFetchTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        refreshStrategy();
    }

    /**
     * 获取请求ID
     */
    public String getRequestId() {
        AdConfigResponse serverConfig = AdPositionConfigs.getCachedConfig();
        if (serverConfig != null) {
            return serverConfig.requestId;
        }
        return "";
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public String getStrategyTag() {
        return strategyTag;
    }

    public void fetchStrategy() {
        GlobalConfigLoader.getInstance(SceneAdSdk.getApplication()).requestConfig(new RequestCallback<AdConfigResponse>() {
            @Override
            public void onSuccess(AdConfigResponse config) {
                applyConfig(config);
                AdPositionConfigs.saveConfig(config);
                lastLoadTime = SystemClock.elapsedRealtime();
                if (config.adReqFreqConfigDto != null) {
                    BidStrategyParams.update(config.adReqFreqConfigDto.bidRatio, config.adReqFreqConfigDto.bidOffset, config.adReqFreqConfigDto.bidMinPrice, config.adReqFreqConfigDto.bidMaxPrice);
                }
            }

            @Override
            public void onFail(String message) {
                // The last cached config is reapplied, which may be null and so reset the upload
                // settings; lastLoadTime 0 marks the failure.
                final AdConfigResponse newConfig = AdPositionConfigs.getCachedConfig();
                applyConfig(newConfig);
                lastLoadTime = 0;
            }
        });
    }

    /**
     * Synchronized so two threads cannot both pass the pending check for one id; "EMPTY", pending
     * ids, an in-flight load and no network all return without a request.
     */
    public synchronized void onCodeMissing(String codeId) {
        if ("EMPTY".equals(codeId)) {
            return;
        }
        if (pendingCodeIds.contains(codeId)) {
            return;
        }

        if (loading.get()) {
            return;
        }

        if (!ChannelProvider.isNetworkAvailable(SceneAdSdk.getApplication())) {
            AdLog.info("ygsdk_AD_LOAD", "无网络，且代码位[" + codeId + "]匹配不到自动策略配置,不刷新配置");
            return;
        }
        AdLog.warn("ygsdk_AD_LOAD", "代码位[" + codeId + "]匹配不到自动策略配置，尝试刷新自动策略接口");
        pendingCodeIds.add(codeId);
        refreshStrategy();
    }

    /**
     * With remoteMap {"a1"→"p9"}, "a1" gives "p9"; an unknown id, or one mapped to an empty
     * string, is returned unchanged.
     */
    public String resolveMapping(String originPosId) {
        try {
            mapLock.readLock().lock();
            Map<String, String> map = productToPosMap;
            if (remoteMap != null && !remoteMap.isEmpty()) {
                map = remoteMap;
            }

            if (map != null && map.containsKey(originPosId)) {
                String rp = map.get(originPosId);
                if (!TextUtils.isEmpty(rp)) {
                    return rp;
                }
            }
        } finally {
            mapLock.readLock().unlock();
        }
        return originPosId;
    }

    public int getRetryCount() {
        // Values below 1 fall back to 3, e.g. 0 gives 3 and 5 gives 5.
        return retryCount < 1 ? 3 : retryCount;
    }

    public void reset() {
    }

    /** SceneAdSdk's start: the global config from the recent cache, else from the server. */
    public void loadConfig() {
        initFromCache();
    }
}
