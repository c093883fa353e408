/*
 * Loads a native ad through KsAdSDK and plugs it into the shared splash-loader flow. loadAd hands
 * loadNativeAd2 to postLoadTask. The SDK callback then either stores the first returned ad, wraps
 * it as nativeAdData and notifies adListener, or clears the loading state and reports an error.
 * showAd only calls handleShow. getRawAdInfo reads the stored ad's private mAdInfo field, so a
 * successful load must come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KuaiShouNativeLoader extends BaseSplashLoader {

    public KsNativeAd nativeAd;

    public KuaiShouNativeLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem config, AdListener logListener, NotificationParams buildActivity, String adType) {
        super(context, adContext, config, logListener, buildActivity, adType);
    }

    @Override
    public void loadAd() {
        postLoadTask(this::loadNativeAd2);
    }

    @Override
    public void showAd(Activity activity) {
        handleShow();
    }

    @Override
    public boolean isNativeAd() {
        return true;
    }

    private void loadNativeAd2() {
        KsScene scene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // Only the first ad is used; a null list, an empty list or a null first entry all
                // count as failure, so nativeAd is never assigned null here.
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    clearLoading();
                    reportError("获取快手展示对象为空");
                    return;
                }
                nativeAd = list.get(0);
                // Media extra info is applied before nativeAdData is built and before the listener
                // hears of the load.
                applyMediaExtraInfo(nativeAd.getMediaExtraInfo());
                nativeAdData = new KuaishouNativeAd(nativeAd, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int errorCode, String s) {
                LogUtils.log(logTag, "KuaiShouLoader3 onError");
                clearLoading();
                reportError(errorCode + "-" + s);
            }
        });
    }

    // 通过反射读取广告的原始信息
    @Override
    public Object getRawAdInfo() throws Throwable {
        // If no load has succeeded, nativeAd is null and this throws NullPointerException; a
        // missing field throws NoSuchFieldException, and both propagate through the throws clause.
        Field declaredField = nativeAd.getClass().getDeclaredField("mAdInfo");
        declaredField.setAccessible(true);
        AdInfo checkField = (AdInfo) declaredField.get(nativeAd);
        return checkField;
    }
}
