/*
 * Uploads a user property and custom events through ShenceNetController, and reports the property
 * upload's progress as status events on the shared event bus. A single instance, created on the
 * first getInstance call, holds the tracker.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ShenceUploader {

    public static final String TAG = "UploadShenceController";
    public static volatile ShenceUploader instance;
    public Context         appContext;
    public ShenceNetController tracker;

    public ShenceUploader(Context context) {
        this.appContext = context.getApplicationContext();
        // The tracker receives the context as passed, while appContext keeps the application
        // context.
        this.tracker = new ShenceNetController(context);
    }

    public static ShenceUploader getInstance(Context context) {
        // Double-checked locking on the volatile field; once the instance exists, later calls
        // ignore their context.
        if (instance == null) {
            synchronized (ShenceUploader.class) {
                if (instance == null) {
                    instance = new ShenceUploader(context);
                }
            }
        }
        return instance;
    }
    public void uploadActivityChannel(String channel) {
        // 1：开始上传，2：上传成功，3：上传失败
        EventBusHolder.getInstance().post(new ShenceEvent(1));
        // If building the JSON fails, only status 1 has been posted, and no success or failure
        // status follows.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_channel", channel);
            tracker.uploadUserProperty(jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBusHolder.getInstance().post(new ShenceEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    EventBusHolder.getInstance().post(new ShenceEvent(3));
                }
            });
        } catch (JSONException e) {
            AdLog.logException(TAG, e);
            e.printStackTrace();
        }
    }

    public void uploadEvent(String eventName, JSONObject eventData) {
        // Passes straight through, with no status events.
        tracker.trackEvent(eventName,eventData);
    }
}
