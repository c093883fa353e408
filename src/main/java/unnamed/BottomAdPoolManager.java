/*
 * A singleton that keeps a fallback ad cache stocked for each configured ad type.
 * applyHighEcpmConfig or applyConfig stores poolConfig and rebuilds positionTypes. refreshConfig
 * re-fetches an expired config and then calls startPoolLoad, which refuses to run while a pass is
 * running or a delayed retry is pending. A pass walks one shared LinkedList head-first:
 * fillPoolItem either starts an AdWorker whose load callbacks call loadItems again, or drops the
 * item and recurses. When the list is empty, checkFillFinished compares cache counts against
 * minimums and reschedules itself up to maxRetry times.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 兜底广告池：按下发配置填充各广告类型的兜底缓存
 */
public class BottomAdPoolManager {

    public static final String TAG = "ygsdk_AD_LOAD_BOTTOM_AD_POOL";

    /**
     * DEFAULT_MAX_CACHE_COUNT is both the starting value of maxRetry and the step that
     * applyHighEcpmConfig adds to each type's minimum.
     */
    public static final int DEFAULT_MIN_CACHE_COUNT = 2;
    public static final int DEFAULT_MAX_CACHE_COUNT = 2;

    /**
     * Delay in milliseconds that scheduleRetry passes to scheduleDelayedFill, so 30000 ms gives a
     * 30 second wait.
     */
    public static final int RETRY_DELAY_MS = 30 * 1000;//30秒后重试

    public static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Set by scheduleDelayedFill and cleared by runDelayedFill. While it is true, startPoolLoad
     * returns early, so only one delayed rerun waits at a time.
     */
    public boolean delayed = false;
    /**
     * Counts consecutive delayed reruns. It is incremented in scheduleRetry and reset to 0 when
     * every type is satisfied or when the limit is hit.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards cacheCounts: isCacheSatisfied takes the read lock, while incrementCache and
     * decrementCache take the write lock.
     */
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();//加载计数读写锁


    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stays null until a config is applied; while it is null, startPoolLoad does nothing and
     * getMinCacheCount returns 0 for every type.
     */
    public BottomAdPoolConfig poolConfig;

    //此配置为下发的bottom_ad_pool,兜底池对象，广告回调后将此广告位从配置列表中remove掉，所有广告加载完成再检查是否有缓存不足的类型重新加载

    public final Set<Integer> positionTypes = new HashSet<>();

    /**
     * The flag must be cleared before refreshConfig runs, because startPoolLoad rejects any start
     * while delayed is true and would otherwise block its own retry.
     */
    private void runDelayedFill() {
        delayed = false;
        AdLog.debug(TAG, "延时任务开始工作，开始扫描兜底池");
        this.refreshConfig();
    }

    /**
     * Starts at 2 and only grows: with type minimums 1 and 3, applyHighEcpmConfig sets it to
     * max(2, 1+2, 3+2) = 5. applyConfig leaves it unchanged.
     */
    public int maxRetry = DEFAULT_MAX_CACHE_COUNT;

    //每个广告类型正在加载中的个数
    public final Map<String, Integer> cacheCounts = new HashMap<>();

    //是否正在填充，正在填充时不重复启动
    public final AtomicBoolean filling = new AtomicBoolean(false);

    /**
     * Compares the number of loads in flight for the key (0 if absent), not the ads actually
     * cached, against the type's minimum. With minimum 2 and one load running it returns false, so
     * fillPoolItem may start another load; with minimum 0 it returns true.
     */
    public final boolean isCacheSatisfied(String cacheKey, int positionType) {
        cacheLock.readLock().lock();
        try {
            Integer count = cacheCounts.get(cacheKey);
            return (count != null ? count : 0) >= getMinCacheCount(positionType);
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 刷新兜底池
     * 配置过期时先重新请求配置，再启动池加载
     */
    public void refreshConfig() {
        // 1. 检查配置是否过期
        if (isConfigExpired()) {
            // Both callbacks call startPoolLoad, so a failed fetch still leads to a load attempt
            // with whatever poolConfig already holds.
            AdLog.warn(TAG, "兜底池配置已过期，重新请求服务器配置");
            HighEcpmPoolManager.getInstance().fetchConfig(new RequestCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    // 继续后续逻辑
                    startPoolLoad();
                }

                @Override
                public void onFail(String error) {
                    // 失败也继续后续逻辑
                    startPoolLoad();
                }
            });
            // Returning here makes startPoolLoad run only once, from inside the callback.
            return;
        }
        // 2. 启动池加载
        startPoolLoad();
    }


    /**
     * The bottom pool has no expiry of its own; it reuses the high-eCPM manager's expiry check on
     * the global high-eCPM config.
     */
    public final boolean isConfigExpired() {
        HighEcpmPositionConfigBean config = AdPositionConfigs.getHighEcpmConfig();
        return HighEcpmPoolManager.getInstance().isConfigExpired(config);
    }

    /**
     * A null config is ignored and the previous poolConfig stays; otherwise the success and error
     * lists become the new pool config.
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        if (config == null) return;
        this.poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        AdLog.debug(TAG, "请求/刷新 兜底池配置成功");
        //1.解析配置需要监听的类型
        parsePositionTypes(this.poolConfig);
        //2.解析最大重试次数
        for (Integer pool : positionTypes) {
            //设置一个阶梯，最小池个数 + 2 为原则
            int maxFillCount = getMinCacheCount(pool) + DEFAULT_MAX_CACHE_COUNT;
            // Math.max means a config with smaller minimums never lowers a limit set by an earlier
            // one.
            this.maxRetry = Math.max(this.maxRetry, maxFillCount);
        }
    }

    /**
     * Unlike applyHighEcpmConfig, this replaces the config and positionTypes but leaves maxRetry
     * untouched.
     */
    public void applyConfig(BottomAdPoolConfig config) {
        if (config == null) return;
        this.poolConfig = config;
        AdLog.debug(TAG, "请求兜底池配置成功");
        //1.解析配置需要监听的类型
        parsePositionTypes(config);
    }


    /**
     * The guards run in a fixed order: missing config, pass already running, retry pending. Only
     * after all three is a new item list built.
     */
    public void startPoolLoad() {
        if (poolConfig == null) {
            AdLog.warn(TAG, "兜底池广告配置获取失败，无法启动");
            return;
        }

        if (isRequesting()) {
            AdLog.warn(TAG, "兜底池广告正在请求中，不需要重复启动");
            return;
        }

        if (isFillDelayed()) {
            AdLog.warn(TAG, "兜底池广告正在延时重试等待中，不需要重复启动");
            return;
        }

        // Each pass gets a fresh list that loadItems consumes by removal, so poolConfig's own
        // lists are not shrunk.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectItems(this.poolConfig);
        if (!items.isEmpty()) {
            loadItems(items);
        } else {
            AdLog.warn(TAG, "未启用兜底池功能，配置兜底池列表为空");
        }
    }

    /**
     * 解析出兜底池监听的类型数组
     * 多次重复广告类型不会重复监听
     *
     * @param poolConfig 兜底配置
     */
    public final void parsePositionTypes(BottomAdPoolConfig poolConfig) {
        //获取成功的广告位
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = poolConfig.poolConfigs;

        // Clearing first stops types dropped from the new config from being checked. Only success
        // entries are added, so error-only types are never checked by checkFillFinished.
        this.positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean config : poolConfigs) {
                int position = config.getAdPositionType();
                positionTypes.add(position);
                AdLog.debug(TAG, "解析得下发兜底池，广告类型为：" + position);
            }
        }
    }

    /**
     * 判断指定广告位是否启用兜底池，由全局配置的过滤规则决定
     *
     * @param adPosition 广告位
     * @param config     广告位配置
     * @return 是否启用兜底池
     */
    public boolean isBottomPoolEnabled(String adPosition, PositionConfigBean config) {
        // Returns false only when the first filter whose adType matches has a non-empty
        // positionIds containing adPosition. A null config, a missing global config, an empty
        // filter list, no matching type, or empty ids all give true. For example, ids ["101"] with
        // adPosition "101" give false.
        AdConfigResponse globalConfig = AdPositionConfigs.getGlobalConfig();
        if (config != null && globalConfig != null) {
            List<AdConfigResponse.PoolConfig> filters = globalConfig.basePoolConfigList;
            if (filters != null && filters.size() != 0) {
                // The full filter list is logged only in debug mode.
                if (SceneAdSdk.isDebug()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("当前全局兜底池过滤配置为：");
                    for (AdConfigResponse.PoolConfig filter : globalConfig.basePoolConfigList) {
                        builder.append("类型【");
                        builder.append(filter.adType);
                        builder.append("】:");
                        List<String> positions = filter.positionIds;
                        if (positions != null) {
                            for (String position : positions) {
                                builder.append(position);
                                builder.append(", ");
                            }
                        }
                        builder.append("=======");
                    }
                    AdLog.debug(TAG, builder.toString());
                }
                int adPositionType = config.getAdPositionType();
                // The loop returns at the first filter with a matching type, so later filters of
                // the same type are never read.
                for (AdConfigResponse.PoolConfig filter : globalConfig.basePoolConfigList) {
                    if (adPositionType == filter.adType) {
                        List<String> positions = filter.positionIds;
                        if (positions != null && !positions.isEmpty()) {
                            boolean enabled = !filter.positionIds.contains(adPosition);
                            AdLog.debug(TAG, "检查当前广告位：" + adPosition + ", 类型：" + adPositionType + ", 是否启用兜底池: " + enabled);
                            return enabled;
                        }
                        AdLog.debug(TAG, "当前广告类型：" + adPositionType + ", 没有配置广告位过滤规则，视为支持兜底池");
                        return true;
                    }
                }
                AdLog.debug(TAG, "当前广告类型：" + adPositionType + ", 没有配置广告位过滤规则，视为支持兜底池");
                return true;
            }
        }
        AdLog.warn(TAG, "全局配置没有兜底池过滤配置，默认开启兜底池");
        return true;
    }

    /**
     * 检查所有配置的广告位是否满足最小缓存数量，不满足就延时重试
     */
    public final void checkFillFinished() {
        AdLog.debug(TAG, "开始检查兜底池缓存个数是否达标");
        boolean needsFill = false;
        // The loop does not break early, so needsFill logs the count for every type.
        for (Integer position : positionTypes) {
            if (needsFill(position)) {
                needsFill = true;
            }
        }

        if (needsFill) {
            scheduleRetry();
        } else {
            AdLog.info(TAG, "兜底池广告填充完成, 并重置计数");
            retryCount.set(0); // 重置计数器
        }
    }


    public final void scheduleRetry() {
        // The attempt is counted before the comparison. With maxRetry 2, the first call gets 1 and
        // schedules a rerun; the second gets 2, stops and resets. So at most maxRetry minus 1
        // reruns happen in a row.
        int attempt = retryCount.incrementAndGet();//加一次重试次数
        if (attempt >= maxRetry) {
            AdLog.warn(TAG, "连续延时填充兜底池次数达到上限：" + maxRetry + "，暂停延时填充，并重置计数");
            retryCount.set(0); // 重置计数器
            return;
        } else {
            scheduleDelayedFill(RETRY_DELAY_MS);
            AdLog.debug(TAG, "兜底池广告缓存数据不满足配置，延时30S再次重试，当前重试次数为：" + attempt + ", 最大重试次数为：" + maxRetry);
        }
    }

    public final void scheduleDelayedFill(long delay) {
        // The flag is set before posting, so startPoolLoad calls made during the wait are refused.
        delayed = true;
        ThreadUtil.postDelayed(this::runDelayedFill, delay);
        AdLog.debug(TAG, "延时填充兜底池任务已添加，延时：" + delay / 1000 + "秒");
    }

    public final boolean isFillDelayed() {
        return delayed;
    }

    /**
     * True from the first non-empty loadItems call until the list is drained.
     */
    public final boolean isRequesting() {
        return filling.get();
    }

    /**
     * 逐个加载兜底池元素，全部处理完后检查缓存是否达标
     */
    public final void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // An empty list ends the pass: filling is cleared first so that a retry scheduled by
        // checkFillFinished can start again.
        if (items == null || items.isEmpty()) {
            filling.set(false);
            AdLog.debug(TAG, "兜底池加载完成");
            // 检查所有需要监控的广告位类型是否满足缓存要求
            checkFillFinished();// 所有类型的缓存数量都满足了，那么就认为此次扫描结束了
            return;
        }
        // Set before the first request so that a concurrent startPoolLoad is rejected for the
        // whole pass.
        filling.set(true);
        fillPoolItem(items);
    }

    /**
     * 请求广告
     *
     * @param items 广告池集合
     */
    public final void fillPoolItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Always takes the head item. loadItems guarantees the list is non-empty, and the same
        // list is shared with the callbacks below.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        AdLog.debug(TAG, "检查是否开始兜底池广告：" + adPoolId + ", 类型：" + adPositionType);
        String position = String.valueOf(adPositionType);

        //判断当前兜底池缓存个数是否小于最小缓存个数
        boolean needsFill = needsFill(adPositionType);
        // Two separate limits apply. needsFill compares real cached ads with the minimum, and
        // isCacheSatisfied compares loads in flight with it. With minimum 2, one cached ad and
        // none in flight, a load starts. A type whose minimum is 0 (error-only or unconfigured)
        // never loads.
        if (needsFill && !isCacheSatisfied(position, adPositionType)) {//需要缓存并且没达标才触发加载兜底池
            // Counted before the asynchronous load, so later items of the same type in this pass
            // see it in flight.
            incrementCache(position);
            AdEventListener mAdEventListener = new AdEventListener(adPoolId);
            new AdWorker(SceneAdSdk.getApplication(), mAdEventListener, new NotificationParams(), new NoOpAdListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    super.onAdFailed(errorMsg);
                    // Failure also advances the chain, so one bad item does not stop the pass; the
                    // in-flight count is released first.
                    decrementCache(position);
                    AdLog.info(TAG, "兜底广告加载失败，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
                    loadItems(items);//继续加载下一个
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // After a load, the next loadItems call sees a lower in-flight count for this
                    // type.
                    decrementCache(position);
                    AdLog.info(TAG, "兜底广告加载成功，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
                    loadItems(items);//继续加载下一个
                }
            }).loadWithFillConfig(new FillPoolInfo(item));
            // Dropping the head means the next loadItems call from a callback moves on to the
            // following item.
            items.remove(item);//注意去掉，不然会重复加载
            AdLog.info(TAG, "开始填充兜底广告，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
        } else {
            //不需要填充的时候，不走广告请求
            AdLog.info(TAG, "当前广告组在兜底" + (needsFill ? "正在填充中" : "缓存池已满足个数") + "，不需要继续填充，物理广告位：" + adPoolId + "，广告类型：" + adPositionType);
            items.remove(item); // 移除已处理项
            // Skipped items are handled synchronously and recursively, without waiting on any
            // callback.
            loadItems(items); // 继续处理下一个
        }

    }

    /**
     * 是否需要填充
     *
     * @param adPositionType 当前要加载的广告位置
     * @return 是否需要填充
     */
    public final boolean needsFill(int adPositionType) {
        // 每个类型检查自己的最小缓存
        int currentCount = getCacheCount(adPositionType);
        // Compares the real cache count from the bottom pool factory with the configured minimum.
        int minCache = getMinCacheCount(adPositionType);
        boolean needsFill = currentCount < minCache;
        AdLog.debug(TAG, "兜底池缓存，类型【" + adPositionType + "】的缓存个数："
                + currentCount + "，配置的最小缓存个数为：" + minCache
                + "，是否需要填充：" + needsFill);
        return needsFill;
    }


    //获取当前缓存个数
    public final int getCacheCount(int adPositionType) {
        // The key is the type written as a decimal string, the same key fillPoolItem uses for
        // cacheCounts.
        return AdCachePool.getBottomPoolFactory().getCount(String.valueOf(adPositionType), false);
    }

    //获取此广告类型的最小缓存个数
    public final int getMinCacheCount(int adPositionType) {
        //1.优先获取成功给定最小缓存个数配置
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            // Success entries are checked first, and the first match wins. An error item therefore
            // loads only if its type also has a success entry.
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    int minCacheAdCount = item.minCacheAdCount;
                    AdLog.debug(TAG, "广告类型[" + adPositionType + "]配置的最小兜底缓存个数为：" + minCacheAdCount);
                    return minCacheAdCount;
                }
            }
        }
        //配置找不到，尝试找失败的，如果找到的是配置失败的就不需要缓存了，返回0
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            // A type listed only among error entries gets minimum 0, so needsFill is false and it
            // is never requested.
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    AdLog.warn(TAG, "兜底池[" + item.getAdPoolId() + "]配置异常: " + item.errorMsg + ", 返回个数0，不触发该兜底广告位");
                    return 0; // 配置错误返回0，不需要缓存
                }
            }
        }
        //都找不到，返回0，不触发该兜底广告位
        AdLog.debug(TAG, "广告类型[" + adPositionType + "]没有配置最小兜底缓存个数, 返回个数0，不触发该兜底广告位");
        // An unknown type also gets 0, which keeps it out of every fill and retry decision.
        return 0;
    }

    public final void incrementCache(String position) {
        cacheLock.writeLock().lock();
        try {
            Integer oldVal = cacheCounts.get(position);
            // An absent key starts at 1.
            int val = oldVal == null ? 1 : oldVal + 1;
            cacheCounts.put(position, val);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    // 扣减加载计数（加载完成）
    public final void decrementCache(String position) {
        cacheLock.writeLock().lock();
        try {
            // Requires a prior incrementCache for the same key, as fillPoolItem does; the result
            // is clamped so it never goes below 0.
            int count = cacheCounts.get(position) - 1;
            count = Math.max(0, count);//减到0为止
            cacheCounts.put(position, count);
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Success items come first and error items after, so a pass tries the success entries first.
     * Null or empty lists are skipped.
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig poolConfig) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> allItems = new LinkedList<>();
        //获取成功的广告位
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successList = poolConfig.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            allItems.addAll(successList);
        }
        //获取失败的广告位
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = poolConfig.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            allItems.addAll(errorPoolConfigs);
        }
        return allItems;
    }

}
