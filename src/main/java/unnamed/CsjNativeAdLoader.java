/*
 * Loads a single native ad through the openadsdk TTAdNative API and hands the result to the
 * inherited loader machinery. fillAd sends the slot built by buildAdSlot3. Its callback either
 * reports an error or an empty list through onLoadError and onLoadErrorMessage, or stores the
 * first ad in nativeAd, wraps it in a CsjAdWrapper as the renderer and tells the listener. The
 * same slot also backs getToken, and onDestroy releases nativeAd before the parent cleanup. The
 * static helpers forward to this instance's fields and methods for the anonymous callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class CsjNativeAdLoader extends CsjBiddingLoader {

    /**
     * Null until onNativeAdLoad stores the first ad of a non-empty list.
     */
    public TTNativeAd nativeAd;

    public CsjNativeAdLoader(
            Context context,
            AdContext adContext,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener adListener,
            NotificationParams notificationParams,
            String sourceType
    ) {
        super(context, adContext, configItem, adListener, notificationParams, sourceType);

    }

    @Override
    public void fillAd() {
        createAdNative2().loadNativeAd(buildAdSlot3(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyLoadError(CsjNativeAdLoader.this);
                // Joins code and message with a dash, e.g. code 20001 with message "no fill" gives
                // "20001-no fill".
                notifyLoadErrorMessage(CsjNativeAdLoader.this, code + "-" + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> adList) {
                // A null or empty list is reported through the same onLoadError path as a real
                // failure, with a fixed message.
                if (adList == null || adList.isEmpty()) {
                    notifyEmptyLoad(CsjNativeAdLoader.this);
                    notifyEmptyLoadMessage(CsjNativeAdLoader.this, "加载广告数据为null");
                    return;
                }

                // Only the first ad is kept; the slot asks for one through setAdCount(1), and any
                // further entries are ignored.
                TTNativeAd ad = adList.get(0);
                setNativeAd(CsjNativeAdLoader.this, ad);
                recordRequestIds(getNativeAd(CsjNativeAdLoader.this).getMediaExtraInfo());

                setLoadedAd(CsjNativeAdLoader.this,
                        new CsjAdWrapper(getNativeAd(CsjNativeAdLoader.this), getAdTracker(CsjNativeAdLoader.this), CsjNativeAdLoader.this));

                AdLog.info(getLogTag(CsjNativeAdLoader.this), "CSJLoader onNativeAdLoad");
                AdListener tracker = getAdListenerRef(CsjNativeAdLoader.this);
                // The listener is null-checked before onAdLoaded; getAdListenerRef and
                // getAdListener both return the same adListener field.
                if (tracker != null) {
                    getAdListener(CsjNativeAdLoader.this).onAdLoaded();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Local copy so that the null check and destroy act on the same reference.
        TTNativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }

        // Parent cleanup runs only after the ad has been destroyed.
        super.onDestroy();
    }

    /**
     * Requests one native ad of type 2 with a 600x257 accepted image size. When bidAdm is
     * non-empty the slot is marked withBid, and applyExtraParams can still change the builder
     * before build.
     */
    public final AdSlot buildAdSlot3() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }

        applyExtraParams(builder);
        return builder.build();
    }

    @Override
    public String getToken() {
        // The token comes from a freshly built slot, so it reflects the current codeId and bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot3(), false, 2);
    }

    @Override
    public JSONObject getExtraInfo() throws Throwable {
        // Reads field r of the ad, then field h of that value, reflectively, then calls method ur
        // on the result. A result that is not a JSONObject fails the cast with ClassCastException.
        Object info = ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                        (Object) ReflectUtils.reflect((Object) this.nativeAd).field("r").get()
                                ).field("h")
                                .get()
                ).method("ur").get();
        return (JSONObject) info;
    }

    public static void notifyLoadError(CsjNativeAdLoader $this) {
        $this.onLoadError();
    }

    public static void notifyLoadErrorMessage(CsjNativeAdLoader $this, String reason) {
        $this.onLoadErrorMessage(reason);
    }

    public static void notifyEmptyLoad(CsjNativeAdLoader $this) {
        $this.onLoadError();
    }

    public static void notifyEmptyLoadMessage(CsjNativeAdLoader $this, String reason) {
        $this.onLoadErrorMessage(reason);
    }

    public static TTNativeAd getNativeAd(CsjNativeAdLoader $this) {
        return $this.nativeAd;
    }

    public static TTNativeAd setNativeAd(CsjNativeAdLoader $this, TTNativeAd ad) {
        $this.nativeAd = ad;
        return ad;
    }

    public static MidasAdRenderer setLoadedAd(CsjNativeAdLoader $this, MidasAdRenderer renderer) {
        $this.renderer = renderer;
        return renderer;
    }

    public static AdListener getAdTracker(CsjNativeAdLoader $this) {
        return $this.adListener;
    }

    public static String getLogTag(CsjNativeAdLoader $this) {
        return $this.logTag;
    }

    public static AdListener getAdListenerRef(CsjNativeAdLoader $this) {
        return $this.adListener;
    }

    public static AdListener getAdListener(CsjNativeAdLoader $this) {
        return $this.adListener;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        this.attachActivity(activity);
    }
}
