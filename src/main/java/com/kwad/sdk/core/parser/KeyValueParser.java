package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class KeyValueParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.sdk.kv.model.entry.KeyValueEntry) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.sdk.kv.model.entry.KeyValueEntry) jsonModel, json);
    }

    private static void fromJson(com.kwad.sdk.kv.model.entry.KeyValueEntry entry, JSONObject json) {
        if (json == null) {
            return;
        }
        entry.key = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(entry.key)) {
            entry.key = "";
        }
        entry.value = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(com.kwad.sdk.kv.model.entry.KeyValueEntry entry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (entry.key != null && !entry.key.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), entry.key);
        }
        if (entry.value != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), entry.value);
        }
        return json;
    }
}
