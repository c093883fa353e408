package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ResultInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdLog.Result) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdLog.Result) model, json);
    }

    private static void fillFromJson(AdLog.Result result, JSONObject json) {
        if (json == null) {
            return;
        }
        result.code = json.optInt(StringCipher.decrypt("", ""));
        result.msg = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(result.msg)) {
            result.msg = "";
        }
    }

    private static JSONObject toJson(AdLog.Result result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int code = result.code;
        if (code != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), code);
        }
        String msg = result.msg;
        if (msg != null && !msg.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), result.msg);
        }
        return json;
    }
}
