/*
 * Splash loader that uses a custom splash view when the request params supply a container, and
 * otherwise falls back to the parent's ad view. It keeps the latest custom view, so that view's
 * animator can be cancelled when a new view replaces it or when the ad is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 开屏加载器，有容器时使用自定义开屏视图。
 */
public class SplashAdLoader3 extends CsjFeedLoader {

    public SplashStyle1View splashView;

    public SplashAdLoader3(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, NotificationParams notificationParams, String adKey) {
        super(context, adContext, positionConfigItem, adListener, notificationParams, adKey);
    }

    @Override
    public DialogListener createAdView(DialogListener dialogLis) {
        ViewGroup container = params == null ? null : params.getContainer();
        // Null params or a null container mean the parent class builds the view.
        if (container == null) {
            return super.createAdView(dialogLis);
        }
        SplashStyle1View splashView = new SplashStyle1View(context, container);
        // The previous view's animator is cancelled before its reference is replaced, so it is not
        // left running.
        if (this.splashView != null) {
            this.splashView.cancelAnimator();
        }
        this.splashView = splashView;
        return splashView;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (splashView != null) {
            splashView.cancelAnimator();
            // Cleared so that a later destroyAd call skips the cancel.
            splashView = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
