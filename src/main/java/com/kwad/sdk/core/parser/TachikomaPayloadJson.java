package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPayload;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaPayloadJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((TachikomaPayload) jsonModel, jSONObject);
    }

    public final void readFields(JsonModel jsonModel, JSONObject jSONObject) {
        parse((TachikomaPayload) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaPayload) jsonModel, jSONObject);
    }

    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaPayload) jsonModel, jSONObject);
    }

    private static void parse(TachikomaPayload tachikomaPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaPayload.data = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(tachikomaPayload.data)) {
            tachikomaPayload.data = "";
        }
    }

    private static JSONObject toJson(TachikomaPayload tachikomaPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaPayload.data != null && !tachikomaPayload.data.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), tachikomaPayload.data);
            return jSONObject;
        }
        return jSONObject;
    }
}
