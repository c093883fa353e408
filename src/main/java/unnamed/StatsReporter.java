package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {

    public static void reportPlayback(int action, int type) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringCipher.decrypt("", ""), type);
            extraInfo.put(StringCipher.decrypt("", ""), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringCipher.decrypt("", ""), extraInfo);
    }

    public static void reportSession(int action) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringCipher.decrypt("", ""), action);
            if (!TextUtils.isEmpty(SceneAdSdk.getConfig().getChannel())) {
                extraInfo.put(StringCipher.decrypt("", ""), SceneAdSdk.getConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringCipher.decrypt("", ""), extraInfo);
    }

    public static void reportError(int action, int type) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringCipher.decrypt("", ""), type);
            extraInfo.put(StringCipher.decrypt("", ""), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringCipher.decrypt("", ""), extraInfo);
    }

    public interface EventKeys {
        String KEY_ACTION = StringCipher.decrypt("", "");
        String KEY_DATA = StringCipher.decrypt("", "");
        String KEY_TYPE = StringCipher.decrypt("", "");
        String KEY_VALUE = StringCipher.decrypt("", "");
    }

    public interface ParamKeys {
        String KEY_NAME = StringCipher.decrypt("", "");
        String KEY_EXTRA = StringCipher.decrypt("", "");
    }

    public interface LoadType {
        int TYPE_START = 1;
        int TYPE_END = 2;
    }

    public interface EventType {
        int TYPE_FIRST = 1;
        int TYPE_SECOND = 2;
        int TYPE_THIRD = 3;
        int TYPE_FOURTH = 4;
    }

    public interface DetailType {
        int TYPE_FIRST = 1;
        int TYPE_SECOND = 2;
        int TYPE_THIRD = 3;
        int TYPE_FOURTH = 4;
        int TYPE_FIFTH = 5;
        int TYPE_SIXTH = 6;
    }
}
