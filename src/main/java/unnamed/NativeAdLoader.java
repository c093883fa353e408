/*
 * Loads a single native ad through the TTAdNative SDK, keeps it, wraps it in a CsjAdWrapper as
 * adResult and tells adListener it loaded. buildAdSlot2 builds the request for both fillAd and the
 * bidding token from getToken, adding the bid response when bidAdm is set. The loaded ad also
 * supplies getExtraJson and is destroyed in onDestroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends CsjBiddingLoader {

    public NativeAdLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem,
            AdListener callback, NotificationParams notificationParams, String logTag) {
        super(context, adContext, configItem, callback, notificationParams, logTag);
    }

    /**
     * Null until onNativeAdLoad receives a non-empty list; getExtraJson and onDestroy read it.
     */
    public TTNativeAd nativeAd;

    @Override
    public void fillAd() {
        AdSlot adSlot = buildAdSlot2();
        TTAdNative adNative = getAdNative();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                markLoadFailed();
                // Joins code and message with a dash, e.g. code 20001 with message "no ad" gives
                // "20001-no ad".
                reportLoadError(code + "-" + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null or empty list is handled as no data rather than as a load error.
                if (list == null || list.isEmpty()) {
                    markNoData();
                    reportNoData("\u52a0\u8f7d\u5e7f\u544a\u6570\u636e\u4e3anull");
                    return;
                }
                // The slot asks for one ad, so only the first element is used.
                nativeAd = list.get(0);
                //记录本次请求id
                recordRequestIds(nativeAd.getMediaExtraInfo());
                // adResult is assigned before onAdLoaded fires.
                adResult = new CsjAdWrapper<>(nativeAd, adListener, NativeAdLoader.this);

                AdLog.log(logTag, "CSJLoader onNativeAdLoad");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        handleShowAd();
    }

    @Override
    public JSONObject getExtraJson() throws Throwable {
        return getAdMainInfo(nativeAd);
    }

    @Override
    public String getToken() {
        AdSlot adSlot = buildAdSlot2();
        // Uses the same slot as a load request, including any bid response and extra parameters.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 1);
    }

    /**
     * 构建广告请求插槽
     */
    public final AdSlot buildAdSlot2() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // A null or empty bidAdm builds a normal request; otherwise the slot carries the bid
        // response.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyExtraParams(builder);
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // nativeAd is still null if no load succeeded; the superclass cleanup runs after the ad is
        // released.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
