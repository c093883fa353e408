/*
 * Obtains a device token from the TDRisk SDK in the background and keeps two in-memory results,
 * one from the SDK callback and one read synchronously. Callers use fetchBlackBox: an in-memory
 * result, or a cached token under seven days old, is returned at once, and otherwise, with a
 * non-zero stored timeout, the callback is queued. Queued callbacks are flushed by whichever of
 * deliverResult (a non-empty token arrives) or notifyTimeout (the delay expires) first sets
 * loading to true. All state is static and shared.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 黑盒管理类
 */
public class BlackBoxManager {

    public static final String LOG_TAG = "ygsdk_USER_TongDun";

    /** 前置申请回调返回结果 */
    public static Pair<String, Integer> callbackResult;

    /** 同步获取结果 */
    public static Pair<String, Integer> syncResult;

    public static final int SOURCE_CALLBACK = 0; //callback

    public static final int SOURCE_SYNC = 1; //同步获取

    public static final int ERROR_CODE = -1; //兜底code

    /**
     * Last token handed to callers; set on each of the three delivery paths.
     */
    public static String blackBoxToken;

    /** 计时起始点 */
    public static long startTime = SystemClock.elapsedRealtime();

    /** 等待黑盒回调 */
    public static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /** 是否已回调 */
    public static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Once set, later deliverResult calls skip trackFirstResult, so the first-result event is
     * tracked at most once per process.
     */
    public static final AtomicBoolean fallbackStarted = new AtomicBoolean(false);

    /**
     * 初始化同盾
     * @param application    上下文
     */
    public static void init(Context application) {
        AdLog.log(LOG_TAG, "blackBox-初始化开始...");
        // Resets the timing origin so elapsed times count from init rather than from class
        // loading.
        startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode("YOUR_PARTNER_CODE")
                .appKey("YOUR_APP_KEY")
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        // 异步
        ThreadUtil.runAsync(() -> {
            // SDK setup and both token reads run off the caller's thread, so init returns before
            // any result exists.
            initTongDun(application, builder);
        });
        AdLog.log(LOG_TAG, "blackBox-初始化结束...");
    }

    public static String getBlackBox() {
        // A non-empty callback result wins over the sync result; the empty string means neither has
        // arrived yet.
        if (callbackResult != null && !TextUtils.isEmpty(callbackResult.first)) {
            BlackBoxTracker.trackResult(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            return callbackResult.first;
        }
        // Reached when the callback result is missing or empty; the sync token is returned even if
        // it is itself empty.
        if (syncResult != null) {
            BlackBoxTracker.trackResult(true, syncResult.second, SystemClock.elapsedRealtime() - startTime);
            return syncResult.first;
        }
        return "";
    }

    /**
     * 初始化同盾
     * @param application    上下文
     */
    public static void initTongDun(Context application, TDRisk.Builder builder) {
        try {
            // A failed setup is only logged; the token requests below still run.
            TDRisk.initWithOptions(application, builder);
        } catch (Exception e) {
            if (SceneAdSdk.isDebug()) {
                ToastUtils.showLong("同盾初始化失败，请检查配置");
            }
            AdLog.log(LOG_TAG, "blackBox-初始化异常...");
            e.printStackTrace();
        }

        // 优先通过回调获取
        TDRisk.getBlackBox(new TDRiskCallback() {
            @Override
            public void onEvent(String s) {
                AdLog.log(LOG_TAG, "blackBox-callback获取耗时" + (SystemClock.elapsedRealtime() - startTime) + "ms, blackBox=" + s);
                // Stored even when empty, but getBlackBox then ignores it and falls back to the
                // sync result.
                callbackResult = new Pair<>(s, SOURCE_CALLBACK);
                reportResult(s, SOURCE_CALLBACK, startTime);
                if (!TextUtils.isEmpty(s)) {    //有效的token才缓存
                    BlackBoxCache.saveBlackBox(s);
                }
                // 平台上报
                BlackBoxUploader blackBoxUploader = new BlackBoxUploader(application);
                // Uploads every callback token, including an empty one.
                blackBoxUploader.upload(s, null, null);
            }
        });

        // 同步获取兜底
        try {
            String blackBox = TDRisk.getBlackBox();
            AdLog.log(LOG_TAG, "blackBox-onEvent获取耗时" + (SystemClock.elapsedRealtime() - startTime) + "ms, blackBox=" + blackBox);
            syncResult = new Pair<>(blackBox, SOURCE_SYNC);
            // This also goes through deliverResult, so whichever non-empty result is processed
            // first flushes the queued callbacks.
            postResult(blackBox, SOURCE_SYNC, startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportResult(String state, int source, long start) {
        postResult(state, source, start);
    }

    public static void postResult(String state, int source, long start) {
        ThreadUtil.post(() -> {
            deliverResult(state, start, source);
        });
    }

    public static void deliverResult(String state, long start, int source) {

        // Flush only with a real token, at least one waiter, and nobody answered yet. Example:
        // with a 3000 ms timeout, a token delivered at 1200 ms flushes here, and the check at 3000
        // ms then sees loading true and returns.
        if (!TextUtils.isEmpty(state) && pendingCallbacks.size() > 0 && !loading.get()) {
            loading.set(true);
            blackBoxToken = state;
            for (BlackBoxCallback callback : pendingCallbacks) {
                callback.onResult(state);
            }
            pendingCallbacks.clear();

            BlackBoxTracker.trackResult(!TextUtils.isEmpty(state), ERROR_CODE, SystemClock.elapsedRealtime() - start);
            AdLog.log(LOG_TAG, "blackBox-归因：延时回调 = " + state + ", blackBoxType=" + source);
        }

        // 保证只上报一次
        if (fallbackStarted.get()) {
            return;
        }
        fallbackStarted.set(true);

        long end = SystemClock.elapsedRealtime();
        BlackBoxTracker.trackFirstResult(false, end - start, source);
    }

    /** 记录超时时间 */
    public static void reportTimeout(long timeout) {
        AdLog.log(LOG_TAG, "blackBox-归因：超时时间 = " + timeout);
        // Persisted through BlackBoxCache; fetchBlackBox takes its wait time from
        // BlackBoxCache.getTimeout.
        BlackBoxCache.saveTimeout(timeout);
    }

    /** 是否已完成回调 */
    public static boolean isLoading() {
        // True once a caller has been answered or fetchBlackBox got a null callback.
        return loading.get();
    }

    /** 获取最近回调的token */
    public static String getToken() {
        return blackBoxToken;
    }

    /**
     * 获取blackBox，结果通过回调返回
     * @param cb  回调，为null时直接标记为已回调
     */
    public static void fetchBlackBox(BlackBoxCallback cb) {
        AdLog.log(LOG_TAG, "blackBox-归因：获取blackBox: " + cb);

        // Each request clears the flag so a later deliverResult or notifyTimeout can answer it.
        loading.set(false);

        if (cb == null) {
            loading.set(true);
            return;
        }

        // 1 优先使用已获取的结果
        String blackBox = getBlackBox();
        // 2 缓存获取，7天内有效
        if (TextUtils.isEmpty(blackBox)) {
            long valueDeadline = BlackBoxCache.getCacheTime();
            // The window is 1000*60*60*24*7 = 604,800,000 ms, which fits in an int; e.g. a token
            // cached eight days ago fails this test and blackBox stays empty.
            if ((System.currentTimeMillis() - valueDeadline) < 1000 * 60 * 60 * 24 * 7) {
                blackBox = BlackBoxCache.getCachedBlackBox();
                AdLog.log(LOG_TAG, "blackBox-归因：缓存 = " + blackBox);
            } else {
                AdLog.log(LOG_TAG, "blackBox-归因：缓存失效");
            }
        }

        // 3 获取超时时间
        long timeout = BlackBoxCache.getTimeout();
        AdLog.log(LOG_TAG, "blackBox-归因：获取blackBox超时时间为：" + timeout);

        // A zero timeout means no waiting: an empty token is handed back immediately through the
        // else branch.
        if (TextUtils.isEmpty(blackBox) && timeout != 0) {
            pendingCallbacks.add(cb);

            // 超时执行回调
            ThreadUtil.postDelayed(() -> {
                // If a result was already flushed, the delayed check finds loading true and does
                // nothing.
                checkTimeout();
            }, timeout);
        } else {
            // 非延时申请，立马回调
            loading.set(true);
            blackBoxToken = blackBox;
            cb.onResult(blackBox);
            // Unlike deliverResult, the success flag here depends on whether the returned token is
            // empty.
            BlackBoxTracker.trackResult(!TextUtils.isEmpty(blackBox), ERROR_CODE, SystemClock.elapsedRealtime() - startTime);
            AdLog.log(LOG_TAG, "blackBox-归因：直接回调 = " + blackBox);
        }
    }

    /** 检查超时 */
    public static void checkTimeout() {

        // Nothing to do when a result was already delivered or no callback is waiting.
        if (loading.get() || pendingCallbacks.size() < 1) {
            return;
        }

        // Notification is posted with ThreadUtil.post, as deliverResult is.
        ThreadUtil.post(() -> {
            notifyTimeout();
        });
    }

    /** 超时后向等待的回调返回 token */
    public static void notifyTimeout() {

        loading.set(true);
        // Uses only in-memory results, not the cache, so waiters get an empty string if neither
        // SDK read has produced a token.
        String blackBox = getBlackBox();
        blackBoxToken = blackBox;
        for (BlackBoxCallback pendingCallback : pendingCallbacks) {
            pendingCallback.onResult(blackBox);
        }
        // The size is logged before the list is cleared.
        AdLog.log(LOG_TAG, "blackBox-归因：超时回调 = " + blackBox + ", " + pendingCallbacks.size());
        pendingCallbacks.clear();
        BlackBoxTracker.trackResult(!TextUtils.isEmpty(blackBox), ERROR_CODE, SystemClock.elapsedRealtime() - startTime);
    }

    /** 接收token接口 */
    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }

    /** 延时检查超时 */
    public static void schedule(long delayMillis) {
        // Lets other code trigger the same timeout check after its own delay, independent of
        // fetchBlackBox.
        ThreadUtil.postDelayed(BlackBoxManager::checkTimeout, delayMillis);
    }
}
