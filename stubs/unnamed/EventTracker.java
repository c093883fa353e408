package unnamed;

import android.content.Context;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's event uploader (com.yao.guang, not served): the events go to the
 * SDK's statistics server, which this build does not have; they are logged only.
 */
public final class EventTracker {
    private static volatile EventTracker instance;

    private EventTracker() {
    }

    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void uploadEvent(String eventName, JSONObject properties) {
        AdLog.debug("ygsdk_AD_STATIST", eventName + " " + properties);
    }
}
