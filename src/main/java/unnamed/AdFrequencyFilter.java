/*
 * Throttles loads of CSJ ad code ids that the network has answered with error 20001 and the exact
 * text in filterMessage. onInterceptFailed adds such an id to blacklistedKeys and removes it on
 * any other failure. intercept then returns 5 for a blacklisted, configured id on a random
 * filterPercent share of calls, and 0 otherwise. Both entry points call resetIfNewDay first, so
 * the blacklist lasts only until the day of month changes, and updateConfig enables the filter
 * only for a non-empty id list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 策略2（20001无填充）
 */
public class AdFrequencyFilter implements AdLoaderInterceptor {

    public int filterPercent;
    public List<String> filterIds;

    public final int targetErrorCode = 20001;
    public final String filterMessage = "该代码位请求量过大且消耗过低，因此填充率控制在10%以内，该策略每日生效，如果当天该代码位的消耗上涨或请求量小于5000，则次日不会命中该策略";
    // 记录的日期（n号）
    public int lastDayOfMonth = -1;
    // 黑名单
    public Set<String> blacklistedKeys = new HashSet<>();
    // 策略是否开启
    public boolean enabled = false;

    @Override
    public int intercept(String sdkPlacementId, String adSdkName,
                         String adCodeId, boolean fromCache, boolean isRefresh) {
        if (!enabled) {
            return 0;
        }
        // 只针对穿山甲的广告生效
        if (!"CSJ".equals(adSdkName)) {
            return 0;
        }
        // onInterceptFailed does not check filterIds, so the blacklist can hold ids that this test
        // never lets reach the draw.
        if (fromCache
                || isRefresh
                || TextUtils.isEmpty(adCodeId)
                || filterIds == null
                || !filterIds.contains(adCodeId)) {
            return 0;
        }

        // 隔天0点重置缓存
        resetIfNewDay();

        // 是否命中概率
        String key = toKey(adCodeId);
        // The lookup key here is the ad code id, the same value onInterceptFailed stores.
        boolean existBlacklist = blacklistedKeys.contains(key);
        if (existBlacklist) {
            // nextInt(100) yields 0 to 99, so filterPercent 10 matches 10 of 100 values; 0 or
            // below never matches and 100 or above always does.
            boolean match = new Random().nextInt(100) < filterPercent;
            if (match) {
                AdLog.log("AdFrequency2",
                        "限填充，上次在黑名单，命中过滤，" + sdkPlacementId);
            } else {
                AdLog.log("AdFrequency2",
                        "限填充，上次在黑名单，没有命中过滤，" + sdkPlacementId);
            }
            return match ? 5 : 0;
        }
        return 0;
    }

    public final void resetIfNewDay() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);

        // -1 means no day is recorded yet, so the first call only stores today; after that, any
        // change in the day-of-month number empties the blacklist.
        if (lastDayOfMonth == -1) {
            // 初始化
            lastDayOfMonth = today;
        } else if (lastDayOfMonth != today) {
            // 新的一天，清空缓存
            blacklistedKeys.clear();
            lastDayOfMonth = today;
        }
    }

    public final String toKey(String sdkPlacementId) {
        return sdkPlacementId;
    }

    /**
     * 根据加载失败的错误码和错误信息更新黑名单
     */
    @Override
    public void onInterceptFailed(String sdkPlacementId, String adCodeId,
                                  String adSdkName, int errCode, String errMsg) {
        if (!enabled) {
            return;
        }
        // 只针对穿山甲的广告生效
        if (!"CSJ".equals(adSdkName)) {
            return;
        }

        // 隔天0点重置缓存
        resetIfNewDay();

        // Code and full message must both match exactly; any other failure for the same id removes
        // it, so one different error lifts the throttling.
        if (errCode == targetErrorCode && filterMessage.equals(errMsg)) {
            String key = toKey(adCodeId);
            if (blacklistedKeys.add(key)) {
                AdLog.log("AdFrequency2",
                        "限填充，加入黑名单，" + adCodeId + "   " + sdkPlacementId);
            }
        } else {
            String key = toKey(adCodeId);
            if (blacklistedKeys.remove(key)) {
                AdLog.log("AdFrequency2",
                        "限填充，离开黑名单，" + adCodeId + "   " + sdkPlacementId + errCode + "  " + errMsg);
            }
        }
    }

    @Override
    public void onIntercepted(String sdkPlacementId, String adCodeId, String adSdkName) {

    }

    public void updateConfig(int percent, List<String> ids) {
        this.filterPercent = percent;
        this.filterIds = ids;
        // A null or empty list turns both intercept and onInterceptFailed into no-ops.
        this.enabled = filterIds != null && filterIds.size() > 0;
        String idsToStr = ids != null ? ids.toString() : "空";
        AdLog.log("AdFrequency2",
                "策略2(20001无填充)：拿到配置" + percent + "%跳过，过滤人群id：" + idsToStr + "，"
                        + (enabled ? "开启" : "关闭") + "策略过滤");
    }
}
