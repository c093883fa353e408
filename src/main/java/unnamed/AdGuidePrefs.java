/*
 * Keeps ad-guide dialog state in the key-value store named by NAME: the first-launch time, a daily
 * dialog quota, the auto-show flag with its timestamp, the click-protection interval and the last
 * ad-click time. Each method opens a new KeyValueStore and reads or writes one key; the only state
 * held in memory is the static firstOpen flag. checkFirstOpenApp should run early in startup so
 * that firstOpen is set before anything reads it. resetAutoShowDialogIfNewDay should be called
 * before isAutoShowDialog so that a flag left from an earlier day is cleared.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

/**
 * 广告引导弹窗本地存储
 */
public class AdGuidePrefs {
    // 本次启动是否为应用首次启动
    public static boolean firstOpen = false;

    /**
     * 存储名
     */
    private final static String NAME = "scenesdkother";

    /**
     * 首次打开时间
     */
    private final static String FIRST_OPEN_APP_TIME = "key_ad_guide_first_open_app_time";

    /**
     * 当前时间
     */
    private final static String CURRENT_TIME = "key_ad_guide_current_time";

    /**
     * 每天弹窗的限制次数
     */
    private final static String LIMIT_NUM_BY_DAY = "key_ad_guide_limit_num_by_day";

    /**
     * 是否自动弹窗
     */
    private final static String IS_AUTO_SHOW_DIALOG = "key_ad_guide_is_auto_show_dialog";

    /**
     * 自动弹窗时间
     */
    private final static String AUTO_SHOW_DIALOG_TIME = "key_ad_guide_auto_show_dialog_time";

    /**
     * 点击广告后的保护时间
     */
    private final static String PROTECT_TIME = "key_ad_guide_protect_time";

    /**
     * 点击广告的时间
     */
    private final static String CLICK_AD_TIME = "key_ad_guide_click_ad_time";

    /**
     * 应用首次启动
     */
    public static void checkFirstOpenApp(Context context) {
        // A non-positive stored time means no launch has been recorded. The first run writes the
        // current time, so every later process sees a positive value and leaves firstOpen false.
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        long time = kvs.getLong(FIRST_OPEN_APP_TIME);
        if (time <= 0) {
            firstOpen = true;
            AdLog.info("ygsdk_USER", "应用首次启动");
            kvs.putLong(FIRST_OPEN_APP_TIME, System.currentTimeMillis());
        } else {
            AdLog.info("ygsdk_USER", "应用[非]首次启动");
        }
    }

    /**
     * 获取首次打开时间
     * 默认 -> 0
     */
    public static long getFirstOpenAppTime(Context context) {
        long time = new KeyValueStore(context, NAME).getLong(FIRST_OPEN_APP_TIME);
        // Clamps any negative stored value to 0, so callers can treat 0 as never opened.
        return Math.max(time, 0);
    }

    /**
     * 保存当前时间
     */
    public static void setCurrentTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putLong(CURRENT_TIME, System.currentTimeMillis());
    }

    /**
     * 读取当前时间
     */
    public static long getCurrentTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        return kvs.getLong(CURRENT_TIME);
    }

    /**
     * 设置点击广告的保护时间
     */
    public static void setProtectTime(Context context, int second) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putInt(PROTECT_TIME, second);
    }

    /**
     * 获取点击广告的保护时间间隔
     */
    public static int getProtectTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        int time = kvs.getInt(PROTECT_TIME);
        // A zero or negative stored interval falls back to 86400 seconds, which is one day.
        return time <= 0 ? 86400 : time;
    }

    /**
     * 设置广告点击的时间
     */
    public static void setClickAdTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putLong(CLICK_AD_TIME, System.currentTimeMillis());
    }

    /**
     * 获取广告点击的时间
     */
    public static long getClickAdTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        return kvs.getLong(CLICK_AD_TIME);
    }

    /**
     * 设置限制的弹窗的次数
     */
    public static void setLimitNumByDay(Context context, int num) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putInt(LIMIT_NUM_BY_DAY, num);
    }

    /**
     * 获取限制的弹窗的次数
     */
    public static int getLimitNumByDay(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        return kvs.getInt(LIMIT_NUM_BY_DAY);
    }

    /**
     * 是否实现了弹窗的限制
     */
    public static boolean isLimitReached(Context context) {
        int num = getLimitNumByDay(context);
        // The quota counts down: zero or any negative value means no dialogs remain.
        return num <= 0;
    }

    /**
     * 减少限制的弹窗的次数
     */
    public static void decrementLimitNumByDay(Context context) {
        int num = getLimitNumByDay(context);
        // Reads and then writes with no lower bound, so repeated calls push the count below zero;
        // isLimitReached still returns true then.
        setLimitNumByDay(context, num - 1);
    }

    /**
     * 是否需要自动弹窗
     */
    public static boolean isAutoShowDialog(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        return kvs.getBoolean(IS_AUTO_SHOW_DIALOG, false);
    }

    /**
     * 做自动检测弹窗时候：设置以及调用
     */
    public static void setAutoShowDialog(Context context, boolean value) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putBoolean(IS_AUTO_SHOW_DIALOG, value);
        // Writing the flag also stamps the current time, so resetAutoShowDialogIfNewDay compares
        // days against the last flag change.
        setAutoShowDialogTime(context);
    }

    /**
     * 获取自动弹窗时间
     */
    public static long getAutoShowDialogTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        return kvs.getLong(AUTO_SHOW_DIALOG_TIME);
    }

    /**
     * 设置自动弹窗时间
     */
    public static void setAutoShowDialogTime(Context context) {
        KeyValueStore kvs = new KeyValueStore(context, NAME);
        kvs.putLong(AUTO_SHOW_DIALOG_TIME, System.currentTimeMillis());
    }

    /**
     * 做自动检测弹窗时候：是否需要重置数据
     */
    public static void resetAutoShowDialogIfNewDay(Context context) {
        long time = getAutoShowDialogTime(context);
        // With no timestamp yet, the flag is written as false, and that write also records the
        // current time for the next check.
        if (time <= 0) {
            setAutoShowDialog(context, false);
        } else {
            try {
                // Compares calendar days formatted in the default time zone, not elapsed
                // milliseconds. A time at 23:59 and one two minutes later, after midnight, count
                // as different days, while two times 20 hours apart on the same day match.
                String format = "yyyyMMdd";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                String last = sdf.format(time);
                String now = sdf.format(System.currentTimeMillis());
                // 不是同一天则重置
                if (!last.equals(now)) {
                    setAutoShowDialog(context, false);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取应用首次启动至今的小时数
     */
    public static int getDaysSinceFirstOpen(Context context) {
        long time = getFirstOpenAppTime(context);
        if (time <= 0) {
            return 0;
        } else {
            // Gives whole hours, truncated: 9,000,000 ms elapsed is 9000 seconds, which is 2
            // hours.
            return (int) ((System.currentTimeMillis() - time) / 1000 / 3600);
        }
    }


}
