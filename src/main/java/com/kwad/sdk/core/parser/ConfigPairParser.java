package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.pair.ConfigPair;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ConfigPairParser implements JsonParser2 {

    private static void fillFromJson(ConfigPair configPair, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        configPair.first = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(configPair.first)) {
            configPair.first = "";
        }
        configPair.second = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(configPair.second)) {
            configPair.second = "";
        }
    }

    private static JSONObject toJsonObject(ConfigPair configPair, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String first = configPair.first;
        if (first != null && !first.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), configPair.first);
        }
        String second = configPair.second;
        if (second != null && !second.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), configPair.second);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ConfigPair) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((ConfigPair) jsonModel, jsonObject);
    }
}
