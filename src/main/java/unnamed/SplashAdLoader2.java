/*
 * Loads a splash ad through KsAdSDK and shows it in the container taken from notificationParams.
 * fillAd posts the load to the UI thread. A non-null ad is stored in splashAd and reported as
 * loaded, while an error or a null ad reports a failure. show runs only when an ad and a container
 * are present, and showSplashAd then gets the ad view with a listener that forwards show, click
 * and close events. getAdInfo reads the ad's mAdTemplate field by reflection to return its first
 * AdInfo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手 开屏广告加载器
 */
@SuppressWarnings({"FieldCanBeLocal"})
public class SplashAdLoader2 extends BaseSplashLoader {

    // Set only by a non-null load result. show returns early while it is null, but showSplashAd
    // and getAdInfo expect it to be set.
    public KsSplashScreenAd splashAd;

    public SplashAdLoader2(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, NotificationParams notificationParams, String bidDataJson) {
        super(context, adContext, positionConfigItem, listener, notificationParams, bidDataJson);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void fillAd() {
        // The method reference makes both the scene build and the SDK load call run on the UI
        // thread.
        runOnUiThread(this::loadSplashAd);
    }

    private void loadSplashAd() {
        KsScene kScene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(kScene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                AdLog.e(tag, "KuaiShouLoader7 onError, code: " + code + ", message: " + msg);
                notifyLoadFailure();
                // The error is reported as code and message joined by a dash, so code 3 with
                // message "x" gives "3-x".
                reportError(code + "-" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AdLog.i(tag, "onSplashScreenAdLoad ksSplashScreenAd : " + ksSplashScreenAd);
                if (null != ksSplashScreenAd) {
                    splashAd = ksSplashScreenAd;
                    // Request ids are recorded from the media extra info before the listener is
                    // told the ad has loaded.
                    recordRequestIds(splashAd.getMediaExtraInfo());
                    if (null != listener) {
                        listener.onAdLoaded();
                    }
                } else {
                    notifyLoadFailure();
                    reportError("onSplashScreenAdLoad success but empty");
                }
            }
        });
    }

    public final void showSplashAd(Activity activity, ViewGroup container) {
        // Each call asks getView for a new view bound to the given activity. If the view is null,
        // nothing is added and no callback is made from here.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            @Override
            public void onAdShowError(int code, String extra) {
                // A show error reports onAdClosed rather than a failure, so the listener handles
                // it like a normal end.
                AdLog.i(tag, "KuaiShouLoader7 onAdShowError code=" + code + ",extra=" + extra);
                if (null != listener) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowStart() {
                AdLog.i(tag, "KuaiShouLoader7 onAdShowStart");
                if (null != listener) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                // onAdShowEnd, onSkippedAd and onAdShowError all report onAdClosed, so the listener
                // can receive it more than once.
                AdLog.i(tag, "KuaiShouLoader7 onAdShowEnd");
                if (null != listener) {
                    listener.onAdClosed();
                }
            }

            // The download tips dialog events on this and the next two methods are ignored.
            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onAdClicked() {
                AdLog.i(tag, "KuaiShouLoader7 onAdClicked");
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSkippedAd() {
                AdLog.i(tag, "KuaiShouLoader7 onSkippedAd");
                if (null != listener) {
                    listener.onAdClosed();
                }
            }
        });
        if (null != view) {
            // The view is added without removing it from any earlier parent.
            container.addView(view);
        }
    }

    @Override
    public void show(Activity activity) {
        if (splashAd == null) {
            return;
        }
        // A missing container, like a missing ad, makes show return without notifying the
        // listener.
        if (null == notificationParams || null == notificationParams.getContainer()) {
            return;
        }
        ViewGroup container = notificationParams.getContainer();
        showSplashAd(activity, container);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // getDeclaredField searches only splashAd's runtime class, not its superclasses. If the
        // field is missing, NoSuchFieldException leaves through the throws Throwable clause.
        Field mAdTemplateField = splashAd.getClass().getDeclaredField("mAdTemplate");
        mAdTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplateField.get(splashAd);
        // Returns null when there is no template or its list is empty, and otherwise only the
        // first entry.
        if (null != adTemplate && adTemplate.adInfoList.size() > 0) {
            return (AdInfo) adTemplate.adInfoList.get(0);
        }
        return null;
    }
}
