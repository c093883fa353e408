package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaUnitJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInfo((com.kwad.components.core.webview.tachikoma.model.TachikomaUnit) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject jsonInfo = toJsonInfo((com.kwad.components.core.webview.tachikoma.model.TachikomaUnit) jsonModel, json);
        return jsonInfo;
    }

    private static void parseInfo(com.kwad.components.core.webview.tachikoma.model.TachikomaUnit unit, JSONObject json) {
        if (json == null) {
            return;
        }
        unit.value = json.optInt(StringCipher.decrypt("", ""));
        unit.enabled = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonInfo(com.kwad.components.core.webview.tachikoma.model.TachikomaUnit unit, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (unit.value != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), unit.value);
        }
        if (unit.enabled) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), unit.enabled);
        }
        return json;
    }
}
