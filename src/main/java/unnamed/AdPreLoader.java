/*
 * Drives ad preloading from a server-sent list of ad positions, refills per-group cache pools, and
 * starts one-time fills of the high-value and fallback pools. startPreLoad requests the preload
 * config once, and applyPreLoadBean then launches up to adLoadQueueSize loads. Each load's success
 * or failure callback starts the next pending position, so the list is worked through with that
 * many loads in parallel. A key set guarded by a read-write lock marks groups being loaded, and
 * fillCachePool and loadPreLoadAd both use it to drop duplicate requests. runCacheBidding
 * separately bids against the ecpm of an already cached loader.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 物理广告位预加载功能封装类
 */
public class AdPreLoader {

    /**
     * Keys of groups with a load in flight; poolKey from fillCachePool and the position id from
     * loadPreLoadAd share this set, so the two paths dedupe against each other.
     */
    public final Set<String> loadingGroups = new HashSet<>();
    /**
     * Guards loadingGroups, a plain HashSet: the contains check takes the read lock, while add and
     * remove take the write lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public static AdPreLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final String TAG = "ygsdk_AD_LOAD_PRE_LOAD";

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, e.g. through getInstance, and the
         * same instance is returned afterwards.
         */
        public static final AdPreLoader INSTANCE = new AdPreLoader();

        public static AdPreLoader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Positions whose preload has started but not yet called back; tryFillHighValuePool waits for
     * this to be empty, and copy-on-write lets toString logging run while callbacks remove
     * entries.
     */
    public final List<PreLoadBean.AdConfigBean> preLoadingAds = new CopyOnWriteArrayList<>();
    /**
     * Overwritten by adLoadQueueSize in applyPreLoadBean and passed to the high-value pool as its
     * concurrency.
     */
    public int maxConcurrentLoads = 3; // 默认并发加载数
    /**
     * This and the two flags below are one-shot guards: compareAndSet(false, true) lets only the
     * caller that flips the flag start the matching action, and only preLoadStarted is reset here,
     * on a failed config request.
     */
    public final AtomicBoolean highValuePoolFilling = new AtomicBoolean(false);
    public final AtomicBoolean preLoadStarted = new AtomicBoolean(false);
    public final AtomicBoolean fallbackPoolFilling = new AtomicBoolean(false);

    /**
     * 自动填充缓存池
     * @param adLoaderGroup 广告缓存分级组
     */
    public void autoFillCachePool(AdLoaderGroup adLoaderGroup) {
        fillCachePool(adLoaderGroup, true); // 非强制填充
    }

    /**
     * 启动预加载，预加载结束后自动填充高价值池
     */
    public void startPreLoadAuto() {
        startPreLoad(true);
    }

    public void startHighValueFill() {
        fillHighValuePool();
    }

    public boolean isHighValuePoolFilling() {
        return highValuePoolFilling.get();
    }

    public boolean isPreLoadStarted() {
        return preLoadStarted.get();
    }

    /**
     * 填充缓存池
     * @param group         待处理分级广告组
     * @param isAutoFill    是否非强制填充
     */
    public void fillCachePool(AdLoaderGroup group, boolean isAutoFill) {
        if (group == null) {
            AdLog.warn(TAG, "adLoaderStratifyGroup 参数为空，后续重新预加载逻辑自动跳过");
            return;
        }
        String posIdString = group.getAdType();
        String key = group.poolKey;
        // Auto fill stops when the position's config disables refill on empty cache or the group
        // still has unprocessed parents; with no config at all the fill goes ahead.
        if (isAutoFill) {
            AdLog.info(TAG + "_" +  key, group.logPrefix + "非强制自动填充缓存池");
            // 非强制填充时，按广告位缓存规则决定是否填充
            PositionConfigBean positionConfigBean = AdPositionConfigs.getPositionConfig(posIdString);
            if (positionConfigBean != null) {
                // 只有配置了缓存池空时自动填充才继续
                if (!positionConfigBean.isCacheEmptyAutoPush()) {
                    AdLog.info(TAG + "_" +  key, group.logPrefix + "缓存池已空，设置缓存池空禁止自动填充缓存池");
                    return;
                }
                AdLog.info(TAG + "_" +  key, group.logPrefix + "缓存池已空，设置缓存池空自动填充缓存池");
                if (!group.allParentsProcessed()) {
                    AdLog.info(TAG + "_" +  key, group.logPrefix + "不执行自动填充缓存池，此AdLoaderStratifyGroup可能还有正在加载的广告没有放进去缓存池");
                    return;
                }
            } else {
                AdLog.info(TAG + "_" +  key, group.logPrefix + "广告位缓存规则无缓存");
            }
        } else {
            AdLog.info(TAG + "_" +  key, group.logPrefix + "强制自动填充缓存池");
        }
        // 以 key 标记广告组正在加载，避免重复调用
        if (isGroupLoading(key)) {
            AdLog.info(TAG + "_" +  key, group.logPrefix + "当前广告组正在缓存中，忽略重复调用");
            return;
        } else {
            addLoadingGroup(key);
        }
        AdLog.info(TAG + "_" + key, "预加载开始:" + group.logPrefix + "开始自动填充缓存池");
        // 构建请求参数
        AdWorker config = group.getConfig();
        // Loads run on the worker returned by AdWorker.copyOf(config), and the listener is
        // attached to that worker, not to config.
        AdWorker context = AdWorker.copyOf(config);
        NoOpAdListener adListener = new NoOpAdListener(){
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                endGroupLoad(AdPreLoader.this, key);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                endGroupLoad(AdPreLoader.this, key);
            }
        };
        context.initAdListener(adListener);
        // Prefetch with auto uses loadSharedFill, prefetch forced uses loadNormal, no prefetch
        // with auto uses loadSharedOnly, no prefetch forced uses loadWithBidding.
        boolean prefetchFill = config.isPrefetchFill();
        if (prefetchFill) {
            if (isAutoFill) {
                context.loadSharedFill();
            } else {
                context.loadNormal();
            }
        } else {
            if (isAutoFill) {
                context.loadSharedOnly();
            } else {
                context.loadWithBidding();
            }
        }
    }

    /**
     * Static bridge the anonymous listeners use to clear a group key; removing a key that is
     * absent leaves the set unchanged.
     */
    public static void endGroupLoad(AdPreLoader adPreLoader, String key) {
        adPreLoader.removeLoadingGroup(key);
    }

    public final void addLoadingGroup(String key) {
        lock.writeLock().lock();
        try {
            loadingGroups.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void removeLoadingGroup(String key) {
        lock.writeLock().lock();
        try {
            loadingGroups.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean isGroupLoading(String key) {
        lock.readLock().lock();
        try {
            return loadingGroups.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 请求预加载配置并开始预加载，只会启动一次，请求失败后可再次调用
     * @param isAutoFill 预加载结束后是否自动填充高价值池
     */
    public void startPreLoad(boolean isAutoFill) {
        // Only the caller that flips the flag sends the request; onFail resets it so a later call
        // can retry, while success leaves it set.
        if (preLoadStarted.compareAndSet(false, true)) {
            PreLoadMonitor.onPreLoadStart();
            AdPositionLoader adPositionLoader = AdPositionLoader.getInstance(SceneAdSdk.getApplication());
            adPositionLoader.requestPreLoad(new RequestCallback<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean aBean) {
                    handlePreLoadBean(AdPreLoader.this, aBean, isAutoFill);
                }

                @Override
                public void onFail(String msg) {
                    preLoadStarted.set(false);
                }
            });
        } else {
            AdLog.warn(TAG, "已启动过预加载，请不要重复调用");
        }
    }

    /**
     * 应用预加载数据
     *
     * @param preLoadBean 预加载广告配置数据
     */
    public final void applyPreLoadBean(PreLoadBean preLoadBean, boolean isAutoLoadHVCache) {
        // Returns before reading preLoadBean when the SDK is not initialized, so its concurrency
        // and positions are ignored.
        if (!SceneAdSdk.isInitialized()) {
            AdLog.warn(null, "请先初始化再调用 AdPreLoader.preLoadAd");
            return;
        }
        maxConcurrentLoads = preLoadBean.adLoadQueueSize;
        AdLog.info(TAG, "下发的预加载广告允许同时请求数量，" + maxConcurrentLoads);
        // This list is consumed in place: loadPreLoadAd removes every entry it starts or skips.
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        AdLog.info(TAG, "预加载下发的物理广告位 " + positionList.toString());
        if (positionList.isEmpty()) {
            AdLog.info(TAG, "预加载下发的物理广告位为空");
            tryFillHighValuePool(isAutoLoadHVCache);
            return;
        }
        // Starts min(list size, maxConcurrentLoads) loads; e.g. 5 positions with limit 3 start 3
        // here, leaving 2 for completion callbacks. get(0) advances because each handled entry is
        // removed, and skipped entries can drain the list early, hence the isEmpty break.
        int initialConcurrency = positionList.size() < maxConcurrentLoads ?
                positionList.size() : maxConcurrentLoads;
        // 启动并行加载
        for (int i = 0; i < initialConcurrency; i++) {
            if (positionList.isEmpty()) break;
            loadPreLoadAd(positionList, positionList.get(0), isAutoLoadHVCache);
        }
    }

    /**
     * Does nothing on an empty list, which ends the chain of loads started by completion
     * callbacks.
     */
    public final void loadNextAd(final List<PreLoadBean.AdConfigBean> preLoadBean, boolean isAutoLoadHVCache) {
        if (!preLoadBean.isEmpty()) {
            loadPreLoadAd(preLoadBean, preLoadBean.get(0), isAutoLoadHVCache);
        }
    }

    public final void tryFillHighValuePool(boolean isAutoLoadHVCache) {
        // The high-value fill starts only in auto mode and only when no preload is in flight.
        if (isAutoLoadHVCache && preLoadingAds.isEmpty()) {
            // 预加载结束开始填充高价值池
            fillHighValuePool();
        } else if (!isAutoLoadHVCache) {
            AdLog.debug(TAG, "分离预加载广告和高价池广告的调用时机，请之后手动调用高价池广告预加载");
        } else {
            AdLog.debug(TAG, "等待预加载广告还没处理完，再开始高价池广告");
        }
    }

    /**
     * 预加载单个广告
     *
     * @param preLoadBean     广告配置列表
     * @param vAdConfigBean   当前广告配置
     * @param isAutoLoadHVCache 预加载结束后是否自动填充高价值池
     */
    public final void loadPreLoadAd(final List<PreLoadBean.AdConfigBean> preLoadBean, final PreLoadBean.AdConfigBean vAdConfigBean, boolean isAutoLoadHVCache) {
        String physicalPosId = vAdConfigBean.adPosId;
        // With vAdPosId empty the key is the physical adPosId; this key drives the cache check,
        // the loading mark and endGroupLoad.
        final String key;
        String vAdPosId = vAdConfigBean.vAdPosId;
        // vAdPosId 优先级高
        if (TextUtils.isEmpty(vAdPosId)) {
            key = physicalPosId;
        } else {
            key = vAdPosId;
        }
        // Entries already cached or already loading are dropped from the pending list and the next
        // one is tried at once, without touching preLoadingAds.
        if (AdCachePool.getNormalPoolFactory().hasCachedLoader(key)) {
            AdLog.info(TAG, "当前广告组在缓存池已有，忽略重复调用，物理广告位：" + physicalPosId +"，虚拟广告位：" + vAdPosId);
            // 缓存池已有此广告组，直接移除，并请求下一个广告位
            preLoadBean.remove(vAdConfigBean);
            loadNextAd(preLoadBean, isAutoLoadHVCache);
            return;
        }
        if (isGroupLoading(key)) {
            AdLog.info(TAG, "当前广告组正在预加载缓存中，忽略重复调用，物理广告位：" + physicalPosId +"，虚拟广告位：" + vAdPosId);
            preLoadBean.remove(vAdConfigBean);
            loadNextAd(preLoadBean, isAutoLoadHVCache);
            return;
        } else {
            addLoadingGroup(key);
        }
        AdEventListener listener = new AdEventListener(physicalPosId);
        // Both callbacks do the same: clear the key, drop the entry from in-flight, start the next
        // pending position, then re-check the high-value fill.
        AdWorker context = new AdWorker(SceneAdSdk.getApplication(), listener, new NotificationParams(), new NoOpAdListener() {
            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                endGroupLoad(AdPreLoader.this, key);
                preLoadingAds.remove(vAdConfigBean);
                    AdLog.info(TAG, "预加载结束，物理广告位：" + physicalPosId +"，虚拟广告位：" + vAdPosId);
                AdLog.info(TAG, "正在加载的广告位，数量：" + preLoadingAds.size() + "，列表" + preLoadingAds.toString());
                // Starting the next position first puts it into preLoadingAds before the fill
                // check, so the high-value fill does not start while positions are still pending.
                continueLoading(AdPreLoader.this, preLoadBean, isAutoLoadHVCache);
                continueFill(AdPreLoader.this, isAutoLoadHVCache);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                endGroupLoad(AdPreLoader.this, key);
                preLoadingAds.remove(vAdConfigBean);
                    AdLog.info(TAG, "预加载结束，物理广告位：" + physicalPosId +"，虚拟广告位：" + vAdPosId);
                AdLog.info(TAG, "正在加载的广告位，数量：" + preLoadingAds.size() + "，列表" + preLoadingAds.toString());
                continueLoading(AdPreLoader.this, preLoadBean, isAutoLoadHVCache);
                continueFill(AdPreLoader.this, isAutoLoadHVCache);
            }
        });
        // Moved from pending to in-flight before the load call, so the next get(0) cannot return
        // this entry again and tryFillHighValuePool sees it running.
        preLoadBean.remove(vAdConfigBean);
        preLoadingAds.add(vAdConfigBean);
        // Positions with a virtual id load with loadNormal, physical-only positions with
        // loadWithBidding.
        if (!TextUtils.isEmpty(vAdPosId)) {
            context.loadNormal();
        } else {
            context.loadWithBidding();
        }
        AdLog.info(TAG, "开始预加载，物理广告位：" + physicalPosId +"，虚拟广告位：" + vAdPosId);
        AdLog.info(TAG, "正在加载的广告位，数量：" + preLoadingAds.size() + "，列表" + preLoadingAds.toString());
    }

    public static void continueLoading(AdPreLoader adPreLoader, final List<PreLoadBean.AdConfigBean> preLoadBean, boolean isAutoLoadHVCache) {
        adPreLoader.loadNextAd(preLoadBean, isAutoLoadHVCache);
    }

    public static void continueFill(AdPreLoader adPreLoader, boolean isAutoLoadHVCache) {
        adPreLoader.tryFillHighValuePool(isAutoLoadHVCache);
    }

    public static void handlePreLoadBean(AdPreLoader adPreLoader,
                                          PreLoadBean aBean,
                                          boolean isAutoLoadHVCache) {
        adPreLoader.applyPreLoadBean(aBean, isAutoLoadHVCache);
    }

    public void fillFallbackPool() {
        if (fallbackPoolFilling.compareAndSet(false, true)) {
            AdLog.info(TAG, "开始自动填充兜底广告池");
            BottomAdPoolManager.getInstance().startPoolLoad();
        }
    }

    /**
     * 物理位开启了缓存比价时，用缓存池中第一个广告源的 ecpm 执行比价
     */
    public void runCacheBidding(AdWorker mContext) {
        // No bid is made when the context is null, the position has no config, or the config
        // disables auto bidding on a non-empty cache.
        if (mContext == null) {
            return;
        }
        String splashId = mContext.getPosId();
        PositionConfigBean positionConfigBean = AdPositionConfigs.getPositionConfig(splashId);
        if (positionConfigBean != null) {
            if (!positionConfigBean.isCacheNotEmptyAutoBidding()) {
                AdLog.debug(TAG, "物理位未开启缓存比价");
                return;
            }   // 收到接口下发类型:缓存不为空时,是否自动触发缓存比价:配置
        } else {
            return;
        }
        // 优先寻找共享池
        AdLoader adLoader = AdCachePool.getAuxPoolFactory().findCachedLoader(
                mContext.getPosIdString(),
                mContext.getPosId(),
                mContext.getVPosIdString(),
                false);
        if (adLoader != null) {
            AdLog.debug(TAG, "当前共享池有缓存代码位");
        } else {
            AdLog.debug(TAG, "当前共享池无缓存代码位");
            // The fallback looks up the normal pool by the request position id; if neither pool
            // holds a loader, no bid is made.
            AdLoader adLoader2 = AdCachePool.getNormalPoolFactory().getCachedLoader(mContext.getRequestPosId());
            if (adLoader2 == null) {
                AdLog.debug(TAG, "当前普通缓存池无缓存代码位");
                return;
            }
            AdLog.debug(TAG, "当前普通缓存池有缓存代码位");
            adLoader = adLoader2;
        }
        AdLog.info(TAG + "_" + splashId,  "缓存比价开始：" +
                        "当前缓存池序号第一广告源，" +
                        "adSource=" + adLoader.getSource().getSourceType() + "，" +
                        "positionId=" + adLoader.getPositionId() + "，" +
                        "ecpm=" + adLoader.getEcpm());
        // The bid runs on AdWorker.copyOf(mContext) and carries the cached loader's position id,
        // source type, ecpm, ad type and cache time, with that ecpm as the lowest fill price.
        AdWorker worker = AdWorker.copyOf(mContext);
        CacheBiddingRequest request = new CacheBiddingRequest();
        request.setPositionId(adLoader.getPositionId());
        request.setAdSource(adLoader.getSource().getSourceType());
        request.setEcpm(adLoader.getEcpm());
        request.setAdType(adLoader.getAdType());
        request.setCacheTime(adLoader.getCacheTime());
        AdLog.debug(TAG, "开始执行缓存比价，填充的最低Ecpm为：" + adLoader.getEcpm());
        worker.loadWithBidConfig(request);
    }

    /**
     * 自动填充高价值池
     */
    public final void fillHighValuePool() {
        // The pool's concurrency is whatever applyPreLoadBean last set, or the default 3 if it
        // never ran.
        if (highValuePoolFilling.compareAndSet(false, true)) {
            AdLog.info(TAG, "开始填充高价值广告池");
            HighEcpmPoolManager.getInstance().startAutoFill(maxConcurrentLoads);
        }
    }
}
