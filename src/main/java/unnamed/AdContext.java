package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * One ad network source (CSJ, GDT, Kuaishou, Baidu...). Its name is the platform key that the
 * position configs and show limits are keyed by.
 */
public abstract class AdContext {

    public abstract String getName();

    public String getSourceType() {
        return getName();
    }

    public String getSourceName() {
        return getName();
    }

    public String getPlatformName() {
        return getName();
    }

    public String getSourceId() {
        return getName();
    }

    /**
     * Version of the platform's SDK; a source without an SDK in the app has none.
     */
    public String getSdkVersion() {
        return "";
    }

    public volatile boolean initialized;
    public volatile boolean initializing;
    public boolean debug;

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isInitializing() {
        return initializing;
    }

    /**
     * Sets the platform up; a source with no SDK to start has nothing to do and counts as set up.
     */
    public void init(Application application, YGSdkParams params) {
        initialized = true;
    }

    public void initAsync(Application application, YGSdkParams params, InitCallback callback) {
        init(application, params);
        if (callback != null) {
            callback.onInit(isInitialized(), "");
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * The current page, for platforms that need an activity; none by default.
     */
    public void onActivity(Activity activity) {
    }

    /**
     * Told once an asynchronous init of the source has finished, and whether it succeeded.
     */
    public interface InitCallback {
        void onInit(boolean result, String msg);
    }
}
