/*
 * Answers whether the user has a point, caching one server result per UTC day. queryHasPoint
 * serves the cached value when it was loaded the same day; otherwise it requests again and stores
 * the response. Errors report false without touching the cache, and clearCache resets it and opens
 * the notify page.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HasPointChecker implements PointChecker {
    // 是否已缓存结果
    public boolean hasLoaded = false;
    // 缓存的创建时间
    public long lastLoadTime = 0L;
    public Boolean hasPointResult;

    /**
     * 判断是否是同一天
     *
     * @param time 检查时间
     * @return true：是同一天，false：不是同一天
     */
    public final boolean isSameDay(long time) {
        long now = System.currentTimeMillis();
        // Epoch millis modulo one day floors to UTC midnight, so days are split at UTC, not local
        // time.
        long today = now - now % (24 * 60 * 60 * 1000);
        long targetDay = time - time % (24 * 60 * 60 * 1000);
        return today == targetDay;
    }

    @Override
    public void queryHasPoint(final SuccessCallback<Boolean> callback) {
        // 缓存判断的结果，如果是同一天，则直接返回
        boolean isSameDay = lastLoadTime > 0 && isSameDay(lastLoadTime);
        // With a null callback the cache is bypassed and a request is still sent, which refreshes
        // the stored result.
        if (hasLoaded && hasPointResult != null && isSameDay && callback != null) {
            callback.onSuccess(hasPointResult);
            return;
        }

        // request
        new PointRequest(SceneAdSdk.getApplication()).requestHasPoint(
                response -> handlePointResponse(callback, response),
                error -> onPointError(callback, error));
    }

    private void handlePointResponse(SuccessCallback<Boolean> callback,
                                     JSONObject response) {
        // A missing key gives false, and that false is cached like a real answer.
        Boolean result = response.has("hasPoint") && response.optBoolean("hasPoint", false);

        this.hasLoaded = true;
        this.lastLoadTime = System.currentTimeMillis();
        this.hasPointResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }

    }

    public static void onPointError(SuccessCallback<Boolean> callback, VolleyError error) {
        if (callback != null) {
            // 接口失败时，默认返回false
            callback.onSuccess(false);
        }
    }

    @Override
    public void clearCache(Context context) {
        hasLoaded = false;
        lastLoadTime = 0L;
        hasPointResult = null;
        PageNavigator.openNotifyPage(context);
    }
}
