package unnamed;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's app-state service (com.yao.guang, not served): the usable/privacy-mode
 * checks and the debug extras AdWorker keeps. Plain: it is never active, never takes over the
 * privacy flow, reports the app usable, and only keeps the extras it is given in memory.
 */
public class CacheManager {

    public static final CacheManager INSTANCE = new CacheManager();

    public boolean active;
    public boolean enabled;
    public final Map<String, String> values = new HashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The app is usable, so the handle is never called.
     */
    public void checkAppUnusable(UnusableHandle unusableHandle) {
    }

    public boolean checkAppUnusableOffline() {
        return false;
    }

    /**
     * The device's own privacy flow never takes over: the SDK shows its dialog.
     */
    public void checkMode(ModeCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    public void showPrivacy(Activity activity, DownloadStateListener listener) {
    }

    public void putInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    public void remove(String key) {
        values.remove(key);
    }

    public Map<String, String> getAll() {
        return new HashMap<>(values);
    }

    /**
     * Adds every kept extra to the given JSON.
     */
    public void putJson(JSONObject json) {
        if (json == null) {
            return;
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
