/*
 * Both agreement pages are forwarded to PageNavigator with the caller's Context. The two lifecycle
 * hooks have empty bodies, so calling them does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class PageRouterImpl implements PageRouter {
    @Override
    public void openUserAgreement(Context context) {
        PageNavigator.openUserAgreement(context);
    }

    @Override
    public void openPrivacyPolicy(Context context) {
        PageNavigator.openPrivacyPolicy(context);
    }

    @Override
    public void onAppCreate(Application application) {
    }

    @Override
    public void onAppStart(Application application) {
    }
}
