package unnamed;

import android.content.Context;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's ad event hand-off to third-party trackers (com.yao.guang, not
 * served): no tracker is connected in this build. Plain: the events are dropped.
 */
public final class AdEventDispatcher {
    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    private AdEventDispatcher() {
    }

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Context context, String eventName, JSONObject properties) {
    }

    public void trackEvent(Context context, String eventName, JSONObject properties) {
    }
}
