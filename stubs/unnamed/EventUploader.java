package unnamed;

import android.content.Context;

import java.util.Map;

/*
 * Stand-in for the SDK's analytics uploader (com.yao.guang, not served): device data and queued
 * events go to the SDK's analytics server, which this build does not have. Plain: nothing is sent.
 */
public final class EventUploader {
    private static volatile EventUploader instance;

    private EventUploader() {
    }

    public static EventUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader();
                }
            }
        }
        return instance;
    }

    public void uploadDeviceMeta(Map<String, Object> deviceMeta) {
    }

    public void flush() {
    }
}
