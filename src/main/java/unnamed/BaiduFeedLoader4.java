/*
 * Loads one Baidu native feed ad through BaiduNativeManager and exposes it through the
 * BaseAdLoader contract. load sends the request. On success the FeedAdListener callback keeps the
 * first NativeResponse, applies its eCPM when bidding, wraps it in a BaiduNativeAdRenderer stored
 * as adObject, and reports onAdLoaded; failure callbacks record an error and report a load
 * failure. show binds an Activity only when a successful load has stored a renderer, then installs
 * a listener wrapper and marks the loader as shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedLoader4 extends BaseAdLoader {
    public final BaiduNativeManager nativeManager;
    public NativeResponse nativeResponse;

    @Override
    public Object getAdInstanceInfo() throws Throwable {
        // Reads the private field mAdInstanceInfo of the stored NativeResponse by reflection, so
        // this depends on that field existing in the SDK class.
        Object result = ReflectUtils.reflect(nativeResponse).field("mAdInstanceInfo").get();
        return result;
    }

    @Override
    public void show(Activity activity) {
        if (adObject != null) {
            // Only a BaiduNativeAdRenderer has an Activity bound; other adObject types skip
            // straight to the listener swap.
            if (adObject instanceof BaiduNativeAdRenderer) {
                BaiduNativeAdRenderer fdAdRenderer = (BaiduNativeAdRenderer) adObject;
                fdAdRenderer.bindActivity(activity);
            }
            adObject.setAdListener(new AdListenerWrapper(listener, null) {
                @Override
                public void onExposed() {
                    super.onExposed();
                }
            });
        }
        // State 2 is set and notifyShown runs even when adObject is null.
        this.state = 2;
        notifyShown();
    }

    public BaiduFeedLoader4(Context context,
                            AdContext appContext,
                            PositionConfigBean.PositionConfigItem configInfo,
                            AdListener listener,
                            NotificationParams params,
                            String markId) {
        super(context, appContext, configInfo, listener, params, markId);
        // adPositionId is set by the base constructor, which is why the manager can only be
        // created after super.
        this.nativeManager = new BaiduNativeManager(context, adPositionId);
    }

    @Override
    public void load() {
        RequestParameters.Builder builder = createRequestBuilder();
        RequestParameters requestParameters = builder.build();
        // The app SID is read from the global SDK config on every load, just before the request.
        nativeManager.setAppSid(SceneAdSdk.getConfig().getAppSid());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLog.info(tag, "BaiduLoader3 onAdLoaded");

                // A null or empty list counts as a failure with a fixed message, so listeners get
                // notifyLoadFailed rather than onAdLoaded.
                if (list == null || list.size() == 0) {
                    recordError("百度信息流返回数据为空");
                    notifyLoadFailed();
                    return;
                }

                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);

                // In bidding mode the SDK's eCPM level string is parsed and applied as this
                // loader's price.
                if (isBiddingEnabled()) {
                    double ecpm = parseEcpm(nativeResponse.getECPMLevel());
                    applyEcpm(ecpm);
                }

                BaiduNativeAdRenderer nativeAdRenderer = new BaiduNativeAdRenderer(context, nativeResponse, listener);

                adObject = nativeAdRenderer;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                // Errors are recorded as "code-message"; for example, code 3 with "timeout" gives
                // "3-timeout". onNoAd uses the same format.
                String error = code + "-" + message;
                AdLog.error(tag, "BaiduLoader3 onNativeFail " + error);
                recordError(error);
                notifyLoadFailed();
            }

            @Override
            public void onNoAd(int code, String message) {
                String error = code + "-" + message;
                AdLog.error(tag, "BaiduLoader3 onNoAd " + error);
                recordError(error);
                notifyLoadFailed();
            }

            @Override
            public void onLpClosed() {
                AdLog.info(tag, "BaiduLoader3 onAdClosed");
                // onLpClosed is passed to the listener as onAdClosed.
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.info(tag, "BaiduLoader3 onVideoDownloadSuccess ");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.error(tag, "BaiduLoader3 onVideoDownloadFailed ");
            }
        });
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() {
        // Returns the raw NativeResponse, not the renderer kept in adObject.
        return nativeResponse;
    }
}
