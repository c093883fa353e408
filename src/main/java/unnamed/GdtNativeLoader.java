/*
 * Loads one GDT unified native ad as a bidding loader and manages its lifetime. loadNativeAd
 * requests a single ad, optionally scoped by posId. On success it stores the first item, reports
 * its price and request id, builds a GdtAdWrapper, marks the loader loaded and tells adListener.
 * The stored unifiedAdData is then shared by the price notifications, app-info filling for
 * NativeAdStyle29 views, extra JSON, resume and destroy. Resume, destroy and the notifications
 * leave the ad untouched while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇Feed广告加载
 */
public class GdtNativeLoader extends BiddingAdLoader {

    /**
     * Null until onADLoaded receives a non-empty list.
     */
    public NativeUnifiedADData unifiedAdData;

    @Override
    public JSONObject getExtraJson() throws Throwable {
        return parseAdInfo(unifiedAdData);
    }

    public GdtNativeLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener listener, NotificationParams notificationParams, String adPosition) {
        super(context, adContext, configItem, listener, notificationParams, adPosition);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean supportsVideo() {
        return true;
    }

    @Override
    public DialogListener wrapAdListener(DialogListener listener) {
        // Style-29 views get the ad's app details copied in before the normal wrapping.
        if (listener instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) listener);
        }
        return super.wrapAdListener(listener);
    }

    @Override
    public void destroy() {
        // The base teardown runs first, and only then is the SDK ad data released.
        super.destroy();
        if (unifiedAdData != null) {
            unifiedAdData.destroy();
        }
    }

    @Override
    public void loadNativeAd() {
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty result ends loading without calling notifyFailure, unlike onNoAD.
                if (list == null || list.isEmpty()) {
                    finishLoad();
                    return;
                }
                unifiedAdData = list.get(0);
                // The price is reported before the wrapper exists and before any listener hears of
                // the load.
                notifyPrice(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                reportRequestId(unifiedAdData.getExtraInfo());
                adWrapper = new GdtAdWrapper(unifiedAdData, adPosition, getAdContext().getName(), codeId, adListener);
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                reportLoss("", 0, 3);
                AdLog.e(tag, "GDTLoader onADError: " + adError.getErrorCode() + ", " + adError.getErrorMsg());
                finishLoad();
                // Here finishLoad runs before notifyFailure.
                notifyFailure(adError.getErrorCode() + "-" + adError.getErrorMsg());
            }
        };
        // A null or empty posId selects the three-argument constructor. Otherwise posId is passed
        // as the extra argument.
        NativeUnifiedAD mAdManager = TextUtils.isEmpty(posId)
                ? new NativeUnifiedAD(context, codeId, unifiedListener)
                : new NativeUnifiedAD(context, codeId, unifiedListener, posId);
        // Requests a single ad, which matches the list.get(0) in onADLoaded.
        mAdManager.loadData(1);
    }

    @Override
    public void resume() {
        super.resume();
        if (unifiedAdData != null) {
            unifiedAdData.resume();
        }
    }


    /**
     * 重写回传亏损的方法
     */
    @Override
    public void notifyLoadCallback(String adnName, int ecpm) {
        if (unifiedAdData != null) {
            // Logs the platform, code id, winning network and its ecpm before telling the SDK that
            // this ad lost.
            AdLog.w(tag, "平台：" + getAdContext().getName() + "，代码位：" + codeId + " 回传媒体竞价失败，输给第三方ADN：" + adnName + "，输给的ecpm：" + ecpm);
            unifiedAdData.sendLossNotification(ecpm, 1, adnName);
        }
    }

    @Override
    public void reportBidFailure() {
        if (unifiedAdData != null) {
            unifiedAdData.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            adWrapper.setAdListener(new ExposureListener(adListener, null) {
                @Override
                public void onExposed() {
                    super.onExposed();
                }

            });
        }
        finishAdShow();
    }

    /**
     * 设置应用信息
     */
    public void applyAppInfo(NativeAdStyle29 style29) {
        // Fields are copied only when both the ad data and its app info exist. Otherwise the style
        // keeps its current values.
        if (unifiedAdData != null && unifiedAdData.getAppMiitInfo() != null) {
            style29.setVersionName(unifiedAdData.getAppMiitInfo().getVersionName());
            style29.setAuthorName(unifiedAdData.getAppMiitInfo().getAuthorName());
            style29.setPrivacyAgreement(unifiedAdData.getAppMiitInfo().getPrivacyAgreement());
            style29.setPermissionsUrl(unifiedAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }
}
