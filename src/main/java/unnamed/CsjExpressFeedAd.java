/*
 * Loads, renders and shows one template-rendered feed ad from the ad SDK inside the container
 * given by adParams. buildAdSlot4 sizes the request from the container width and is reused by
 * getToken for the bidding token. loadAd must run first: it keeps the first returned ad and
 * renders it, and only a successful render stores adView and its size and reports onAdLoaded.
 * showAd then re-binds listeners and attaches adView to the container. destroyAd releases the ad,
 * after which getExtraInfo returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

public class CsjExpressFeedAd extends CsjBiddingLoader {
    /**
     * Set only in onRenderSuccess; showAd attaches it only while it has no parent.
     */
    public View adView;
    public TTNativeExpressAd expressAd;

    /**
     * Created per load and kept so showAd can re-bind the same listener to the ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered size converted from dp to pixels; both stay 0 until a render succeeds, and showAd
     * then adds the view without explicit layout params.
     */
    public int adWidth;
    public int adHeight;

    public CsjExpressFeedAd(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem item, AdListener listener, NotificationParams params, String bundleInfo) {
        super(context, adContext, item, listener, params, bundleInfo);
    }

    /**
     * 构建 AdSlot
     */
    public final AdSlot buildAdSlot4() {
        // 根据 ViewGroup 的宽度计算出实际可用广告展示空间的宽度
        int expressViewWidth = 100;
        // Inner width is container width minus left and right padding, in px, converted to dp.
        // When there is no container or the inner width is not positive, the default of 100 stays.
        // Any converted value above 100 is clamped to 100.
        if (adParams != null && adParams.getContainer() != null) {
            ViewGroup container = adParams.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expressViewWidth = DensityUtils.px2dp(containerWidth);
                if (expressViewWidth > 100) {
                    expressViewWidth = 100;
                }
            }
        }

        // Asks for a single ad and constrains only the width, passing 0 as the height.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(expressViewWidth, 0);

        // The bid payload is attached only when non-empty; otherwise the slot is a plain code-id
        // request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build so any extra settings end up in the returned slot.
        applyExtraParams(builder);

        return builder.build();
    }

    // CSJLoader 加载 Icon广告
    @Override
    public void loadAd() {
        // Uses the same slot logic as getToken, so loading and the bidding token share the width
        // rule.
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                // A null or empty list counts as a failed load; only the first ad in the list is
                // used.
                if (ttNativeExpressAds == null || ttNativeExpressAds.isEmpty()) {
                    onLoadFailed();
                    return;
                }

                AdLog.info(logTag, "CSJLoader 模板渲染信息流Icon 加载成功");
                expressAd = ttNativeExpressAds.get(0);
                recordRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(CsjExpressFeedAd.this));
                // Click and show events go straight to adListener. Render outcome decides whether
                // the load is reported as loaded or failed.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) adListener.onAdShowed();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        AdLog.error(logTag, "CSJLoader 模板渲染信息流Icon 渲染出错 :" + s);
                        // Code and message are joined with a dash, so code 5 with message x is
                        // recorded as "5-x".
                        recordLoadError(i + "-" + s);
                        onLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = DensityUtils.dp2px(width);
                        adHeight = DensityUtils.dp2px(height);
                        AdLog.info(logTag, "CSJLoader 模板渲染信息流Icon 渲染成功， width : " + width + ", height : " + height);
                        if (adListener != null) adListener.onAdLoaded();
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering happens after the listener is set, so its success or failure reaches
                // the callbacks above.
                expressAd.render();
            }

            @Override
            public void onError(int i, String s) {
                // A request-level error is recorded in the same code-message form as a render
                // failure.
                recordLoadError(i + "-" + s);
                AdLog.error(logTag, "CSJLoader 模板渲染信息流Icon onError : code : " + i + "; msg:" + s);
                onLoadFailed();
            }
        });
    }

    /**
     * 通过反射读取广告内部的 JSON 数据
     */
    @Override
    public JSONObject getExtraInfo() throws Throwable {
        // Returns null before any load or after destroyAd. It then reads internal fields and a
        // method of the ad object by name. Any lookup that fails is thrown to the caller through
        // the throws clause.
        if (expressAd == null) {
            return null;
        }
        Object nativeAd = ReflectUtils.reflect(expressAd).field("r").get();
        Object extraHolder = ReflectUtils.reflect(nativeAd).field("er").get();
        JSONObject extraInfo = ReflectUtils.reflect(extraHolder).method("ur").get();
        return extraInfo;
    }

    @Override
    public void destroyAd() {
        // Clearing expressAd means a later showAd skips listener setup and getExtraInfo returns
        // null.
        super.destroyAd();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Gives up before any work, because the dislike callback needs an activity.
        if (activity == null) {
            AdLog.error(logTag, CsjExpressFeedAd.class.getSimpleName() + " 广告展示必需传入一个有效的Activity 参数");
            return;
        }

        // Listeners are bound again at show time, so the ad reports to this loader when shown.
        if (this.expressAd != null) {
            this.expressAd.setDownloadListener(new AdDownloadListener(this));
            this.expressAd.setExpressInteractionListener(interactionListener);
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike option removes the express view from its parent,
                            // then reports the ad as closed.
                            if (expressAd != null)
                                ViewUtils.removeFromParent(expressAd.getExpressAdView());
                            if (adListener != null) adListener.onAdClosed();
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onShow() {

                        }
                    }
            );
        }

        // The parent check keeps the same view from being added twice, since Android throws when
        // adding a view that already has a parent.
        if (this.adView != null && this.adView.getParent() == null) {
            if (adParams != null && adParams.getContainer() != null) {
                ViewGroup container = adParams.getContainer();
                // The rendered pixel size is used only when both dimensions are known.
                if (adWidth > 0 && adHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(adWidth, adHeight);
                    container.addView(this.adView, layoutParams);
                } else {
                    container.addView(this.adView);
                }
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public String getToken() {
        // Builds a fresh slot, so the token reflects the container width at the time of the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
    }
}
