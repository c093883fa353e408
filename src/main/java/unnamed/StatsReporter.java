package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {

    public static void reportPlayback(int action, int type) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecoder.decrypt("", ""), type);
            extraInfo.put(StringDecoder.decrypt("", ""), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringDecoder.decrypt("", ""), extraInfo);
    }

    public static void reportSession(int action) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecoder.decrypt("", ""), action);
            if (!TextUtils.isEmpty(AdSdkConfig.getConfig().getChannel())) {
                extraInfo.put(StringDecoder.decrypt("", ""), AdSdkConfig.getConfig().getChannel());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringDecoder.decrypt("", ""), extraInfo);
    }

    public static void reportError(int action, int type) {
        JSONObject extraInfo = new JSONObject();
        try {
            extraInfo.put(StringDecoder.decrypt("", ""), type);
            extraInfo.put(StringDecoder.decrypt("", ""), action);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdStatReporter.trackEvent(StringDecoder.decrypt("", ""), extraInfo);
    }

    public interface EventKeys {
        String KEY_ACTION = StringDecoder.decrypt("", "");
        String KEY_DATA = StringDecoder.decrypt("", "");
        String KEY_TYPE = StringDecoder.decrypt("", "");
        String KEY_VALUE = StringDecoder.decrypt("", "");
    }

    public interface ParamKeys {
        String KEY_NAME = StringDecoder.decrypt("", "");
        String KEY_EXTRA = StringDecoder.decrypt("", "");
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
