/*
 * Tracks ad impressions per calendar day and derives a daily ARPU figure from them, keeping a show
 * count, summed eCPM, last ARPU and last impression date in an MMKV store. onAdLoaded passes the
 * loader's slot id and price to requestArpu. emitPrice then turns the price into a BigDecimal and
 * hands it to recordImpression. Under the write lock, recordImpression resets the counters when
 * the day changes, adds the impression and recomputes ARPU. It calls the callback only on the
 * first recorded day and only when the value changed, then persists everything as JSON. The
 * constructor restores that JSON, and Holder provides the single shared instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 用于记录广告的展示以及根据缓存的 ARPU 值计算当日的 ARPU 值
 */
public class ArpuCenter implements AdPriceSource {

    /**
     * 请注意，修改该值会导致上次缓存的 ARPU 数据被清除重置，请确保清楚该操作的含义
     */
    public static final String CACHE_NAME = "ARPU_CENTER_CACHE";

    /**
     * 首日访问标记，我们通过 ArpuCenter 内部记录第一次访问的时间来记录为首次访问
     */
    public static final String FIRST_DAY_KEY = "KEY_FIRST_DAY";

    /**
     * 存储缓存的 ARPU 值，我们通过查看缓存的当日的 arpu 值和实时计算的 arpu 值，来决定是否需要调上传
     */
    public static final String ARPU_CACHE_KEY = "ARPU_CACHE";
    public static final String LOG_TAG = "ygsdk_BEHAVIOR_ARPU_CENTER";
    /**
     * Guards the show count, eCPM total, ARPU and last day so that recordImpression's reset,
     * update, comparison and save run as one unit across threads.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Two moments count as the same day only when they format to the same yyyy-MM-dd string in the
     * device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final MMKV store = MMKVProvider.getMmkv(CACHE_NAME);

    /**
     * 累计展示次数，我们需要这个字段来记录当日的展示次数，以此来计算 ARPU，同时可以用来作为缓存记录
     */
    public int showCount = 0;

    /**
     * 用于计算 ECPM 的值，但是假如时间跨越某一天时，应当重置它的值为 0
     */
    public BigDecimal totalEcpm;

    /**
     * 当日 ARPU 的值，需要实时计算，并用于比较是否调用回调
     */
    public BigDecimal dayArpu;

    /**
     * 上次广告展示的日期，同样需要保存在缓存里
     */
    public String lastDay;

    /**
     * Restores the previous totals from the JSON under ARPU_CACHE_KEY, with lastDay coming back
     * from the cacheDayArpu field. With no cache, or a parse result of null, the BigDecimals fall
     * back to zero below and lastDay stays null.
     */
    public ArpuCenter() {
        // 从缓存中加载最后天数以及对应的 arpu 值
        final String strArpuData = store.getString(ARPU_CACHE_KEY, null);
        if (!TextUtils.isEmpty(strArpuData)) {
            ArpuData arpuData = JSON.parseObject(strArpuData, ArpuData.class);
            if (arpuData != null) {
                showCount = arpuData.currentShowCount;
                totalEcpm = new BigDecimal(arpuData.accumulativeEcpm);
                dayArpu = new BigDecimal(arpuData.accumulativeArpu);
                lastDay = arpuData.cacheDayArpu;
            }
        }
        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }
        if (dayArpu == null) {
            dayArpu = new BigDecimal(0);
        }
    }

    /**
     * Returns the instance held by Holder, so every caller shares one set of counters and one
     * lock.
     */
    public static ArpuCenter getInstance() {
        return Holder.getInstance();
    }

    @Override
    public int getPriority() {
        return 10;
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, ArpuCallback callback) {
        // A null loader records nothing.
        if (adLoader == null) {
            return;
        }
        final String slotId = adLoader.getSlotId();
        final double adPrice = adLoader.getPrice();
        requestArpu(slotId, adPrice, callback);
    }

    /**
     * 请求展示量 & 累计 ECPM，根据这两个值换算 ARPU
     *
     * @param slotId   代码位 id
     * @param price    广告价格，也就是 ECPM
     * @param callback ARPU 值变化时的回调
     */
    public final void requestArpu(final String slotId, final double price, final ArpuCallback callback) {
        // emitPrice calls back synchronously, so the impression is recorded on the caller's thread
        // before this method returns.
        emitPrice(price, targetPrice -> recordImpression(slotId, callback, targetPrice));
    }

    /**
     * Failed loads leave all counters unchanged.
     */
    @Override
    public void onAdFailed(ArpuCallback callback) {
        // do nothing
    }

    private void recordImpression(String slotId, ArpuCallback callback, BigDecimal impressionPrice) {
        // 添加锁
        lock.writeLock().lock();
        try {
            // 首先记录一些信息
            AdLog.log(LOG_TAG, "此次广告展示的代码位：" + slotId);
            AdLog.log(LOG_TAG, "此次广告展示的ECPM：" + impressionPrice);
            // 检查 lastDay 是不是当日，如果不是，则需要重置累计的展示次数和累计 ECPM
            if (!isSameDay(lastDay)) {
                showCount = 0;
                totalEcpm = new BigDecimal(0);
                dayArpu = new BigDecimal(0);
            }

            AdLog.log(LOG_TAG, "当前累计的广告展示次数：" + showCount);
            AdLog.log(LOG_TAG, "当前累计的ECPM：" + totalEcpm.toString());
            AdLog.log(LOG_TAG, "当前ARPU值：" + dayArpu.toString());

            // 更新累计展示次数和 ECPM
            showCount++;
            totalEcpm = totalEcpm.add(impressionPrice);

            AdLog.log(LOG_TAG, "操作后累计的广告展示次数：" + showCount);
            AdLog.log(LOG_TAG, "操作后累计的ECPM：" + totalEcpm.toString());
            // 计算当前的 ARPU
            BigDecimal arpu = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            AdLog.log(LOG_TAG, "操作后累计的ARPU值：" + arpu.toString());

            // 首先判断是不是第一天访问
            if (isFirstDay()) {
                AdLog.log(LOG_TAG, "首日访问");
                // 如果 arpu 值相较于上次的不相等，则可以调用回调
                if (arpu.compareTo(dayArpu) != 0) {
                    AdLog.log(LOG_TAG, "ARPU值发生改变，上传");
                    if (callback != null) {
                        callback.onArpuChanged(arpu.toString());
                    }
                }
            } else {
                // 非首日直接不上传
                AdLog.log(LOG_TAG, "非首日访问");
            }
            AdLog.log(LOG_TAG, "-----分隔线-----");
            // 缓存 arpu 值
            dayArpu = arpu;
            lastDay = dateFormat.format(System.currentTimeMillis());

            // Saving on each impression lets the constructor resume the same day's totals after a
            // restart.
            final String strArpuData = ArpuData.toJson(showCount, totalEcpm.toString(), dayArpu.toString(), lastDay);
            store.putString(ARPU_CACHE_KEY, strArpuData);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 根据记录的首日时间戳来判断今日是否为首日
     *
     * @return true 为首日，false 为非首日
     */
    public final boolean isFirstDay() {
        final String firstDateStr = store.getString(FIRST_DAY_KEY, null);
        if (TextUtils.isEmpty(firstDateStr)) {
            store.putString(FIRST_DAY_KEY, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        // The first day is one calendar date only: once today's string differs from the stored
        // one, this stays false for good.
        return firstDateStr.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 检查参数日期与现在的日期是否为同一天，这样可以用来判断是否需要重置累计的展示次数和累计 ECPM
     *
     * @param date 日期字符串
     * @return true 为同一天，false 为不同天
     */
    public final boolean isSameDay(final String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }
        return date.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 直接将价格的 double 值转为 BigDecimal
     *
     * @param callback 价格回调
     */
    public void emitPrice(final double price, PriceCallback callback) {
        // BigDecimal.valueOf goes through Double.toString, so a price of 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        callback.onPrice(BigDecimal.valueOf(price));
    }

    public BigDecimal getDayArpu() {
        return dayArpu;
    }

    public interface PriceCallback {
        void onPrice(BigDecimal price);
    }

    public static class ArpuData {
        @JSONField(name = "currentAdShowCount")
        public int currentShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int currentShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            ArpuData data = new ArpuData();
            data.currentShowCount = currentShowCount;
            data.accumulativeEcpm = accumulativeEcpm;
            data.accumulativeArpu = accumulativeArpu;
            data.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(data);
        }
    }

    /**
     * The nested class defers building the instance, with its cache read, until Holder is first
     * accessed.
     */
    public static class Holder {
        public static final ArpuCenter instance = new ArpuCenter();

        public static ArpuCenter getInstance() {
            return instance;
        }
    }

}
