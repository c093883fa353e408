package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's analytics event cache and uploader (com.yao.guang, not served). Plain:
 * there is no analytics server, so recorded events and callback URLs go nowhere.
 */
public class EventCache {

    public final Context context;

    public EventCache(Context context) {
        this.context = context;
    }

    public void record(String eventName, JSONObject properties) {
    }

    public void sendRequest(String url) {
    }
}
