/*
 * Lets a module hold the Application it was given and hand out the Application and a Context from
 * it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * An SDK module that is handed the Application when ServiceLocator first creates it. init is the
 * entry the modules override; it stores the Application first.
 */
public interface ApplicationHolder {

    void setApplication(Application application);

    Context getContext();

    Application getApplication();

    /**
     * An override should still call this default or setApplication itself, or the getters have no
     * Application to return.
     */
    default void init(Application application) {
        setApplication(application);
    }
}
