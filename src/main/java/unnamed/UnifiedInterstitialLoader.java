/*
 * Loads and shows a GDT full-screen video ad through UnifiedInterstitialAD and reports its
 * lifecycle to the shared adListener. fillAd must run first: it checks for an Activity, builds the
 * SDK listener, creates interstitialAD with or without the ext string, applies muted video options
 * and starts the load. On receive, the ad reports its eCPM and request id, sets adReady and tells
 * the listener it loaded; on no fill it reports a loss and the load failure. showAd, the bid
 * notifications and destroy's SDK cleanup do nothing while interstitialAD is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通 全屏视频 拉取器
 */
public class UnifiedInterstitialLoader extends RewardVideoBiddingAd {

    /**
     * Null until fillAd gets past the Activity check; the anonymous SDK listener reads it back in
     * onADReceive.
     */
    public UnifiedInterstitialAD interstitialAD;

    public UnifiedInterstitialLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem adPosItem, AdListener listener, AdSourceInfo adSourceInfo, String optExtra) {
        super(context, adContext, adPosItem, listener, adSourceInfo, optExtra);
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public boolean supportsFullScreen() {
        return true;
    }

    @Override
    public void fillAd() {
        // The SDK ad is constructed from an Activity, so a plain Context fails the load at once:
        // both failure handlers run, and in debug mode a toast names the ad position. The return
        // keeps fillAd from creating any ad.
        if (getActivity() == null) {
            AdLog.log(logTag, "GDT 全屏视频 不支持使用非Activity类型的context！");
            handleLoadFailed();
            handleLoadFailedWithMessage("GDT 全屏视频 不支持使用非Activity类型的context！");
            if (SceneAdSdk.getConfig().isDebugMode()) {
                Toast.makeText(context, "广告位 " + adPosId + " GDT 全屏视频 不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The SDK calls these methods only after loadFullScreenAD, by which point interstitialAD
        // has been assigned, so onADReceive can use the field without a null check.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AdLog.log(null, "GDTLoader12 onADReceive");
                // 回传ecpm
                notifyPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                // 上报requestId
                reportRequestId(interstitialAD.getExtraInfo());

                adReady = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // The media listener is attached only after a successful receive. Of its
                // callbacks, only onVideoComplete is forwarded to adListener; the other video
                // events are just logged.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AdLog.log(null, "GDTLoader12 onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        AdLog.log(null, "GDTLoader12 onVideoLoading");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AdLog.log(null, "GDTLoader12 onVideoReady,videoDuration:" + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AdLog.log(null, "GDTLoader12 onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        AdLog.log(null, "GDTLoader12 onVideoPause");
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLog.log(null, "GDTLoader12 onVideoComplete");

                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // The error message and code are appended only when the SDK passes a
                        // non-null error.
                        AdLog.log(null, "GDTLoader12 onVideoError" + (adError != null ? "message：" + adError.getErrorMsg() + ",code" + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AdLog.log(null, "GDTLoader12 onVideoPageOpen");
                    }

                    @Override
                    public void onVideoPageClose() {
                        AdLog.log(null, "GDTLoader12 onVideoPageClose");
                    }
                });
            }

            @Override
            public void onVideoCached() {
                AdLog.log(null, "GDTLoader12 onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                // A no-fill is reported as a loss with an empty name and a zero price before the
                // failure is handled.
                reportLoss("", 0, 3);
                AdLog.log(null, "GDTLoader12 onNoAD: " + adError.getErrorMsg());

                handleLoadFailed();
                handleLoadFailedWithMessage(adError.getErrorCode() + "-" + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AdLog.log(null, "GDTLoader12 onADOpened");
            }

            @Override
            public void onADExposure() {
                AdLog.log(null, "GDTLoader12 onADExposure");

                // Exposure, click and close are forwarded only when a listener is set.
                if (adListener != null) {
                    adListener.onAdExposure();
                }
            }

            @Override
            public void onADClicked() {
                AdLog.log(null, "GDTLoader12 onADClicked");

                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                AdLog.log(null, "GDTLoader12 onADClosed");

                // Close calls both onAdClose and onAdClosed, in that order.
                if (adListener != null) {
                    adListener.onAdClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        Activity activity = getActivity();

        // A null or empty ext uses the three-argument constructor; otherwise ext is passed as the
        // last argument, with null in the fourth position.
        if (TextUtils.isEmpty(ext)) {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, placementId, listener, null, ext);
        }

        // Options are set after construction and before loadFullScreenAD, because applyVideoOption
        // does nothing while interstitialAD is null.
        applyVideoOption();

        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void notifyLoadCallback(String adnName, int ecpm) {
        // Only an ad that fillAd created is notified. The warning logs the platform, placement,
        // winning ADN name and its eCPM, and the same eCPM and name are then passed to
        // sendLossNotification.
        if (interstitialAD != null) {
            AdLog.logWarn(logTag, "平台："+getAdSourceInfo().getPlatform()+"，代码位："+placementId  + " 回传媒体竞价失败，输给第三方ADN：" + adnName + "，输给的ecpm：" + ecpm);
            interstitialAD.sendLossNotification(ecpm, 1, adnName);
        }
    }

    @Override
    public void reportBidFailure() {
        // Reapplies the muted options, then sends winEcpm through sendWinNotification; it is
        // skipped when no ad was created.
        if (interstitialAD != null) {
            applyVideoOption();
            interstitialAD.sendWinNotification(winEcpm);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup always runs, even when fillAd never created the SDK ad.
        super.destroy();

        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing before fillAd has created the ad; the Activity passed here can differ from
        // the one used to build it.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public JSONObject getReportJson() throws Throwable {
        // Passes the current ad, which is still null before fillAd creates it.
        return parseAdInfo(interstitialAD);
    }

    /**
     * 构建视频广告设置
     */
    public final void applyVideoOption() {
        // Both autoplay and the detail page start muted, and a new VideoOption is built on each
        // call.
        if (interstitialAD != null) {
            // 创建设置视频广告可选参数
            VideoOption voption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true).build();

            interstitialAD.setVideoOption(voption);
        }
    }

}
