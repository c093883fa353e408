package unnamed;

import android.content.Context;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's wrapper of the Sensors (shence) analytics SDK, which is not served:
 * plain, events are not sent anywhere.
 */
public class ShenceTracker {
    public static volatile ShenceTracker instance;

    public static ShenceTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (ShenceTracker.class) {
                if (instance == null) {
                    instance = new ShenceTracker();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
    }
}
