package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.model.AdLogInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdLogInfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdLogInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdLogInfo) model, json);
    }

    private static void fromJson(AdLogInfo adLogInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogInfo.enabled = json.optBoolean(StringCipher.decrypt("", ""));
        adLogInfo.count = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adLogInfo.time = json.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
        adLogInfo.type = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject toJson(AdLogInfo adLogInfo, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        // the flag is only written when it is set
        if (adLogInfo.enabled) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adLogInfo.enabled);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adLogInfo.count);
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adLogInfo.time);
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adLogInfo.type);
        return result;
    }
}
