/*
 * Loads one Baidu native feed ad through a BaiduNativeManager and exposes it to the shared loader
 * flow. The constructor binds the manager to codeId. loadAd sets the app sid, requests ads and, on
 * success, keeps the first response, applies a bidding price when isBidding is true, wraps the
 * response in a BaiduAdWrapper and signals adListener. showAd then hands the activity and an
 * exposure listener to that wrapper. Failure paths report a "code-message" string through
 * notifyFailure and end loading with finishLoad.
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

public class BaiduFeedLoader5 extends BaseAdLoader {

    /**
     * Built once per loader from codeId, and every loadAd call reuses it.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until the first successful load, and read by getInstanceInfo and getAdObject.
     */
    public NativeResponse nativeResponse;


    @Override
    public Object getInstanceInfo() throws Throwable {
        // Reads the response's field named mAdInstanceInfo by reflection instead of a public
        // getter, so any reflection failure surfaces as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field("mAdInstanceInfo").get();
    }

    public BaiduFeedLoader5(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener listener, NotificationParams notificationParams, String adPosition) {
        super(context, adContext, configItem, listener, notificationParams, adPosition);
        // codeId comes from the base class and is read only after the super constructor has run.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void showAd(Activity activity) {
        // With no wrapper, for example after a failed load, nothing is attached, but finishAdShow
        // still runs.
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduAdWrapper) {
                ((BaiduAdWrapper) adWrapper).setActivity(activity);
            }
            adWrapper.setAdListener(new ExposureListener(adListener, null) {
                @Override
                public void onExposed() {
                    super.onExposed();
                }

            });
        }
        finishAdShow();
    }

    @Override
    public void loadAd() {
        final RequestParameters params = createParamsBuilder().build();
        // The app sid has to be on the manager before the request is issued.
        nativeManager.setAppSid(SceneAdSdk.getConfig().getAppSid());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String message) {
                // Error code 0 with message "timeout" becomes "0-timeout", the same format that
                // onNoAd uses.
                final String adError = errorCode + "-" + message;
                AdLog.e(tag, "BaiduLoader3 onNativeFail " + adError);

                notifyFailure(adError);
                finishLoad();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                AdLog.i(tag, "BaiduLoader3 onAdLoaded");
                // A null or empty list counts as a failure and follows the same
                // notifyFailure-then-finishLoad order as the error callbacks.
                if (responses == null || responses.size() == 0) {
                    // 返回数据为空 或 长度小于一个
                    notifyFailure("百度信息流返回数据为空");
                    finishLoad();
                } else {
                    // Only the first response is used, and any others are ignored.
                    nativeResponse = responses.get(0);
                    if (isBidding()) {
                        // In bidding mode, the SDK's ECPM level passes through adjustEcpm before
                        // it is stored as this loader's price.
                        double withRatio = adjustEcpm(nativeResponse.getECPMLevel());
                        setEcpm(withRatio);
                    }
                    // The wrapper gets the application context, and the activity is attached only
                    // later, in showAd.
                    adWrapper = new BaiduAdWrapper(appContext, nativeResponse, adListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

            }

            @Override
            public void onNoAd(int errorCode, String message) {
                final String adError = errorCode + "-" + message;
                AdLog.e(tag, "BaiduLoader3 onNoAd " + adError);

                notifyFailure(adError);
                finishLoad();
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.e(tag, "BaiduLoader3 onVideoDownloadFailed ");
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.i(tag, "BaiduLoader3 onVideoDownloadSuccess ");
            }
        });
    }

    @Override
    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FEED;
    }
}
