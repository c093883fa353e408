package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.data.TachikomaConfig2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaConfigJsonParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TachikomaConfig2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TachikomaConfig2) jsonModel, jSONObject);
    }

    private static void parseFields(TachikomaConfig2 tachikomaConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaConfig.configValue = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject buildJson(TachikomaConfig2 tachikomaConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), tachikomaConfig.configValue);
        return jSONObject;
    }
}
