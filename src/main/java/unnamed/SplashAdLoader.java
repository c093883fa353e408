/*
 * Loads and shows a GDT splash ad, turning the SDK's SplashADListener callbacks into the framework
 * listener's calls and report hooks. fillAd only fetches the ad. Display waits until onSplashShow,
 * which checks the container and activity first. adLoaded tells failures after a completed load
 * apart from failures while loading. tickHandled keeps the near-end countdown callback from being
 * reported twice. Bidding results go back to the SDK as win and loss notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * GDT 开屏广告加载器
 */
public class SplashAdLoader extends RewardVideoBiddingAd {
    public SplashAD splashAd;
    /**
     * Set in onADLoaded. onNoAD reads it to choose between show-failure and load-failure
     * reporting.
     */
    public boolean adLoaded;
    /**
     * Ensures onAdTimeOver reaches the listener at most once, even though onADTick keeps firing.
     */
    public boolean tickHandled;

    public SplashAdLoader(Context context, AdProvider adProvider,
                          PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdSourceInfo adSourceInfo, String requestId) {
        super(context, adProvider, configItem, listener, adSourceInfo, requestId);
    }

    @Override
    public boolean isRenderSupported() {
        return true;
    }

    @Override
    public void fillAd() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AdLog.info(tag, "GDTLoader onADDismissed: ");
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                int errorCode;
                String errorMsg;
                // A null error is reported as code 500 with an empty message. For example, the
                // report string becomes "500-".
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }

                AdLog.error(tag, "GDTLoader onNoAD: " + errorCode + ", " + errorMsg);
                loadSuccess = false;
                // Once the ad has loaded, a failure is treated as a show failure. Before that, it
                // is reported as a bidding loss and a load failure.
                if (adLoaded) {
                    notifyFailure(errorCode, errorMsg);
                    reportShowFailure(errorCode + "-" + errorMsg);
                } else {
                    reportLoss("", 0, 3);
                    reportLoadFailure(errorCode + "-" + errorMsg);
                    handleLoadFailure();
                }
            }

            @Override
            public void onADPresent() {
                AdLog.info(tag, "GDTLoader onADPresent: ");
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                AdLog.info(tag,
                        "GDTLoader onADClicked: ");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Only ticks with at most 900 ms left count. For example, 1200 returns here, while
                // 800 triggers onAdTimeOver if it has not fired yet.
                if (millisUntilFinished > 900) {
                    return;
                }
                if (listener != null && !tickHandled) {
                    AdLog.info(tag,
                            "GDTLoader onADTick: " + millisUntilFinished);
                    listener.onAdTimeOver();
                    tickHandled = true;
                }
            }

            @Override
            public void onADExposure() {
                AdLog.info(tag, "GDTLoader onADExposure: ");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price and the SDK's extra info are recorded around setting adLoaded, all
                // before the listener is told the ad loaded.
                notifyPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                reportRequestId(splashAd.getExtraInfo());
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        // With no bid token, the plain constructor is used. Otherwise the token is passed to the
        // SDK with the same other arguments.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPosId(), adListener, 5000);
        } else {
            splashAd = new SplashAD(context, getPosId(), adListener, 5000, bidToken);
        }

        // Only fetches the ad. Display happens later, when showAd is called with the container.
        splashAd.fetchAdOnly();
    }

    public final void showAd(Activity activity) {
        // Showing needs a container that exists and is attached to a window, plus an activity that
        // is present and not finishing. Any other case is reported as failure code -500.
        boolean adContainerVisible = sourceInfo != null && sourceInfo.getContainer() != null;
        boolean activityVisible = activity != null && !activity.isFinishing();
        boolean canAdShow = adContainerVisible
                && sourceInfo.getContainer().isAttachedToWindow()
                && activityVisible;
        AdLog.info(tag, "GDTLoader onADLoaded: " +
                ", canAdShow " + canAdShow);
        if (canAdShow) {
            splashAd.showAd(sourceInfo.getContainer());
        } else {
            AdLog.error(null, "开屏容器不可见");
            notifyFailure(-500, "开屏容器不可见");
            reportShowFailure("开屏容器不可见");
        }
    }

    @Override
    public void notifyLoadCallback(String winnerAdn, int winnerPrice) {
        if (splashAd != null) {
            AdLog.debug(tag, "平台：" + getPlatform().getName() +
                    "，代码位：" + slotId + " 回传媒体竞价失败，输给第三方ADN：" + winnerAdn + "，输给的ecpm：" + winnerPrice);
            splashAd.sendLossNotification(winnerPrice, 1, winnerAdn);
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public JSONObject parseAdInfo() throws Throwable {
        return parseAdInfo(splashAd);
    }

    @Override
    public void reportBidFailure() {
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
    }

    /**
     * Display entry point from the framework, delegating to showAd.
     */
    @Override
    public void onSplashShow(Activity activity) {
        showAd(activity);
    }
}
