package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user profile StatisticsDataApi keeps between runs, stored as JSON beside the install date in
 * the "SENSORS_DATA_CONST" store.
 */
public class ProfileCache {
    public static final String KEY_PROFILE = "KEY_PROFILE";
    public final KeyValueStore prefs;

    public ProfileCache() {
        prefs = new KeyValueStore(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
    }

    /** The stored profile, or an empty one when none is stored or it does not parse. */
    public JSONObject load() {
        String json = prefs.getString(KEY_PROFILE);
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                AdLog.logException("ProfileCache", e);
            }
        }
        return new JSONObject();
    }

    public void save(JSONObject profile) {
        prefs.putString(KEY_PROFILE, profile == null ? null : profile.toString());
    }
}
