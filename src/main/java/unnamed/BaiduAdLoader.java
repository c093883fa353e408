/*
 * Ad loader for an ad type that can no longer be loaded: every load attempt reports failure at
 * once and the loader never reports itself available. The view helpers only toggle the container
 * held by the base class, hiding it while an ad view is attached and showing it on display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdLoader extends AdLoader {

    public AdView adView;
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    public BaiduAdLoader(Context context, AdContext adContext,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener adInteractionListener,
                         NotificationParams notificationParams,
                         String adsClientId) {
        super(context, adContext, positionConfigItem, adInteractionListener, notificationParams, adsClientId);
    }

    @Override
    public void loadAd() {
        // Error code -100 with a fixed message is recorded before the failure is announced.
        recordLoadError(-100, "百度已经不再维护这个类型");
        notifyLoadFailed();
    }


    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void show(Activity activity) {
        viewParams.getContainer().setVisibility(View.VISIBLE);

    }

    public final void addAdView() {
        viewParams.getContainer().setVisibility(View.GONE);
        // Both -1 dimensions are MATCH_PARENT, so the ad view fills the container, which stays
        // hidden until show makes it visible.
        viewParams.getContainer().addView(adView, -1, -1);

    }


}
