/*
 * Holds a response's result code; parseJson builds a JSONObject from a string and hands it to
 * parseJsonObject.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResult {
        /**
     * 远端返回的响应码
     */
    public String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void parseJsonObject(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string when the key is absent, so resultCode becomes "" rather
        // than null.
        this.resultCode = jSONObject.optString("resultcode");
    }

    public void parseJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Empty input or malformed JSON leaves resultCode unchanged; the exception is logged, not
        // thrown.
        try {
            parseJsonObject(new JSONObject(str));
        } catch (JSONException e) {
            AdLog.error("ResponseResult", "When fromJson() executed ,JSON Exception has happened");
        }
    }
}
