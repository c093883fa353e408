/*
 * Enforces a minimum gap between shows of the same ad code id. recordShow stamps the
 * elapsed-realtime clock into lastShowTimes, and updateConfig rebuilds intervalConfigs from a
 * server response, keyed by ad type and then by platform. isLimited joins the two: it reads the
 * last show time, asks getIntervalLimit for the configured seconds and compares. Both maps are
 * static and shared by every caller, so the config has to be loaded and shows recorded before a
 * check can limit anything.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  广告展示间隔限制检查
 */

public class AdCacheRules {

    public final static String TAG = "ygsdk_AD_LOADER_INTERCEPT";

    /**
     *  记录每个代码位的最近一次展示时间
     */
    public final static Map<String, Long> lastShowTimes = new HashMap<>();


    /**
     *  记录服务器返回的与展示时间相关的配置
     */
    public final static Map<String, Map<String, AdConfigResponse.PlatformLimit>> intervalConfigs = new HashMap<>();


    /**
     * 检查该广告是否触发过展示间隔限制
     */
    public static boolean isLimited(AdLoader loader) {

        // The key is the code id, not the position id, so positions that share a code id share one
        // timestamp.
        Long lastTime = lastShowTimes.get(loader.getCodeId());

        // A code id with no recorded show is never limited, whatever the config says.
        if (lastTime == null) {
            AdLog.log(TAG, "检查当前广告：" + loader.getPositionId() + ", 代码位：" +
                loader.getCodeId() + ", 大类型：" + loader.getAdType() + ", 首次展示该物理位广告," +
                " 是否触发限制：" + false
            );
            return false;
        }

        Integer limit = getIntervalLimit(loader, true);

        // With no configured limit this stays 0 ms; a limit of 30 becomes 30000 ms.
        long intervalLimit = 0; // ms
        if (limit != null) {
            intervalLimit = limit * 1000L;
        }

        // elapsedRealtime counts from boot and keeps running in deep sleep, so changing the wall
        // clock does not alter the gap.
        long elapsedTime = SystemClock.elapsedRealtime() - lastTime;  // 距离上一次展示经过的时间， ms

        // The bound is inclusive: with 30000 ms, gaps of 12000 and of exactly 30000 ms are limited
        // and 30001 ms is not; with no limit only a 0 ms gap counts.
        boolean limited = elapsedTime <= intervalLimit;


        AdLog.log(TAG, "检查当前广告：" + loader.getPositionId() + ", 代码位：" +
            loader.getCodeId() + ", 大类型：" + loader.getAdType()
            + ", 当前展示时间间隔：" + elapsedTime +
            "ms，服务器配置最小展示间隔：" + intervalLimit + "ms, 是否触发限制：" + limited
        );

        return limited;
    }

    /**
     * 从config请求中初始化该配置信息
     */
    public static void updateConfig(AdConfigResponse response) {
        AdLog.log(TAG, "初始化广告展示时间限制-全局配置");
        // Clearing first makes this a replace rather than a merge, and a null response or null
        // impressionLimits leaves every ad unlimited.
        intervalConfigs.clear();

        if (response != null && response.impressionLimits != null) {
            for (AdConfigResponse.PositionLimit pl : response.impressionLimits) {
                Map<String, AdConfigResponse.PlatformLimit> platLimits = new HashMap<>();
                for (AdConfigResponse.PlatformLimit lt : pl.platformLimits) {
                    platLimits.put(lt.limitedPlatform, lt);
                }
                AdLog.log(TAG, "解析广告展示时间限制，大类型：" + pl.adPositionType);
                // A repeated adPositionType replaces the earlier map, just as a repeated
                // limitedPlatform keeps the later entry above.
                intervalConfigs.put(pl.adPositionType, platLimits);
            }
        }
    }

    /**
     * 检查是否存在展示时间间隔限制，返回该广告的配置的间隔限制
     *
     * @return 该广告的限制时间，秒
     */
    public static Integer getIntervalLimit(AdLoader loader, boolean isLog) {

        // 判断是否有配置了 展示时间 间隔限制
        boolean isEmpty = isConfigEmpty();
        // Null means no limit, and it comes back in four cases: nothing configured, no entry for
        // the ad type, no entry for the platform, or a bidding loader whose platform entry leaves
        // bidding free.
        if (isEmpty) {
            if (isLog) {
                AdLog.log(TAG, "服务器[未]配置任何展示间隔限制，当前广告位：" +
                        loader.getPositionId() + ", 代码位：" + loader.getCodeId());
            }
            return null;
        }

        String adType = String.valueOf(loader.getAdType());
        String platform = loader.getAdSource().getSourceType();
        // Client-side and server-side bidding both count as bidding.
        int reqEcpm = (loader.isBidding() || loader.isServerBidding()) ? 1 : 0;

        Map<String, AdConfigResponse.PlatformLimit> platformLimitMap = intervalConfigs.get(adType);
        if (platformLimitMap == null || platformLimitMap.size() == 0) {
            if (isLog) {
                AdLog.log(TAG, "服务器[未]配置大类型：" + adType + "，的相关展示间隔限制，当前广告位：" +
                        loader.getPositionId() + ", 代码位：" + loader.getCodeId());
            }
            return null;
        }

        AdConfigResponse.PlatformLimit platformLimit = platformLimitMap.get(platform);
        if (platformLimit == null) {
            if (isLog) {
                AdLog.log(TAG, "服务器[未]配置类型：" + adType + ", 平台：" +
                        platform + "，的相关展示间隔限制，当前广告位：" +
                        loader.getPositionId() + ", 代码位：" + loader.getCodeId());
            }
            return null;
        }

        // Bidding loaders skip the limit unless limitedBidding is set; other loaders always get
        // the platform's time.
        if (!platformLimit.limitedBidding && reqEcpm == 1) {
            if (isLog) {
                AdLog.log(TAG, "服务器配置类型：" + adType + ", 平台：" +
                        platform + "，为不限制Bidding, 当前广告位：" +
                        loader.getPositionId() + ", 代码位：" + loader.getCodeId());
            }
            return null;
        }

        if (isLog) {
            AdLog.log(TAG, "服务器配置类型：" + adType + ", 平台：" +
                    platform + "，的展示间隔限制为[" + platformLimit.limitedTime + "]秒，当前广告位："
                + loader.getPositionId());
        }

        return platformLimit.limitedTime;
    }

    /**
     * 记录该代码位的最近一次展示时间
     */
    public static void recordShow(AdLoader loader) {
        String reqId = loader.getCodeId();
        // Overwrites the previous entry, so only the latest show per code id is kept.
        lastShowTimes.put(reqId, SystemClock.elapsedRealtime());
    }

    /**
     * 当前管控组的配置是否为空
     *
     * @return true 空，未配置 false 非空， 已配置
     */
    public static boolean isConfigEmpty() {
        return intervalConfigs.size() == 0;
    }


    /**
     * 该Loader对应的上层业务，是否设置展示的间隔限制
     */
    public static boolean hasIntervalLimit(AdLoader loader) {
        // isLog is false so this yes/no check writes nothing to the log.
        Integer limit = getIntervalLimit(loader, false);
        return limit != null;
    }
}
