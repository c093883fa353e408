/*
 * Turns a position-config request result into a single ad id for a SimpleAdListener. On success
 * the first entry's ad id is delivered. Failures and empty configs are logged, failures are also
 * reported to analytics, and both go through dispatchError, which delivers fallbackAdId instead
 * when one is set. Listener calls go through ThreadUtil.execute, and the posted task reads
 * fallbackAdId only when it runs, so set it before the result arrives.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置，回调
 */
public final class AdConfigCallback implements PositionConfigCallback {

    public final String positionName;
    public final SimpleAdListener listener;
    public String logTag;
    public String fallbackAdId;

    public void setFallbackAdId(String fallbackAdId) {
        this.fallbackAdId = fallbackAdId;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public AdConfigCallback(String positionName, SimpleAdListener listener) {
        this.positionName = positionName;
        this.listener = listener;
    }

    @Override
    public void onFail(final int code, final String msg) {
        AdLog.error(logTag, positionName + msg);
        AnalyticsReporter.getInstance(SceneAdSdk.getApplication())
                .trackAdLoadError(3, positionName, "", "", msg);
        dispatchError(code, msg);
    }

    @Override
    public void onSuccess(PositionConfigBean config) {
        // A null bean, a null list and an empty list all count as no config and take the error
        // path with code -1, so fallbackAdId can still apply.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            AdLog.error(logTag, positionName + "广告配置下发数据为空");
            dispatchError(-1, "广告配置下发数据为空");
        } else {
            AdLog.debug(logTag, positionName + "，广告配置请求成功");
            // Only the first configured entry is used; any further entries are ignored.
            final String adId = config.getAdConfig().get(0).getAdId();
            if (listener != null) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdId(adId);
                    }
                });
            }
        }

    }

    public final void dispatchError(final int code, final String msg) {
        if (listener == null) {
            return;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // A non-empty fallback id turns the failure into a normal onAdId call, so in that
                // case the listener never sees onFail.
                if (TextUtils.isEmpty(fallbackAdId)) {
                    listener.onFail(code, msg);
                } else {
                    listener.onAdId(fallbackAdId);
                }
            }
        });
    }

    /**
     * onSuccess is final and empty, so subclasses get results only through onAdId; onFail defaults
     * to doing nothing.
     */
    public abstract static class SimpleAdListener implements PositionConfigCallback {

        @Override
        public void onFail(int code, String msg) {
        }

        @Deprecated
        @Override
        public final void onSuccess(PositionConfigBean config) {
        }

        public abstract void onAdId(String adId);
    }
}
