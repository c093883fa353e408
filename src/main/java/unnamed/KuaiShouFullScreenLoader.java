/*
 * Loads one full-screen video ad from the ad SDK and shows it, passing the SDK's callbacks on to
 * the shared AdListener. startLoad posts the request. On success, the first ad in the returned
 * list is kept in fullScreenAd, its price is reported and onAdLoaded fires; errors or an empty
 * list go to failLoad and failLoadWithMessage. showAd needs a successful load first: it attaches
 * the interaction listener, builds the play config and starts playback. getAdInfo reads the loaded
 * ad's private mAdInfo field by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告加载器
 */
public class KuaiShouFullScreenLoader extends BaseSplashLoader {

    public KsFullScreenVideoAd fullScreenAd;
    public KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenAdListener;

    public KuaiShouFullScreenLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NotificationParams appNoticeInfo, String sdkAppId) {
        super(context, adContext, positionConfigItem, adListener, appNoticeInfo, sdkAppId);
    }

    @Override
    public boolean isCacheSupported() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void startLoad() {
        post(this::requestFullScreenVideoAd);
    }

    private void requestFullScreenVideoAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(newRequestBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.error(logTag, "KuaiShouLoader10 onError, code: " + code + ", message: " + message);
                // Both failure calls run; the second gets "code-message", so code 5 with message
                // "x" gives "5-x".
                failLoad();
                failLoadWithMessage(code + "-" + message);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AdLog.error(logTag, "onRewardVideoAdLoad");
                // A null list, an empty list or a null first element all count as failure; only
                // the first ad is kept even when more are returned.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    failLoad();
                    failLoadWithMessage("获取快手展示对象为空");
                    return;
                }
                fullScreenAd = list.get(0);
                setMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                // 上报出价
                if(fullScreenAd.getECPM() > 0) {
                    // The price is divided by 100.0 before reporting, so 1234 is reported as
                    // 12.34; a zero or negative price is not reported at all.
                    reportEcpm(fullScreenAd.getECPM() / 100.0);
                }
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }
        });
    }


    @Override
    public void showAd(Activity activity) {
        // Returns silently, with no listener callback, when no ad is loaded, when the ad reports
        // itself not enabled, or when activity is null.
        if(fullScreenAd == null) {
            return;
        }
        if(!fullScreenAd.isAdEnable()) {
            return;
        }
        if(activity == null) {
            return;
        }

        // Set on each show, just before playback, so the SDK's events reach whatever adListener
        // holds at that time.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.info(logTag, "KuaiShouLoader10 onAdClicked");
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                AdLog.info(logTag, "KuaiShouLoader10 onPageDismiss");
                if(adListener != null) {
                    // A dismissal is forwarded as both onDismiss and onAdClosed, in that order.
                    adListener.onDismiss();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                // Playback errors are only logged; adListener is not told.
                AdLog.info(logTag, "KuaiShouLoader10 onVideoPlayError code=" + i + ",extra=" + i1);
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.info(logTag, "KuaiShouLoader10 onVideoPlayEnd");
                if(adListener != null) {
                    adListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onVideoPlayStart() {
                AdLog.info(logTag, "KuaiShouLoader10 onVideoPlayStart");
                if(adListener != null) {
                    adListener.onVideoPlayStart();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.info(logTag, "KuaiShouLoader10 onSkippedVideo");
                if(adListener != null) {
                    adListener.onSkippedVideo();
                }
            }
        });

        // 视频播放参数
        KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
        // 是否支持横屏播放
        KsVideoPlayConfig playConfig = builder.showLandscape(false).build();

        // 0 保持默认，1 静音，其他值有声
        if (videoSoundMode != 0) {
            // videoSoundMode 0 leaves the SDK default untouched; 1 turns sound off, and any other
            // value, such as 2, turns it on.
            boolean isVideoSoundEnable = (videoSoundMode != 1);//视频是否有声的配置
            playConfig.setVideoSoundEnable(isVideoSoundEnable);
        }

        // 展示广告
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
    }



    @Override
    public Object getAdInfo() throws Throwable {
        // hack广告对象数据
        Class<?> clazz = fullScreenAd.getClass();

        // Needs a loaded ad, since fullScreenAd is used directly. Any reflection failure, such as
        // the field being absent, reaches the caller as a Throwable.
        Field mAdInfo = clazz.getDeclaredField("mAdInfo");
        mAdInfo.setAccessible(true);

        return (AdInfo) mAdInfo.get(fullScreenAd);
    }
}
