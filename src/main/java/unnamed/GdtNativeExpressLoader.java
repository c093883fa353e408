/*
 * Loads one GDT native express ad for a bidding slot, passes its click, exposure and close events
 * to the shared listener, and reports its price and bid outcome. loadAd sizes the ad to the
 * notification container and starts the request. On success, onADLoaded keeps the first returned
 * view in adView. notifyLoadCallback, reportBidFailure and attachToContainer act on that view and
 * skip their work while it is null. attachToContainer renders the view into the container and
 * registers its destruction with AdViewReleaseHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeExpressLoader extends RewardVideoBiddingAd {
    /**
     * Set only by onADLoaded, from the first view in the result list; null until a load succeeds.
     */
    public NativeExpressADView adView;

    /**
     * Used as the release callback that attachToContainer registers; the null check covers a slot
     * whose ad never loaded.
     */
    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void loadAd() {
        NativeExpressAD.NativeExpressADListener mNativeAdListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onADClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onADExposure");
                if (listener != null) {
                    listener.onAdExposure();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onADClosed");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onADLeftApplication");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AdLog.debug(logTag, "GDTLoader onRenderSuccess");
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                AdLog.debug(logTag, "GDTLoader onADLoaded");
                // A null or empty list counts as a load failure, so listener.onAdLoaded is only
                // reached with a view in hand.
                if (list == null || list.isEmpty()) {
                    onLoadFailed();
                    return;
                }
                adView = list.get(0);
                AdData adData = adView.getBoundData();
                // The price is reported only when the view carries bound ad data.
                if (adData != null) {
                    notifyPrice(adData.getECPM(), adData.getECPMLevel());
                }
                reportRequestId(adView.getExtraInfo());
                // loaded is set before the listener hears onAdLoaded, so a listener that reads it
                // sees true.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.debug(logTag, "GDTLoader onNoAD");
                // A loss is recorded before the two failure callbacks; the error code and message
                // are joined with a dash, e.g. code 42 with message x gives "42-x".
                reportLoss("", 0, 3);
                onLoadFailed();
                onLoadFailedWithMessage(adError.getErrorCode() + "-" + adError.getErrorMsg());
            }
        };
        ContextWrapper activity = getActivity();
        // Prefers the hosting activity and falls back to the application context.
        Context context = activity != null ? activity : appContext;
        NotificationParams notificationParams = GdtNativeExpressLoader.this.notificationParams;
        // Width in dp defaults to 320. A laid-out container replaces it with its inner width
        // converted from px, e.g. 1080 px minus 30 px padding on each side gives 1020 px, which is
        // 340 dp at density 3. An unmeasured container has width 0, so the default stays.
        int adWidth = 320;
        if (notificationParams != null && notificationParams.getContainer() != null) {
            ViewGroup container = notificationParams.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                adWidth = SizeUtils.px2dp(containerWidth);
            }
        }

        NativeExpressAD adManager;
        // extraParam reaches the SDK only when it is non-empty.
        if (TextUtils.isEmpty(extraParam)) {
            adManager = new NativeExpressAD(context, new ADSize(adWidth, -2), placementId, mNativeAdListener);
        } else {
            adManager = new NativeExpressAD(context, new ADSize(adWidth, -2), placementId, mNativeAdListener, extraParam);
        }

        adManager.setVideoOption(
                new VideoOption.Builder()
                        // WIFI 环境下可以自动播放视频
                        .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                        // 设置静音，传 false 可以开启扬声器
                        .setAutoPlayMuted(true)
                        .build());
        
        adManager.loadAD(1);
    }

    @Override
    public void notifyLoadCallback(String winnerAdnName, int winnerPrice) {
        if (adView != null) {
            AdLog.info(logTag, "平台：" + getAdContext().getName() + "，代码位：" + placementId + " 回传媒体竞价失败，输给第三方ADN：" + winnerAdnName + "，输给的ecpm：" + winnerPrice);
            adView.sendLossNotification(winnerPrice, 1, winnerAdnName);
        }
    }

    @Override
    public void reportBidFailure() {
        if (adView != null) {
            adView.sendWinNotification(secondPriceEcpm);
        }
    }

    @Override
    public void attachToContainer(Activity activity) {
        // The getParent() check keeps a view that is already placed from being added a second
        // time.
        if (adView != null && adView.getParent() == null && notificationParams != null) {
            ViewGroup container = notificationParams.getContainer();
            if (container != null) {
                // The view is rendered, then centred inside a full-width, wrap-content FrameLayout
                // that is added to the container, and the wrapper is tied to destroyAdView.
                adView.render();
                FrameLayout.LayoutParams adWrapperLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout adWrapper = new FrameLayout(activity);
                adWrapperLp.gravity = Gravity.CENTER;
                container.addView(adWrapper, adWrapperLp);
                FrameLayout.LayoutParams adViewLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                adViewLp.gravity = Gravity.CENTER;
                adWrapper.addView(adView, adViewLp);
                AdViewReleaseHelper.register(adWrapper, adView, () -> GdtNativeExpressLoader.this.destroyAdView());
            }
        }
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public JSONObject getExtraJson() throws Throwable {
        return parseAdInfo(adView);
    }

    public GdtNativeExpressLoader(Context appContext, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NotificationParams notificationParams, String mediaBid) {
        super(appContext, adContext, positionConfigItem, listener, notificationParams, mediaBid);
    }

}
