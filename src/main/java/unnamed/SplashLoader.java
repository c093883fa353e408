/*
 * Splash-ad loader that renders into a container supplied through NotificationParams when there is
 * one, and otherwise uses the base loader's view. It keeps one SplashView, releasing the previous
 * one when a new one is created and releasing the current one on destroy.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SplashLoader extends BaseSplashLoader {
    public SplashView splashView;

    public SplashLoader(Context context,
                        AdContext appContext,
                        PositionConfigBean.PositionConfigItem configInfo,
                        AdListener listener,
                        NotificationParams params,
                        String markId) {
        super(context, appContext, configInfo, listener, params, markId);
    }

    @Override
    public DialogListener createAdView(DialogListener renderListener) {
        ViewGroup container = params == null ? null : params.getContainer();

        if (container == null) {
            return super.createAdView(renderListener);
        }


        SplashView splashView = new SplashView(viewContext, container);
        // The new view is built first and the old one released afterwards, so repeated
        // createAdView calls release each earlier view.
        if (this.splashView != null) {
            this.splashView.release();
        }

        this.splashView = splashView;
        return splashView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashView != null) {
            splashView.release();
            // Clearing the field keeps a second destroy from releasing the same view again.
            splashView = null;
        }
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.SPLASH;
    }
}
