/*
 * Loads a single Baidu express feed ad through BaiduNativeManager and later places its rendered
 * view into the container held by showParams. loadAd keeps the first response, optionally records
 * its eCPM, attaches an interaction listener and calls render; the listener reports loaded only
 * once rendering succeeds, and forwards clicks and exposures to adListener. showAd relies on that
 * earlier load, because it uses the stored response and its view. Every load or show failure goes
 * through recordLoadError/onLoadFailed or onShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressAdLoader extends BaseAdLoader {
    /**
     * Responses reporting this style type are shown at three quarters of the screen width instead
     * of full container width.
     */
    public static final int EXPRESS_STYLE_TYPE = 41;

    /**
     * Created after the super call so it can use the inherited positionId; one manager serves
     * every load of this loader.
     */
    public final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; each later successful load replaces it.
     */
    public ExpressResponse expressResponse;

    public BaiduExpressAdLoader(
            Context context,
            AdProvider provider,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            AdSourceInfo selectSourceInfo,
            String callId
    ) {
        super(context, provider, positionConfigItem, listener, selectSourceInfo, callId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void showAd(Activity activity) {
        // A response that reports itself unavailable takes the same -100 failure path as a missing
        // one.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (showParams.getContainer() == null || expressAdView == null) {
                onShowFailed(-100, "BaiduLoader4 onAdShowFailed 广告容器为空 或 expressAd.getExpressAdView() == null");
                return;
            }
            int styleType = expressResponse.getStyleType();
            // Example: on a 1080 px wide screen, style 41 gives 1080 * 3 / 4 = 810 px width; any
            // other style matches the parent; height always wraps content.
            ViewGroup.LayoutParams params = (styleType == EXPRESS_STYLE_TYPE) ?
                    new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT) :
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The activity is bound before the view is added to the container.
            expressResponse.bindInteractionActivity(activity);
            showParams.getContainer().addView(expressAdView, params);
        } else {
            onShowFailed(-100, "BaiduLoader4 onAdShowFailed expressAd 为空或广告已超时");
        }
    }

    @Override
    public void loadAd() {
        RequestParameters parameters = getRequestBuilder().build();
        nativeManager.setAppSid(SceneAdSdk.getConfig().getBaiduAppSid());
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLog.info(logTag, "BaiduLoader4 onAdLoaded");
                // An empty or null list is treated as a load failure rather than a successful load
                // with no ad.
                if (list == null || list.size() == 0) {
                    recordLoadError("百度信息流返回数据为空");
                    onLoadFailed();
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                expressResponse = list.get(0);
                // The eCPM is parsed from the response's level string and set only when this
                // loader needs a price.
                if (needsEcpm()) {
                    double ecpm = parseEcpm(expressResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        AdLog.error(logTag, "BaiduLoader4 onAdClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AdLog.error(logTag, "BaiduLoader4 onADExposed");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String message, int code) {
                        String msg = code + "-" + message;
                        AdLog.error(logTag, "BaiduLoader4 onAdRenderFail " + msg);
                        recordLoadError(msg);
                        // A render failure is reported as a load failure, because onAdLoaded has
                        // not been sent yet at this point.
                        onLoadFailed();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        AdLog.error(logTag, "BaiduLoader4 onAdRenderSuccess: " + width + ", " + height);
                        if (adListener != null) {
                            // This is the only place loaded is signalled, so listeners hear it
                            // after rendering completes, not when the data arrives.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLog.error(logTag, "onAdUnionClick");
                    }
                });
                // Rendering must follow setting the listener, since its outcome arrives through
                // onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                String msg = errorCode + "-" + message;
                AdLog.error(logTag, "BaiduLoader4 onNativeFail " + msg);
                recordLoadError(msg);
                onLoadFailed();
            }

            @Override
            public void onNoAd(int i, String errorMsg) {
                String message = i + "-" + errorMsg;
                AdLog.error(logTag, "BaiduLoader4 onNoAd " + message);
                recordLoadError(message);
                onLoadFailed();
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLog.info(logTag, "BaiduLoader4 onVideoDownloadSuccess ");
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLog.info(logTag, "BaiduLoader4 onVideoDownloadFailed ");
            }

            @Override
            public void onLpClosed() {
                AdLog.info(logTag, "BaiduLoader4 onLpClosed ");
            }
        });
    }

    @Override
    public Object getAdData() throws Throwable {
        // Reads the response's field named h through ReflectUtils; any reflection failure
        // propagates as the declared Throwable.
        return ReflectUtils.reflect(expressResponse).field("h").get();
    }

    @Override
    public Object getRawAd() {
        // Null before the first successful load.
        return expressResponse;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
