/*
 * ServiceLocator.get(PageRouter.class) returns the bound implementation, and it caches that one
 * instance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** Opens the agreement pages and hears the app's start; ServiceRegistry binds it to PageRouterImpl. */
public interface PageRouter {
    void openUserAgreement(Context context);

    void openPrivacyPolicy(Context context);

    void onAppCreate(Application application);

    void onAppStart(Application application);
}
