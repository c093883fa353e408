/*
 * Keeps per-user launch counters and a one-time flag for uploading a prediction user property, all
 * backed by the "USER" MMKV store. The singleton loads all three values in its constructor. Each
 * counter update increments the in-memory atomic first and then writes the new value back.
 * requestPredict sets the flag in memory before uploading, so further calls return early. The
 * success callback persists the flag, while the error callback clears it so that a later call can
 * retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class LaunchCounter {
    public static final String OPERATION_COUNT_KEY = "KEY_OPERATION_COUNT";
    public static final String UPLOAD_PREDICT_KEY = "KEY_UPLOAD_PREDICT";
    public static final String OPERATION_COUNT_MUSTANG_KEY = "KEY_OPERATION_COUNT_MUSTANG";

    /**
     * Main launch count, persisted under OPERATION_COUNT_KEY and preferred by
     * getOperationCountWithFallback whenever it is positive.
     */
    public final AtomicLong operationCount = new AtomicLong(0);
    /**
     * Internal launch count, persisted under OPERATION_COUNT_MUSTANG_KEY and returned by the
     * fallback only when operationCount is zero or less.
     */
    public final AtomicLong operationCountInner = new AtomicLong(0);
    /**
     * Guard for recordInnerOperationCount; it lives only in memory, so a new instance starts with
     * it false again.
     */
    public final AtomicBoolean countRecorded = new AtomicBoolean(false);
    /**
     * In-memory copy of the upload flag; it is also true while an upload request is still pending.
     */
    public final AtomicBoolean predict = new AtomicBoolean(false);

    // 单例对象持有类
    public static class InstanceHolder {
        public static final LaunchCounter INSTANCE = new LaunchCounter();
    }

    /**
     * 获取单例实例
     */
    public static LaunchCounter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Missing keys, as on first use, decode to 0 and false.
     */
    public LaunchCounter() {
        MMKV mmkv = MmkvStore.get("USER");
        this.operationCount.set(mmkv.decodeLong(OPERATION_COUNT_KEY, 0));
        this.predict.set(mmkv.decodeBool(UPLOAD_PREDICT_KEY, false));
        this.operationCountInner.set(mmkv.decodeLong(OPERATION_COUNT_MUSTANG_KEY, 0));
    }

    /**
     * 增加操作计数
     */
    public void incrementOperationCount() {
        long count = operationCount.incrementAndGet();
        MmkvStore.get("USER").encode(OPERATION_COUNT_KEY, count);
        AdLog.debug("ygsdk_USER", "增加当前用户启动次数：" + count);
    }

    /**
     * 记录内部操作次数
     */
    public void recordInnerOperationCount() {
        // After the first recorded call on this instance, later calls return here without touching
        // storage.
        if (countRecorded.get()) {
            return;
        }
        countRecorded.set(true);
        long count = operationCountInner.incrementAndGet();
        MmkvStore.get("USER").encode(OPERATION_COUNT_MUSTANG_KEY, count);
        AdLog.debug("ygsdk_USER", "记录启动次数-内部：" + count);
    }

    /**
     * 获取操作计数
     */
    public long getOperationCount() {
        AdLog.debug("ygsdk_USER", "获取启动次数：" + operationCount);
        return operationCount.get();
    }

    /**
     * 获取操作计数，有兜底
     */
    public long getOperationCountWithFallback() {
        long count = operationCount.get();
        // For example, operationCount 5 returns 5 whatever the inner count is, while
        // operationCount 0 with inner 3 returns 3.
        if (count > 0) {
            AdLog.debug("ygsdk_USER", "获取启动次数-内部：优先使用operationCount=" + count);
            return count;
        } else {
            long countInner = operationCountInner.get();
            AdLog.debug("ygsdk_USER", "获取启动次数-内部：operationCount小于1，使用operationCountInner=" + countInner);
            return countInner;
        }
    }

    /**
     * 请求自动算法策略
     */
    public void requestPredict() {
        // True either from storage or from a pending request; returning here avoids a duplicate
        // upload.
        if (LaunchCounter.getInstance().isPredict()) {
            return;
        }

        // Set before the request so that calls made while it is pending return early;
        // onPredictError resets it.
        predict.set(true);
        //需要上传的属性--自动算法开启
        JSONObject properties = new JSONObject();
        try {
            properties.put("is_predict", true);
            StatisticsDataApi.getInstance().profileSetOnce(
                    properties,
                    LaunchCounter::onPredictResponse,
                    this::onPredictError
            );
        } catch (JSONException e) {
            // A JSONException from put is rethrown as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 请求自动算法策略 - 上传属性请求成功后的回调方法
     */
    public static void onPredictResponse(JSONObject response) {
        //开启自动算法策略，保存MMKV,后续不再请求。
        LaunchCounter.getInstance().setUploadPredict(true);
    }

    /**
     * 请求自动算法策略 - 上传属性请求失败后的回调方法
     */
    private void onPredictError(VolleyError error) {
        // Nothing was persisted, so clearing the flag lets the next requestPredict call try the
        // upload again.
        this.predict.set(false);
    }

    /**
     * 设置数据上报自动算法策略状态
     */
    public void setUploadPredict(boolean flag) {
        predict.set(flag);
        // Persisting the flag makes the constructor load it as true after a restart, which stops
        // further requests.
        MmkvStore.get("USER").encode(UPLOAD_PREDICT_KEY, flag);
        AdLog.debug("ygsdk_USER", "已上传自动算法策略用户属性");
    }

    public boolean isPredict() {
        return predict.get();
    }
}
