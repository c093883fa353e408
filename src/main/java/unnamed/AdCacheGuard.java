/*
 * Detects when an ad about to be shown repeats a material already held in one of four cache pools,
 * flags those cached loaders as duplicates, and reloads their positions when nothing else can fill
 * them. checkDuplicateMaterial first asks isServerEnabled for a matching server rule. It then runs
 * collectDuplicates over the normal, high-price, shared and fallback pools into one map, and
 * reloadDuplicates consults needsLoading before starting a fresh AdWorker. A static AtomicBoolean
 * lets one scan run at a time. A per-day material record store is purged and reloaded once
 * lastResetTime falls on another day.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdCacheGuard {

    public static final String LOG_TAG = "ygsdk_WIND_CONTROL";

    /**
     * Set by compareAndSet at the start of a scan and cleared in a finally block, so a second
     * caller arriving mid-scan is skipped rather than queued.
     */
    public static final AtomicBoolean checking = new AtomicBoolean();

    public static String sessionKey = "";
    public static String sessionId = "";
    /**
     * Written by refreshWindControlData on the background thread and read by resetIfNewDay on
     * caller threads, hence volatile.
     */
    public static volatile long lastResetTime = 0;

    /**
     * The stamp is only updated when the queued refresh runs, so calls made before then can queue
     * further refreshes.
     */
    public static void resetIfNewDay() {
        if (!TimeHelper.isSameDay(lastResetTime, TimeHelper.now())) {
            AdLog.debug(LOG_TAG, "检测到跨天行为，再次触发风控-素材的数据初始化");
            //删除旧的数据，将新的今日数据刷入内存
            initWindControlData();
        }
    }

    /**
     * 先检查服务器的配置是否允许开此种类型的素材重复控制，然后，双重检查下sdk内部是否有相同的素材。
     */
    public static void checkDuplicateMaterial(Context context, String posKey, String requestId, String positionTypeStr, int positionType, boolean isBidPrice) {
        // isServerEnabled runs before the requestId check; the skip is logged only when requestId
        // is non-empty, so an empty requestId returns silently.
        if (!isServerEnabled(posKey, positionType, isBidPrice) || TextUtils.isEmpty(requestId)) {
            if (!TextUtils.isEmpty(requestId)) {
                AdLog.debug(LOG_TAG, "服务端未开启[" + posKey + "]该类型[" + positionType + "]的" + (isBidPrice ? "Bid" : "瀑布流") + "素材重复控制");
            }
            return;
        }
        AdLog.debug(LOG_TAG, "开始检测缓存池是否有相同的素材，代码位[" + positionTypeStr + "], requestId：" + requestId);
        // Only the caller that flips false to true scans; a concurrent caller logs and returns, so
        // its requestId is not checked in that round.
        if (checking.compareAndSet(false, true)) {
            try {
            // One map for all four pools, keyed by position id, so a later match for the same
            // position replaces an earlier one and that position is reloaded once.
            ArrayMap<String, AdLoader> duplicates = new ArrayMap<>();
            AdLog.debug(LOG_TAG, "开始检测普通池");
            collectDuplicates(AdCachePools.normalPool().getAllAdLoader(), posKey, requestId, positionTypeStr, duplicates,
                    "普通池-");
            AdLog.debug(LOG_TAG, "开始检测高价池");
            collectDuplicates(AdCachePools.highPricePool().getAllAdLoader(), posKey, requestId, positionTypeStr, duplicates,
                    "高价池-");
            AdLog.debug(LOG_TAG, "开始检测共享池");
            collectDuplicates(AdCachePools.sharedPool().getAllAdLoader(), posKey, requestId, positionTypeStr, duplicates,
                    "共享池-");
            AdLog.debug(LOG_TAG, "开始检测兜底池");
            collectDuplicates(AdCachePools.fallbackPool().getAllAdLoader(), posKey, requestId, positionTypeStr, duplicates,
                    "兜底池-");
            // The flag is reset after reloading, even when any step throws.
            reloadDuplicates(context, duplicates);
            } finally {
                checking.set(false);
            }
            AdLog.debug(LOG_TAG, "缓存池检测重复素材[结束]");
        } else {
            AdLog.debug(LOG_TAG, "上一轮检查正在进行中，本次跳过");
        }
    }

    /**
     * Returns before any data is reloaded; the purge and reload happen later on the background
     * thread.
     */
    public static void initWindControlData() {
        AdLog.debug(LOG_TAG, "拿到服务器时间，初始化风控-素材数据，并删除今天之前的旧数据");
        ThreadUtil.runAsync(() -> refreshWindControlData());
    }

    public static boolean containsCache(String posKey, String requestId) {
        return MaterialRecordStore.getInstance().contains(posKey, requestId);
    }

    /**
     * Each collected loader is reloaded only when needsLoading finds no pool still able to serve
     * its position; one log line is written if none qualified.
     */
    public static void reloadDuplicates(Context context, ArrayMap<String, AdLoader> duplicates) {
        if (duplicates == null || duplicates.isEmpty()) {
            return;
        }
        boolean requested = false;
        for (String key : duplicates.keySet()) {
            AdLoader adLoader = duplicates.get(key);
            if (adLoader != null && needsLoading(adLoader)) {
                reloadLoader(context, adLoader);
                requested = true;
            }
        }
        if (!requested) {
            AdLog.debug(LOG_TAG, "不需要重新填充广告位的素材");
        }
    }

    /**
     * A cached loader matches when its ad source type equals posKey, its code position id equals
     * positionTypeStr and its material id equals requestId; matches are flagged in place and left
     * in their set.
     */
    public static void collectDuplicates(Collection<? extends SortedSet<AdCacheEntry>> buckets, String posKey, String requestId,
                                          String positionTypeStr, ArrayMap<String, AdLoader> result, String source) {
        // A null or empty pool adds nothing to result.
        if (buckets == null || buckets.isEmpty()) {
            AdLog.info(LOG_TAG, "素材重复检测：" + source + "无缓存广告");
            return;
        }
        boolean found = false;
        //遍历整个缓存池，查询是否有带素材id + 代码位 +pos配置ID的缓存存在
        for (SortedSet<AdCacheEntry> set : buckets) {
            if (set == null) {
                continue;
            }
            for (AdCacheEntry poolEntry : set) {
                if (poolEntry == null) {
                    continue;
                }
                AdLoader loader = poolEntry.loader;
                if (loader == null) {
                    continue;
                }
                String loaderPositionTypeStr = loader.getCodePositionId();
                String loaderRequestId = loader.getMaterial().getMaterialId();

                // posKey and requestId are known non-empty here because checkDuplicateMaterial
                // filtered them before scanning.
                if (posKey.equals(loader.getAdSource().getSourceType())
                        && positionTypeStr.equals(loaderPositionTypeStr)
                        && requestId.equals(loaderRequestId)) {
                    //素材的id和key是相同的，说明当前素材是重复素材
                    String key = TextUtils.isEmpty(loader.getVirtualPositionId()) ? loader.getPhysicalPositionId() : loader.getVirtualPositionId();
                    AdLog.warn(LOG_TAG, "素材重复检测：" + source + "剔除素材重复的缓存" +
                            key + "：" + loader.getCodePositionId() + "，素材Id:" + loaderRequestId);
                    loader.setDuplicate(true);
                    loader.setState(8);
                    result.put(key, loader);
                    found = true;
                }
            }
        }
        if (!found) {
            AdLog.debug(LOG_TAG, "素材重复检测：" + source + "有缓存，但无重复素材Id[" + requestId + "]的缓存，正常");
        }
    }

    /**
     * The first reason found to skip is logged and returns false: no request context, a
     * high-price, fallback or startup-preload fill, or an ad still cached for the position in the
     * normal, high-price, shared or fallback pool.
     */
    public static boolean needsLoading(AdLoader adLoader) {
        if (adLoader == null || adLoader.getRequestContext() == null) {
            return false;
        }
        AdWorker context = adLoader.getRequestContext();
        if (context.isHighEcpmFill()) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-来源于高价池");
            return false;
        }
        if (context.isFallbackPool()) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-来源于兜底池");
            return false;
        }
        if (context.isRefreshFill()) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-来源于启动预加载");
            return false;
        }
        if (AdCachePool.getNormalPool().peekLoader(context.getRequestPosId()) != null) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-普通池有缓存");
            return false;
        }
        // A null config counts as not skipping, so the high-price pool is still consulted.
        boolean highPriceSkipped = context.getAdConfig() != null && context.getAdConfig().skipHighPricePool();
        if (!highPriceSkipped && AdCachePool.getHighEcpmPool().findLoader(context.getVPosIdString(), true) != null) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-高价池有缓存");
            return false;
        }
        if (AdCachePool.getFlatPool().findSharedLoader(context.getPosIdString(), context.getPosId(), context.getVPosIdString(), true) != null) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-共享池有缓存");
            return false;
        }
        // The fallback pool is counted by position type string rather than by position id.
        if (AdCachePool.getBottomPool().getCount(context.getAdPositionTypeString(), true) > 0) {
            AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "代码位" + adLoader.getCodePositionId() + "]无需加载-兜底池有缓存");
            return false;
        }

        return true;
    }

    /**
     * 根据服务端返回值判断，是否要重复素材控制。
     */
    public static boolean isServerEnabled(String posKey, int positionType, boolean isBidPrice) {
        // An empty platform key or a non-positive type turns the control off with no config
        // lookup.
        if (TextUtils.isEmpty(posKey) || positionType <= 0) {
            return false;
        }
        // A missing cached config or missing frequency block gives no rules, so the method returns
        // false.
        AdConfigResponse.ConfigData config = AdPositionConfigs.getCachedConfig() != null ? AdPositionConfigs.getCachedConfig().adReqFreqConfigDto : null;
        List<AdConfigResponse.MaterialRule> rulers = config != null ? config.adReqRepeatNotShowConfigList : null;
        if (rulers != null && rulers.size() > 0) {
            for (AdConfigResponse.MaterialRule ruler : rulers) {
                // The first rule whose platform equals posKey and whose type list holds
                // positionType decides. A rule for this platform without the type does not end the
                // search. Example: rule with types [1] and limitBid false, type 1: waterfall gives
                // true, bid gives false.
                if (posKey.equals(ruler.platform)) {
                    List<Integer> types = ruler.adPositionTypeList;
                    if (types != null && types.contains((Integer) positionType)) {
                        if (!isBidPrice) {
                            return true;
                        }
                        if (ruler.limitBid) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The time is stamped before the purge and reload, so resetIfNewDay calls made while they run
     * see the current day and do not queue another refresh.
     */
    public static void refreshWindControlData() {
        lastResetTime = TimeHelper.now();
        logDeletedCount();
        MaterialRecordStore.getInstance().loadTodayRecords();
    }

    /**
     * Records the shown material first, then queues the daily purge and reload if the day changed
     * since the last reset.
     */
    public static void deleteAndCheck(String posKey, String positionTypeStr, String requestId) {
        MaterialRecordStore.getInstance().record(posKey, positionTypeStr, requestId);
        resetIfNewDay();

    }

    public static void logDeletedCount() {
        AdLog.debug(LOG_TAG, "风控-素材数据，成功删除旧数据:" + MaterialRecordStore.getInstance().deleteOldRecords() + "条");
    }

    /**
     * Starts a new AdWorker for the loader's physical position with a fresh listener instead of
     * reusing the old loader; a null context or loader does nothing.
     */
    public static void reloadLoader(Context context, AdLoader adLoader) {
        if (context == null || adLoader == null) {
            return;
        }
        AdLog.info(LOG_TAG, "素材重复检测：广告[物理位" + adLoader.getPhysicalPositionId() + "]开始重新加载");
        AdEventListener adInfo = new AdEventListener(adLoader.getPhysicalPositionId());
        AdWorker requestConfig = new AdWorker(context, adInfo);
        requestConfig.load();
    }
}
