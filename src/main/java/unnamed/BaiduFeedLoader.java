/*
 * Requests a Baidu feed ad through a BaiduNativeManager built in the constructor for the
 * configured position, keeps the first returned NativeResponse and wraps it in an AdNativeRenderer
 * that becomes adContainer. loadAd has to run before show, because show attaches the activity and
 * swaps the listener on the container that only onNativeLoad creates. Failure, no-ad and empty
 * results log through logMessage and end the attempt with completeLoad. On success in bidding mode
 * the ECPM level is converted to a price first. getAdObject and getAdInstance both expose the
 * stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedLoader extends BaseFeedLoader {

    /**
     * Created once per loader with the position from the base class, and reused by every loadAd
     * call.
     */
    public final BaiduNativeManager manager;
    /**
     * Null until onNativeLoad receives a non-empty list.
     */
    public NativeResponse response;

    public BaiduFeedLoader(final Context context,
                           final AdContext adContext,
                           final PositionConfigBean.PositionConfigItem positionConfigItem,
                           final AdListener adListener,
                           final NotificationParams loadParams,
                           final String sceneAdId) {
        super(context, adContext, positionConfigItem, adListener, loadParams, sceneAdId);
        manager = new BaiduNativeManager(context, position);
    }

    @Override
    public Object getAdInstance() throws Throwable {
        // Reads the private mAdInstanceInfo field of the stored response by reflection, so it only
        // has meaning after a successful load. Reflection failures surface through the declared
        // Throwable.
        return ReflectUtils.reflect(response).field("mAdInstanceInfo").get();
    }

    @Override
    public void show(Activity activity) {
        // adContainer is only set by a successful onNativeLoad. Before that the listener swap is
        // skipped and only showAd runs.
        if (adContainer != null) {
            if (adContainer instanceof AdNativeRenderer) {
                ((AdNativeRenderer) adContainer).attachActivity(activity);
            }
            // Replaces the container's listener with a wrapper around adListener, so exposure
            // callbacks still reach the same listener.
            adContainer.setAdListener(new BaiduAdExposureListenerWrapper(adListener, null) {
                @Override
                public void onAdShow() {
                    super.onAdShow();
                }
            });
        }
        showAd(activity);
    }

    @Override
    public void loadAd() {
        // Built fresh for each request from the base class builder.
        RequestParameters requestParameters = getRequestBuilder().build();
        // The app sid is read from the shared AdSdkConfig singleton and set again on every load.
        manager.setAppSid(AdSdkConfig.getInstance().getAppSid());
        manager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                // Joins code and message. For example, code 40 with "timeout" gives "40-timeout".
                final String errorMsg = i + "-" + s;
                AdLog.error(getFeedFailLogTag2(), "BaiduLoader2 onNativeFail " + errorMsg);
                // Logs the message first, then completeLoad closes the attempt. onNoAd follows the
                // same two steps.
                FeedLoadFail(errorMsg);
                FeedLoadFail2();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLog.debug(getFeedLogTag3(), "BaiduLoader2 onAdLoaded");
                // A null or empty list is treated like a failure: it logs and completes, and no
                // listener is notified.
                if (list == null || list.size() == 0) {
                    FeedLoadError("百度信息流返回数据为空");
                    FeedLoadEmpty2();
                } else {
                    // Only the first response is kept, and any further entries are dropped.
                    response = list.get(0);

                    // 竞价模式下按 ECPM 等级换算并保存价格
                    if (isBidding()) {
                        // toEcpm turns the SDK's ECPM level into a numeric price, which applyEcpm
                        // records for the bid.
                        double price = toEcpm(response.getECPMLevel());
                        applyEcpm(price);
                    }

                    // Replaces any earlier container, so a later show works on this response.
                    adContainer = new AdNativeRenderer(context, response, adListener);
                    if (adListener != null) {
                        // Fires only after response and adContainer are both set, so the listener
                        // can show straight away.
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                final String errorMsg = i + "-" + s;
                AdLog.error(getFeedNoAdLogTag2(), "BaiduLoader2 onNoAd " + errorMsg);
                FeedLoadFail(errorMsg);
                FeedLoadFail2();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged and do not change load state.
                AdLog.debug(getFeedVideoSuccessLogTag(), "BaiduLoader2 onVideoDownloadSuccess ");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.error(getFeedVideoFailLogTag(), "BaiduLoader2 onVideoDownloadFailed ");
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    private void FeedLoadError(String msg) {
        logMessage(msg);
    }

    /**
     * This and the other tag getters below all return the shared logTag, so every callback logs
     * under one tag.
     */
    private String getFeedFailLogTag2() {
        return logTag;
    }

    private void FeedLoadFail(String msg) {
        logFeedFailError(msg);
    }

    private void logFeedFailError(String msg) {
        logMessage(msg);
    }

    private void FeedLoadFail2() {
        completeLoad();
    }

    private String getFeedLogTag3() {
        return logTag;
    }

    private String getFeedNoAdLogTag2() {
        return logTag;
    }

    private void FeedLoadEmpty2() {
        completeLoad();
    }

    private String getFeedVideoSuccessLogTag() {
        return logTag;
    }

    private String getFeedVideoFailLogTag() {
        return logTag;
    }

    @Override
    public Object getAdObject() {
        return response;
    }

    @Override
    public AdSourceType getSourceType() {
        // Reported as FEED regardless of the ad's content.
        return AdSourceType.FEED;
    }
}
