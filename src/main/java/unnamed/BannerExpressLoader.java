/*
 * Loads one template banner ad through the ad SDK, renders it, and places its view in the
 * container taken from notificationParams. fillAd builds the request with createAdSlot, keeps the
 * first returned ad in bannerAd and renders it. A successful render reports onAdLoaded, and a
 * failed one reports a load failure. show adds the rendered view only while it has no parent, and
 * binds a dislike callback that removes the view and reports closing. getToken builds its slot
 * with the same createAdSlot, so container width and bidAdm shape both the token and the load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板banner加载器
 */
public class BannerExpressLoader extends CsjBiddingLoader {

    /*==================================================== 绑定的对象 Bind ==================================================================*/
    public int expressHeight = 0;
    /**
     * Holds the first ad from the last successful load. It is null before loading and after
     * destroy, and show does nothing while it is null.
     */
    public TTNativeExpressAd bannerAd;
    /**
     * Built in the load callback and kept so that show can attach the same listener again before
     * adding the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /*==================================================== 生命周期 Lifecycle ==================================================================*/
    public BannerExpressLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NotificationParams notificationParams, String bidDataJson) {
        super(context, adContext, positionConfigItem, listener, notificationParams, bidDataJson);
    }

    @Override
    public void destroy() {
        // The superclass is destroyed first, then the ad is destroyed and cleared, so a later show
        // sees no ad and does nothing.
        super.destroy();
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /*==================================================== override ==========================================================*/
    @Override
    public void fillAd() {
        // 配置广告请求参数
        AdSlot adSlot = createAdSlot();
        // 填充数据
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Code and message are joined with a dash, so code 5 with message "x" is reported
                // as "5-x".
                reportError(i + "-" + s);
                notifyLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result is reported as a load failure before returning.
                if (null == list || list.size() == 0) {
                    notifyLoadFailure();
                    return;
                }
                // Only the first ad is used, which matches the single ad requested with
                // setAdCount(1).
                bannerAd = list.get(0);
                recordRequestIds(bannerAd.getMediaExtraInfo());
                bannerAd.setDownloadListener(new AdDownloadListener(BannerExpressLoader.this));
                //设置广告互动监听回调
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (null != listener) {
                            listener.onAdClicked();
                        }
                        AdLog.i(tag, "穿山甲模板信息流--onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        shown = rendered = false;
                        if (null != listener) {
                            listener.onAdShowed();
                        }
                        AdLog.i(tag, "穿山甲模板信息流--onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        notifyLoadFailure();
                        AdLog.e(tag, "穿山甲模板信息流--onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (null != listener) {
                            // onAdLoaded is reported only after rendering succeeds, not when the
                            // ad data first arrives.
                            listener.onAdLoaded();
                        }
                        AdLog.i(tag, "穿山甲模板信息流--onRenderSuccess");
                    }
                };
                bannerAd.setExpressInteractionListener(interactionListener);
                // render answers through onRenderSuccess or onRenderFail, so the interaction
                // listener has to be set before this call.
                bannerAd.render();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // The parent check stops the view from being added twice, because ViewGroup.addView throws
        // IllegalStateException for a view that already has a parent. After a dislike removes the
        // view, show can add it again.
        if (null != bannerAd && bannerAd.getExpressAdView().getParent() == null) {
            if (null != notificationParams && null != notificationParams.getContainer()) {
                bannerAd.setDownloadListener(new AdDownloadListener(this));
                bannerAd.setExpressInteractionListener(interactionListener);
                // Choosing a dislike reason removes the ad view and reports onAdClosed. The
                // dialog's show and cancel events do nothing.
                bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (null != bannerAd) {
                            ViewUtils.removeFromParent(bannerAd.getExpressAdView());
                        }
                        if (null != listener) {
                            listener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                notificationParams.getContainer().addView(bannerAd.getExpressAdView());
            }
        }
    }

    /**
     * Width is the container's inner width, its width minus start and end padding, passed through
     * DensityUtils.px2dp. Example: 1080 px with 30 px padding on each side gives 1020 px before
     * conversion. With no container, or an inner width of zero or less (for example before
     * layout), 320 is used.
     */
    public final AdSlot createAdSlot() {
        int width = 320;
        if (null != notificationParams && null != notificationParams.getContainer()) {
            ViewGroup container = notificationParams.getContainer();
            width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                width = DensityUtils.px2dp(width);
            } else {
                width = 320;
            }
        }
        // Height comes from expressHeight, which stays 0 unless set elsewhere. The accepted image
        // size is fixed at 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty is true for both null and "", so a bid payload is attached only when
        // bidAdm has content.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The builder is passed on before build, so applyExtraParams can still change the slot.
        applyExtraParams(builder);
        return builder.build();
    }

    @Override
    public JSONObject getAdInfo() throws Throwable {
        // Passes the current bannerAd, which is null before a load and after destroy.
        return getAdMainInfo(bannerAd);
    }

    @Override
    public String getToken() {
        AdSlot slot = createAdSlot();
        // The token is made from a fresh slot, so it reflects the container width at the time of
        // this call.
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 1);
    }
}
