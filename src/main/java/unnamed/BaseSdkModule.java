/*
 * Keeps the Application given to setApplication and returns it from both final getters, which give
 * null before it is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseSdkModule implements ApplicationHolder {
    public Application application;

    /**
     * Overrides must call super, or the getters stay null.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        this.application = application;
    }

    @Override
    public final Context getContext() {
        return application;
    }

    @Override
    public final Application getApplication() {
        return application;
    }
}
