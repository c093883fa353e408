/*
 * Loads and shows one reward video through the ad SDK's RewardVideoAd and turns that SDK's
 * callbacks into calls on the inherited listener. loadAd builds the ad with an anonymous callback
 * object, applies app id, download policy, user id, extra info and request parameters, and then
 * starts the load. showAd plays the ad held in the rewardVideoAd field, so it depends on loadAd
 * having run first. Load and download failures are both reported and passed to the base class's
 * failure handling. When bidding is enabled, the loaded ad's eCPM level is converted and stored as
 * this loader's price.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class BaiduRewardVideoLoader extends BaseAdLoader {

    /**
     * Assigned by loadAd and read by showAd, getAdObject and getAdProduct; it stays null until
     * loadAd has run.
     */
    public RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoLoader(
            Context appContext,
            AdContext adContext,
            PositionConfigBean.PositionConfigItem mPositionConfigItem,
            AdListener parentLogicListener,
            NotificationParams notificationParams,
            String logTag) {
        super(appContext, adContext, mPositionConfigItem, parentLogicListener, notificationParams, logTag);
    }

    @Override
    public boolean isRewardVideo() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdObject() {
        return rewardVideoAd;
    }

    @Override
    public Object getAdProduct() throws Throwable {
        // Reaches the SDK's internal product object by reflection: it reads the mAdProd field of
        // the ad, then field y of that object, and a failed lookup is thrown to the caller as the
        // declared Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field("mAdProd").get()).field("y").get();
    }

    @Override
    public void loadAd() {
        // The callback object is bound to this ad instance at construction, and each forwarding
        // call below is skipped while listener is null.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLog.i(logTag, "BaiduLoader6 onAdShowed");
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                AdLog.i(logTag, "BaiduLoader6 onAdClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                AdLog.i(logTag, "BaiduLoader6 onRewardFinish " + b);
                if (listener != null) {
                    //奖励回调
                    if (b) {
                        AdLog.i(logTag, "BaiduLoader6 onStimulateSuccess ");
                        listener.onReward();
                    } else {
                        ((RewardAdListener) listener).onStimulateFail(new AdErrorInfo(-500, "激励失败"));
                    }
                }
            }

            @Override
            public void onAdFailed(String s) {
                AdLog.e(logTag, "BaiduLoader6 onAdFailed " + s);
                reportFailure(s);
                handleFailure();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.i(logTag, "BaiduLoader6 onVideoDownloadSuccess");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.e(logTag, "BaiduLoader6 onVideoDownloadFailed");
                reportFailure("BaiduLoader6 onVideoDownloadFailed");
                handleFailure();
            }

            @Override
            public void playCompletion() {
                AdLog.i(logTag, "BaiduLoader6 playCompletion");
                if (listener != null) {
                    //视频播放完成
                    listener.onVideoEnd();
                }
            }

            @Override
            public void onAdClose(float v) {
                AdLog.i(logTag, "BaiduLoader6 onAdClosed");
                if (listener != null) {
                    //关闭按钮点击回调
                    listener.onClose();
                    //激励广告关闭回调
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdLoaded() {
                AdLog.i(logTag, "BaiduLoader6 onAdLoaded");
                if (isBiddingEnabled()) {
                    double ecpm = convertEcpm(rewardVideoAd.getECPMLevel());
                    setEcpmPrice(ecpm);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float v) {
                AdLog.i(logTag, "BaiduLoader6 onAdClosed");
                if (listener != null) {
                    //跳过视频回调
                    listener.onSkippedVideo();
                }
            }
        }, false);
        // All request settings are applied between construction and load(), so the request that
        // load() starts carries them.
        rewardVideoAd.setAppSid(SceneAdSdk.getConfig().getEventBuilder());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        rewardVideoAd.setRequestParameters(getRequestBuilder().build());
        rewardVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Plays the loaded ad; the activity argument is not used, and if loadAd has not set
        // rewardVideoAd this call throws a NullPointerException.
        rewardVideoAd.show();
    }

}
