package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/*
 * Stand-in for the ad SDK's page debug overlay, registered when page monitoring is on: plain, it
 * watches the activities and draws nothing.
 */
public class PageDebugMonitor implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
