/*
 * Keeps one bid record per ad position type and lets each record live for up to 24 hours. The
 * whole map is stored as JSON in an MMKV store, so it survives restarts. The constructor fills the
 * in-memory map from the store, and notifyLoaded and notifyShowed update it. Every change
 * schedules a background write of the full map. buildTrackingParams reads a record into a small
 * map of report parameters and drops the record first if it has expired. Callers share one
 * instance through the holder class.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {

    public static final String STORE_NAME = "BID_RECORD";

    public final MMKV store;

    /**
     * Keyed by adPosType, so each position type holds at most one record. A concurrent map lets
     * callers and the background save thread touch it without extra locking.
     */
    public final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    public static final String RECORD_KEY = "KEY_BID_RECORD";

    public static final String LOG_TAG = "ygsdk_AD_LOAD_BID_RECORD";

    public BidRecordCache() {
        store = MmkvStore.getStore(STORE_NAME);
        // Must run after store is assigned, because loadRecords reads from it.
        loadRecords();
    }

    public static BidRecordCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public void notifyLoaded(boolean preLoad, String sessionId, String sourceSessionId, String adPosId,
                             String adPositionId, int adPosType, double bidPrice, String sourceType,
                             boolean isShowed, long requestTime) {
        AdLog.d(LOG_TAG, "RECORD:【notifyLoaded】sourceSessionId=" + sourceSessionId +
                ", ecpm=" + bidPrice +
                ", adPosType=" + adPosType +
                ", adPosId=" + adPosId +
                ", adPositionId=" + adPositionId +
                ", sourceType=" + sourceType +
                ", fromUnit=" + preLoad +
                ", sessionId=" + sessionId +
                ", isShowed=" + isShowed +
                ", requestTime=" + requestTime);
        // A load without a source session id or position id is logged but never recorded.
        if (sourceSessionId == null || adPositionId == null) {
            return;
        }
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        if (bidRecordBean != null && AdLog.isDebug()) {
            AdLog.d(LOG_TAG, "RECORD: notifyLoaded: 原bidRecordBean=" + JSON.toJSONString(bidRecordBean));
        }
        // Replaces the stored record when there is none, it has expired, it belongs to another
        // session, or its ecpm is lower. For example, in the same session a stored ecpm of 3.5
        // loses to a bid of 5.0 but is kept against 2.0.
        if (bidRecordBean == null || isExpired(bidRecordBean) || !sessionId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < bidPrice) {
            bidRecords.put(adPosType, new BidRecordBean(sessionId, sourceSessionId, adPosId, adPositionId, adPosType, bidPrice, sourceType, isShowed, requestTime));
            saveRecords();
        }
    }

    /**
     * Returns null when there is no record or the record has expired. An expired record is also
     * removed, and the removal is persisted. Otherwise A holds a source code from 1 to 5, with 5
     * for any source not listed.
     */
    public ArrayMap<String, String> buildTrackingParams(int adPosType, boolean preLoad) {
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        if (bidRecordBean == null) {
            return null;
        }
        if (isExpired(bidRecordBean)) {
            bidRecords.remove(adPosType);
            saveRecords();
            return null;
        }
        ArrayMap<String, String> trackingParams = new ArrayMap<>();
        if ("CSJ".equals(bidRecordBean.sourceType)) {
            trackingParams.put("A", "1");
        } else if ("baidu".equals(bidRecordBean.sourceType)) {
            trackingParams.put("A", "2");
        } else if ("GDT".equals(bidRecordBean.sourceType)) {
            trackingParams.put("A", "3");
        } else if ("KuaiShou".equals(bidRecordBean.sourceType)) {
            trackingParams.put("A", "4");
        } else {
            trackingParams.put("A", "5");
        }
        // The ecpm plus the strategy's ecpm ceiling, times 100 and truncated to int. For example,
        // 3.5 plus 0.25 gives 375.
        trackingParams.put("B", "" + (int) ((bidRecordBean.ecpm + AdStrategyManager.getInstance().getEcpmCeil().doubleValue()) * 100.0));
        // C is "3" for a preload and "1" otherwise. S is "1" once the recorded ad has been shown.
        trackingParams.put("C", preLoad ? "3" : "1");
        trackingParams.put("S", bidRecordBean.isShowed ? "1" : "0");
        return trackingParams;
    }

    public final boolean isExpired(BidRecordBean bidRecordBean) {
        // Age is measured from requestTime. Only more than 86,400,000 ms (24 h) counts as expired,
        // so exactly 24 h is still valid.
        return System.currentTimeMillis() - bidRecordBean.requestTime > 24 * 60 * 60 * 1000;
    }

    public final void loadRecords() {
        // The default of "" makes a missing key mean there is nothing to load.
        String bidRecordsStr = store.decodeString(RECORD_KEY, "");
        if (!TextUtils.isEmpty(bidRecordsStr)) {
            AdLog.d(LOG_TAG, "RECORD: cacheStr=" + bidRecordsStr);
            Map<Integer, BidRecordBean> records = JSON.parseObject(bidRecordsStr, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (records != null && !records.isEmpty()) {
                bidRecords.putAll(records);
            }
        }
    }

    public final void saveRecords() {
        // Serializing and writing happen on ThreadUtil's executor, so callers return before the
        // data is stored. Each write saves the map as it is when the task runs.
        ThreadUtil.execute(this::persistRecords);
    }

    private void persistRecords() {
        String currentStr = JSON.toJSONString(bidRecords);
        AdLog.d(LOG_TAG, "RECORD: currentStr=" + currentStr);
        store.encode(RECORD_KEY, currentStr);
    }

    public void notifyShowed(String sessionId, String sourceSessionId, int adPosType) {
        AdLog.d(LOG_TAG, "RECORD: notifyShowed: sourceSessionId=" + sourceSessionId + ", adPosType=" + adPosType + ", sessionId=" + sessionId);
        BidRecordBean bidRecordBean = bidRecords.get(adPosType);
        // Marks the record as shown only when sourceSessionId matches the stored one. sessionId is
        // only logged. The bean is changed in place, then persisted.
        if (bidRecordBean != null && sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            saveRecords();
        }
    }

    public final boolean isBaiduAvailable() {
        return AdSourceRegistry.findSource("baidu") != null;
    }

    /**
     * The JVM creates INSTANCE once, when the holder class is first initialized on the first
     * getInstance call, and class initialization is thread-safe.
     */
    public static final class SingletonHolder {
        public static final BidRecordCache INSTANCE = new BidRecordCache();

        public static BidRecordCache getInstance() {
            return INSTANCE;
        }
    }
}
