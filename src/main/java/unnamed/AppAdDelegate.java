/*
 * Implements PointChecker by forwarding both calls to a HasPointChecker that is created when the
 * application is set. setApplication must therefore run before queryHasPoint or clearCache.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppAdDelegate extends BaseSdkModule implements PointChecker {

    public HasPointChecker delegate;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        this.delegate = new HasPointChecker();
    }

    @Override
    public void queryHasPoint(final SuccessCallback<Boolean> query) {
        delegate.queryHasPoint(query);
    }

    @Override
    public void clearCache(Context activity) {
        delegate.clearCache(activity);
    }
}
