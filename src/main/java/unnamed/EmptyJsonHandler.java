/*
 * A JsonEventHandler that drops every event: handle returns without reading the context, the event
 * name or the JSON object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Empty json event handler
 */
public class EmptyJsonHandler extends JsonEventHandler {
    @Override
    public void handle(Context context, String event, JSONObject obj) {

    }

}
