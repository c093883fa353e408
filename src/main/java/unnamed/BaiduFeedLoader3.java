/*
 * Loads one feed ad through the Baidu native SDK and wraps it for display by the surrounding
 * loader framework. The native manager is created in the constructor for this loader's placement
 * ID; loadAd sets the app ID, requests feed ads, and on success keeps the first response as
 * nativeAd, records its bid price when bidding, and wraps it as a video or image-text ad in
 * nativeAdData before telling the listener. Empty results and both error callbacks record a reason
 * and move on with loadNext. show attaches the listener wrapper only when nativeAdData exists, but
 * sets the state and notifies either way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedLoader3 extends BaseAdLoader {
    public BaiduNativeManager nativeManager;
    public NativeResponse nativeAd;

    public BaiduFeedLoader3(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem,
                           AdListener adListener, NotificationParams notificationParams, String UID){
        super(context, adContext, configItem, adListener, notificationParams, UID);
        this.nativeManager = new BaiduNativeManager(context, adPlaceId);
    }

    @Override
    public Object getAdInstanceInfo() throws Throwable {
        // Reads the SDK response's private mAdInstanceInfo field by reflection; any failure to
        // read it is thrown to the caller, as the signature allows.
        return ReflectUtils.reflect(this.nativeAd)
                .field("mAdInstanceInfo")
                .get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void show(Activity activity) {
        if (this.nativeAdData != null) {
            // Video ads need the showing Activity, which is handed over before the listener is
            // replaced.
            if (this.nativeAdData instanceof BaiduVideoNativeAd) {
                ((BaiduVideoNativeAd) this.nativeAdData).setActivity(activity);
            }
            // The wrapper forwards callbacks to adListener; this onAdShowed override only calls
            // super.
            this.nativeAdData.setAdListener(new AdListenerWrapper(this.adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
        // State 2 is set and notifyShow runs even when nativeAdData is null.
        this.adState = 2;
        notifyShow();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = newRequestParametersBuilder()
                .build();
        // The app ID is read from the SDK config each time a load starts.
        nativeManager.setAppSid(SceneAdSdk.getConfig().getBaiduAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLog.info(logTag, "BaiduLoader8 onAdLoaded");
                // Only the first response is used; any others in the list are ignored.
                if (list != null && list.size() != 0) {
                    nativeAd = list.get(0);
                    if (isBidding()) {
                        // The SDK's ECPM level string is converted by parseEcpmLevel into the bid
                        // price.
                        double ecpm = parseEcpmLevel(nativeAd.getECPMLevel());
                        setBiddingEcpm(ecpm);
                    }
                    // Style type 37 gets the video wrapper and starts preloading its video
                    // material; every other style gets the image-text wrapper.
                    if(nativeAd.getStyleType() == 37){
                        AdLog.info(logTag, "\u52a0\u8f7d\u5230\u89c6\u9891\u7c7b\u578b\u5e7f\u544a");
                        nativeAdData = new BaiduVideoNativeAd(appContext, nativeAd, adListener);
                        ((XAdNativeResponse) nativeAd).preloadVideoMaterial();
                    }else {
                        AdLog.info(logTag, "\u52a0\u8f7d\u5230\u56fe\u6587\u7c7b\u578b\u5e7f\u544a");
                        nativeAdData = new BaiduNativeAd(nativeAd, adListener);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    // Returning here skips the empty-result failure below.
                    return;
                }
                // A null or empty list counts as a load failure and hands over to the next loader.
                setLoadFailMessage("百度信息流返回数据为空");
                loadNext();
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                // The reason is formatted as code and message joined by a dash, e.g. code 3 with
                // message "x" gives "3-x".
                String reason = errorCode + "-" + errorMessage;
                AdLog.error(logTag, "BaiduLoader8 onNoAd " + reason);
                setLoadFailMessage(reason);
                loadNext();
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                String reason = errorCode + "-" + errorMessage;
                AdLog.error(logTag, "BaiduLoader8 onNativeFail " + reason);
                setLoadFailMessage(reason);
                loadNext();
            }

            // The remaining callbacks only log; landing-page close and video download results
            // change no state.
            @Override
            public void onLpClosed() {
                AdLog.info(logTag, "BaiduLoader8 onLpClosed");
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.info(logTag, "BaiduLoader8 onVideoDownloadSuccess ");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.info(logTag, "BaiduLoader8 onVideoDownloadFailed ");
            }
        });

    }

    @Override
    public Object getAdObject() {
        // Returns the raw SDK response, null until a load succeeds.
        return nativeAd;
    }


}
