/*
 * Keeps a set of ad cache pools stocked. Each pool type has a minimum cache count, and the manager
 * starts AdWorker loads for any type whose count falls short. startAutoFill fetches the pool
 * config items into pendingItems, and fillPoolBatch starts up to count loads. Each load started by
 * preloadItem calls preloadNext when it ends, so one finished load starts the next; when nothing
 * is pending or loading, the manager clears filling and calls fillFallbackPool. A load that leaves
 * its type short goes to onPreloadFinished, which posts a delayed retry whose delay grows with
 * retryCounts, and fillingIds marks types waiting on that retry. loadingTypes, guarded by the
 * read/write lock, stops two loads of one type from running together.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价值广告池管理器
 */
public final class HighEcpmPoolManager {

    /**
     * Used as the tag for every log call here; preloadItem also appends the pool id to it to form
     * each worker's own tag.
     */
    public static final String LOG_TAG = "ygsdk_AD_HIGH_ECPM";

    /**
     * The JVM initializes INSTANCE the first time InstanceHolder is touched, so the one manager is
     * built lazily and only once.
     */
    public static class InstanceHolder {
        public static final HighEcpmPoolManager INSTANCE = new HighEcpmPoolManager();

        public static HighEcpmPoolManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * checkAndFill goes back through this accessor, so the fills it starts always run on the same
     * shared instance.
     */
    public static HighEcpmPoolManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 待处理的预加载任务列表
     */
    public List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 正在加载中的高价值类型集合
     */
    public final Set<String> loadingTypes = new HashSet<>();

    /**
     * 每种高价值类型的重试次数
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * 正在延时重试中的高价值类型
     */
    public final Set<String> fillingIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * 读写锁，保证线程安全
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 广告缓存监听列表
     */
    public final List<ResultCallback4<CacheAdInfo>> listeners = new ArrayList<>();

    /**
     * 是否正在填充中
     */
    public final AtomicBoolean filling = new AtomicBoolean(false);

    /**
     * 上次发起请求时间
     */
    public long lastRequestTime;

    /**
     * 上次获取配置成功时间
     */
    public long lastConfigTime;

    /**
     * 上次配置请求结束时间
     */
    public long configResponseTime;

    // ==================== 公开方法：开始填充 ====================

    /**
     * 添加广告缓存监听器
     */
    public void addListener(ResultCallback4<CacheAdInfo> listener) {
        // Duplicates are kept: a listener added twice is notified twice per load, and
        // removeListener drops only one copy per call.
        listeners.add(listener);
    }

    /**
     * 配置是否过期（超过12小时或为空）
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        // 43200000 ms is 12 × 3600 × 1000, i.e. 12 hours, measured from lastConfigTime. Only a
        // successful server fetch sets lastConfigTime, and it starts at 0, so a saved config
        // counts as expired until one fetch succeeds in this process. A null bean is always
        // expired.
        boolean expired = System.currentTimeMillis() - lastConfigTime > 43200000L || bean == null;
        return expired;
    }

    /**
     * 自动填充高价值池子
     *
     * @param count 同时预加载的最大个数
     */
    public void startAutoFill(int count) {
        AdLog.i(LOG_TAG, "开始自动填充高价值广告池");
        // While filling is true, checkAndFill returns early. It is cleared on config failure, on
        // an empty batch, and by preloadNext once the batch drains.
        filling.compareAndSet(false, true);
        // fetchConfigForFill may call back right away, when the saved config is fresh, or later
        // from the server request.
        fetchConfigForFill(new RequestCallback<List<HighEcpmPositionConfigItem>>() {
            // collectPoolConfigs builds a new list on every call, so the removals fillPoolBatch
            // makes from pendingItems never touch the config bean itself.
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                // 1.设置当前所有的任务
                pendingItems = items;
                // 2.自动填充
                fillPoolBatch(count);
            }

            @Override
            public void onFail(String errorMessage) {
                AdLog.i(LOG_TAG, "开始自动填充高价值广告池：" + errorMessage);
                // Only filling is reset here; fillFallbackPool is not called on this path.
                filling.compareAndSet(true, false);
            }
        });
    }

    /**
     * 填充指定类型池子
     */
    public void fillPoolByType(String positionType) {
        AdLog.i(LOG_TAG, "开始 《刷新》 并自动填充高价值广告池，高价值类型：" + positionType);
        // Unlike startFillForType, this always asks the server first, and falls back to the saved
        // config only when that request fails.
        fetchConfig(new RequestCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    AdLog.i(LOG_TAG,
                            "开始自动填充高价值广告池，高价值类型：" + positionType + " 下发数据为空");
                    return;
                }
                // 查找对应广告位类型的配置
                for (HighEcpmPositionConfigItem item : items) {
                    // Types are matched as strings, so getAdPositionType 5 matches "5" but not
                    // "05". Only the first matching item is used, because the return ends the
                    // search. positionType must be non-null, since equals is called on it.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        // 检查缓存是否满足最小缓存个数
                        if (!hasEnoughCache(item)) {
                            // 缓存不足：预加载并缓存广告
                            preloadAndCache(item);
                        } else {
                            AdLog.d(LOG_TAG, "高价池[" + positionType + "]缓存数据充足，不需要填充");
                        }
                        return;
                    }
                }
                // Reached when the list has items but none carries this type.
                AdLog.i(LOG_TAG,
                        "开始自动填充高价值广告池，高价值类型：" + positionType + " 下发数据为空");
            }

            @Override
            public void onFail(String errorMessage) {
                AdLog.i(LOG_TAG, "自动填充高价值广告池，发生异常：" + errorMessage);
            }
        });
    }

    /**
     * 检查并触发填充（缓存不足时）
     */
    public void checkAndFill(String positionType, String positionId) {
        // 上一次仍在填充
        if (filling.get()) {
            // A running auto-fill batch blocks every single-type fill started from here.
            AdLog.w(LOG_TAG, "高价池填充中，本次检查，不需要发起填充");
            return;
        }
        // 若在进行重试，则不进行二次加载
        if (fillingIds.contains(positionType)) {
            // The retry already posted for this type will start its own fill when it runs.
            AdLog.w(LOG_TAG, "填充高价值广告池 " + positionType + ", 已在延时重试中，不重复发起填充");
            return;
        }
        // The item is null when the saved config has expired or has no item of this type. Either
        // case triggers a fill, and that fill fetches config from the server.
        HighEcpmPositionConfigItem item = findConfigItem(positionType);
        if (item == null || !hasEnoughCache(item)) {
            AdLog.d(LOG_TAG, "positionId：" + positionId + "，[高价值广告位] 类型-[" + positionType +"] 配置为空或缓存数量不足");
            getInstance().fillPoolByType(positionType);
        }
    }

    /**
     * 单独填充指定类型池子（需高价池已开始填充）
     */
    public void startFillForType(String positionType) {
        // fillAfterDelay also ends up here, so if this flag is false, a delayed retry logs and
        // stops without loading.
        if (!AdPreLoader.getInstance().isHighValuePoolFilling()) {
            AdLog.w(LOG_TAG, "高价池还未开始填充，暂不单独填充该类型：" + positionType
                    + ", 请检查是否使用了高价池填充时机分离的功能");
            return;
        }
        AdLog.i(LOG_TAG, "开始自动填充高价值广告池，高价值类型：" + positionType);
        // This reuses the saved config when the last successful fetch was under 12 hours ago, and
        // fetches only otherwise.
        fetchConfigForFill(new RequestCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    AdLog.i(LOG_TAG,
                            "开始自动填充高价值广告池，高价值类型：" + positionType + " 下发数据为空");
                    return;
                }
                // Same matching rule as fillPoolByType: string comparison, and only the first
                // matching item counts.
                for (HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        if (!hasEnoughCache(item)) {
                            preloadAndCache(item);
                        } else {
                            AdLog.d(LOG_TAG, "高价池类型【" + item.getAdPositionType() + "】缓存个数充足，不需要填充");
                        }
                        return;
                    }
                }
                AdLog.i(LOG_TAG,
                        "开始自动填充高价值广告池，高价值类型：" + positionType + " 下发数据为空");
            }

            @Override
            public void onFail(String errorMessage) {
                AdLog.i(LOG_TAG, "自动填充高价值广告池，发生异常：" + errorMessage);
            }
        });
    }

    // ==================== 公开方法：配置和过滤 ====================

    /**
     * 判断当前广告类型是否应该使用高价池
     *
     * @param positionId 当前广告位 ID
     * @return true=使用高价池，false=使用普通池
     */
    public boolean shouldUseHighEcpmPool(String positionId, PositionConfigBean bean) {
        // The filter works as an exclusion list: the pool is used unless a rule for this ad type
        // lists positionId.
        AdConfigResponse filterConfig = AdPositionConfigs.getGlobalConfig();
        // A missing position bean or missing global config means the pool is used.
        if (bean == null || filterConfig == null) {
            AdLog.w(LOG_TAG, "全局配置没有高价池过滤配置，默认开启高价池");
            return true;
        }

        List<AdConfigResponse.PoolConfig> list = filterConfig.highPoolConfigList;
        if (list == null || list.size() == 0) {
            AdLog.w(LOG_TAG, "全局配置没有高价池过滤配置，默认开启高价池");
            return true;
        }

        // Only builds a debug log line of the shape "类型【3】:a, b, =======" for each rule; it does
        // not affect the result.
        if (SceneAdSdk.isDebugMode()) {
            StringBuilder found = new StringBuilder();
            found.append("当前高价池过滤配置为：");
            for (AdConfigResponse.PoolConfig config : filterConfig.highPoolConfigList) {
                found.append("类型【").append(config.adType).append("】:");
                List<String> ids = config.positionIds;
                if (ids != null) {
                    for (String id : ids) {
                        found.append(id).append(", ");
                    }
                }
                found.append("=======");
            }
            AdLog.d(LOG_TAG, found.toString());
        }

        // 按广告类型过滤
        int currentAdType = bean.getAdPositionType();
        // The first rule whose adType equals the bean's type decides, and later rules with the
        // same adType are ignored. Example with rule {adType 3, positionIds ["a","b"]}: position
        // "a" of type 3 gives false, "c" of type 3 gives true, and any type-4 position gives true.
        for (AdConfigResponse.PoolConfig config : filterConfig.highPoolConfigList) {
            if (currentAdType == config.adType) {
                List<String> ids = config.positionIds;
                if (ids != null && !ids.isEmpty()) {
                    // 广告位在过滤列表中则不使用高价池
                    boolean isUse = !config.positionIds.contains(positionId);
                    AdLog.d(LOG_TAG, "检查当前广告位：" + positionId
                            + ", 类型：" + currentAdType + ", 是否启用高价池: " + isUse);
                    return isUse;
                }
                // 类型匹配，没有广告 ID 列表，使用高价池
                AdLog.d(LOG_TAG, "当前广告类型：" + currentAdType
                        + ", 没有配置广告位过滤规则，视为使用高价池");
                // A matching rule with a null or empty id list excludes no position.
                return true;
            }
        }

        // 没有匹配的过滤配置，使用高价池
        AdLog.d(LOG_TAG, "当前广告类型：" + currentAdType
                + ", 没有配置广告位过滤规则，视为使用高价池");
        // An ad type with no rule at all uses the pool.
        return true;
    }

    // ==================== 辅助功能 ====================
    /**
     * 从配置中查找指定类型
     */
    public final HighEcpmPositionConfigItem findConfigItem(String positionType) {
        // This reads only the saved config, with no network call. The expiry check makes it return
        // null until a server fetch has succeeded in this process.
        HighEcpmPositionConfigBean config = AdPositionConfigs.getHighEcpmConfig();
        if (isConfigExpired(config)) {
            return null;
        }
        // Success items come before error items, so a type present in both lists resolves to its
        // success item.
        List<HighEcpmPositionConfigItem> items = collectPoolConfigs(config);
        for (HighEcpmPositionConfigItem item : items) {
            if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 合并成功和异常池配置
     */
    public final List<HighEcpmPositionConfigItem> collectPoolConfigs(HighEcpmPositionConfigBean config) {
        // config must be non-null, since its fields are read directly. The method returns an empty
        // list when both lists are null or empty.
        List<HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        List<ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        return items;
    }

    /**
     * 检查缓存池深度
     */
    public final boolean hasEnoughCache(HighEcpmPositionConfigItem item) {
        // The cache count is looked up under the numeric type turned into a string.
        String type = String.valueOf(item.getAdPositionType());

        // 查询指定广告类型的缓存数量
        int count = AdCacheManager.getInstance().getCacheCount(type, true );
        // Example: minCacheCount 2 with count 1 gives false, and count 2 gives true. A
        // minCacheCount of 0 or less is always enough.
        boolean enough = count >= item.minCacheCount;
        AdLog.d(LOG_TAG, "检查高价池类型【" + type + "】，当前缓存个数：" + count
                + "，服务器配置最低个数：" + item.minCacheCount);
        return enough;
    }

    /**
     * 填充完成回调
     */
    public final void onPreloadFinished(boolean success,
                                   String positionType, HighEcpmPositionConfigItem item) {
        // Only a success resets the count; after a failure it is kept, so the next retry delay
        // grows.
        if (success) {
            // 加载成功，重置重试次数
            resetRetryCount(positionType);
        }
        // This runs after a success too: a load that still leaves the type below its minimum also
        // posts a retry.
        if (!hasEnoughCache(item)) {
            // At most one delayed retry is posted per type at a time.
            if (fillingIds.contains(positionType)) {
                AdLog.w(LOG_TAG, "填充高价值广告池 " + positionType
                        + ", 已在延时重试中，本次不需要触发重试");
                return;
            }

            // 缓存仍然不足，启动重试
            int retry = getRetryCount(positionType) + 1;

            // 计算延时时间
            int delayMs = computeRetryDelay(retry, item);
            // retry is the stored count plus one. Only fillAfterDelay raises the stored count, so
            // the first shortfall uses retry 1, which gives minDuration.
            AdLog.i(LOG_TAG,
                    "开始准备延迟自动填充高价值广告池，高价值类型："
                    + positionType + "，延迟时间："
                    + delayMs + "ms" + "，当前重试阶级：" + retry);

            int finalRetry = retry;
            HighEcpmPositionConfigItem item1 = item;
            // 延迟后再次填充
            ThreadUtil.postDelayed(() -> {
                fillAfterDelay(item1, positionType, finalRetry);
            }, delayMs);
            // The type stays in fillingIds until fillAfterDelay runs and removes it.
            fillingIds.add(positionType);
        } else {
            AdLog.d(LOG_TAG, "高价池类型【" + item.getAdPositionType() + "】缓存填充完成");
        }
    }

    /**
     * This relies on pendingItems having been set by startAutoFill. A count of zero or less starts
     * no load here.
     */
    public final void fillPoolBatch(int count) {
        // With nothing to load, the batch ends at once, just as preloadNext ends it when the queue
        // drains.
        if(pendingItems == null || pendingItems.isEmpty()) {
            AdLog.i(LOG_TAG,"自动填充高价值广告池为空");
            filling.compareAndSet(true, false);
            AdPreLoader.getInstance().fillFallbackPool();
            return;
        }
        // 2.1.移除缓存充足的
        List<HighEcpmPositionConfigItem> itemsToRemove = new ArrayList<>();
        // Types already holding enough cache are dropped before any load starts.
        for (HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                itemsToRemove.add(item);
            }
        }
        pendingItems.removeAll(itemsToRemove);
        if(pendingItems.isEmpty()) {
            AdLog.i(LOG_TAG,"高价值广告池为空");
            AdPreLoader.getInstance().fillFallbackPool();
            filling.compareAndSet(true, false);
            return;
        }

        // actualCount is min(count, size). Example: with 5 items pending and count 2, two loads
        // start now, and the other three start one at a time as preloadNext runs after each
        // finished load.
        int actualCount = count;
        if(pendingItems.size() < count) {
            actualCount = pendingItems.size();
        }
        // 2.2.填充预加载广告（并发控制）
        for (int i = 0; i < actualCount; i++) {
            if(pendingItems.isEmpty()) {
                break;
            }
            // Index 0 is always the next item, because preloadItem removes the item it was given
            // from pendingItems on both of its paths.
            HighEcpmPositionConfigItem item = pendingItems.get(0);
            preloadItem(item);
        }
    }

    /**
     * 根据重试次数计算延迟时间，逐步增加延迟时间
     */
    public static int computeRetryDelay(int retryCount,
                                  HighEcpmPositionConfigItem item) {
        // 计算步数，至少为1
        int steps = Math.max(1, item.stepCount - 1);
        // 时间范围
        int timeRange = item.maxDuration - item.minDuration;
        // 每步增加的时间
        int stepTime = timeRange / steps;
        // 实际延迟时间：最小时间 + (当前重试次数 - 1) * 每步时间
        // 确保不超过最大时间
        int delaySeconds = item.minDuration + (retryCount - 1) * stepTime;
        // Durations are in seconds, and the result is capped at maxDuration. Example: min 10, max
        // 60, stepCount 6 gives steps 5 and stepTime 10. Retry 1 gives 10 s, retry 3 gives 30 s,
        // and retry 8 gives 80, capped to 60. Integer division drops remainders: min 10, max 60,
        // stepCount 4 gives stepTime 16, so retry 4 gives 58 s.
        delaySeconds = Math.min(delaySeconds, item.maxDuration);
        // When stepCount is 2 or less, steps is 1, so stepTime spans the whole range and retry 2
        // already reaches maxDuration.
        AdLog.d(LOG_TAG,
                "计算高价池重试时间，配置最小时间为：" + item.minDuration
                        + "s, 最大时间为：" + item.maxDuration + "s，次数为：" + item.stepCount
                        + ", 步进为：" + stepTime + "s，最终计算得时间为：" + delaySeconds +"s");
        // 转换为毫秒
        return delaySeconds * 1000;
    }

    /**
     * 延迟后重新填充
     */
    private void fillAfterDelay(HighEcpmPositionConfigItem item,
                                       String positionType, int currentRetry) {
        AdLog.d(LOG_TAG, "高价池类型【" + item.getAdPositionType() + "】延时填充任务开始执行");
        // The cache may have filled while waiting, for example through checkAndFill loads. In that
        // case the retry chain ends and its count resets.
        if (hasEnoughCache(item)) {
            // 缓存已足够，重置重试次数
            AdLog.d(LOG_TAG, "高价池类型【" + item.getAdPositionType() + "】缓存填充完成");
            resetRetryCount(positionType);
            fillingIds.remove(positionType);
            return;
        }
        // 增加重试次数
        setRetryCount(positionType, currentRetry);
        // 再次填充
        fillingIds.remove(positionType);
        // fillingIds is cleared before the new fill, so if that load also falls short,
        // onPreloadFinished can post the next retry instead of returning at its fillingIds check.
        startFillForType(positionType);
    }

    /**
     * 移除加载状态
     */
    public final void removeLoading(String positionType) {
        // loadingTypes is a plain HashSet, so every change goes through the write lock.
        lock.writeLock().lock();
        try {
            loadingTypes.remove(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 预加载下一个，全部完成后结束填充
     */
    public final void preloadNext() {
        // This is called from each preloadItem callback and from its skip path, so each finished
        // load starts at most one more. That keeps at most the batch count in flight.
        if (!pendingItems.isEmpty()) {
            preloadItem(pendingItems.get(0));
        } else if(!hasLoadingTypes()) {
            AdLog.d(LOG_TAG, "填充高价缓存池完成");
            // The batch ends only when the queue is empty and no type is still marked loading;
            // removeLoading runs before this call in each callback so the last load can see zero.
            filling.compareAndSet(true, false);
            AdPreLoader.getInstance().fillFallbackPool();
        }
    }

    /**
     * 通知所有监听器
     */
    public final void notifyListeners(RewardState state, int adType) {
        // A new CacheAdInfo is built for each listener, carrying the worker's state, the constant
        // 2 and the ad type.
        for (ResultCallback4<CacheAdInfo> listener : listeners) {
            CacheAdInfo cacheInfo = new CacheAdInfo(
                    state,
                    2,
                    adType);
            listener.onResult(cacheInfo);
        }
    }

    /**
     * 移除广告缓存监听器
     */
    public boolean removeListener(ResultCallback4<CacheAdInfo> listener) {
        // This returns false when the listener was not registered.
        return listeners.remove(listener);
    }

    /**
     * 标记加载状态
     */
    public final void markLoading(String positionType) {
        // The type is marked under the write lock so concurrent isLoading reads see a consistent
        // set.
        lock.writeLock().lock();
        try {
            loadingTypes.add(positionType);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void preloadItem(HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String positionId = item.getAdPoolId();
        // 检查是否正在预加载中
        if (isLoading(positionType)) {
            AdLog.i(LOG_TAG,
                    "当前高价值类型正在预加载缓存中，忽略重复调用，高价值类型：" +
                            positionType + "，ID：" + positionId);
            pendingItems.remove(item);
            preloadNext();
            return;
        }
        AdEventListener adEventListener = new AdEventListener(positionId);
        NotificationParams notificationParams = new NotificationParams();
        // Each preload gets its own worker, listener and notification parameters.
        AdWorker worker = new AdWorker(SceneAdSdk.getApplication(), adEventListener, notificationParams);
        // In both callbacks the order is fixed: removeLoading first, so preloadNext can detect the
        // end of the batch; then preloadNext; then the retry check.
        worker.initAdListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                AdLog.i(LOG_TAG,
                        "预加载结束，高价值类型：" + positionType + "，ID：" + positionId);
                removeLoading(positionType);
                preloadNext();
                // 通知监听器
                notifyListeners(worker.getSucceedAdInfo(), item.getAdPositionType());
                // The notification and retry check come after preloadNext, so the next queued load
                // is already started by the time they run.
                onPreloadFinished(true,positionType, item);
            }

            @Override
            public void onAdFailed(String error) {
                AdLog.w(LOG_TAG,
                        "预加载结束，高价值类型：" + positionType + "，ID：" + positionId);
                removeLoading(positionType);
                preloadNext();

                // 检查是否有配置
                boolean hasConfig = (item.getAdConfig() != null && !item.getAdConfig().isEmpty())
                        || (item.getBidConfigs() != null && !item.getBidConfigs().isEmpty());

                // A failed item with neither ad config nor bid configs is not retried; only its
                // loading mark is cleared.
                if (hasConfig) {
                    onPreloadFinished(false,positionType, item);
                }
            }
        });
        AdLog.i(LOG_TAG, "开始预加载，高价值类型：" + positionType + "，ID：" + positionId);
        // The per-pool tag lets one worker's logs be told apart from the others in the batch.
        worker.setLogTag(LOG_TAG+"_"+positionId);
        // The timestamps come from the most recent config request, as stamped by fetchConfig or
        // fetchConfigForFill.
        worker.loadHighEcpm(item,lastRequestTime, configResponseTime);
        // 加载成功/失败都从列表中删除
        pendingItems.remove(item);
        // The type stays marked until one of the two callbacks calls removeLoading; until then
        // isLoading rejects further preloadItem or preloadAndCache calls for it.
        markLoading(positionType);
    }

    /**
     * 检查是否正在加载
     */
    public final boolean isLoading(String positionType) {
        // The read lock lets several readers check at once while excluding markLoading and
        // removeLoading.
        try {
            lock.readLock().lock();
            return loadingTypes.contains(positionType);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 检查正在加载中的高价值类型
     */
    public final boolean hasLoadingTypes() {
        try {
            lock.readLock().lock();
            // preloadNext uses this to decide whether the batch has finished.
            return loadingTypes.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 获取指定广告类型的重试次数
     */
    public final int getRetryCount(String positionType) {
        // ensureRetryEntry runs first so unboxing the Integer cannot meet null; a type seen for
        // the first time starts at 0.
        ensureRetryEntry(positionType);
        return retryCounts.get(positionType);
    }

    /**
     * 重置重试次数
     */
    public final void resetRetryCount(String positionType) {
        // This is also called from fillAfterDelay when the cache filled without a new load, not
        // only after a successful load.
        retryCounts.put(positionType, 0);
        AdLog.d(LOG_TAG,"高价池【"+positionType+"】填充成功，重置重试次数为0");
    }

    /**
     * 设置重试次数
     */
    public final void setRetryCount(String positionType, int count) {
        // fillAfterDelay stores the retry number that set the last delay, so the next shortfall
        // computes that number plus one.
        retryCounts.put(positionType, count);
    }

    /**
     * 确保重试次数条目存在
     */
    public final void ensureRetryEntry(String positionType) {
        // HashMap allows null values, so both a missing key and a key mapped to null are set to 0.
        if (!retryCounts.containsKey(positionType)) {
            retryCounts.put(positionType, 0);
        } else if (retryCounts.get(positionType) == null) {
            retryCounts.put(positionType, 0);
        }
    }

    /**
     * 预加载并缓存
     */
    public final void preloadAndCache(HighEcpmPositionConfigItem item) {
        final String positionType = String.valueOf(item.getAdPositionType());
        final String id = item.getAdPoolId();

        // The listener is built before the loading check, so it is created even when the call
        // returns early.
        AdEventListener adEventListener = new AdEventListener(id);

        // This single-type path neither reads nor changes pendingItems and never calls
        // preloadNext, so it does not advance or end an auto-fill batch.
        if (isLoading(positionType)) {
            AdLog.i(LOG_TAG,
                    "当前高价值类型正在预加载缓存中，忽略重复调用，高价值类型：" + positionType + "，ID："
                            + id);
            return;
        }

        // null is passed for the notification params, which preloadItem supplies.
        AdWorker worker = new AdWorker(SceneAdSdk.getApplication(), adEventListener, null);

        // Unlike preloadItem, a failure here always goes to the retry check, whatever config the
        // item carries.
        worker.initAdListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {

                AdLog.i(LOG_TAG, "预加载结束，高价值广告池：" + id);
                removeLoading(positionType);

                // 通知监听器
                notifyListeners(worker.getSucceedAdInfo(), item.getAdPositionType());

                onPreloadFinished(true,positionType, item);
            }

            @Override
            public void onAdFailed(String error) {
                AdLog.i(LOG_TAG, "预加载结束，高价值广告池：" + id);
                removeLoading(positionType);
                onPreloadFinished(false, positionType, item);
            }
        });

        AdLog.i(LOG_TAG, "开始预加载，高价值广告池：" + id);
        worker.loadHighEcpm(item,lastRequestTime, configResponseTime);
        // Marked after the load starts, matching preloadItem, so isLoading blocks any second load
        // of this type until a callback clears it.
        markLoading(positionType);
    }

    /**
     * 强制从服务器获取配置，失败时使用缓存
     */
    public void fetchConfig(RequestCallback<List<HighEcpmPositionConfigItem>> callback) {
        // This is stamped before the request, and loadHighEcpm later receives it.
        lastRequestTime = System.currentTimeMillis();

        // Read before the request, so a failure falls back to the config saved when this call
        // began.
        HighEcpmPositionConfigBean cachedConfig = AdPositionConfigs.getHighEcpmConfig();
        AdPositionLoader manager = AdPositionLoader.getInstance(SceneAdSdk.getApplication());
        manager.requestHighEcpmConfig(new RequestCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {

                // 刷新最后统一的配置时间
                lastConfigTime = System.currentTimeMillis();
                // Both times are set to the same moment. The callback receives its items before
                // the new config is saved.
                configResponseTime = System.currentTimeMillis();
                // 应用最新的高价值配置
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);

                List<HighEcpmPositionConfigItem> items = collectPoolConfigs(config);
                callback.onSuccess(items);
                // 保存配置
                AdPositionConfigs.saveHighEcpmConfig(config);
            }

            @Override
            public void onFail(String errorMessage) {
                // configResponseTime moves even on failure, but lastConfigTime does not, so expiry
                // still counts from the last successful fetch.
                configResponseTime = System.currentTimeMillis();
                // 数据错误埋点
                SceneErrorData sceneErrorData = new SceneErrorData();
                sceneErrorData.action = "获取高价值广告池配置";
                sceneErrorData.errorMessage = errorMessage;
                AdStatReporter.reportSceneError(sceneErrorData);
                // With a saved config the caller still gets onSuccess, so failure reaches callers
                // only when nothing was ever saved.
                if (cachedConfig != null) {
                    AdLog.i(LOG_TAG, " 《强制刷新》 高价值广告池，失败，使用上一次的缓存，回调成功");
                    // 失败之后的降级操作处理，直接使用上一次的配置缓存
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                    List<HighEcpmPositionConfigItem> items = collectPoolConfigs(cachedConfig);
                    callback.onSuccess(items);
                } else {
                    AdLog.i(LOG_TAG, " 《强制刷新》 高价值广告池，失败，也没有可供使用的缓存，回调失败！");
                    callback.onFail(errorMessage);
                }
            }
        });
    }

    /**
     * 获取配置，缓存未过期时直接使用缓存
     */
    public final void fetchConfigForFill(RequestCallback<List<HighEcpmPositionConfigItem>> callback) {
        // This is stamped on every call, including calls that make no network request.
        lastRequestTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = AdPositionConfigs.getHighEcpmConfig();
        // 1.判断时间是否过期
        boolean expired = isConfigExpired(config);
        // An expired or missing saved config causes a server request; otherwise the saved config
        // is used directly.
        if (expired) {
            // 过期后从服务器拉取新的配置
            AdPositionLoader manager = AdPositionLoader.getInstance(SceneAdSdk.getApplication());
            manager.requestHighEcpmConfig(new RequestCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {

                    // 刷新最后统一的配置时间
                    lastConfigTime = System.currentTimeMillis();
                    configResponseTime = System.currentTimeMillis();
                    // 应用最新的高价值配置
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);

                    List<HighEcpmPositionConfigItem> poolConfig = collectPoolConfigs(config);
                    callback.onSuccess(poolConfig);
                    // 保存配置
                    AdPositionConfigs.saveHighEcpmConfig(config);
                }

                @Override
                public void onFail(String errorMessage) {
                    // 最后统一的配置时间刷新
                    configResponseTime = System.currentTimeMillis();
                    // 数据错误埋点
                    SceneErrorData sceneErrorData = new SceneErrorData();
                    sceneErrorData.action = "获取高价值广告池配置";
                    sceneErrorData.errorMessage = errorMessage;
                    AdStatReporter.reportSceneError(sceneErrorData);

                    // This config is the saved one read before the request; the onSuccess
                    // parameter of the same name belongs only to that method.
                    if (config != null) {
                        BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);
                        List<HighEcpmPositionConfigItem> poolConfig = collectPoolConfigs(config);
                        callback.onSuccess(poolConfig);
                    } else {
                        // 若从服务器也未能获取到最新的配置，且缓存里也没有配置，则进行回调错误
                        callback.onFail(errorMessage);
                    }
                }
            });
        } else {
            // 若没有过期，直接使用缓存配置
            configResponseTime = System.currentTimeMillis();
            // With no network call, the callback runs before this method returns, and
            // lastConfigTime is left unchanged.
            BottomAdPoolManager.getInstance().applyHighEcpmConfig(config);
            List<HighEcpmPositionConfigItem> poolConfig = collectPoolConfigs(config);
            callback.onSuccess(poolConfig);
        }
    }
}
