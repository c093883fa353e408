/*
 * Loads one interstitial ad through the ad SDK and shows it on request. It forwards the SDK's
 * show, click, dismiss and skip events to the shared AdListener. startLoad hands loadAd to a load
 * task. The load callback either marks the load as failed, or stores the first ad, attaches an
 * interaction listener and reports the load. showAd and getAdInfo read the stored ad, so they only
 * do useful work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KuaiShouInterstitialLoader extends BaseSplashLoader {

    /**
     * Set only by a successful load callback and stays null until then.
     */
    public KsInterstitialAd interstitialAd;
    public KsInterstitialAd.AdInteractionListener adInteractionListener;

    public KuaiShouInterstitialLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NotificationParams notificationParams, String adKey) {
        super(context, adContext, positionConfigItem, adListener, notificationParams, adKey);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the SDK ad object's private mAdTemplate field by reflection. If interstitialAd is
        // null this throws NullPointerException, and if the field is absent it throws
        // NoSuchFieldException; both leave the method as Throwable.
        Field field=interstitialAd.getClass().getDeclaredField("mAdTemplate");
        field.setAccessible(true);
        AdTemplate adTemplate= (AdTemplate) field.get(interstitialAd);
        if(adTemplate!=null){
            // Returns the first ad info entry, or null when the template is null or its list is
            // empty.
            if(adTemplate.adInfoList.size()>0){
                return adTemplate.adInfoList.get(0);
            }
        }
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing until an ad has loaded, or when no activity is given.
        if (interstitialAd == null || activity == null){
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // Attaches the same listener that was set at load time again before each show.
        interstitialAd.setAdInteractionListener(adInteractionListener);
        // A videoSoundMode of 0 leaves the SDK default; 1 turns video sound off; any other value,
        // such as 2, turns it on.
        if (videoSoundMode!=0){
            config.setVideoSoundEnable(videoSoundMode==1?false:true);
        }
        interstitialAd.showInterstitialAd(activity, config);
    }

    private void loadAd(){
        KsAdSDK.getLoadManager().loadInterstitialAd(newSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.error(logTag, "KuaiShouLoader8 onError, code: " + code + ", message: " + msg);
                // The failure is marked before onLoadFailed reports the code and message joined by
                // a dash; for example, code 5 with message x gives "5-x".
                markLoadFailed();
                onLoadFailed(code + "-" + msg);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                AdLog.debug(logTag, "onInterstitialAdLoad : " + adList);
                //防null
                if (adList == null || adList.size() == 0) {
                    // A null or empty list counts as a failure and is reported with a fixed
                    // message.
                    markLoadFailed();
                    onLoadFailed("onSplashScreenAdLoad success but empty");
                    return;
                }
                // Only the first ad is kept, and any further ads in the list are ignored.
                interstitialAd = adList.get(0);
                setMediaExtraInfo(interstitialAd.getMediaExtraInfo());
                // Only show, click, page dismiss and skip reach adListener, and the other
                // callbacks just log; closing is reported to adListener from onPageDismiss, not
                // from onAdClosed.
                adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    /**
                     * 广告展示
                     */
                    @Override
                    public void onAdShow() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onAdShow");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdClicked() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onAdClicked");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    /**
                     * 关闭广告页面
                     */
                    @Override
                    public void onPageDismiss() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onPageDismiss");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onSkippedAd");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onAdClosed");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        AdLog.debug(logTag, "KuaiShouLoader8 onVideoPlayError code=" + code + ",extra=" + extra);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLog.debug(logTag, "KuaiShouLoader8 onVideoPlayStart");
                    }
                };
                // The listener is attached before adListener hears of the load, so a show that
                // follows already reports its events.
                interstitialAd.setAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                AdLog.debug(logTag, "onRequestResult : 插屏⾴告请求填充个数 " + adNumber);
            }
        });
    }

    @Override
    public void startLoad() {
        // Runs the SDK request through runLoadTask instead of calling loadAd directly.
        runLoadTask(() -> loadAd());
    }

    @Override
    public boolean isPreloadable() {
        // Lets this ad be loaded before it is needed for showing.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
