/*
 * Wraps one private SharedPreferences file named by the caller. For a missing key, each getter
 * returns a fixed default (null, false, 0 or 0L) unless a default is passed in, and each putter
 * writes one value with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named key-value file the SDK keeps its flags, counters and times in (SharedPreferences). */
public class KeyValueStore {
    private final SharedPreferences prefs;

    /**
     * The platform hands back the same SharedPreferences instance for the same name, so two stores
     * made with one name share data.
     */
    public KeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a read made
        // right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
