/*
 * Reports a named event with JSON properties in an Android context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface StatisticsTracker {
    void onEvent(Context context, String eventName, JSONObject properties);
}
