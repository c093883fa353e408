/*
 * Loads and shows a GDT rewarded video. fillAd creates the RewardVideoAD with a callback listener
 * and starts loadAD. On the first onADLoad it records price and request id, sets adLoaded and the
 * base loaded flag, and notifies adListener. show may succeed only once: it sets shownOnce,
 * registers the SDK activity names under adKey with AdRiskController, and calls showAD. onADShow
 * then removes those names and records in statisticsBean whether they were removed and whether the
 * request id was a duplicate. Bidding outcomes reach the SDK through sendLossNotification and
 * sendWinNotification.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通激励视频广告加载器
 */
public class GdtRewardVideoLoader extends BaseRewardVideoLoader {

    /**
     * Key under which activityClassNames are registered with AdRiskController and later removed.
     */
    public String adKey;
    /**
     * Activity class names registered on show and removed again in onADShow or on a post-load
     * error.
     */
    public ArrayList<String> activityClassNames;
    public RewardVideoAD rewardAd;
    /**
     * Guards against repeated onADLoad calls and picks which branch onError takes.
     */
    public boolean adLoaded = false;
    /**
     * Set just before showAD, so any second show call returns early and isAvailable reports true.
     */
    public boolean shownOnce = false;

    public GdtRewardVideoLoader(final Context context,
                                final AdContext adContext,
                                final PositionConfigBean.PositionConfigItem positionConfigItem,
                                final AdListener adListener,
                                final NotificationParams loadParams,
                                final String sceneAdId) {
        super(context, adContext, positionConfigItem, adListener, loadParams, sceneAdId);
        // Position type plus this loader's hashCode. For example, type 3 and hashCode 12345 give
        // "GDT312345", tying the key to this instance.
        adKey = "GDT" + positionConfigItem.getAdPositionType() + hashCode();
        activityClassNames = new ArrayList<>();
        activityClassNames.add("com.qq.e.ads.PortraitADActivity");
        activityClassNames.add("com.qq.e.ads.LandscapeADActivity");
        activityClassNames.add("com.qq.e.ads.RewardvideoLandscapeADActivity");
        activityClassNames.add("com.qq.e.ads.RewardvideoPortraitADActivity");
    }

    @Override
    public void fillAd() {
        // The base requestId is passed as the last argument, and the listener below receives every
        // SDK callback.
        rewardAd = createRewardVideoAd(appContext, position, new RewardVideoADListener() {
            @Override
            public void onADClick() {
                AdLog.info(getLogTagForClick(), "广点通激励视频：onADClick");
                if (adListener != null) {
                    // Size stability is sampled into statisticsBean at click time, before the
                    // click is forwarded.
                    getEcpmHolder().setSizeStable(AdRiskController.getInstance().isSizeStable());
                    getListenerForClick().onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                AdLog.info(getLogTagForClose2(), GdtRewardVideoLoader.this + " 广点通激励视频：onADClose");
                if (adListener != null) {
                    // onAdClose is sent before size stability is sampled, and onAdClosed after it.
                    adListener.onAdClose();
                    getEcpmHolder().setSizeStable(AdRiskController.getInstance().isSizeStable());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLoad() {
                AdLog.info(getLogTagForLoad(), GdtRewardVideoLoader.this + " 广点通激励视频：" +
                        "onADLoad," +
                        "sceneAdId:" + getSceneAdIdForLoad() +
                        ",position:" + getPositionForLoad());
                if (isAdLoaded()) {
                    // This callback may be called more than once.
                    // So mark an "adLoaded" flag.
                    return;
                }
                setAdLoaded(true);
                // Price and level are reported before listeners hear of the load, so bidding state
                // is ready when they react.
                notifyPrice(rewardAd.getECPM(), rewardAd.getECPMLevel());
                reportRequestId(rewardAd.getExtraInfo());
                // Sets the base loaded flag, which is separate from adLoaded.
                setLoadedFlag(true);
                if (adListener != null) {
                    getListenerForLoadedNotify().onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                AdLog.info(getLogTagForShow(), GdtRewardVideoLoader.this + " 广点通激励视频：" +
                        "onADShow," +
                        "sceneAdId:" + getSceneAdIdForShow() +
                        ",position:" + getPositionForShow());

                // Unregisters the activity names once the ad is on screen. The duplicate check
                // uses the placement request id under the "GDT" tag.
                boolean removed = AdRiskController.getInstance().removeKeywords(getAdKey());
                getEcpmHolderForShow().setKeywordsRemoved(removed);
                boolean isDuplicated = AdRiskController.getInstance().checkDuplicate("GDT", getEcpmHolderForReport().getPlacementRequestId());
                getEcpmHolderForWin().setKeywordsDuplicated(isDuplicated);
                if (adListener != null) {
                    getListenerForShowNotify().onAdShow();
                }
            }

            @Override
            public void onError(AdError ad) {
                // When ad is null, nothing is reported beyond the log line, because of the early
                // return below.
                int errorCode = 500;
                String errMsg = "";
                if (ad != null) {
                    errorCode = ad.getErrorCode();
                    errMsg = ad.getErrorMsg();
                }
                AdLog.info(getLogTagForError(), GdtRewardVideoLoader.this + " 广点通激励视频：" +
                        "sceneAdId:" + getSceneAdId() +
                        ",position:" + getPosition() +
                        "onError： " +
                        (ad != null ? ad.getErrorMsg() : ""));
                if (ad == null) {
                    return;
                }
                // After a load, the error is treated as a show-time failure: names unregistered,
                // message saved, and notifyFailure called. Before a load, it reports a loss and
                // completes the load attempt.
                if (isAdLoaded()) {
                    AdRiskController.getInstance().removeKeywords(getAdKey());
                    saveErrorMessage(ad.getErrorCode() + "-" + ad.getErrorMsg());
                    notifyFailure(errorCode, errMsg);
                } else {
                    reportLoss("", 0, 3);
                    logError(ad.getErrorCode() + "-" + ad.getErrorMsg());
                    finishLoad();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLog.info(getLogTagForReward(), GdtRewardVideoLoader.this + " 广点通激励视频：onReward");
                // map is dereferenced without a null check, and transId is only logged.
                Object obj = map.get("transId");
                AdLog.info(getLogTagForRewardId(), GdtRewardVideoLoader.this + "" + obj);
                if (adListener != null) {
                    getListenerForRewardHolder().onAdReward();
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.info(getLogTagForCache(), GdtRewardVideoLoader.this + " 广点通激励视频：onVideoComplete");
                if (adListener != null) {
                    getListenerForReward().onVideoComplete();
                }
            }

            @Override
            public void onADExpose() {
                AdLog.info(getLogTagForExpose(), GdtRewardVideoLoader.this + " 广点通激励视频：" +
                        "onADExpose," +
                        "sceneAdId:" + getSceneAdIdForExpose() +
                        ",position:" + getPositionForExpose());
            }

            @Override
            public void onVideoCached() {
                AdLog.info(getLogTagForCache(), GdtRewardVideoLoader.this + " 广点通激励视频：onVideoCached");
            }
        }, requestId);
        // Starts the request. Results arrive through the listener above, possibly more than once
        // for onADLoad.
        rewardAd.loadAD();
    }

    /**
     * This and the other private getters below return logTag, adListener, statisticsBean,
     * sceneAdId, adKey or position unchanged.
     */
    private String getLogTagForClick() {
        return logTag;
    }

    private AdListener getListenerForClick() {
        AdListener adListener1 = adListener;
        return adListener1;
    }

    private String getAdKey() {
        return adKey;
    }

    private String getLogTagForClose2() {
        return logTag;
    }

    private StatisticsAdBean getEcpmHolder() {
        StatisticsAdBean ecpm = statisticsBean;
        return ecpm;
    }

    private boolean isAdLoaded() {
        boolean result = adLoaded;
        return result;
    }

    private String getLogTagForLoad() {
        return logTag;
    }

    private String getSceneAdIdForLoad() {
        return sceneAdId;
    }

    /**
     * Returns the value just stored.
     */
    private boolean setAdLoaded(boolean b) {
        adLoaded = b;
        return b;
    }

    private String getPositionForLoad() {
        return position;
    }

    private String getLogTagForShow() {
        return logTag;
    }

    private String getSceneAdIdForShow() {
        return sceneAdId;
    }

    private String getPositionForShow() {
        return position;
    }

    private StatisticsAdBean getEcpmHolderForShow() {
        StatisticsAdBean ecpm = statisticsBean;
        return ecpm;
    }

    private StatisticsAdBean getEcpmHolderForReport() {
        StatisticsAdBean ecpm = statisticsBean;
        return ecpm;
    }

    private StatisticsAdBean getEcpmHolderForWin() {
        StatisticsAdBean ecpm = statisticsBean;
        return ecpm;
    }

    private AdListener getListenerForShowNotify() {
        AdListener adListener1 = adListener;
        return adListener1;
    }

    private String getLogTagForError() {
        return logTag;
    }

    private String getSceneAdId() {
        return sceneAdId;
    }

    private void logError(String message) {
        logMessage(message);
    }

    private String getPosition() {
        return position;
    }

    private void finishLoad() {
        completeLoad();
    }

    private String getSceneAdIdForExpose() {
        return sceneAdId;
    }

    private String getPositionForExpose() {
        return position;
    }

    /**
     * Sets the base class loaded flag, not adLoaded.
     */
    private boolean setLoadedFlag(boolean b) {
        loaded = b;
        return b;
    }

    private AdListener getListenerForReward() {
        AdListener adListener1 = adListener;
        return adListener1;
    }

    private AdListener getListenerForLoadedNotify() {
        AdListener adListener1 = adListener;
        return adListener1;
    }

    private String getLogTagForCache() {
        return logTag;
    }

    private AdListener getListenerForRewardHolder() {
        AdListener adListener1 = adListener;
        return adListener1;
    }

    private String getLogTagForRewardId() {
        return logTag;
    }

    private String getLogTagForReward() {
        return logTag;
    }

    private String getLogTagForExpose() {
        return logTag;
    }

    /**
     * Both win and loss reports are enabled for this source.
     */
    @Override
    public boolean supportsWinReport() {
        return true;
    }

    @Override
    public boolean supportsLossReport() {
        return true;
    }

    @Override
    public JSONObject getExtraInfo2() throws Throwable {
        // Parsed from rewardAd, which stays null until fillAd runs.
        return parseAdInfo(rewardAd);
    }

    @Override
    public void notifyLoadCallback(String adn, int bidPrice) {
        // Sent only once fillAd has created the ad, passing the losing bidPrice, a fixed 1 and the
        // winning adn name.
        if (rewardAd != null) {
            AdLog.info(logTag, "平台：" + getAdSource().getPlatformName() + "，代码位：" + position + " 回传媒体竞价失败，输给第三方ADN：" + adn + "，输给的ecpm：" + bidPrice);
            rewardAd.sendLossNotification(bidPrice, 1, adn);
        }
    }

    @Override
    public void reportBidFailure() {
        // Passes the base bidPrice to sendWinNotification, only once rewardAd exists.
        if (rewardAd != null) {
            rewardAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        // True once this loader has shown the ad or the SDK says it has been shown.
        return shownOnce || (rewardAd != null && rewardAd.hasShown());
    }

    @Override
    public void show(Activity activity) {
        // Two guards with distinct warnings: shownOnce from this loader and hasShown from the SDK.
        // A null rewardAd makes show do nothing.
        if (shownOnce) {
            AdLog.warn(null, "gdt reward video has been show once before 1");
            return;
        }
        if (rewardAd != null) {
            if (!rewardAd.hasShown()) {
                // Flag and keywords are set before showAD so that onADShow finds the names to
                // remove.
                shownOnce = true;
                AdRiskController.getInstance().putKeywords(getAdKey(), activityClassNames);
                rewardAd.showAD();
            } else {
                AdLog.warn(null, "gdt reward video has been show once before 2");
            }
        }
    }
}
