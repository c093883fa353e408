package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class TachikomaConfigJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((TachikomaConfig) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((TachikomaConfig) s, jsonObject);
    }

    private static void parseFields(TachikomaConfig config, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        config.version = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(TachikomaConfig config, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (config.version != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), config.version);
        }
        return jSONObject;
    }
}
