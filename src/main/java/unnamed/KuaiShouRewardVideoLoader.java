/*
 * Loads and shows one Kuaishou rewarded video ad through KsAdSDK and forwards the SDK's callbacks
 * to the shared AdListener. startLoad runs loadAd via runInBackground, and a successful load
 * stores the first returned ad in rewardVideoAd and reports onAdLoaded. showAd needs that loaded
 * ad and does nothing while rewardVideoAd is null or not enabled. Around each show,
 * AdRiskController gets the SDK activity name under positionKey before playback, and that entry is
 * removed on play start or play error. statBean records the risk checks made at start, click and
 * dismissal.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KuaiShouRewardVideoLoader extends BaseSplashLoader {

    public KsRewardVideoAd rewardVideoAd;
    public String positionKey;
    public ArrayList<String> activityClassNames;

    public KuaiShouRewardVideoLoader(
            Context context,
            AdContext adContext,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            NotificationParams notificationParams,
            String ecpmListInfo) {
        super(context, adContext, positionConfigItem, listener, notificationParams, ecpmListInfo);
        // The instance's hashCode is appended so loaders sharing a position type use their own key
        // with AdRiskController.
        positionKey = "KuaiShou" + positionConfigItem.getAdPositionType() + hashCode();
        activityClassNames = new ArrayList<>();
        // The single activity class name that putKeywords registers under positionKey just before
        // the ad is shown.
        activityClassNames.add("com.kwad.sdk.api.proxy.app.KsRewardVideoActivity");
    }

    // Reports a playback failure to the listener, with details when the listener accepts them.
    public void onPlayError(int code, String message) {
        AdListener adListener = listener;
        if (null != adListener) {
            // Listeners implementing AdPlacementInfo get the code and message in an ErrorInfo; any
            // other listener gets only onAdShowFailed, and a null listener is skipped.
            if (adListener instanceof AdPlacementInfo) {
                ((AdPlacementInfo) adListener).onAdShowError(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Class adClass = rewardVideoAd.getClass();
        // getDeclaredField sees only fields declared by the runtime class itself, not its
        // superclasses. A missing field, a null rewardVideoAd or a value that is not an AdInfo
        // ends in an exception passed to the caller.
        Field field = adClass.getDeclaredField("mAdInfo");
        field.setAccessible(true);
        return (AdInfo) field.get(rewardVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (null == activity) {
                return;
            }

            // The listener is installed before showRewardVideoAd so the callbacks of this show
            // reach it.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    AdLog.d(logTag, "KuaiShouLoader1 onPageDismiss");
                    if (null != listener) {
                        // Stability is recorded before the listener hears of dismissal, and
                        // onAdDismissed is always followed by onAdClosed.
                        statBean.setSizeStable(AdRiskController.getInstance().isSizeStable());
                        listener.onAdDismissed();
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // This also clears the entry added before the show when playback fails.
                    // Example: code 3 with extra 5 stores the message "3-extra=5".
                    AdRiskController.getInstance().removeKeywords(positionKey);
                    AdLog.d(logTag, "KuaiShouLoader1 onVideoPlayError code=" + i + ",extra=" + i1);
                    setErrorMessage(i + "-extra=" + i1);
                    onPlayError(i, "onVideoPlayError, extra=" + i1);
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLog.d(logTag, "KuaiShouLoader1 onVideoPlayEnd");
                    if (null != listener) {
                        listener.onVideoEnded();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AdLog.d(logTag, "KuaiShouLoader1 onVideoPlayStart");
                    // The result of removeKeywords is recorded in statBean, and the duplicate
                    // check keys on the placement request id.
                    boolean hasKeyWord = AdRiskController.getInstance().removeKeywords(positionKey);
                    statBean.setKeywordsRemoved(hasKeyWord);
                    boolean duplicate = AdRiskController.getInstance().checkDuplicate("KuaiShou", statBean.getPlacementRequestId());
                    statBean.setDuplicate(duplicate);
                    if (null != listener) {
                        // The ad-shown callback fires when playback starts; the reward callback
                        // fires in onRewardVerify.
                        listener.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    AdLog.d(logTag, "KuaiShouLoader1 onVideoSkipToEnd");
                    if (null != listener) {
                        listener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    AdLog.d(logTag, "KuaiShouLoader1 onRewardVerify");
                    if (null != listener) {
                        listener.onPlayReward();
                        listener.onRewardVerified();
                    }
                }

                @Override
                public void onAdClicked() {
                    AdLog.d(logTag, "KuaiShouLoader1 onAdClicked");
                    if (null != listener) {
                        statBean.setSizeStable(AdRiskController.getInstance().isSizeStable());
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    AdLog.d(logTag, "KuaiShouLoader1 onExtraRewardVerify type " + rewardType);
                    // Only type 1 is forwarded, and only to a listener implementing
                    // AdPlacementInfo; other types are just logged as a warning.
                    if (rewardType == 1) {
                        if (null != listener && listener instanceof AdPlacementInfo) {
                            ((AdPlacementInfo) listener).onExtraRewardVerified(new RewardVerifyEvent());
                        }
                    } else {
                        AdLog.w(logTag, "KuaiShouLoader1 onExtraRewardVerify：" + rewardType + " 类型检验失败，不属于发放点击奖励类型，不上报埋点");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                }
            });


            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // soundMode 0 leaves the SDK's sound setting alone, 1 turns sound off, and any other
            // value turns it on.
            if (0 != soundMode) {
                videoPlayConfig.setVideoSoundEnable(1 != soundMode);
            }

            // Registered right before the show; playback start or error removes it again.
            AdRiskController.getInstance().putKeywords(positionKey, activityClassNames);
            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void startLoad() {
        // Loading is handed to runInBackground, and results arrive later through the callbacks in
        // loadAd.
        runInBackground(() -> loadAd());
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    private void loadAd() {

        KsScene scene = newRequestBuilder()
                .build();

        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLog.i(logTag, "KuaiShouLoader1 onError, code: " + code + ", message: " + msg);
                // State is reset before the failure is reported. The reason is the code and
                // message joined by a dash, e.g. "40003-no ad".
                reset();
                notifyFailure(code + "-" + msg);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AdLog.i(logTag, "onRewardVideoAdLoad");
                // Only the first ad is used; a null or empty list or a null first entry counts as
                // a load failure with a fixed message.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    reset();
                    notifyFailure("获取快手展示对象为空");
                    return;
                }
                rewardVideoAd = list.get(0);
                // The ad's media extra info is applied before listeners learn of the load.
                applyExtraInfo(rewardVideoAd.getMediaExtraInfo());
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }
        });
    }

}
