/*
 * Accumulates ad impressions and their eCPM for users registered within the last 24 hours and
 * derives an ARPU value from the running total. onAdShown passes the position id and shown eCPM to
 * trackImpression. That method drops impressions from users registered more than 24 hours ago and
 * otherwise hands the eCPM to EcpmConverter, whose callback runs recordImpression.
 * recordImpression updates the count, total and ARPU under the write lock, uploads the ARPU
 * through the callback when it changed, and persists all three as JSON in MMKV, which the
 * constructor reloads.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 记录 24h 内的广告展示并计算 ARPU 值
public class ArpuTracker implements AdBehaviorHandler {

    public static final String LOG_TAG = "ygsdk_BEHAVIOR_ARPU_CENTER_24H";
    public static final String ARPU_CACHE_KEY = "ARPU_24H_CACHE";

    /**
     * This is the persisted form of the counters. fastjson maps the fields to the keys
     * currentAdShowCount, accumulativeEcpm and accumulativeARPU, and the amounts are kept as
     * decimal strings.
     */
    public static class ArpuCacheData {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        public static String toJson(int showCount, String ecpm, String arpu) {
            ArpuCacheData data = new ArpuCacheData();
            data.showCount = showCount;
            data.ecpm = ecpm;
            data.arpu = arpu;
            return JSON.toJSONString(data);
        }
    }

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final MMKV cacheStore;
    public int showCount;
    public BigDecimal totalEcpm;
    public BigDecimal arpu;

    public ArpuTracker() {
        cacheStore = MMKVProvider.getMMKV(ARPU_CACHE_KEY);
        showCount = 0;
        // Without a cached entry the counters start at zero. The null checks below also cover a
        // cache entry that parsed to null.
        String json = cacheStore.decodeString(ARPU_CACHE_KEY, null);
        if (!TextUtils.isEmpty(json)) {
            ArpuCacheData data = JSON.parseObject(json, ArpuCacheData.class);
            if (data != null) {
                showCount = data.showCount;
                totalEcpm = new BigDecimal(data.ecpm);
                arpu = new BigDecimal(data.arpu);
            }
        }

        if (totalEcpm == null) {
            totalEcpm = new BigDecimal(0);
        }

        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    private void recordImpression(String adId, UserModuleApi userModule, Callback clientLogic, BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            AdLog.log(LOG_TAG, "此次广告展示的代码位：" + adId);
            AdLog.log(LOG_TAG, "此次广告展示的ECPM：" + ecpm);
            AdLog.log(LOG_TAG, "当前累计的广告展示次数：" + showCount);
            AdLog.log(LOG_TAG, "当前累计的ECPM：" + totalEcpm.toString());
            AdLog.log(LOG_TAG, "当前ARPU值：" + arpu.toString());

            showCount++;
            totalEcpm = totalEcpm.add(ecpm);
            AdLog.log(LOG_TAG, "操作后累计的广告展示次数：" + showCount);
            AdLog.log(LOG_TAG, "操作后累计的ECPM：" + totalEcpm.toString());

            // ARPU is the running eCPM total divided by 10, kept to 3 decimals and rounded away
            // from zero. A total of 12.3456 gives 1234.56 / 1000 = 1.23456, which is stored as
            // 1.235.
            BigDecimal newArpu = totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLog.log(LOG_TAG, "操作后累计的ARPU值：" + newArpu.toString());

            // compareTo ignores scale, so 1.2 and 1.200 count as unchanged.
            boolean arpuChanged = newArpu.compareTo(arpu) != 0;
            boolean is24HourOnline = false;
            // With no user module, is24HourOnline stays false, so the impression is still counted
            // and persisted but never uploaded.
            if (userModule != null) {
                long regTime = userModule.getRegisterTime();
                // 24 × 3600 × 1000 = 86,400,000 ms. A registration exactly that long ago still
                // counts as within 24 hours.
                is24HourOnline = System.currentTimeMillis() - regTime <= 24 * 3600 * 1000L;
                if (!is24HourOnline) {
                    AdLog.log(LOG_TAG, "非24h内访问");
                }
            }

            if (is24HourOnline && arpuChanged) {
                AdLog.log(LOG_TAG, "24h内ARPU值发生改变，上传");
                if (clientLogic != null) {
                    clientLogic.upload(newArpu.toString());
                }
            }

            AdLog.log(LOG_TAG, "-----分隔线-----");

            // The new value is stored and persisted whether or not it was uploaded.
            arpu = newArpu;

            String cacheStrValue = ArpuCacheData.toJson(showCount, totalEcpm.toString(), arpu.toString());
            cacheStore.encode(ARPU_CACHE_KEY, cacheStrValue);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void trackImpression(String adId, double ecpm, Callback clientLogic) {
        UserModuleApi userModule = ServiceLocator.get(UserModuleApi.class);
        if (userModule != null) {
            long regTime = userModule.getRegisterTime();
            // This uses the same 24-hour window as recordImpression, but here a strictly older
            // registration drops the impression before conversion.
            if (System.currentTimeMillis() - regTime > 24 * 3600 * 1000L) {
                // 非24h内访问，不做记录
                AdLog.log(LOG_TAG, "非24h内访问，不做记录");
                return;
            }
        }

        EcpmConverter.getInstance().convert(ecpm, ecpmValue -> recordImpression(adId, userModule, clientLogic, ecpmValue));
    }

    @Override
    public void onAdShown(AdLoader loader, Callback clientLogic) {
        trackImpression(loader.getPositionId(), loader.getShowEcpm(), clientLogic);
    }

    @Override
    public void onBiddingStart(Callback clientLogic) {

    }

    @Override
    public int getBehaviorType() {
        return 10029;
    }
}
