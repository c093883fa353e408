/*
 * Follows every activity's lifecycle to keep a weak reference to the activity most recently
 * created, started or resumed. It also counts started-but-not-stopped activities to spot the move
 * to foreground (count 0 to 1) and to background (1 to 0). On foreground it schedules the delayed
 * attribution activation, posts IntegerSetting(1) and calls onAppStart on the user module. On
 * background it posts IntegerSetting(2). An optional ActivityTimer gets create, start and stop
 * events with the running count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so all instances share it, and weak, so it does not keep a finished activity in
     * memory; getCurrentActivity returns null once it is cleared or collected.
     */
    public static WeakReference<Activity> currentActivity;
    public final ActivityTimer tracker;
    public int startedCount;
    public boolean isFirstActivity = true;

    public ActivityLifecycleTracker(YGSdkParams params) {
        String className = params == null ? null : params.mainActivityClass();
        // Null when params or its main-activity class name is null or empty, which is why each
        // tracker call below is guarded.
        tracker = TextUtils.isEmpty(className) ? null : new ActivityTimer(className);
    }

    public final void setCurrentActivity(Activity activity) {
        // A reference to a different activity is cleared first, so the next check sees null and
        // replaces it; a reference to the same activity is kept.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdLog.debug("ActivityLifecycle", "onActivityCreated " + activity.getLocalClassName());
        setCurrentActivity(activity);
        if (tracker != null) tracker.onActivityCreated(activity);
        if (isFirstActivity) {
            isFirstActivity = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference, so destroying some other activity leaves
        // the current one in place.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdLog.debug("ActivityLifecycle", "onActivityResumed " + activity.getLocalClassName());
        setCurrentActivity(activity);
        ResumedActivityHandler.handle(activity);
        LaunchCounter.getInstance().recordInnerOperationCount();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdLog.debug("ActivityLifecycle", "onActivityStarted " + activity.getLocalClassName());
        setCurrentActivity(activity);
        startedCount++;
        if (startedCount == 1) {
            AttributionManager.getInstance().scheduleDelayedActivate();
            EventBusHolder.getInstance().post(new IntegerSetting(1));
            ServiceLocator.get(UserModuleApi.class).onAppStart();
        }
        if (tracker != null) tracker.onActivityResumed(activity, startedCount);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            EventBusHolder.getInstance().post(new IntegerSetting(2));
        }
        if (tracker != null) tracker.onActivityPaused(activity, startedCount);
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
