package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaStateJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((TachikomaState2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((TachikomaState2) model, json);
    }

    private static void readJson(TachikomaState2 state, JSONObject json) {
        if (json == null) {
            return;
        }
        state.ready = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(TachikomaState2 state, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (state.ready) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), state.ready);
        }
        return json;
    }
}
