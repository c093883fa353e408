/*
 * Loads and shows a rewarded video ad through the TTAdSdk API and relays its lifecycle events to
 * the shared ad listener. fillAd requests the ad; on success it stores the ad, builds and attaches
 * the interaction listener, then calls onAdLoaded. showAd does nothing until that has happened. It
 * reattaches the listener, registers activityPrefixes under adTag with the risk controller, then
 * shows the ad; onAdShow and onVideoError remove that registration. rewardedFlag limits
 * onRewardSuccess to one call per loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class CsjRewardVideoAdLoader extends CsjBiddingLoader {

    public TTRewardVideoAd rewardVideoAd;
    public TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * compareAndSet on this flag lets the first valid reward call onRewardSuccess and turns every
     * later arrival into a no-op.
     */
    public final AtomicBoolean rewardedFlag = new AtomicBoolean(false);

    /**
     * Key for the risk-controller registration, built from the position type and hashCode(), e.g.
     * type 3 and hash 12345 give "CSJ312345".
     */
    public String adTag;
    /**
     * Activity class-name prefixes registered while the ad is shown; starts with one prefix for
     * the SDK's stub activity package.
     */
    public ArrayList<String> activityPrefixes;

    public CsjRewardVideoAdLoader(
            Context context,
            AdContext adContext,
            PositionConfigBean.PositionConfigItem item,
            AdListener adListener,
            NotificationParams notificationParams,
            String sceneAdId) {
        super(context, adContext, item, adListener, notificationParams, sceneAdId);
        adTag = "CSJ" + item.getAdPositionType() + hashCode();
        activityPrefixes = new ArrayList<>();
        activityPrefixes.add("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    @Override
    public String getToken() {
        // Uses the same buildAdSlot() as fillAd, so the token is requested for the slot that is
        // later loaded.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public JSONObject getRewardAdInfo() throws Throwable {
        // Before any successful load, rewardVideoAd is null and that null is passed on.
        return getAdMainInfo(rewardVideoAd);
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or a null activity this returns silently and reports no error.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // Registration happens before showing, so the prefixes are in place when the ad's
            // activity starts.
            AdRiskController.getInstance().putKeywords(adTag, activityPrefixes);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public boolean isSupportRewardAd() {
        return true;
    }

    /**
     * AdPlacementInfo listeners receive the code and message; any other listener gets only the
     * bare onAdError.
     */
    public final void notifyRewardError(int code,String msg){
        if (adListener != null) {
            if (adListener instanceof AdPlacementInfo) {
                ((AdPlacementInfo) adListener).reportError(new AdErrorInfo(code,msg));
            } else {
                adListener.onAdError();
            }
        }
    }

    @Override
    public void fillAd() {
        // Loading is asynchronous: fillAd returns at once and the outcome arrives through one of
        // the callbacks below.
        TTAdNative nativeAd = createAdNative2();
        AdSlot adSlot = buildAdSlot();
        nativeAd.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.error(logTag, CsjRewardVideoAdLoader.this.getClass().getSimpleName()
                        + " CSJLoader onError"
                        + ",sceneAdId:" + sceneAdId + ",position:" + positionName
                        + ",code: " + code + ", message: " + message);
                // State is reset before the failure is reported. The reason is formatted as
                // code-message, e.g. 40001 and "no fill" become "40001-no fill".
                resetAd();
                reportLoadError(code + "-" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLog.info(logTag, CsjRewardVideoAdLoader.this.getClass().getSimpleName()
                        + " CSJLoader onRewardVideoAdLoad"
                        + ",sceneAdId:" + sceneAdId
                        + ",position:" + positionName
                );
                rewardVideoAd = ad;

                // Request ids are recorded at load time; onAdShow later passes statisticsAdBean's
                // request id to the duplicate check.
                recordRequestIds(rewardVideoAd.getMediaExtraInfo());

                //设置视频下载监听
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoAdLoader.this));

                // Built once per loaded ad and kept in a field so showAd can reattach it.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLog.info(logTag, "CSJLoader onAdShow"
                                + ",sceneAdId:" + sceneAdId
                                + ",position:" + positionName
                        );
                        // Once the ad shows, the prefix registration is dropped and the returned
                        // flag is stored in the statistics.
                        boolean removeKeywords = AdRiskController.getInstance().removeKeywords(adTag);
                        statisticsAdBean.setKeywordsRemoved(removeKeywords);

                        // Duplicate status is stored in the statistics before listeners hear of
                        // the show.
                        boolean duplicate = AdRiskController.getInstance().checkDuplicate("CSJ", statisticsAdBean.getCsjRequestId());
                        statisticsAdBean.setDuplicate(duplicate);

                        if (adListener != null) {
                            adListener.onShow();
                        }
                        // A null notificationParams is passed as an empty title.
                        AdPlayingTracker.getInstance(application).onAdShow(notificationParams != null ? notificationParams.getTitle() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.info(logTag, "CSJLoader onAdVideoBarClick");
                        if (adListener != null) {
                            // Size stability is sampled at click time, and only when a listener
                            // exists, just before it is told.
                            statisticsAdBean.setSizeStable(AdRiskController.getInstance().isSizeStable());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLog.info(logTag, CsjRewardVideoAdLoader.this.getClass().getSimpleName() + " CSJLoader onAdClose");
                        if (adListener != null) {
                            // onClose is called before the size-stability sample and onAdClosed,
                            // so listeners see the two close events in that order.
                            adListener.onClose();
                            statisticsAdBean.setSizeStable(AdRiskController.getInstance().isSizeStable());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        AdRiskController.getInstance().removeKeywords(adTag);
                        AdLog.info(logTag, CsjRewardVideoAdLoader.this.getClass().getSimpleName()
                                + " CSJLoader onVideoError"
                                + " sceneAdId:" + sceneAdId
                                + ",position:" + positionName
                        );
                        AdPlayingTracker.getInstance(application).onAdFinish();
                        // The ad counts as expired when the current time is past its expiration
                        // timestamp, e.g. now 1000 and expiry 900. Only the reported video error
                        // gains the suffix; notifyRewardError always gets code -500 and the plain
                        // message.
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp(); //广告过期
                        String errorMsg = "500-穿山甲激励视频：onVideoError" + (isExpired ? " 广告过期" : "");
                        reportVideoError(errorMsg);
                        notifyRewardError(-500, "穿山甲激励视频：onVideoError");
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLog.info(logTag, CsjRewardVideoAdLoader.this.getClass().getSimpleName() + " CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        AdPlayingTracker.getInstance(application).onAdFinish();
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        // Only logged; rewards are handled in onRewardArrived.
                        AdLog.verbose(logTag, "CSJLoader onRewardVerify " + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Name, amount, percent and error details are all read from the extra-info
                        // bundle through RewardBundleModel.
                        RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                        AdLog.info(logTag,
                                "Callback --> rewardVideoAd has onRewardArrived "
                                        + "\n奖励是否有效：" + isRewardValid
                                        + "\n奖励类型：" + rewardType
                                        + "\n奖励名称：" + rewardBundleModel.getRewardName()
                                        + "\n奖励数量：" + rewardBundleModel.getRewardAmount()
                                        + "\n建议奖励百分比：" + rewardBundleModel.getRewardPercent()
                        );

                        // An invalid reward is reported as a reward error and onRewardSuccess is
                        // never called. The error is passed on only when the listener is an
                        // AdPlacementInfo.
                        if (!isRewardValid) {
                            AdLog.warn(logTag, "发送奖励失败 code：" + rewardBundleModel.getErrorCode() + "\n msg：" + rewardBundleModel.getErrorMsg());
                            if (adListener instanceof AdPlacementInfo) {
                                ((AdPlacementInfo) adListener).reportRewardError(new AdErrorInfo(rewardBundleModel.getErrorCode(), rewardBundleModel.getErrorMsg()));
                            }
                            return;
                        }

                        // Both branches end in the same guarded onRewardSuccess call; type 0 only
                        // adds a verbose log.
                        switch (rewardType) {
                            case 0:
                                AdLog.verbose(logTag, "普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
                                if (adListener != null && rewardedFlag.compareAndSet(false, true)) {
                                    adListener.onRewardSuccess();
                                }
                                break;
                            default:
                                if (adListener != null && rewardedFlag.compareAndSet(false, true)) {
                                    adListener.onRewardSuccess();
                                }
                                break;
                        }

                    }
                };
                // Attached right away, and onAdLoaded is signalled only after both the ad and its
                // listener are in place.
                rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Cache notifications are ignored; the ad is reported loaded as soon as
            // onRewardVideoAdLoad runs.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

        });
    }

}
