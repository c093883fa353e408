/*
 * Reads a JSON object whose values are encrypted strings and decrypts each value with a fixed
 * private key. Each decrypted value is itself JSON. One path, in debug mode only, logs the whole
 * object with every value replaced by its decoded JSON. The other turns each key into a list of
 * app credentials.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDecoder {
    public static final String PRIVATE_KEY = "PRIVATE_KEY_PLACEHOLDER";

    /**
     * Does nothing unless the SDK is in debug mode, so this decrypting has no cost in release use.
     */
    public static void logDecodedJson(String dynamicJson) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        JSONObject decodeJson;
        if (TextUtils.isEmpty(dynamicJson)) {
            AdLog.warn(null, "dynamic response is null");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(dynamicJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encode = jsonObject.optString(key);
                if (!TextUtils.isEmpty(encode)) {
                    String decode = decryptValue(encode);
                    // Replaces the value of an existing key, which changes no keys during the
                    // loop; a value that does not decode to valid JSON aborts the loop.
                    jsonObject.put(key, new JSONObject(decode));
                }
            }
            decodeJson = jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            decodeJson = new JSONObject();
        }
        AdLog.info(null, "printDecodeJson " + decodeJson.toString());
    }

    /**
     * Returns a map from each top-level key to its credential list. A key with an empty value, or
     * one that decrypts to an empty string, still gets an entry with an empty list. If the outer
     * JSON fails to parse, the map holds whatever was added before the failure.
     */
    public static Map<String, List<String>> parseCredentialsMap(String dynamicJson) {
        Map<String, List<String>> result = new HashMap<>();
        if (TextUtils.isEmpty(dynamicJson)) {
            return result;
        }
        try {
            JSONObject jsonObject = new JSONObject(dynamicJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encode = jsonObject.optString(key);
                List<String> credentials = new ArrayList<>();
                if (!TextUtils.isEmpty(encode)) {
                    String decode = decryptValue(encode);
                    if (!TextUtils.isEmpty(decode)) {
                        credentials.addAll(parseAppCredentials(decode));
                    }
                }
                result.put(key, credentials);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the constructor can throw, so the result has either four entries (appId, appKey,
     * appSecret, appWebKey, in that order) or none. For example {"appId":"a"} gives
     * ["a","","",""].
     */
    public static List<String> parseAppCredentials(String decodeJson) {
        List<String> result = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(decodeJson);
            String appId = jsonObject.optString("appId", "");
            String appKey = jsonObject.optString("appKey", "");
            String appSecret = jsonObject.optString("appSecret", "");
            String appWebKey = jsonObject.optString("appWebKey", "");
            result.add(appId);
            result.add(appKey);
            result.add(appSecret);
            result.add(appWebKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String decryptValue(String encode) {
        return ConvertR.decryptByPrivate(encode, PRIVATE_KEY);
    }
}
